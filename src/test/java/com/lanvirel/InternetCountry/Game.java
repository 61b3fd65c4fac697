package com.lanvirel.InternetCountry;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.lanvirel.nativegame.ShadowSDKUtils;
import com.rallabex.test.sdk.TestSDK;
import com.u8.sdk.U8SDK;
import com.u8.sdk.U8UserAdapter;
import com.u8.sdk.UCSDK;
import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8User;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Starts the game as the launcher does and calls the bridge as the native game does.
 */
final class Game {

	/** Starts AppActivity in a fresh process: the singletons are reset, as statics outlive a test. */
	static AppActivity start() throws Exception {
		for (Class<?> singleton : new Class<?>[] { TestSDK.class, U8SDK.class, U8User.class, U8Pay.class, UCSDK.class }) {
			Field instance = singleton.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		ShadowSDKUtils.calls.clear();
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/** Calls a static bridge method, private ones too, then runs what it posted to the main thread. */
	static void call(Class<?> bridge, String name, Object... args) throws Exception {
		for (Method method : bridge.getDeclaredMethods()) {
			if (method.getName().equals(name)) {
				method.setAccessible(true);
				method.invoke(null, args);
			}
		}
		idle();
	}

	/** The user plugin that U8User loaded from the settings. */
	static U8UserAdapter userPlugin() throws Exception {
		Field plugin = U8User.class.getDeclaredField("userPlugin");
		plugin.setAccessible(true);
		return (U8UserAdapter) plugin.get(U8User.getInstance());
	}

	/** Clicks a dialog's button as a player would. */
	static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The last call of that name that the native side received, or null. */
	static List<Object> last(String name) {
		List<Object> found = null;
		for (List<Object> call : ShadowSDKUtils.calls) {
			if (call.get(0).equals(name)) {
				found = call;
			}
		}
		return found;
	}
}
