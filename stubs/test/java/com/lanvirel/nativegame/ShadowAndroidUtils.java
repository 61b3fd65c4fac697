// Stand-in for the native game (C++), which is not here: a Robolectric shadow whose
// implementations of AndroidUtils' native methods record each call with ShadowSDKUtils.
package com.lanvirel.nativegame;

import com.lanvirel.internet.AndroidUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidUtils.class)
public class ShadowAndroidUtils {

	@Implementation
	protected static void cgetDeviceID(String deviceId) {
		ShadowSDKUtils.record("cgetDeviceID", deviceId);
	}

	@Implementation
	protected static void cgetDeviceModel(String deviceModel) {
		ShadowSDKUtils.record("cgetDeviceModel", deviceModel);
	}

	@Implementation
	protected static void cgetDeviceVersion(String deviceVersion) {
		ShadowSDKUtils.record("cgetDeviceVersion", deviceVersion);
	}

	@Implementation
	protected static void cdispatchEvent(String eventName) {
		ShadowSDKUtils.record("cdispatchEvent", eventName);
	}
}
