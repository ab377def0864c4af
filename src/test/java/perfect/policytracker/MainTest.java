/*
 * Checks Main's start-up work and its exit path. Starting Main stores Mcode and the three CodeM
 * addresses in preferences. The genuine-copy check runs in the background, toasts once and records
 * PC_D. Exit and Back both ask in an alert dialog before finishing.
 */
package perfect.policytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void startShowsTheMenuAndStoresTheDeviceCodes() {
		Main main = Go.start(Main.class);
		assertEquals("Policy Status", ((Button) main.findViewById(R.id.button1)).getText().toString());
		assertEquals("Exit", ((Button) main.findViewById(R.id.button19)).getText().toString());
		// Mcode is always 25 digits.
		assertEquals(25, Go.pref("Mcode").length());
		assertTrue(Go.pref("Mcode").matches("\\d+"));
		for (String key : new String[] { "CodeM1", "CodeM2", "CodeM3" }) assertFalse(Go.pref(key).isEmpty());
	}

	@Test
	public void genuineCopyCheckRunsOnceAndRefuses() throws Exception {
		// CheckMsg "Not" makes the check refuse this copy.
		Common.CheckMsg = "Not";
		Go.start(Main.class);
		// The toast comes from background work, so the looper is idled for up to 200 rounds of 50
		// ms.
		for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(ShadowToast.getTextOfLatestToast().contains("not genuine"));
		assertEquals("Y", Go.pref("PC_D"));

		// With PC_D saved as "Y", a second start shows no further toast, so the count stays 1.
		Go.start(Main.class);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void exitAsksFirstAndYesClosesTheApp() {
		Main main = Go.start(Main.class);
		main.findViewById(R.id.button19).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the dialog.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}
}
