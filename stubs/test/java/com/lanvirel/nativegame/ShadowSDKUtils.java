// Stand-in for the native game (C++), which is not here: a Robolectric shadow whose
// implementations of SDKUtils' native methods record each call, in order, and print it.
package com.lanvirel.nativegame;

import com.lanvirel.internet.SDKUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(SDKUtils.class)
public class ShadowSDKUtils {

	/** Each call the native side received: its name, then its arguments. */
	public static final List<List<Object>> calls = new ArrayList<List<Object>>();

	static void record(String name, Object... args) {
		List<Object> call = new ArrayList<Object>();
		call.add(name);
		call.addAll(Arrays.asList(args));
		calls.add(call);
		System.out.println("native <- " + name + Arrays.toString(args));
	}

	@Implementation
	protected static void csdkLogin(String uid, String sid, String expand, String gameId, String channel) {
		record("csdkLogin", uid, sid, expand, gameId, channel);
	}

	@Implementation
	protected static void csdkPayup() {
		record("csdkPayup");
	}

	@Implementation
	protected static void csdkLoginFail() {
		record("csdkLoginFail");
	}

	@Implementation
	protected static void csdkInitOk() {
		record("csdkInitOk");
	}

	@Implementation
	protected static void csdkGetCurrChannelName(String channelName) {
		record("csdkGetCurrChannelName", channelName);
	}

	@Implementation
	protected static void csdkIsSupport(String functionName, int supported) {
		record("csdkIsSupport", functionName, supported);
	}
}
