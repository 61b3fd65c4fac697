// Replacement for the U8 framework's pay entry: it loads the pay plugin that the settings name and
// passes each payment to it. A build whose settings name no pay plugin does not pay.
package com.u8.sdk.plugin;

import android.util.Log;

import com.u8.sdk.IPay;
import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;

public class U8Pay {

	private static U8Pay instance;

	private IPay payPlugin;

	public static U8Pay getInstance() {
		if (instance == null) {
			instance = new U8Pay();
		}
		return instance;
	}

	public void init() {
		payPlugin = (IPay) U8SDK.getInstance().newPlugin("payPlugin");
	}

	public void pay(PayParams data) {
		if (payPlugin == null) {
			Log.e("U8SDK", "no pay plugin in this build");
			return;
		}
		payPlugin.pay(data);
	}
}
