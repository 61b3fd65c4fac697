// Replacement for the U8 framework's core, which no registry serves: it reads the app's U8
// settings, has U8User and U8Pay load the plugins that those name, hands the activity's events to
// the plugin's callback and passes results to the listener.
package com.u8.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8User;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class U8SDK {

	/**
	 * The app's U8 settings: appID, channel, userPlugin and payPlugin (class names). It is read
	 * through the thread's context class loader, which holds the app's resources.
	 */
	public static final String CONFIG_FILE = "developer_config.properties";

	private static U8SDK instance;

	private Activity context;
	private SDKParams sdkParams;
	private IU8SDKListener listener;
	private ActivityCallbackAdapter activityCallback;

	public static U8SDK getInstance() {
		if (instance == null) {
			instance = new U8SDK();
		}
		return instance;
	}

	public void setSDKListener(IU8SDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public void init(Activity context) {
		this.context = context;
		Properties configs = new Properties();
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(CONFIG_FILE)) {
			configs.load(in);
		} catch (IOException e) {
			throw new RuntimeException("cannot read " + CONFIG_FILE, e);
		}
		sdkParams = new SDKParams(configs);
		U8User.getInstance().init();
		U8Pay.getInstance().init();
	}

	/**
	 * Creates the plugin whose class the settings name under key, with the activity as its
	 * constructor argument. Null when the settings name none.
	 */
	public Object newPlugin(String key) {
		String name = sdkParams.getString(key);
		if (name == null) {
			return null;
		}
		try {
			return Class.forName(name).getConstructor(Activity.class).newInstance(context);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("cannot create plugin " + name, e);
		}
	}

	public void onCreate() {
		if (activityCallback != null) {
			activityCallback.onCreate();
		}
	}

	public void onBackPressed() {
		if (activityCallback != null) {
			activityCallback.onBackPressed();
		}
	}

	public void runOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public String getAppID() {
		return sdkParams.getString("appID");
	}

	public String getCurrChannelName() {
		return sdkParams.getString("channel");
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public void onResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onLoginResult(LoginResult result) {
		listener.onLoginResult(result);
	}

	public void onLogout() {
		listener.onLogout();
	}
}
