/*
 * Adapts U8 user-plugin calls to UCSDK, passing the activity given at construction; the
 * constructor initializes UCSDK and declares exit support before any other call.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.plugin.U8User;

public class UCUser extends U8UserAdapter{

	private Activity context;
	
	public UCUser(Activity context){
		this.context = context;
		
		initSDK();
	}
	
	public void initSDK() {
		UCSDK.getInstance().initSDK(this.context, U8SDK.getInstance().getSDKParams());
		U8User.getInstance().setSupport("exit", true);
	}

	@Override
	public void login() {
		UCSDK.getInstance().login(this.context);
	}

	@Override
	public void logout() {
		UCSDK.getInstance().logout(this.context);
	}

	@Override
	public void submitExtraData(UserExtraData data) {
		UCSDK.getInstance().submitExtendData(this.context, data);
	}
	
	@Override
	public void exit() {
		UCSDK.getInstance().ucSdkExit(this.context);
	}
	
	/**
	 * Logout and login are called back to back, with nothing in between waiting for the logout to
	 * finish.
	 */
	@Override
	public void switchLogin() {
		//切换账号调用登出接口
		UCSDK.getInstance().logout(context);
		
		//调用登陆接口
		UCSDK.getInstance().login(context);
	}
}
