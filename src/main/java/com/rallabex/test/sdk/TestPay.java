/*
 * Forwards U8 payment requests, with the activity given at construction, to the shared TestSDK
 * instance.
 */
package com.rallabex.test.sdk;

import android.app.Activity;

import com.u8.sdk.IPay;
import com.u8.sdk.PayParams;

public class TestPay implements IPay{

	private Activity context;
	
	public TestPay(Activity context){
		this.context = context;
	}
	
	@Override
	public void pay(PayParams data) {
		TestSDK.getInstance().pay(this.context, data);
	}

	 
}
