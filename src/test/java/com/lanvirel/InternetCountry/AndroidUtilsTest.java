/*
 * Checks under Robolectric that the static AndroidUtils methods the native game calls answer
 * either through recorded native calls or by starting activities. Each test starts AppActivity
 * with Game.start, which resets the SDK singletons and clears ShadowSDKUtils.calls. It then calls
 * a bridge method by name with Game.call, which also drains the main looper. Finally it reads the
 * newest recorded call of a name with Game.last, or the intent the shadow activity saw. Dialog
 * buttons are pressed through Game.click, which idles the looper again so the posted event is
 * recorded before the assert.
 */
package com.lanvirel.InternetCountry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.lanvirel.internet.AndroidUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {

	@Test
	public void deviceInfoReachesNative() throws Exception {
		// Before the telephony shadow has an ID the bridge reports "un-know". Game.last returns
		// the newest matching call, so the second check sees only the result that followed
		// setDeviceId.
		AppActivity activity = Game.start();
		Game.call(AndroidUtils.class, "getDeviceID");
		assertEquals(Arrays.asList("cgetDeviceID", "un-know"), Game.last("cgetDeviceID"));
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("359881030314356");
		Game.call(AndroidUtils.class, "getDeviceID");
		assertEquals(Arrays.asList("cgetDeviceID", "359881030314356"), Game.last("cgetDeviceID"));

		// The expected model and version strings are what Robolectric's runtime reports, so they
		// change with the Robolectric SDK or configuration, not with the bridge.
		Game.call(AndroidUtils.class, "getDeviceModel");
		assertEquals(Arrays.asList("cgetDeviceModel", "robolectric"), Game.last("cgetDeviceModel"));
		Game.call(AndroidUtils.class, "getDeviceVersion");
		assertEquals(Arrays.asList("cgetDeviceVersion", "android15"), Game.last("cgetDeviceVersion"));
	}

	@Test
	public void alertDialogsDispatchTheClickedButtonsEvent() throws Exception {
		Game.start();
		// The arguments are the event name, title, message and button text, in that order, as the
		// asserts below show.
		Game.call(AndroidUtils.class, "alertDialogOne", "onOk", "Title", "Text", "OK");
		AlertDialog one = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Title", shadowOf(one).getTitle());
		assertEquals("Text", shadowOf(one).getMessage());
		assertEquals("OK", one.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// The positive button dispatches the event name that was passed first, here "onOk".
		Game.click(one, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("cdispatchEvent", "onOk"), Game.last("cdispatchEvent"));

		// alertDialogTwo takes the yes event, no event, title, message, yes text and no text.
		// Positive fires the first event and negative the second, so each button is checked on a
		// fresh dialog.
		Game.call(AndroidUtils.class, "alertDialogTwo", "onYes", "onNo", "Title", "Text", "Yes", "No");
		Game.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("cdispatchEvent", "onYes"), Game.last("cdispatchEvent"));
		Game.call(AndroidUtils.class, "alertDialogTwo", "onYes", "onNo", "Title", "Text", "Yes", "No");
		Game.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("cdispatchEvent", "onNo"), Game.last("cdispatchEvent"));

		// Two requests before the main thread runs either: each dialog keeps its own text and events.
		Method alertOne = AndroidUtils.class.getDeclaredMethod("alertDialogOne", String.class, String.class, String.class, String.class);
		// The methods are looked up with their exact parameter types and made accessible because
		// they are private. They are invoked directly rather than through Game.call, so nothing
		// they post runs until Game.idle.
		Method alertTwo = AndroidUtils.class.getDeclaredMethod("alertDialogTwo", String.class, String.class, String.class, String.class, String.class, String.class);
		alertOne.setAccessible(true);
		alertTwo.setAccessible(true);
		// All four requests are queued before any runs. A dialog that read shared state only when
		// it ran would show the last request's text or fire the last request's events.
		alertOne.invoke(null, "onFirst", "Title", "First", "OK");
		alertOne.invoke(null, "onSecond", "Title", "Second", "OK");
		alertTwo.invoke(null, "onThirdYes", "onThirdNo", "Title", "Third", "Yes", "No");
		alertTwo.invoke(null, "onFourthYes", "onFourthNo", "Title", "Fourth", "Yes", "No");
		Game.idle();
		// Shown dialogs are listed in the order shown, so the last four are the four posted above:
		// size-4 is the first request and size-2 the third.
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		AlertDialog first = (AlertDialog) shown.get(shown.size() - 4);
		AlertDialog third = (AlertDialog) shown.get(shown.size() - 2);
		assertEquals("First", shadowOf(first).getMessage());
		// Clicking the first dialog must fire its own event, onFirst, even though three later
		// requests ran after it was built.
		Game.click(first, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("cdispatchEvent", "onFirst"), Game.last("cdispatchEvent"));
		assertEquals("Third", shadowOf(third).getMessage());
		Game.click(third, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("cdispatchEvent", "onThirdNo"), Game.last("cdispatchEvent"));
	}

	@Test
	public void openURLStartsViewIntent() throws Exception {
		AppActivity activity = Game.start();
		// openURL must start an ACTION_VIEW intent whose data is exactly the given URL.
		Game.call(AndroidUtils.class, "openURL", "https://example.com/news");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/news", intent.getDataString());
	}

	@Test
	public void backHomeStartsHomeIntent() throws Exception {
		AppActivity activity = Game.start();
		// backHome must start ACTION_MAIN with CATEGORY_HOME, which sends the player to the
		// launcher without finishing the game.
		Game.call(AndroidUtils.class, "backHome");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, intent.getAction());
		assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
	}
}
