/*
 * Starts the game with the UC build's settings and checks that its user plugin runs on UCSDK,
 * which logs each call under the tag "UCSDK". The test checks the support flags reported at start
 * and a login through UCSDK, then the order of the logout and role-data log lines. It also checks
 * that switchLogin logs out before signing in a new user, and that exit finishes the activity.
 */
package com.lanvirel.InternetCountry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lanvirel.internet.SDKUtils;
import com.lanvirel.nativegame.ShadowSDKUtils;
import com.u8.sdk.U8SDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UCChannelTest {

	/**
	 * Joins every message logged under "UCSDK", each followed by a newline, so the order of calls
	 * can be checked with contains and endsWith.
	 */
	private static String ucLog() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UCSDK")) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}

	@Test
	public void ucBuildRunsUCUserOnUCSDK() throws Exception {
		Thread thread = Thread.currentThread();
		ClassLoader app = thread.getContextClassLoader();
		// The UC build's packaging ships its own settings under the same name.
		thread.setContextClassLoader(new ClassLoader(app) {
			@Override
			public URL getResource(String name) {
				return super.getResource(name.equals(U8SDK.CONFIG_FILE) ? "uc/" + name : name);
			}
		});
		AppActivity activity;
		try {
			activity = Game.start();
		} finally {
			// Restored in finally even if start throws. The settings are read only during start,
			// so restoring right after it does not affect this test.
			thread.setContextClassLoader(app);
		}
		assertEquals(Arrays.asList(
				Arrays.asList("csdkGetCurrChannelName", "uc"),
				Arrays.asList("csdkIsSupport", "exit", 1),
				Arrays.asList("csdkIsSupport", "logout", 0),
				Arrays.asList("csdkIsSupport", "showAccountCenter", 0),
				Arrays.asList("csdkInitOk")), ShadowSDKUtils.calls);

		Game.call(SDKUtils.class, "sdkLogin");
		List<Object> login = Game.last("csdkLogin");
		// The uid and session are random, so only the version "1" and the channel "uc" at
		// positions 4 and 5 are compared.
		assertEquals(Arrays.asList("1", "uc"), login.subList(4, 6));

		Game.call(SDKUtils.class, "sdkLogout");
		Game.call(SDKUtils.class, "submitExtraData", 3, "r1", "role", "5", 1, "s1", 100, "0");
		// The logout line must come directly before the role-data line, which is
		// UserExtraData.toString for dataType 3 and role r1.
		assertTrue(ucLog().contains("logout\nsubmitExtendData dataType=3, roleID=r1"));

		Game.userPlugin().switchLogin();
		// switchLogin must log a logout and then a login whose uid matches the newest csdkLogin
		// call.
		assertTrue(ucLog().endsWith("logout\nlogin " + Game.last("csdkLogin").get(1) + "\n"));
		// UCSDK builds each uid and session from a random UUID, so the new login differs from the
		// first.
		assertNotEquals(login, Game.last("csdkLogin"));

		SDKUtils._instance.exit();
		Game.idle();
		// On this channel exit reaches UCSDK.ucSdkExit, which finishes the activity.
		assertTrue(activity.isFinishing());
	}
}
