/*
 * Drives the Jeevan Arogya member form reached from Planlist. Members are added through the name
 * field and the two spinners, refusals are read from the latest alert dialog, and the list is read
 * from the WebView inside the dialog that shows it. Bonusrate2013.JACount is checked as the count
 * of accepted members. The SMS draft is checked against the profile saved in MyPreferencesFile.
 */
package perfect.policytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jeevan Arogya's member list, from Planlist. */
@RunWith(RobolectricTestRunner.class)
public class JeevanArogyaTest {
	/**
	 * Positions in the member and sex spinners.
	 */
	static final int PRINCIPAL = 0, SPOUSE = 1, SON = 2, MALE = 0, FEMALE = 1;

	static Activity open() throws Exception {
		// Main's button9 opens Planlist, and its btn904 opens this form.
		return Go.click(Go.click(Go.start(Main.class), R.id.button9), R.id.btn904);
	}

	static void member(Activity form, String name, int member, int sex) {
		Go.type(form, R.id.txt_name, name);
		((Spinner) form.findViewById(R.id.member_spinner)).setSelection(member);
		// Idling lets the form rebuild the sex list after a member is picked, as choosing Son
		// does, before the sex is chosen.
		shadowOf(Looper.getMainLooper()).idle();
		((Spinner) form.findViewById(R.id.sex_spinner)).setSelection(sex);
		form.findViewById(R.id.btn_ADD).performClick();
	}

	static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static String shownList() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The list dialog's content view is a WebView; its last loadDataWithBaseURL data is the
		// table.
		return shadowOf((WebView) shadowOf(dialog).getView()).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void addedMembersAreListedWithTheirPremiumsAndTotals() throws Exception {
		Activity form = open();
		// Age defaults to 30, which every row below shows.
		assertEquals("30", ((Spinner) form.findViewById(R.id.age_spinner)).getSelectedItem());
		member(form, "Ravi", PRINCIPAL, MALE);
		member(form, "Sita", SPOUSE, FEMALE);
		String list = shownList();
		// Columns are member, name, sex, age, HCB, then yearly and half-yearly premium, the order
		// the SMS also uses.
		assertTrue(list, list.contains("<tr><td>Principal Insured</td><td>Ravi</td><td>Male</td><td>30</td><td>1,000</td><td>2,247</td><td>1,146</td>"));
		assertTrue(list, list.contains("<tr><td>Spouse</td><td>Sita</td><td>Female</td><td>30</td><td>1,000</td><td>2,348</td><td>1,198</td>"));
		// Totals add both rows: 2,247 + 2,348 = 4,595 yearly and 1,146 + 1,198 = 2,344
		// half-yearly.
		assertTrue(list, list.contains("<td>Total </td><td>:</td><td></td><td></td><td>4,595</td><td>2,344</td>"));
		assertEquals(2, Bonusrate2013.JACount);
	}

	@Test
	public void membersAreCheckedBeforeTheyAreAdded() throws Exception {
		Activity form = open();
		Go.type(form, R.id.txt_name, "");
		form.findViewById(R.id.btn_ADD).performClick();
		assertEquals("Please Fill Name !!", message());
		member(form, "Sita", SPOUSE, FEMALE);
		assertEquals("Please Select Principal Insured First.", message());
		member(form, "Ravi", PRINCIPAL, MALE);
		member(form, "Ravi", PRINCIPAL, MALE);
		assertEquals("Principal Insured Already Seleced.", message());
		member(form, "Sita", SPOUSE, MALE);
		assertEquals("Please Check Spouse Gender.", message());
		// choosing Son leaves only Male to choose; a son marked Female is still refused
		((Spinner) form.findViewById(R.id.member_spinner)).setSelection(SON);
		Spinner sex = (Spinner) form.findViewById(R.id.sex_spinner);
		assertEquals(1, sex.getCount());
		// Restoring the full gender list lets Female be picked, so the check made on Add is
		// reached.
		sex.setAdapter(ArrayAdapter.createFromResource(form, R.array.gender, android.R.layout.simple_spinner_item));
		sex.setSelection(FEMALE);
		form.findViewById(R.id.btn_ADD).performClick();
		assertEquals("Please Check Gender.", message());
		// Only the first Ravi was accepted; every refusal leaves the count alone.
		assertEquals(1, Bonusrate2013.JACount);
	}

	@Test
	public void clearEmptiesTheList() throws Exception {
		Activity form = open();
		member(form, "Ravi", PRINCIPAL, MALE);
		form.findViewById(R.id.btn_Clear).performClick();
		assertEquals("Clear All Record Successfully.", message());
		form.findViewById(R.id.btn_show).performClick();
		String list = shownList();
		// After Clear the table keeps only a totals row of zeros.
		assertTrue(list, !list.contains("Ravi") && list.contains("<td>Total </td><td>:</td><td></td><td></td><td>0</td><td>0</td>"));
		member(form, "Sita", SPOUSE, FEMALE);
		// Clear also forgets the principal, so a spouse is refused again.
		assertEquals("Please Select Principal Insured First.", message());
	}

	@Test
	public void smsDraftCarriesTheMembersAndTheSavedProfile() throws Exception {
		Activity form = open();
		SharedPreferences.Editor profile = RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferencesFile", 0).edit();
		// commit writes at once, so the SMS built next sees the profile.
		profile.putString("Uname", "Ravi Kumar").putString("Upost", "Agent").putString("Umob", "+91 9876543210").putString("Uadd", "12 Station Road").commit();
		member(form, "Ravi", PRINCIPAL, MALE);
		form.findViewById(R.id.btn_SMS).performClick();
		Intent sms = shadowOf(form).getNextStartedActivity();
		String body = sms.getStringExtra("sms_body");
		assertTrue(body, body.startsWith("Dear Ravi, \n Your premium under Jeevan Arogya (T.N. 904):-\n1.)Principal Insured\nAge : 30\nHCB : 1,000\nYly : 2,247\nHly : 1,146"));
		assertTrue(body, body.endsWith("From : Ravi Kumar\nAgent\n+91 9876543210\n"));
		// Building the SMS also copies the saved address into Common.UAdd.
		assertEquals("12 Station Road", Common.UAdd);
	}
}
