/*
 * Simulates a channel login and payment SDK with Android dialogs, reporting outcomes to U8SDK as
 * numeric result codes and login or logout callbacks. One lazily created instance holds the
 * lifecycle state, the activity used for dialogs and preferences, the current uid and a background
 * handler thread. The two-argument init must run first: it starts that thread and stores the
 * activity, then the one-argument init marks the SDK inited and runs any earlier login request.
 * Login reuses a uid kept in the "loginXML" preferences, logout clears it, and a confirmed payment
 * posts its order key over HTTP.
 */
package com.rallabex.test.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.u8.sdk.ActivityCallbackAdapter;
import com.u8.sdk.LoginResult;
import com.u8.sdk.PayParams;
import com.u8.sdk.SDKParams;
import com.u8.sdk.SDKTools;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.utils.U8HttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TestSDK {

	/**
	 * Created on the first getInstance call and then shared by TestPay, TestUser and every other
	 * caller.
	 */
	private static TestSDK instance;
	private boolean loginAfterInit = false;
	/**
	 * Activity behind every dialog, toast and preference access; only the two-argument init
	 * assigns it.
	 */
	private Activity gameActivity;
	/**
	 * Uid of the login dialog now showing; the confirm handler saves and reports this value.
	 */
	private String _uid;
	
	/**
	 * Runs posted Runnables on handlerThread's looper; handleMessage does nothing, so only post is
	 * used, for the payment request.
	 */
	private Handler wanpayHandler;
	private HandlerThread handlerThread = new HandlerThread("testPayThread");

	
	public static TestSDK getInstance(){
		if(instance == null){
			instance = new TestSDK();
		}
		
		return instance;
	}
	
	private TestSDK(){
		
	}

	/**
	 * Declaration order matters: isInited and isLogined compare ordinals, so a new state must go
	 * where its progress fits.
	 */
	enum SDKState{
		StateDefault,
		StateIniting,
		StateInited,
		StateLogin,
		StateLogined
	}
	
	private SDKState state = SDKState.StateDefault;
		
	private void parseSDKParams(SDKParams params){

	}
	
	public void initSDK(final Activity context){
		state = SDKState.StateIniting;
		state = SDKState.StateInited;
		// 初始化成功
		U8SDK.getInstance().onResult(1, "anzhi sdk init success");
		Log.e("initSDK", "initSDK");
		
		if(loginAfterInit){
			login(context);
		}
		
		//设置activity的回调
		U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onDestroy() {

			}

			@Override
			public void onBackPressed() {
				sdkExit(context);
			}

		});
	}
	
	public void initSDK(final Activity context, SDKParams sdkParams) {
		// 处理SDKParams
		parseSDKParams(sdkParams);
		
		// A thread can be started only once, so this init must run once per process; a second call
		// would throw IllegalThreadStateException.
		handlerThread.start();
		wanpayHandler =new Handler(handlerThread.getLooper()){
			@Override
			public void handleMessage(Message msg) {
				
			}
		};
		
		// This is stored before the chained init, because a deferred login uses gameActivity for
		// preferences and dialogs.
		gameActivity = context;
		
		this.initSDK(context);
	}


	public boolean isInited(){
		// For example StateLogin (ordinal 3) counts as inited since 3 >= 2, while StateIniting (1)
		// does not.
		return (state.ordinal() >= SDKState.StateInited.ordinal());
	}	
	
	public boolean isLogined() {
		return (state.ordinal() >= SDKState.StateLogined.ordinal());
	}


	private void doLogin(String uid){
		AlertDialog.Builder builder =new AlertDialog.Builder(gameActivity);
		builder.setTitle("登录");
		// An empty uid, the preference default or the value logout stores, yields a fresh
		// "test"-prefixed random uid; any other value is reused.
		if(TextUtils.isEmpty(uid)){
			_uid ="test"+UUID.randomUUID().toString();
			builder.setMessage("点登录按钮登录");
		}
		else{
			_uid =  uid;
			builder.setMessage("登录  uid:" + uid);
		}
		
		
		builder.setCancelable(false);
		builder.setPositiveButton("登录", new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// commit() writes synchronously before login is reported.
				SharedPreferences xml =gameActivity.getSharedPreferences("loginXML",Context.MODE_PRIVATE);
				SharedPreferences.Editor edi =xml.edit();
				edi.putString("uid",_uid);
				edi.commit();
				
				// Result code 4 with the uid comes before the LoginResult callback, and state
				// becomes StateLogined only after both.
				U8SDK.getInstance().onResult(4, _uid);
				LoginResult result = encodeLoginResult("test_token",  _uid, "test_expand");
				U8SDK.getInstance().onLoginResult(result);
				state = SDKState.StateLogined;
			}
		});
		
		builder.setNegativeButton("取消", new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancel leaves state at StateLogin, so isLogined stays false.
				U8SDK.getInstance().onResult(5, "cancel login");
			}
		});
		
		builder.show();
	}
	
	private LoginResult encodeLoginResult(String token, String userID,String extraData) {
		String channel  = U8SDK.getInstance().getCurrChannelName();
		String appID = U8SDK.getInstance().getAppID();
		Log.i("U8SDK encodeLoginResult",token+"    uid : "+userID);
		// Carries the channel name and app ID read from U8SDK, plus a fixed "1.0".
		return new LoginResult(token, channel, userID,appID, "1.0",extraData);
	}
	
	public void login(Activity context) {
		Log.e("testsdk login", "testsdk login");
		// The network check comes first, so with no connection only code 0 is reported and no
		// login is deferred.
		if(!SDKTools.isNetworkAvailable(context)) {
			U8SDK.getInstance().onResult(0, "The network now is unavailable");
		}else {
			// Before init, the flag makes initSDK call login again once it has marked the state
			// inited, which then takes the dialog branch.
			if(state.ordinal() < SDKState.StateInited.ordinal()) {
				loginAfterInit = true;
				this.initSDK(context);
			}else {
				state = SDKState.StateLogin;
				SharedPreferences xmlget=gameActivity.getSharedPreferences("loginXML",Context.MODE_PRIVATE);
				String oldUid=xmlget.getString("uid","");
				doLogin(oldUid);
			}
		}
	}
	
	/**
	 * afterLogout, when not null, runs once the user confirms the logout.
	 */
	public void logout(final Runnable afterLogout){
		Log.d("U8SDK logout ", "logout");
		
		AlertDialog.Builder builder =new AlertDialog.Builder(gameActivity);
		builder.setTitle("提示");
		builder.setMessage("确定注销改帐号?");
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				SharedPreferences xml =gameActivity.getSharedPreferences("loginXML",Context.MODE_PRIVATE);
				SharedPreferences.Editor edi =xml.edit();
				// Storing an empty uid makes the next login generate a new random uid.
				edi.putString("uid", "");
				edi.commit();
				
				
				U8SDK.getInstance().onResult(8, "logout");
				U8SDK.getInstance().onLogout();
				if(afterLogout != null){
					afterLogout.run();
				}
			}
		});
		// A null listener just dismisses the dialog; no result is reported and afterLogout does
		// not run.
		builder.setNegativeButton("取消", null);
		builder.show(); 
	}
	
	public void pay(final Activity context, final PayParams data){
		try {
			// Checks run in order: not inited reports code 2, then no network reports code 0; only
			// after both is the dialog shown.
			if(!this.isInited()) {
				U8SDK.getInstance().onResult(2, "The sdk is not inited.");
			}else {
				if(!SDKTools.isNetworkAvailable(context)) {
					U8SDK.getInstance().onResult(0, "The network now is unavailable");
				}else {
					AlertDialog.Builder builder =new AlertDialog.Builder(gameActivity);
					// The message lists every payment field as Name:value pairs joined by commas,
					// e.g. ProductId:p1,ProductName:Gem,...
					String params = "";
					params += "ProductId:";
					params += data.getProductId();
					params += ",ProductName:";
					params += data.getProductName();
					params += ",ProductDesc:";
					params += data.getProductDesc();
					params += ",ServerId:";
					params += data.getServerId();
					params += ",ServerName:";
					params += data.getServerName();
					params += ",OrderKey:";
					params += data.getOrderKey();
					params += ",RoleId:";
					params += data.getRoleId();
					params += ",Price:";
					params += data.getPrice();
					params += ",Extension:";
					params += data.getExtension();
					builder.setTitle("充值");
					builder.setMessage(params);
					builder.setCancelable(false);
					builder.setPositiveButton("确定", new AlertDialog.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							wanpayHandler.post(new Runnable(){

								@Override
								public void run() {
									// The URL is a fixed prefix plus app ID, an underscore, the
									// channel name and ".php"; app ID 100 and channel test end it
									// in Sdk_Pay_100_test.php.
									String url ="http://pay.test-sdk.example:8080/Sdk_Pay_";
									url += U8SDK.getInstance().getAppID();
									url+="_";
									url+=U8SDK.getInstance().getCurrChannelName();
									url+=".php";
									Map<String, String> map =new HashMap<String, String>(); 
                                    map.put("order_key", data.getOrderKey());
									U8HttpUtils.httpPost(url, map);
								}
								
							});
							// Code 10 is reported right after posting, without waiting for the
							// request to run or answer.
							U8SDK.getInstance().onResult(10, "success");
						}
					});
					builder.setNegativeButton("取消", new AlertDialog.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							U8SDK.getInstance().onResult(11, "cancel");
						}
					});
					
					builder.show();
				}
			}
		}catch(Exception e) {
			// Only exceptions thrown while checking and building the dialog land here; the click
			// handlers run later, outside this try.
			e.printStackTrace();
		}
	}
	
	public void sdkExit(Activity context){
		AlertDialog.Builder builder =new AlertDialog.Builder(gameActivity);
		builder.setTitle("提示");
		builder.setMessage("确定退出游戏?");
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Confirming ends the whole process at once.
				System.exit(0);
			}
		});
		builder.setNegativeButton("取消", null);
		builder.show(); 
	}	
	
	public void showAccountCenter(){
		AlertDialog.Builder builder =new AlertDialog.Builder(gameActivity);
		builder.setTitle("用户中心");
		builder.setMessage("显示用户中心成功");
		builder.setCancelable(false);
		builder.setPositiveButton("确定", null);
		builder.show(); 
	}

	public void submitExtendData(UserExtraData data) {
		
		// Data types other than these four show nothing.
		if(data.getDataType() == UserExtraData.TYPE_SELECT_SERVER){
			Toast.makeText(gameActivity, "submitExtendData  TYPE_SELECT_SERVER", Toast.LENGTH_SHORT).show();
		}else if (data.getDataType() == UserExtraData.TYPE_CREATE_ROLE){
			Toast.makeText(gameActivity, "submitExtendData  TYPE_CREATE_ROLE", Toast.LENGTH_SHORT).show();
		}else if (data.getDataType() == UserExtraData.TYPE_ENTER_GAME){
			Toast.makeText(gameActivity, "submitExtendData  TYPE_ENTER_GAME", Toast.LENGTH_SHORT).show();
		}else if
		(data.getDataType() == UserExtraData.TYPE_LEVEL_UP){
			Toast.makeText(gameActivity, "submitExtendData  TYPE_LEVEL_UP", Toast.LENGTH_SHORT).show();
		}
	}

	
}
