/*
 * Connects native code to Android device info and UI actions. The device getters do not return
 * their values; each one passes its value to the matching native callback. The dialog, URL and
 * home helpers all use SDKUtils.activity, so SDKUtils.initSDK must have set it first, or they
 * throw a NullPointerException. Dialog button presses are sent back through cdispatchEvent. The
 * static fields keep the most recent request's text, but each dialog shows and dispatches its own
 * final arguments.
 */
package com.lanvirel.internet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.u8.sdk.U8SDK;

public class AndroidUtils {
	
	/**
	 * These native callbacks receive the results of the private getters below, one callback per
	 * getter.
	 */
	public static native void cgetDeviceID(String deviceId);
	public static native void cgetDeviceModel(String deviceModel);
	public static native void cgetDeviceVersion(String deviceVersion);
	
	static String _btnName;
	static String _eventName;
	static String _title;
	static String _info;
	
	/**
	 * TelephonyManager.getDeviceId can return null, so a fixed "un-know" is sent in its place and
	 * the native callback never gets null.
	 */
	private static void getDeviceID() {
		TelephonyManager tm = (TelephonyManager) SDKUtils.activity.
				getSystemService(Context.TELEPHONY_SERVICE);
	    String deviceid = tm.getDeviceId();
	    
	    if(deviceid == null){
	    	deviceid = "un-know";
	    }
	    
	    cgetDeviceID(deviceid);
	}
	
	private static void getDeviceModel() {
	    cgetDeviceModel(android.os.Build.MODEL);
	}
	
	private static void getDeviceVersion() {
	    // The prefix is joined with no separator, so release "9" is sent as "android9".
	    cgetDeviceVersion("android" + android.os.Build.VERSION.RELEASE);
	}
	
	public native static void cdispatchEvent(String eventName);

	/**
	 * These fields hold the two-button dialog's latest event and button names, next to _title and
	 * _info, which both dialogs share.
	 */
	static String _leftEventName;
	static String _rightEventName;
	static String _leftBtnName;
	static String _rightBtnName;
	private static void alertDialogOne(final String eventName, final String title, final String info, final String btnName)
	{
		// The Runnable and the click listener read the final arguments, so a later request
		// cannot change what this dialog shows or dispatches.
		_eventName = eventName;
		_title = title;
		_info = info;
		_btnName = btnName;
		// The dialog is built inside a Runnable on the main thread because Android views must be
		// created and shown on the UI thread, whatever thread calls this method.
		U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
	            AlertDialog.Builder dialog = new AlertDialog.Builder(SDKUtils.activity);
	            dialog.setTitle(title);
	            dialog.setMessage(info);
	            // With cancel disabled, the button is the only way to close the dialog, so closing
	            // it always dispatches eventName.
	            dialog.setCancelable(false);
	            dialog.setPositiveButton(btnName, new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {                    
						AndroidUtils.cdispatchEvent(eventName);
	                }
	            });
	            dialog.show();
            }
        });
	}

	/**
	 * The positive button dispatches eventName1 and the negative button dispatches eventName2.
	 * As in alertDialogOne, the dialog reads the final arguments.
	 */
	private static void alertDialogTwo(final String eventName1, final String eventName2, final String title, final String info, final String btnName1, final String btnName2)
	{
		_leftEventName = eventName1;
		_rightEventName = eventName2;
		_title = title;
		_info = info;
		_leftBtnName = btnName1;
		_rightBtnName = btnName2;
		U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
	            AlertDialog.Builder dialog = new AlertDialog.Builder(SDKUtils.activity);
	            dialog.setTitle(title);
	            dialog.setMessage(info);
	            dialog.setCancelable(false);
	            dialog.setPositiveButton(btnName1, new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {                    
						AndroidUtils.cdispatchEvent(eventName1);
	                }
	            });
	            
	            // Because setCancelable(false) is set, the user must press one of the two buttons,
	            // so exactly one of the two events is dispatched for each dialog shown.
	            dialog.setNegativeButton(btnName2, new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {                    
	                	AndroidUtils.cdispatchEvent(eventName2);
	                }
	            });
	            
	            dialog.show();
            }
        });
	}
	
	/**
	 * ACTION_VIEW lets the system pick an app that handles the URI, and Uri.parse does not check
	 * the string. If no app matches, startActivity throws ActivityNotFoundException. Unlike the
	 * dialogs, this is not posted to the main thread.
	 */
	private static void openURL(String url) {
		Log.i("url---------------", url);		
        Intent intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse(url));
	    SDKUtils.activity.startActivity(intent);
	}
	
	/**
	 * Sending the MAIN/HOME intent brings the launcher to the front without finishing the game
	 * activity, so the game stays in the background.
	 */
	private static void backHome() {
		Intent intent = new Intent(Intent.ACTION_MAIN); 
		intent.addCategory(Intent.CATEGORY_HOME); 
		SDKUtils.activity.startActivity(intent);
	} 
	

}
