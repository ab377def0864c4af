/*
 * Opens each look-up form from its menu, types the input, presses submit and reads the address
 * that Html's WebView loaded. Each address is checked for the CodeM2 base, its type, the typed
 * values form-encoded into pno or p1 to p4, and the Mcode saved at start. Html's button1 or Back
 * is then checked to return to the form.
 */
package perfect.policytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The look-ups whose address Functionsall.MakeUlr builds and Html loads. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {

	@Test
	public void policyStatusRevivalAndLoanCarryTheNumberAndBackReturnsToTheForm() throws Exception {
		// Parallel arrays: buttons[i] opens the form titled titles[i], which asks for types[i].
		int[] buttons = { R.id.button1, R.id.button2, R.id.button3 };
		String[] titles = { "Policy Status", "Policy Revival", "Policy Loan/Surrender" };
		String[] types = { "PolicyStatus", "PolicyRevival", "PolicyLoan" };
		for (int i = 0; i < 3; i++) {
			Activity form = Go.click(Go.start(Main.class), buttons[i]);
			assertEquals(titles[i], ((TextView) form.findViewById(R.id.lbl_plan)).getText().toString());
			Go.type(form, R.id.main_etxt, "801000101");
			Activity html = Go.click(form, R.id.btnResutl);
			String url = Go.loadedUrl(html);
			// CodeM2 and Mcode are the values Main stores in preferences at start.
			assertTrue(url, url.startsWith(Go.pref("CodeM2")));
			assertTrue(url, url.contains("type=" + types[i]) && url.contains("&pno=801000101&"));
			assertTrue(url, url.contains("&ucode=" + Go.pref("Mcode")));
			// Html's button1 leads to Pstatus for all three look-ups.
			assertTrue(Go.click(html, R.id.button1) instanceof Pstatus);
		}
	}

	@Test
	public void resultPageReloadsAndSharesAPictureOfItself() throws Exception {
		Activity form = Go.click(Go.start(Main.class), R.id.button1);
		Go.type(form, R.id.main_etxt, "801000101");
		Activity html = Go.click(form, R.id.btnResutl);
		WebView web = (WebView) html.findViewById(R.id.webView1);
		// Blanking the page first makes the next assertion prove that button3 reloaded the look-up
		// address.
		web.loadUrl("about:blank");
		html.findViewById(R.id.button3).performClick();
		assertTrue(Go.loadedUrl(html).contains("&pno=801000101&"));
		html.findViewById(R.id.button2).performClick();
		// Button2 shares a JPEG named PolicyStatus123.jpeg through a chooser wrapping an
		// ACTION_SEND intent.
		Intent chooser = shadowOf(html).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("PolicyStatus123.jpeg"));
	}

	@Test
	public void typedTextIsEncodedInTheAddress() throws Exception {
		Activity form = Go.click(Go.start(Main.class), R.id.button1);
		Go.type(form, R.id.main_etxt, "12 & x=1");
		String url = Go.loadedUrl(Go.click(form, R.id.btnResutl));
		// Form encoding turns spaces into "+", "&" into %26 and "=" into %3D, so typed text cannot
		// add parameters.
		assertTrue(url, url.contains("&pno=12+%26+x%3D1&"));
	}

	@Test
	public void statementYearRangeBecomesItsLetter() throws Exception {
		Activity form = Go.click(Go.start(Main.class), R.id.button5);
		Go.type(form, R.id.editText1, "801000101");
		((Spinner) form.findViewById(R.id.spinnerSelection)).setSelection(2);
		Activity html = Go.click(form, R.id.button2);
		assertTrue(Go.loadedUrl(html), Go.loadedUrl(html).contains("type=PolicyStatement&ucode=" + Go.pref("Mcode") + "&pno=801000101&p1=t&"));
		assertTrue(Go.back(html) instanceof Statment);
	}

	@Test
	public void updateNameCarriesPolicyNameAndMobile() throws Exception {
		// Main's button10 opens Poatals, its button1 opens Adetail, and that screen's button6
		// opens the update-name form.
		Activity adetail = Go.click(Go.click(Go.start(Main.class), R.id.button10), R.id.button1);
		Activity form = Go.click(adetail, R.id.button6);
		Go.type(form, R.id.editText1, "801000101");
		Go.type(form, R.id.editText2, "Ravi Kumar");
		Go.type(form, R.id.editText3, "9876543210");
		String url = Go.loadedUrl(Go.click(form, R.id.button1));
		assertTrue(url, url.contains("type=MyNameAndMob") && url.contains("&p2=801000101&p3=Ravi+Kumar&p4=9876543210&"));
	}

	@Test
	public void irdaHallTicketAndResultCarryBothFields() throws Exception {
		int[] buttons = { R.id.button4, R.id.button5 };
		String[] types = { "AgentHall", "AgentResult" };
		for (int i = 0; i < 2; i++) {
			Activity form = Go.click(Go.click(Go.start(Main.class), R.id.button10), buttons[i]);
			Go.type(form, R.id.editText1, "A12345");
			Go.type(form, R.id.editText2, "01/02/1990");
			Activity html = Go.click(form, R.id.button2);
			// The date's slashes arrive as %2F.
			assertTrue(Go.loadedUrl(html).contains("type=" + types[i]) && Go.loadedUrl(html).contains("&pno=A12345&p1=01%2F02%2F1990&"));
			// Back from the result returns to whichever of the two forms opened it.
			assertEquals(form.getClass(), Go.back(html).getClass());
		}
	}
}
