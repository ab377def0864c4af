/*
 * Static helpers that drive screens under Robolectric. start builds a screen through its full
 * lifecycle, while click and back act and then build whatever screen was started. type, loadedUrl,
 * shownPage and pref set or read what the tests check. Each next screen is built from the Intent
 * that was actually fired, so its extras arrive as in the app.
 */
package perfect.policytracker;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Moves through the app as a user does: start, click, type, Back, and what the next screen is. */
class Go {

	static <T extends Activity> T start(Class<T> screen) {
		Phone.setUp();
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	/** The screen the activity started last, now running. */
	@SuppressWarnings("unchecked")
	static Activity next(Activity from) throws Exception {
		// Robolectric removes the intent it returns, so successive calls see successive starts;
		// null means the action started nothing.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Activity click(Activity on, int button) throws Exception {
		on.findViewById(button).performClick();
		return next(on);
	}

	static Activity back(Activity on) throws Exception {
		// Back is sent as a key-down event to onKeyDown, the path a hardware key takes.
		on.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return next(on);
	}

	static void type(Activity on, int field, String text) {
		((EditText) on.findViewById(field)).setText(text);
	}

	static String loadedUrl(Activity html) {
		return shadowOf((WebView) html.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	/** The page the WebView was handed as data; waits for background work to deliver it. */
	static String shownPage(Activity on) throws Exception {
		WebView web = (WebView) on.findViewById(R.id.webView1);
		// Up to 300 rounds of idling the main looper and sleeping 50 ms, about 15 seconds, so work
		// finishing on another thread can post its page.
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (shadowOf(web).getLastLoadDataWithBaseURL() != null) return shadowOf(web).getLastLoadDataWithBaseURL().data;
			Thread.sleep(50);
		}
		throw new AssertionError("nothing was shown");
	}

	static String pref(String key) {
		// Mode 0 is private mode; an absent key gives null.
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferencesFile", 0).getString(key, null);
	}
}
