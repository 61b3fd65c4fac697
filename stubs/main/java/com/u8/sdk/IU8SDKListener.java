// Replacement for the U8 framework's listener, which no registry serves: the callbacks that
// WanSDKListener implements.
package com.u8.sdk;

public interface IU8SDKListener {

	void onResult(int code, String msg);

	void onInitResult(InitResult result);

	void onLoginResult(LoginResult result);

	void onSwitchAccount();

	void onSwitchAccount(LoginResult result);

	void onLogout();

	void onPayResult(PayResult result);

	void onAuthResult(boolean success, int errorCode, String msg, String extraMsg);
}
