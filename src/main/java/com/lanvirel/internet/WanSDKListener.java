/*
 * Receives U8 SDK callbacks and forwards the ones the game needs to native code through SDKUtils
 * natives; the other callbacks are empty. A successful login sends the LoginResult fields to
 * csdkLogin. onResult turns status codes into toasts and native notifications on the main thread.
 */
package com.lanvirel.internet;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.u8.sdk.IU8SDKListener;
import com.u8.sdk.InitResult;
import com.u8.sdk.LoginResult;
import com.u8.sdk.PayResult;
import com.u8.sdk.U8SDK;

public class WanSDKListener implements IU8SDKListener {

	/**
	 * This activity is the context used for the toasts in onResult.
	 */
	private Activity context;
	
	public WanSDKListener(Activity _context)
	{
		context = _context;
	}
	
	@Override
	public void onAuthResult(boolean success, int errorCode, String msg,
			String extraMsg) {
	}

	@Override
	public void onInitResult(InitResult result) {
	}

	@Override
	public void onLoginResult(LoginResult result) {
		Log.d("U8SDK", result.getChannel());
		// The argument order must match the native csdkLogin signature: uid, sid, expand, gameId,
		// channel.
		SDKUtils.csdkLogin(
			result.getUid(), 
			result.getSid(), 
			result.getExpand(), 
			result.getGameID(), 
			result.getChannel());
	}

	@Override
	public void onSwitchAccount() {
	}

	@Override
	public void onSwitchAccount(LoginResult result) {
	}

	@Override
	public void onPayResult(PayResult result) {
	}

	@Override
	public void onLogout() {
	}

	/**
	 * Code 1 reports that init is complete and code 5 reports a login failure. Codes 10 and 11
	 * both call csdkPayup, so native code is notified either way; only the toast differs. Any
	 * other code does nothing.
	 */
	@Override
	public void onResult(final int code, final String msg) {
	    // The switch runs on the main thread because Toast needs a thread with a looper, and
	    // onResult may be called from another thread.
	    U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
            	String str;
			    switch (code){
			        case 0:{
			           str = "网络连接失败,请检查您的网络连..";
			           Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
			        }
			        break;
			
			        case 1:{
						SDKUtils.csdkInitOk();
			        }
			        break;
			
			        case 2:{
			           str = "SDK初始化失败";
			           Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
					}
			        break;
						
			        case 5:{
			           str = "SD登录失败";
					    Log.d("U8SDK", str);
			            // The toast appends the SDK's msg, while the log line above shows only the
			            // fixed text.
			            Toast.makeText(context, "SDK登录失败:"+msg, Toast.LENGTH_SHORT).show();
						SDKUtils.csdkLoginFail();
			        }
			        break;
						
			    	case 10:{
						str = "支付";
			            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
						SDKUtils.csdkPayup();
			        }
						break;
			
					case 11:{
			       		str = "支付失败:"+msg;
					   	Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
						SDKUtils.csdkPayup();
					}
						break;
					
			       	default:
						break;
			    }
            }
        });
	}
}
