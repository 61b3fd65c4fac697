/*
 * Exercises the SDK bridge on the test channel, whose user and pay plugins answer with Android
 * dialogs and toasts. Each test starts the game with Game.start, calls SDKUtils methods by name
 * through Game.call and presses the latest dialog's buttons with Game.click. It then checks the
 * recorded native calls, the latest toast or the latest dialog's message. A login's user is kept
 * for the next login until a logout clears it. The pay test runs a local HTTP server behind an
 * HTTP proxy to catch the order post.
 */
package com.lanvirel.InternetCountry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import com.lanvirel.internet.SDKUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TestChannelTest {

	/**
	 * Takes the most recent dialog of any kind and casts it, so a non-alert dialog shown last
	 * would throw ClassCastException.
	 */
	private static AlertDialog shown() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/**
	 * Throws NullPointerException when the dialog has no message.
	 */
	private static String message(Dialog dialog) {
		return shadowOf((AlertDialog) dialog).getMessage().toString();
	}

	@Test
	public void loginSendsUserAndNextLoginReusesIt() throws Exception {
		Game.start();
		Game.call(SDKUtils.class, "sdkLogin");
		Game.click(shown(), DialogInterface.BUTTON_POSITIVE);
		// The uid starts with "test" but its remainder varies, so it is read back from the call
		// instead of being fixed in the expected list.
		List<Object> login = Game.last("csdkLogin");
		String uid = (String) login.get(1);
		assertTrue(uid.startsWith("test"));
		assertEquals(Arrays.asList("csdkLogin", uid, "test_token", "test_expand", "1", "test"), login);

		// The second login's dialog shows the saved uid, and confirming it reports that same uid
		// rather than a new one.
		Game.call(SDKUtils.class, "sdkLogin");
		assertEquals("登录  uid:" + uid, message(shown()));
		Game.click(shown(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(uid, Game.last("csdkLogin").get(1));
	}

	@Test
	public void loginCancelReportsFailure() throws Exception {
		Game.start();
		Game.call(SDKUtils.class, "sdkLogin");
		// The negative button cancels the login. assertNull on csdkLogin holds only because
		// Game.start cleared the recorded calls.
		Game.click(shown(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("SDK登录失败:cancel login", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("csdkLoginFail"), Game.last("csdkLoginFail"));
		assertNull(Game.last("csdkLogin"));
	}

	@Test
	public void withoutNetworkLoginAndPayToastAndShowNoDialog() throws Exception {
		AppActivity activity = Game.start();
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active NetworkInfo makes SDKTools.isNetworkAvailable return false.
		shadowOf(manager).setActiveNetworkInfo(null);
		Game.call(SDKUtils.class, "sdkLogin");
		assertEquals("网络连接失败,请检查您的网络连..", ShadowToast.getTextOfLatestToast());
		Game.call(SDKUtils.class, "sdkPayup", 1, "p1", "gem", "600", 60, 10, "", 1);
		// Two toasts in total means the pay request toasted as well as the login. An empty dialog
		// list shows that neither request reached its plugin's dialog.
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void logoutClearsSavedUser() throws Exception {
		Game.start();
		Game.call(SDKUtils.class, "sdkLogin");
		Game.click(shown(), DialogInterface.BUTTON_POSITIVE);
		String uid = (String) Game.last("csdkLogin").get(1);

		Game.call(SDKUtils.class, "sdkLogout");
		assertEquals("确定注销改帐号?", message(shown()));
		Game.click(shown(), DialogInterface.BUTTON_POSITIVE);

		// After a confirmed logout the login dialog shows the prompt instead of the saved uid, and
		// confirming it yields a new uid.
		Game.call(SDKUtils.class, "sdkLogin");
		assertEquals("点登录按钮登录", message(shown()));
		Game.click(shown(), DialogInterface.BUTTON_POSITIVE);
		assertNotEquals(uid, Game.last("csdkLogin").get(1));
	}

	@Test
	public void accountCenterShowsItsDialog() throws Exception {
		Game.start();
		Game.call(SDKUtils.class, "showAccountCenter");
		assertEquals("显示用户中心成功", message(shown()));
	}

	@Test
	public void roleDataToastsEachKnownTypeOnly() throws Exception {
		Game.start();
		String[] names = { "TYPE_SELECT_SERVER", "TYPE_CREATE_ROLE", "TYPE_ENTER_GAME", "TYPE_LEVEL_UP" };
		// Types 1 to 4 map to names[type - 1]; for example, type 3 gives "submitExtendData
		// TYPE_ENTER_GAME". Type 7 adds no toast, so the count stays at 4.
		for (int type = 1; type <= 4; type++) {
			Game.call(SDKUtils.class, "submitExtraData", type, "r1", "role", "5", 1, "s1", 100, "0");
			assertEquals("submitExtendData  " + names[type - 1], ShadowToast.getTextOfLatestToast());
		}
		Game.call(SDKUtils.class, "submitExtraData", 7, "r1", "role", "5", 1, "s1", 100, "0");
		assertEquals(4, ShadowToast.shownToastCount());
	}

	@Test
	public void payConfirmPostsOrderKeyAndReportsPayup() throws Exception {
		// Holds the one request the pay flow is expected to post. The handler runs on the server's
		// thread, so the test waits on this queue.
		BlockingQueue<String> posted = new ArrayBlockingQueue<String>(1);
		// Port 0 lets the system choose a free port, which is read back for the proxy setting.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Because the request goes through a proxy, HttpURLConnection sends the absolute URL
			// as the request target. That is why the recorded URI includes the pay host.
			posted.add(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			// A length of -1 sends the 200 response with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		// The pay server is a game's server: the proxy points its URL at this machine.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			Game.start();
			Game.call(SDKUtils.class, "sdkPayup", 1, "p1", "gem", "600", 60, 10, "", 1);
			// The confirm dialog's message carries the order key that the pay flow obtained, and
			// that key is what gets posted below.
			assertTrue(message(shown()).contains(",OrderKey:testOrder,"));
			Game.click(shown(), DialogInterface.BUTTON_POSITIVE);
			assertEquals("支付", ShadowToast.getTextOfLatestToast());
			assertEquals(Arrays.asList("csdkPayup"), Game.last("csdkPayup"));
			// poll waits up to ten seconds and returns null if nothing arrived, which fails the
			// assert instead of hanging the test.
			assertEquals("http://pay.test-sdk.example:8080/Sdk_Pay_1_test.php order_key=testOrder",
					posted.poll(10, TimeUnit.SECONDS));
		} finally {
			// The proxy properties are JVM-wide, so they are cleared even when an assert fails;
			// otherwise later tests would route through a stopped server.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}

	@Test
	public void payCancelReportsFailure() throws Exception {
		Game.start();
		Game.call(SDKUtils.class, "sdkPayup", 1, "p1", "gem", "600", 60, 10, "", 1);
		Game.click(shown(), DialogInterface.BUTTON_NEGATIVE);
		// A cancelled payment still records csdkPayup with no arguments, the same as a completed
		// one, so the toast is what tells them apart.
		assertEquals("支付失败:cancel", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("csdkPayup"), Game.last("csdkPayup"));
	}

	@Test
	public void exitAndBackKeyShowExitDialogAndCancelKeepsGame() throws Exception {
		AppActivity activity = Game.start();
		// exit is called on the bridge's instance directly rather than through Game.call, so the
		// looper is idled by hand before the dialog is read.
		SDKUtils._instance.exit();
		Game.idle();
		assertEquals("确定退出游戏?", message(shown()));
		Game.click(shown(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(shown().isShowing());

		// The back key goes through U8SDK.onBackPressed to the callback the plugin registered, and
		// it must open the same exit dialog. Cancelling it leaves the activity running.
		activity.onBackPressed();
		assertTrue(shown().isShowing());
		assertEquals("确定退出游戏?", message(shown()));
		Game.click(shown(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void switchLoginStartsLoginOnlyAfterLogoutIsConfirmed() throws Exception {
		Game.start();
		// switchLogin first asks to confirm the logout. Cancelling it opens nothing further, so
		// the dialog count stays at one.
		Game.userPlugin().switchLogin();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals("确定注销改帐号?", message(shown()));
		Game.click(shown(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		Game.userPlugin().switchLogin();
		Game.click(shown(), DialogInterface.BUTTON_POSITIVE);
		// Three dialogs means the two logout confirmations plus the login dialog that opens only
		// after the second confirmation.
		assertEquals(3, ShadowDialog.getShownDialogs().size());
		assertEquals("点登录按钮登录", message(shown()));
	}
}
