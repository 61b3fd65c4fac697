// Replacement for the U8 framework's activity callback: U8SDK hands it the activity's events.
// Each one does nothing unless a plugin overrides it.
package com.u8.sdk;

public class ActivityCallbackAdapter {

	public void onCreate() {
	}

	public void onBackPressed() {
	}

	public void onDestroy() {
	}
}
