// Replacement for the U8 framework's user plugin base: the methods that TestUser and UCUser
// override, doing nothing by default.
package com.u8.sdk;

public class U8UserAdapter {

	public void login() {
	}

	public void logout() {
	}

	public void exit() {
	}

	public void switchLogin() {
	}

	public boolean showAccountCenter() {
		return false;
	}

	public void submitExtraData(UserExtraData data) {
	}
}
