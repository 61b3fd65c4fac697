// Stand-in for UC's own SDK, a sign-in service that is not rebuilt here. Init always succeeds,
// login signs in a fresh session and user, and the rest reports or logs what it was asked.
package com.u8.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.UUID;

public class UCSDK {

	private static UCSDK instance;

	public static UCSDK getInstance() {
		if (instance == null) {
			instance = new UCSDK();
		}
		return instance;
	}

	public void initSDK(Activity context, SDKParams params) {
		Log.d("UCSDK", "initSDK");
		U8SDK.getInstance().onResult(1, "uc sdk init success");
	}

	public void login(Activity context) {
		String sid = "uc_sid_" + UUID.randomUUID();
		String uid = "uc_" + UUID.randomUUID();
		Log.d("UCSDK", "login " + uid);
		U8SDK.getInstance().onLoginResult(new LoginResult(sid, U8SDK.getInstance().getCurrChannelName(), uid,
				U8SDK.getInstance().getAppID(), "1.0", ""));
	}

	public void logout(Activity context) {
		Log.d("UCSDK", "logout");
		U8SDK.getInstance().onLogout();
	}

	public void submitExtendData(Activity context, UserExtraData data) {
		Log.d("UCSDK", "submitExtendData " + data);
	}

	public void ucSdkExit(Activity context) {
		Log.d("UCSDK", "ucSdkExit");
		context.finish();
	}
}
