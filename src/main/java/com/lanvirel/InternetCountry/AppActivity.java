package com.lanvirel.InternetCountry;

import android.os.Bundle;

import com.lanvirel.internet.SDKUtils;
import com.u8.sdk.U8SDK;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity. It starts the SDK bridge and hands the back key to U8SDK.
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKUtils.initSDK(this);
	}

	@Override
	public void onBackPressed() {
		U8SDK.getInstance().onBackPressed();
	}
}
