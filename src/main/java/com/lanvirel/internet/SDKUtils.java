/*
 * Java side of a native game's U8 SDK integration. initSDK stores the Cocos2dx activity, installs
 * a WanSDKListener, starts U8SDK, and then reports the channel name and exit, logout and
 * account-center support to native code. Every call into U8User or U8Pay is posted to the main
 * thread with runOnMainThread. Results come back later through WanSDKListener, which calls the
 * csdk natives. initSDK must run before any other method, because activity and _instance stay null
 * until it does.
 */
package com.lanvirel.internet;

import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8User;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SDKUtils{

	/**
	 * These natives push SDK results into the native game code; the listener and the support
	 * checks call them.
	 */
	public static native void csdkLogin(String uid, String sid, String expand, String gameId, String channel);
	public static native void csdkPayup();
	public static native void csdkLoginFail();
	public static native void csdkInitOk();
	public static native void csdkGetCurrChannelName(String channelName);
	public static native void csdkIsSupport(String functionName, int supported);
	
	public enum PendingAction {
        NONE,
        POST_PHOTO,
        POST_STATUS_UPDATE
    }

	/**
	 * initSDK replaces this instance each time it runs; exit, an instance method, is reached
	 * through it.
	 */
	public static SDKUtils _instance = null;
	public static Cocos2dxActivity activity = null;
	
	/**
	 * The listener is set before init so that init callbacks, such as the init-complete result
	 * code, reach WanSDKListener.
	 */
	public static void initSDK(Cocos2dxActivity context) {
		_instance = new SDKUtils();
		activity = context;
		U8SDK.getInstance().setSDKListener(new WanSDKListener(activity));
		U8SDK.getInstance().init(activity);
		U8SDK.getInstance().onCreate();
		// These calls are made for their native callbacks; their return values are thrown away.
		_instance.getCurrChannelName();
		_instance.isSupportExit();
		_instance.isSupportLogout();
		_instance.isSupportAccountCenter();
	}
	
	public void exit() {
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			
			public void run() {
				U8User.getInstance().exit();
			}
		});
	}
	
	public static void sdkLogin() {
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			
			public void run() {
				U8User.getInstance().login();
			}
		});
	}
	
	private static void sdkLogout(){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			
			public void run() {
				U8User.getInstance().logout();
			}
		});
	}
	
	private static void showAccountCenter(){
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			
			public void run() {
				U8User.getInstance().showAccountCenter();
			}
		});
	}
	
	private static void submitExtraData(int dataType, String roleId, String roleName, String roleLevel, int serverId, String serverName, int moneyNum, String createTime) {
		
		// The data is built on the caller's thread and captured as final, so the Runnable submits
		// exactly these values later.
		final UserExtraData data = new UserExtraData();
        data.setDataType(dataType);
        data.setRoleID(roleId);
        data.setRoleName(roleName);
        data.setRoleLevel(roleLevel);
        data.setServerID(serverId);
        data.setServerName(serverName);
        data.setMoneyNum(moneyNum);
        data.setCreateTime(createTime);
		
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			
			public void run() {
				U8User.getInstance().submitExtraData(data);
			}
		});
	}
	
	/**
	 * price is parsed with Integer.parseInt, so "600" becomes 600. A non-numeric or empty price
	 * throws NumberFormatException before any payment is posted.
	 */
	private static void sdkPayup(final int serverId, String order, final String productName, String price, final int coinNum, final int rate, final String extension, final int roleLevel) {
		
		final PayParams p = new PayParams();
        p.setProductId(order);
        p.setProductName(productName);
        p.setProductDesc(productName);
        p.setPrice(Integer.parseInt(price));
        p.setRatio(0);
        p.setBuyNum(1);
        p.setCoinNum(coinNum);
        p.setServerId(String.valueOf(serverId));
        p.setServerName("服务器");
        p.setRoleId("roleid_" + 10001);
        p.setRoleName("测试角色");
        p.setRoleLevel(1);
        p.setPayNotifyUrl("");
        p.setVip("vip0");
        p.setOrderID("testOrder");
        p.setExtension("扩展参数");
		
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			
			public void run() {
				U8Pay.getInstance().pay(p);
			}
		});
	}
	
	public String getCurrChannelName() {
		String name = U8SDK.getInstance().getCurrChannelName();
		csdkGetCurrChannelName(name);
		return name;
	}
	
	/**
	 * The boolean becomes 1 or 0 for the native int parameter: if logout is supported, native code
	 * receives ("logout", 1).
	 */
	public boolean isSupportLogout() {
		boolean flag = U8User.getInstance().isSupport("logout");
		
		if(flag) {
			csdkIsSupport("logout", 1);
		}
		else {
			csdkIsSupport("logout", 0);
		}
		
		return flag;
	}
	
	public boolean isSupportExit() {
		boolean flag = U8User.getInstance().isSupport("exit");
		
		if(flag) {
			csdkIsSupport("exit", 1);
		}
		else {
			csdkIsSupport("exit", 0);
		}
		
		return flag;
	}
	
	public boolean isSupportAccountCenter() {
		// The same feature key is sent to isSupport and to native code, so the native side matches
		// results by these exact strings.
		boolean flag = U8User.getInstance().isSupport("showAccountCenter");

		if(flag) {
			csdkIsSupport("showAccountCenter", 1);
		}
		else {
			csdkIsSupport("showAccountCenter", 0);
		}
		
		return flag;
	}
}
