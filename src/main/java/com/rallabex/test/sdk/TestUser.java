/*
 * Adapts U8 user-plugin calls to the shared TestSDK, passing the activity given at construction.
 * The constructor runs init at once, so TestSDK is set up and logout, account center and exit are
 * declared supported before any other call. Switching accounts chains login to the confirmed
 * logout.
 */
package com.rallabex.test.sdk;

import android.app.Activity;

import com.u8.sdk.U8SDK;
import com.u8.sdk.U8UserAdapter;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8User;

public class TestUser extends U8UserAdapter{

	private Activity context;
	
	public TestUser(Activity context){
		this.context = context;
		
		initSDK();
	}
	
	@Override
	public void exit() {
		TestSDK.getInstance().sdkExit(this.context);
	}
	
	public void initSDK() {
		TestSDK.getInstance().initSDK(this.context, U8SDK.getInstance().getSDKParams());
		//声明本插件支持的可选功能
		U8User.getInstance().setSupport("logout", true);
		U8User.getInstance().setSupport("showAccountCenter", true);
		U8User.getInstance().setSupport("exit", true);
	}

	@Override
	public void login() {
		TestSDK.getInstance().login(this.context);
	}

	@Override
	public void logout() {
		// Passing null means a confirmed logout triggers no follow-up.
		TestSDK.getInstance().logout(null);
	}

	@Override
	public boolean showAccountCenter() {
		TestSDK.getInstance().showAccountCenter();
		// Returns true as soon as the dialog is shown, without waiting for it.
		return true;
	}

	@Override
	public void submitExtraData(UserExtraData data) {
		TestSDK.getInstance().submitExtendData(data);
	}
	
	/**
	 * logout only shows a dialog and returns. login runs once the user confirms the logout.
	 */
	@Override
	public void switchLogin() {
		//切换账号调用登出接口
		TestSDK.getInstance().logout(new Runnable() {
			@Override
			public void run() {
				//调用登陆接口
				TestSDK.getInstance().login(context);
			}
		});
	}
}
