/*
 * Runs the app's report screens and the Html portal steps against the HTTPS server in PortalStub,
 * which portal() points Common.PortalBase at before every test. The first test opens seven report
 * screens and checks that each stores its report type and shows the gate's renewal refusal. The
 * other tests drive Html.ForAll step by step. login() fetches the login page, keeps the value
 * Common.CDA takes from it in Common.KVC, and posts the login. Later steps on the same Html share
 * that server session, and the Common parsers are checked against the rows and page counts the
 * server builds from its data file.
 */
package perfect.policytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reports Html fetches itself: the licence gate, and behind it the portal steps and parsers. */
@RunWith(RobolectricTestRunner.class)
public class PortalTest {
	/**
	 * Each login holds the user id, the password, and the from and to dates of the search. The
	 * dates matter only to the date-range steps: the no-record call below passes empty credentials
	 * on an Html that is already logged in.
	 */
	static final String[] AGENT = { "AG1001", "agentpass1", "01/04/2012", "31/03/2013" };
	/**
	 * Its range, 01/01/2027 to 30/04/2027, takes in the licence expiries listed in the licences
	 * test.
	 */
	static final String[] DO = { "DO2001", "dopass2026", "01/01/2027", "30/04/2027" };

	@Before
	public void portal() throws Exception {
		// Called before each test so that every page below comes from PortalStub's server on its
		// current port.
		Phone.startPortal();
	}

