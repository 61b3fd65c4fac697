/*
 * Checks the native calls recorded while AppActivity starts with the default test channel
 * settings.
 */
package com.lanvirel.InternetCountry;

import static org.junit.Assert.assertEquals;

import com.lanvirel.nativegame.ShadowSDKUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void startReportsChannelSupportsAndInit() throws Exception {
		Game.start();

		// The whole list is compared, so any extra, missing or reordered call fails. The channel
		// name comes first, then the exit, logout and showAccountCenter support flags (each 1),
		// and the init-ok call last.
		assertEquals(Arrays.asList(
				Arrays.asList("csdkGetCurrChannelName", "test"),
				Arrays.asList("csdkIsSupport", "exit", 1),
				Arrays.asList("csdkIsSupport", "logout", 1),
				Arrays.asList("csdkIsSupport", "showAccountCenter", 1),
				Arrays.asList("csdkInitOk")), ShadowSDKUtils.calls);
	}
}
