// Replacement for the U8 framework's user entry: it loads the user plugin that the settings name
// and passes each call to it. A plugin declares in its constructor what it supports.
package com.u8.sdk.plugin;

import com.u8.sdk.U8SDK;
import com.u8.sdk.U8UserAdapter;
import com.u8.sdk.UserExtraData;

import java.util.HashMap;
import java.util.Map;

public class U8User {

	private static U8User instance;

	private U8UserAdapter userPlugin;
	private Map<String, Boolean> supports = new HashMap<String, Boolean>();

	public static U8User getInstance() {
		if (instance == null) {
			instance = new U8User();
		}
		return instance;
	}

	public void init() {
		userPlugin = (U8UserAdapter) U8SDK.getInstance().newPlugin("userPlugin");
	}

	public void setSupport(String method, boolean support) {
		supports.put(method, support);
	}

	public boolean isSupport(String method) {
		return Boolean.TRUE.equals(supports.get(method));
	}

	public void login() {
		userPlugin.login();
	}

	public void logout() {
		userPlugin.logout();
	}

	public void exit() {
		userPlugin.exit();
	}

	public boolean showAccountCenter() {
		return userPlugin.showAccountCenter();
	}

	public void submitExtraData(UserExtraData data) {
		userPlugin.submitExtraData(data);
	}
}