	@Test
	public void eachReportShowsTheGatesRefusal() throws Exception {
		Activity adetail = Go.click(Go.click(Go.start(Main.class), R.id.button10), R.id.button1);
		Activity dopage = Go.click(Go.click(Go.start(Main.class), R.id.button10), R.id.button2);
		// adetail and dopage each give one report here; the other report of each screen is opened
		// straight from its own activity.
		Activity[] screens = { Go.click(adetail, R.id.button3), Go.click(Go.start(Adetail.class), R.id.button4),
				Go.click(dopage, R.id.button1), Go.click(Go.start(Dopage.class), R.id.button2),
				Go.click(Go.start(Main.class), R.id.button6), Go.click(Go.start(Main.class), R.id.button7),
				Go.click(Go.start(Main.class), R.id.button8) };
		// Same order as screens: types[i] is the PTYPE the i-th screen must store.
		String[] types = { "MyTotalPolicy", "MyLapedPolicy", "DoTotal", "DoLapsed", "DoctorLocation", "BranchLocation", "CurrentNAV" };
		for (int i = 0; i < screens.length; i++) {
			// Pstatus screens need text in main_etxt and use btnResutl where the others use
			// button1.
			if (screens[i] instanceof Pstatus) Go.type(screens[i], R.id.main_etxt, "Pune");
			Activity html = Go.click(screens[i], screens[i] instanceof Pstatus ? R.id.btnResutl : R.id.button1);
			assertEquals("MNPS", Go.pref("url"));
			assertEquals(types[i], Go.pref("PTYPE"));
			// the lapsed and DO total reports run up to today
			if (i == 1 || i == 2) assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), Common.Tdates);
			// The server's /gate path always answers with this refusal, so every report is
			// expected to stop there.
			assertTrue(Go.shownPage(html).contains("Please renew your service"));
		}
	}

	/** Logs in as the user of values; the page the login step answered. */
	static String login(Html html, String first, String[] values) {
		// Step 1 gets the login form; its header line shows the server answered with the form and
		// not with an expired-session page.
		String page = html.ForAll(first + "1", 1, values);
		assertTrue(page.contains("Customers' Portal / Agents' Portal / <br>"));
		// The server refuses the POST login unless it echoes this page's hidden session value, so
		// KVC is set between the two steps; CDA gives "" where a page has no such value.
		Common.KVC = Common.CDA(page);
		return html.ForAll(first + "2", 1, values);
	}

	@Test
	public void totalPoliciesOverTwoPagesAndAWrongPassword() throws Exception {
		Html html = Go.start(Html.class);
		assertTrue(login(html, "T", AGENT).contains("<strong> Welcome"));
		// Step 3 shows the date form; step 4 searches AGENT's range, 01/04/2012 to 31/03/2013,
		// which includes both end dates.
		assertTrue(html.ForAll("T3", 1, AGENT).contains("<strong>DOC BETWEEN:</strong>"));
		String page = html.ForAll("T4", 1, AGENT);
		// 13 policies fall in that range; at ten a page that is (13 + 9) / 10 = 2 pages, which the
		// server shows as "Page 1 of 2".
		assertEquals(2, Common.getNoOfPagesMode(page));
		// The served rows carry no trsty1 class; TotalPolData is expected to give them that class,
		// one row per line.
		String rows = Common.TotalPolData(page);
		assertTrue(rows.startsWith("<tr class='trsty1'><td>1</td><td>801000101</td><td>814</td><td>200000</td><td>YLY</td><td>15/04/2012</td></tr>\n"));
		assertEquals(10, rows.split("\n").length);
		// Page 2 is cut from the list the step 4 search left in the server session, so it holds
		// rows 11 to 13 with their serial numbers kept.
		page = html.ForAll("T5", 2, AGENT);
		assertTrue(page.contains("COMMENCEMENT DATE</label>"));
		rows = Common.TotalPolData(page);
		assertEquals(3, rows.split("\n").length);
		assertTrue(rows.endsWith("<td>13</td><td>801000113</td><td>815</td><td>100000</td><td>MLY</td><td>25/03/2013</td></tr>\n"));

		// The credentials are empty, but this Html's session is already logged in; a range in 2000
		// matches no policy.
		assertTrue(html.ForAll("T4", 1, new String[] { "", "", "01/01/2000", "31/12/2000" }).contains("No Record Found"));

		Html other = Go.start(Html.class);
		// Each Html gets its own session, so the bad password is tried on a fresh login and not on
		// the logged-in session above.
		assertTrue(login(other, "T", new String[] { "AG1001", "wrong", "", "" }).contains("UserName/Password...</span>"));
		assertEquals("", Common.CDA("<p>no session here</p>"));
	}

	@Test
	public void lapsedPoliciesWithNetPremiumAndLostCommission() throws Exception {
		Html html = Go.start(Html.class);
		login(html, "L", AGENT);
		String page = html.ForAll("L3", 1, AGENT);
		assertTrue(page.contains("Revival Quote</span>"));
		// With a single page the server writes no "Page n of m" line, and 1 is still expected.
		assertEquals(1, Common.getNoOfPagesMode(page));
		String rows = Common.LapsedPolData(page);
		assertEquals(3, rows.split("\n").length);
		// The net premium is 8120 / 1.0309 ≈ 7876.6, rounded to 7877; the lost commission is 5% of
		// that, 393.85, rounded to 394.
		assertTrue(rows, rows.startsWith("<tr class='trsty1'><td>1</td><td>801000102</td><td>B. Singh</td><td>8120</td><td>02/11/2015</td><td>HLY</td><td>7877</td><td>394</td></tr>\n"));
	}

	@Test
	public void aDosAgentsNumberedAcrossPages() throws Exception {
		Html html = Go.start(Html.class);
		assertTrue(login(html, "DT", DO).contains("<strong> Welcome"));
		assertTrue(html.ForAll("DT3", 1, DO).contains("Type Agency code/name of Agent to search"));
		String page = html.ForAll("DT4", 1, DO);
		assertTrue(page.contains("List of Agents</span>"));
		// The server sends agent rows without serial numbers. The second argument sets where
		// TotalAgData's numbering starts: 1 for page 1 and 11 for page 2, as if a full page of ten
		// came before.
		String rows = Common.TotalAgData(page, 1);
		assertEquals(4, rows.split("\n").length);
		assertTrue(rows.startsWith("<tr class='trsty1'><td>1</td><td>0101001A</td><td>P. Chawla</td><td>12/01/2009</td><td>48A</td><td>CM</td><td>15/02/2027</td></tr>\n"));
		assertTrue(Common.TotalAgData(page, 2).startsWith("<tr class='trsty1'><td>11</td><td>0101001A</td>"));
	}

	@Test
	public void licencesExpiringBetweenTwoDatesOrNone() throws Exception {
		Html html = Go.start(Html.class);
		login(html, "DL", DO);
		assertTrue(html.ForAll("DL3", 1, DO).contains("<b>From Date:</b>"));
		String page = html.ForAll("DL4", 1, DO);
		assertTrue(page.contains("Club Description"));
		// Only expiries inside DO's range are listed. They come in data-file order, not by date,
		// and LapsedAgData numbers them.
		assertEquals("<tr class='trsty1'><td>1</td><td>0101001A</td><td>P. Chawla</td><td>15/02/2027</td><td>CM</td></tr>\n"
				+ "<tr class='trsty1'><td>2</td><td>0101003C</td><td>R. Fernandes</td><td>10/01/2027</td><td>BM</td></tr>\n",
				Common.LapsedAgData(page));
		assertTrue(html.ForAll("DL4", 1, new String[] { "", "", "01/01/2030", "30/04/2030" })
				.contains("No License is Expiring between entered dates"));
	}

	@Test
	public void branchDoctorAndNavLookUps() throws Exception {
		Html html = Go.start(Html.class);
		// The server matches branch codes ignoring case and surrounding spaces.
		assertTrue(html.ForAll("BL", 1, new String[] { "48A" }).contains("12 Station Road, Pune 411001"));
		assertTrue(html.ForAll("BL", 1, new String[] { "99Z" }).contains("No Data Exists for the String you had queried for"));
		String doctors = html.ForAll("DL", 1, new String[] { "Pune" });
		// Only rows whose city matches are listed, so Dr. V. Patil is expected to be left out.
		assertTrue(doctors.contains("Dr. T. Kale") && doctors.contains("Dr. U. Shah") && !doctors.contains("Dr. V. Patil"));
		assertTrue(html.ForAll("DL", 1, new String[] { "Goa" }).contains("Details are not available for"));
		String nav = html.ForAll("CN", 1, new String[] { "", "&U1=", "", "&U2=", "" });
		// The server lists every fund in its data under today's date, whatever is posted.
		assertTrue(nav.contains("NAV FOR THE DATE") && nav.contains("<td>Growth Fund</td><td>24.9046</td>"));
	}
}
