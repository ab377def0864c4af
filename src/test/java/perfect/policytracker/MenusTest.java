/*
 * Walks every menu to check each button's screen and where Back leads, then exercises the forms
 * that save or send data. Saved values move between screens through MyPreferencesFile and Common.
 * A portal's saved id and password reach its report screens, the saved profile reaches New
 * Premium, and a registration user code reaches later look-up addresses. Requests are read from
 * the address the WebView last loaded, and refusals from the latest toast or alert dialog.
 */
package perfect.policytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The menus, the forms behind them, and what they save. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/** Each button of the menu opens its screen, whose Back leads where its code says. */
	private void check(Activity menu, Object... buttonScreenBack) throws Exception {
		// Arguments come in triples of button id, expected screen class and expected Back target;
		// a null target skips the Back check.
		for (int i = 0; i < buttonScreenBack.length; i += 3) {
			// A new copy of the menu is started for every triple, so each click begins from a
			// freshly built menu.
			Activity screen = Go.click(Go.start(menu.getClass()), (Integer) buttonScreenBack[i]);
			assertEquals(buttonScreenBack[i + 1], screen.getClass());
			if (buttonScreenBack[i + 2] != null) assertEquals(buttonScreenBack[i + 2], Go.back(screen).getClass());
		}
	}

	@Test
	public void eachMenuReachesItsScreensAndBackReturns() throws Exception {
		Activity portals = Go.click(Go.start(Main.class), R.id.button10);
		// Irdahall, Irdaresult and NewPremium go Back to Main rather than to this menu; Ssss and
		// button9 are not followed Back.
		check(portals, R.id.button1, Adetail.class, Poatals.class, R.id.button2, Dopage.class, Poatals.class,
				R.id.button3, Cliapage.class, Poatals.class, R.id.button4, Irdahall.class, Main.class,
				R.id.button5, Irdaresult.class, Main.class, R.id.button6, Pancard.class, Poatals.class,
				R.id.button7, Ssss.class, null, R.id.button8, NewPremium.class, Main.class, R.id.button9, Main.class, null);
		assertEquals(Main.class, Go.back(portals).getClass());

		// Every Adetail screen returns to Adetail.
		check(Go.start(Adetail.class), R.id.button1, Portal.class, Adetail.class, R.id.button2, Mcom.class, Adetail.class,
				R.id.button3, Mtp.class, Adetail.class, R.id.button4, Mlp.class, Adetail.class,
				R.id.button5, Mfup.class, Adetail.class, R.id.button6, UpdateName.class, Adetail.class);
		// Dopage's button4 goes up to Poatals.
		check(Go.start(Dopage.class), R.id.button1, Dototalag.class, Dopage.class, R.id.button2, Dolapsedag.class, Dopage.class,
				R.id.button3, Doportal.class, Dopage.class, R.id.button4, Poatals.class, null);
		check(Go.start(Cliapage.class), R.id.button1, Cliaportal.class, Cliapage.class,
				R.id.button2, Clialapsedag.class, Cliapage.class, R.id.button3, Cliatotalag.class, Cliapage.class);
		// Cliapage's own Back also goes to Poatals.
		assertEquals(Poatals.class, Go.back(Go.start(Cliapage.class)).getClass());

		Activity settings = Go.click(Go.start(Main.class), R.id.button13);
		// Settings' screens return to Main, except MobileTransfer, which returns to Settings.
		check(settings, R.id.button1, UpdateProfile.class, Main.class, R.id.button2, CalReg.class, Main.class,
				R.id.button3, RegForm.class, Main.class, R.id.button4, MobileTransfer.class, Settings.class,
				R.id.button5, Checkupdate.class, Main.class);
		assertEquals(Main.class, Go.back(settings).getClass());
	}

	@Test
	public void bankIfscAndPanCardLookUpTheTypedTextAndBackReturnsToTheForm() throws Exception {
		Activity bank = Go.click(Go.start(Main.class), R.id.button15);
		Go.type(bank, R.id.editText1, "SBIN0001234");
		Activity html = Go.click(bank, R.id.button2);
		assertTrue(Go.loadedUrl(html).contains("type=BankIFSC") && Go.loadedUrl(html).contains("&pno=SBIN0001234&"));
		// Html's button1 reopens the IFSC form, and Back from that form goes to Main.
		assertEquals(BankIFSC.class, Go.click(html, R.id.button1).getClass());
		assertEquals(Main.class, Go.back(bank).getClass());

		Activity pan = Go.click(Go.click(Go.start(Main.class), R.id.button10), R.id.button6);
		Go.type(pan, R.id.editText1, "ABCPK1234Q");
		html = Go.click(pan, R.id.button2);
		assertTrue(Go.loadedUrl(html).contains("type=PanCardSt") && Go.loadedUrl(html).contains("&pno=ABCPK1234Q&"));
		// Back from the PAN result reopens Pancard, whose own Back leads to Poatals.
		assertEquals(Pancard.class, Go.back(html).getClass());
	}

	@Test
	public void ulipSurrenderShowsItsResultInHtml() throws Exception {
		Activity form = Go.click(Go.start(Main.class), R.id.button4);
		Go.type(form, R.id.editText1, "801000101");
		Activity html = Go.click(form, R.id.button2);
		// UlipSu's result is shown by Html rather than by a screen of its own, and Back returns to
		// UlipSu.
		assertEquals(Html.class, html.getClass());
		assertTrue(Go.loadedUrl(html).contains("type=UlipSurrender") && Go.loadedUrl(html).contains("&pno=801000101&"));
		assertEquals(UlipSu.class, Go.back(html).getClass());
	}

	@Test
	public void savedPortalIdsReachTheReportsThatReadThem() throws Exception {
		Activity portal = Go.start(Portal.class);
		Go.type(portal, R.id.editText1, "AG1001");
		Go.type(portal, R.id.editText2, "agentpass1");
		// Button1 stores the typed id and password; the report opened next finds them in p3 and
		// p4.
		portal.findViewById(R.id.button1).performClick();
		Activity html = Go.click(Go.start(Mcom.class), R.id.button1);
		assertTrue(Go.loadedUrl(html), Go.loadedUrl(html).contains("&p3=AG1001&p4=agentpass1&"));
		// FUP: its result, and Back from it to Mfup
		html = Go.click(Go.start(Mfup.class), R.id.button1);
		assertTrue(Go.loadedUrl(html).contains("type=MyFUPPolicy") && Go.loadedUrl(html).contains("&p3=AG1001&"));
		assertEquals(Mfup.class, Go.back(html).getClass());

		Activity doPortal = Go.start(Doportal.class);
		Go.type(doPortal, R.id.editText1, "DO2001");
		Go.type(doPortal, R.id.editText2, "dopass2026");
		doPortal.findViewById(R.id.button1).performClick();
		// Dototalag's button1 leaves the saved DO id and password in Common.Acodes and
		// Common.Apass.
		Go.start(Dototalag.class).findViewById(R.id.button1).performClick();
		assertEquals("DO2001", Common.Acodes);
		assertEquals("dopass2026", Common.Apass);

		Activity clia = Go.start(Cliaportal.class);
		Go.type(clia, R.id.editText1, "CL3001");
		Go.type(clia, R.id.editText2, "cliapass");
		clia.findViewById(R.id.button1).performClick();
		html = Go.click(Go.start(Cliatotalag.class), R.id.button1);
		// The CLIA reports read the CLIA id rather than the agent id saved above.
		assertTrue(Go.loadedUrl(html).contains("type=CliaTotal") && Go.loadedUrl(html).contains("&p3=CL3001&p4=cliapass&"));
		html = Go.click(Go.start(Clialapsedag.class), R.id.button1);
		assertTrue(Go.loadedUrl(html).contains("type=CliaLapsed") && Go.loadedUrl(html).contains("&p3=CL3001&p4=cliapass&"));
		assertEquals(Clialapsedag.class, Go.back(html).getClass());
	}

	@Test
	public void updateProfileChecksLengthsThenSaves() throws Exception {
		Activity form = Go.click(Go.click(Go.start(Main.class), R.id.button13), R.id.button1);
		Go.type(form, R.id.txt_name, "Ravi Kumar");
		Go.type(form, R.id.txt_mob, "98765");
		form.findViewById(R.id.btnSave).performClick();
		// A five-digit mobile is refused and nothing is written.
		assertEquals("Please Fill All Details !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(null, Go.pref("Uname"));

		Go.type(form, R.id.txt_mob, "9876543210");
		Go.type(form, R.id.txt_add, "12 Station Road");
		Go.type(form, R.id.txt_email, "ravi@agency.example");
		((Spinner) form.findViewById(R.id.deg_spinner)).setSelection(1);
		form.findViewById(R.id.btnSave).performClick();
		assertEquals("Profile Update Successfully.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("Ravi Kumar", Go.pref("Uname"));
		// The mobile is saved with +91 in front.
		assertEquals("+91 9876543210", Go.pref("Umob"));
		assertEquals("12 Station Road", Go.pref("Uadd"));
		assertEquals("Development Officer", Go.pref("Upost"));
	}

	@Test
	public void newPremiumSendsTheSavedProfile() throws Exception {
		Activity profile = Go.start(UpdateProfile.class);
		Go.type(profile, R.id.txt_name, "Ravi Kumar");
		Go.type(profile, R.id.txt_mob, "9876543210");
		Go.type(profile, R.id.txt_add, "12 Station Road");
		Go.type(profile, R.id.txt_email, "ravi@agency.example");
		profile.findViewById(R.id.btnSave).performClick();
		// Main's button10, Poatals' button8 and NewPremium's button1 lead to the calculator's
		// result; a profile saved without a designation choice is sent as Agent.
		Activity html = Go.click(Go.click(Go.click(Go.start(Main.class), R.id.button10), R.id.button8), R.id.button1);
		// "@" and "+" are encoded as %40 and %2B.
		assertTrue(Go.loadedUrl(html), Go.loadedUrl(html).contains("type=NewPerCal")
				&& Go.loadedUrl(html).contains("&p1=Ravi+Kumar&p2=ravi%40agency.example&p3=%2B91+9876543210&p4=Agent&"));
	}

	@Test
	public void mobileTransferChecksIdAndPassword() throws Exception {
		Activity form = Go.click(Go.click(Go.start(Main.class), R.id.button13), R.id.button4);
		WebView web = (WebView) form.findViewById(R.id.webView1);
		// An empty id and password give an alert.
		form.findViewById(R.id.btnTrans).performClick();
		assertEquals("Please Enter ID or Password..", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		Go.type(form, R.id.editText1, "AG1001");
		Go.type(form, R.id.editText2, "short");
		form.findViewById(R.id.btnTrans).performClick();
		// A password like "short" is refused without loading anything.
		assertEquals(null, shadowOf(web).getLastLoadedUrl());

		Go.type(form, R.id.editText2, "longenough1");
		form.findViewById(R.id.btnTrans).performClick();
		// The request address loads only once the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(url, url.startsWith(Go.pref("CodeM3") + "mobiletransfer&id=AG1001&pass=longenough1&ucode=" + Go.pref("Mcode")));
		// Phone.DEVICE_ID and Phone.IMEI2 are sent together, joined by a slash encoded as %2F.
		assertTrue(url, url.contains(Phone.DEVICE_ID + "%2F" + Phone.IMEI2));

		Go.type(form, R.id.editText2, "");
		// btnUpdate sends pass=0 when the password is empty and ends the address with the
		// soft_type and soft_auto flags.
		form.findViewById(R.id.btnUpdate).performClick();
		url = shadowOf(web).getLastLoadedUrl();
		assertTrue(url, url.contains("mobiletransfer&id=AG1001&pass=0&") && url.endsWith("&soft_type=1&soft_auto=Yes"));
	}

	@Test
	public void registrationCodeCheckStaysInForceAndTheUserCodeIsSaved() throws Exception {
		Activity form = Go.click(Go.click(Go.start(Main.class), R.id.button13), R.id.button2);
		// A code of five "12345" boxes is refused, and PC_D stays "Y".
		for (int box : new int[] { R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5 }) Go.type(form, box, "12345");
		form.findViewById(R.id.btnreg).performClick();
		assertEquals("Sorry, Registration code not valid.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("Y", Go.pref("PC_D"));

		Go.type(form, R.id.txt6, "U777");
		// btnsuc saves the user code from txt6, which later look-ups append as uc.
		form.findViewById(R.id.btnsuc).performClick();
		Activity status = Go.click(Go.start(Main.class), R.id.button1);
		assertTrue(Go.loadedUrl(Go.click(status, R.id.btnResutl)).endsWith("&uc=U777"));
	}

	@Test
	public void registrationRequestChecksItsFields() throws Exception {
		Activity form = Go.click(Go.click(Go.start(Main.class), R.id.button13), R.id.button3);
		WebView web = (WebView) form.findViewById(R.id.webView1);
		Go.type(form, R.id.editText1, "Ravi Kumar");
		// With only the name filled, a toast refuses the request and nothing loads.
		form.findViewById(R.id.button2).performClick();
		assertEquals("Details are Not Valid. Please Enter Right Details", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(web).getLastLoadedUrl());

		Go.type(form, R.id.editText2, "9876543210");
		Go.type(form, R.id.editText3, "48A");
		Go.type(form, R.id.editText4, "ravi@agency.example");
		Go.type(form, R.id.editText5, "Pune");
		Go.type(form, R.id.editText6, "0101001A99");
		Go.type(form, R.id.editText7, "p&ss");
		form.findViewById(R.id.button2).performClick();
		String url = shadowOf(web).getLastLoadedUrl();
		// Parameters come in a fixed order: name, then address from editText5, then e-mail from
		// editText4 under "emale", then mobile; the password's "&" is encoded.
		assertTrue(url, url.startsWith(Go.pref("CodeM3") + "addmyuserAll&name=Ravi+Kumar&address=Pune&emale=ravi%40agency.example&mobile=9876543210"));
		// editText6 is sent as dealer, followed by the device's Mcode, softtype=1 and validity=0.
		assertTrue(url, url.contains("&dealer=0101001A99&ucode=" + Go.pref("Mcode") + "&softtype=1&pass=p%26ss&validity=0"));
	}

	@Test
	public void checkUpdateShowsTheUpdatePage() throws Exception {
		Activity page = Go.click(Go.click(Go.start(Main.class), R.id.button13), R.id.button5);
		// The update page loads as soon as the screen opens.
		assertTrue(shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl().contains("update.php?a=update"));
		page.findViewById(R.id.btnGo).performClick();
		// btnGo hands an https link to another app.
		assertEquals("https", shadowOf(page).getNextStartedActivity().getData().getScheme());
		// btnback returns to Main.
		assertEquals(Main.class, Go.click(page, R.id.btnback).getClass());
	}
}
