/*
 * Fills each plan form, presses Calculate and parses the page Html3 receives into rows of table
 * cells. It then checks premiums, ages, maturity amounts, surrender and loan values and totals.
 * Column positions are fixed by the constants, the last parsed row is always the totals row, and
 * the form's start date makes the first policy year 2026. CFmanage and Bonusrate2013 are also
 * called directly for the family summary and the digit grouping.
 */
package perfect.policytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The plan illustrations, from Planlist to the page Html3 shows. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {
	/**
	 * Positions in the mode spinner.
	 */
	static final int YEARLY = 0, SINGLE = 5;
	/**
	 * The last result screen, kept so a test can read its page again, send its e-mail or press its
	 * buttons; each illustrate call replaces it.
	 */
	static Activity shown;
	/**
	 * Cell indexes within an illustration row.
	 */
	static final int YEAR = 0, AGE = 1, COVER = 2, PREMIUM = 4, SV = 7, LOAN = 8, MATURITY = 9;

	/** Fills the plan form and calculates; the cells of each illustration row, the totals row last. */
	static List<String[]> illustrate(Activity form, int age, int term, int sa, int premium, int mode, int so) throws Exception {
		Go.type(form, R.id.txt_age, String.valueOf(age));
		Go.type(form, R.id.txt_term, String.valueOf(term));
		// The paying term is always set equal to the policy term.
		Go.type(form, R.id.txt_ppt, String.valueOf(term));
		Go.type(form, R.id.txt_sa, String.valueOf(sa));
		Go.type(form, R.id.txt_premium, String.valueOf(premium));
		// A fixed start date makes the first row's year 2026.
		Go.type(form, R.id.txt_doc, "15/04/2026");
		((Spinner) form.findViewById(R.id.mode_spinner)).setSelection(mode);
		Go.type(form, R.id.txt_dab, "0");
		Go.type(form, R.id.txt_so, String.valueOf(so));
		Go.type(form, R.id.txt_tax, "10");
		shown = Go.click(form, R.id.btnCalculate);
		return rows(Go.shownPage(shown));
	}

	static List<String[]> rows(String page) {
		List<String[]> rows = new ArrayList<String[]>();
		// Reluctant matching keeps each row and cell separate; a page with no tr gives an empty
		// list.
		Matcher row = Pattern.compile("<tr>(.*?)</tr>").matcher(page);
		while (row.find()) {
			List<String> cells = new ArrayList<String>();
			Matcher cell = Pattern.compile("<td>(.*?)</td>").matcher(row.group(1));
			while (cell.find()) cells.add(cell.group(1));
			// Header rows, whose first cell is "Year", are dropped, so row i is policy year i + 1.
			if (!cells.get(0).equals("Year")) rows.add(cells.toArray(new String[0]));
		}
		return rows;
	}

	static Activity plan(int button) throws Exception {
		// Main's button9 opens Planlist, which holds one button per plan.
		return Go.click(Go.click(Go.start(Main.class), R.id.button9), button);
	}

	@Test
	public void endowment814ShowsEachPolicyYearTheMaturityAndTheTotals() throws Exception {
		Activity form = plan(R.id.btn814);
		assertEquals("814-New Endowment", ((TextView) form.findViewById(R.id.lbl_plan)).getText().toString());
		List<String[]> rows = illustrate(form, 30, 20, 200000, 10000, YEARLY, 1);
		// 20 policy years, one maturity row and the totals row.
		assertEquals(22, rows.size());
		assertEquals("2026", rows.get(0)[YEAR]);
		// Year 1 charges 10,309 on a 10,000 premium, and later years charge 10,155.
		assertEquals("10,309", rows.get(0)[PREMIUM]);
		assertEquals("10,155", rows.get(1)[PREMIUM]);
		// SA + 20 years' bonus at 44 per thousand + FAB of 35 per thousand
		String[] maturity = rows.get(20);
		assertEquals("2046", maturity[YEAR]);
		assertEquals("50", maturity[AGE]);
		// 2,00,000 + 20 × 44 × 200 = 1,76,000 + 35 × 200 = 7,000 gives 3,83,000.
		assertEquals("3,83,000", maturity[MATURITY]);
		String[] totals = rows.get(21);
		assertEquals("Total", totals[1]);
		// 10,309 + 19 × 10,155 = 2,03,254.
		assertEquals("2,03,254", totals[PREMIUM]);
		// Column 9 of the totals row sums the maturity column.
		assertEquals("3,83,000", totals[9]);
		String page = Go.shownPage(shown);
		// The page starts with PlanShows.HTML_Start and then the plan name as a heading.
		assertTrue(page.startsWith(PlanShows.HTML_Start + "<h3 align='center'>814-New Endowment</h3>"));
		assertTrue(page.contains("event of his early death but also assures a lump sum at a desired age."));
		// the e-mail attachment is a file address
		((Html3) shown).SendEmail("814");
		Intent mail = shadowOf(shown).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("file", ((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
		// Html3's button1 returns to the Newplans form.
		assertEquals(Newplans.class, Go.click(shown, R.id.button1).getClass());
	}

	@Test
	public void eachEngineMakesItsPlansIllustration() throws Exception {
		// 815: cover to age 100, which pays the sum assured
		List<String[]> rows = illustrate(plan(R.id.btn815), 30, 20, 200000, 10000, YEARLY, 1);
		// Rows 0 to 70 cover ages 30 to 100, plus the totals row.
		assertEquals(72, rows.size());
		assertEquals("100", rows.get(70)[AGE]);
		assertEquals("2,00,000", rows.get(70)[MATURITY]);
		// the discounted part is looked up at the age at term end, not the current age plus the term
		assertEquals("3,42,238", rows.get(19)[LOAN]);
		// 816: 15% of SA in year 4, loyalty addition and single premium at maturity
		rows = illustrate(plan(R.id.btn816), 30, 15, 100000, 80000, SINGLE, 1);
		assertEquals(17, rows.size());
		// 15% of 1,00,000 is 15,000, in row 3, which is policy year 4.
		assertEquals("15,000", rows.get(3)[MATURITY]);
		assertEquals("93,000", rows.get(15)[MATURITY]);
		// 817: the single premium in year 1 only; SA, bonus and FAB at maturity
		rows = illustrate(plan(R.id.btn817), 30, 15, 100000, 80000, SINGLE, 1);
		assertEquals("82,472", rows.get(0)[PREMIUM]);
		// Years after the first show no premium.
		assertEquals("0", rows.get(1)[PREMIUM]);
		assertEquals("1,57,500", rows.get(15)[MATURITY]);
		// 818: guaranteed additions of 50 per thousand for 5 years, then the bonus rate
		rows = illustrate(plan(R.id.btn818), 30, 15, 100000, 10000, YEARLY, 1);
		assertEquals("1,69,000", rows.get(15)[MATURITY]);
		// the special value scales SA and bonus, not the year count
		assertEquals("7,991", rows.get(2)[SV]);
		// 820: 20% of SA in years 6, 11 and 16; the rest at maturity
		rows = illustrate(plan(R.id.btn820), 30, 20, 100000, 10000, YEARLY, 1);
		// 20% of 1,00,000 is 20,000, in row 5, which is policy year 6.
		assertEquals("20,000", rows.get(5)[MATURITY]);
		assertEquals("1,26,500", rows.get(20)[MATURITY]);
		// 821: 15% of SA four times
		rows = illustrate(plan(R.id.btn821), 30, 25, 100000, 10000, YEARLY, 1);
		// Row 20, policy year 21, holds one of the 15,000 payments.
		assertEquals("15,000", rows.get(20)[MATURITY]);
		assertEquals("1,53,500", rows.get(25)[MATURITY]);
		// the payment of year 11 is not taken off in year 10
		assertEquals("50,759", rows.get(9)[SV]);
		// 822: term cover, premium with tax, no maturity row
		rows = illustrate(plan(R.id.btn822), 30, 10, 1000000, 10000, YEARLY, 1);
		// Ten policy years and the totals row.
		assertEquals(11, rows.size());
		assertEquals("11,236", rows.get(9)[PREMIUM]);
	}

	@Test
	public void pastAge70ThePremiumGoesOnAndTheValuesStayInScale() throws Exception {
		List<String[]> rows = illustrate(plan(R.id.btn814), 60, 20, 200000, 10000, YEARLY, 1);
		// Row 11 is age 71, and the premium stays at the later-year figure of 10,155.
		assertEquals("71", rows.get(11)[AGE]);
		assertEquals("10,155", rows.get(11)[PREMIUM]);
		// The totals match the age-30 case: 10,309 + 19 × 10,155.
		assertEquals("2,03,254", rows.get(21)[PREMIUM]);
		rows = illustrate(plan(R.id.btn820), 60, 20, 100000, 10000, YEARLY, 1);
		assertEquals("10,155", rows.get(11)[PREMIUM]);
		assertEquals("51,562", rows.get(11)[SV]);
		assertEquals("64,008", rows.get(12)[SV]);
	}

	@Test
	public void familySummaryAddsEachPolicyUnderItsOwnYear() {
		// Both clears run first, so the summary sees only the two policies added here.
		CFmanage.ClearD();
		CFmanage.ClearDS();
		// The 2028 policy is added first, yet the summary still starts from the earliest year.
		CFmanage.GSF_ENDOW814(814, 30, 5, 5, "15/04/2028", 1, 100000, 20000, 0, "No", 0, 0, "No", "Yearly");
		CFmanage.GSF_ENDOW814(814, 30, 5, 5, "15/04/2026", 1, 100000, 20000, 0, "No", 0, 0, "No", "Yearly");
		CFmanage.DoMultiFamilySummary();
		assertEquals(2026, CFmanage.SY[0]);
		// 2026 holds only the earlier policy's first-year premium of 20,618.
		assertEquals(20618, CFmanage.SPr[0]);
		// 2028 sums the later policy's first year and the earlier policy's third: 20,618 + 20,309
		// = 40,927.
		assertEquals(40927, CFmanage.SPr[2]);
		// The row after the last year holds the grand total, where each policy pays 20,618 once
		// and 20,309 four times.
		assertEquals(2 * (20618 + 4 * 20309), CFmanage.SPr[CFmanage.rowcount2]);
	}

	@Test
	public void planWithoutAnEngineOfItsOwnRunsItsKinds() throws Exception {
		Activity form = plan(R.id.btn827);
		assertEquals("827-Jeevan Rakshak", ((TextView) form.findViewById(R.id.lbl_plan)).getText().toString());
		List<String[]> rows = illustrate(form, 30, 20, 200000, 10000, YEARLY, 1);
		// Plan 827 gives the same 22 rows and 3,83,000 maturity as 814 for the same inputs.
		assertEquals(22, rows.size());
		assertEquals("3,83,000", rows.get(20)[MATURITY]);
	}

	@Test
	public void plans828And835SetTheirOwnNumber() throws Exception {
		Activity form = plan(R.id.btn828);
		assertEquals("828-Single Premium Plan", ((TextView) form.findViewById(R.id.lbl_plan)).getText().toString());
		List<String[]> rows = illustrate(form, 30, 15, 100000, 80000, SINGLE, 1);
		// 828 gives 817's figures for the same inputs, and Back from its result goes to Planlist.
		assertEquals("82,472", rows.get(0)[PREMIUM]);
		assertEquals("1,57,500", rows.get(15)[MATURITY]);
		assertEquals(Planlist.class, Go.back(shown).getClass());

		form = plan(R.id.btn835);
		// Plan835's onCreate has set the number by the time the form is shown.
		assertEquals(835, Common.pNo);
		rows = illustrate(form, 30, 20, 200000, 10000, YEARLY, 1);
		assertEquals("3,83,000", rows.get(20)[MATURITY]);
	}

	@Test
	public void jeevanAkshayaPaysTheAnnuityFromTheSecondYearRisingUnderOption7() throws Exception {
		Activity form = plan(R.id.btn189);
		Go.type(form, R.id.txt_price, "100000");
		Go.type(form, R.id.txt_age, "60");
		((Spinner) form.findViewById(R.id.option_spinner)).setSelection(6);
		Go.type(form, R.id.txt_doc, "15/04/2026");
		Go.type(form, R.id.txt_tax, "0");
		List<String[]> rows = rows(Go.shownPage(Go.click(form, R.id.btnCalculate)));
		// Rows for ages 60 to 100 plus the totals row.
		assertEquals(42, rows.size());
		assertEquals("1,03,090", rows.get(0)[PREMIUM]);
		assertEquals("0", rows.get(0)[MATURITY]);
		assertEquals("7,532", rows.get(1)[MATURITY]);
		// 7,532 grows to 7,758, about 3% more.
		assertEquals("7,758", rows.get(2)[MATURITY]);
		assertEquals("100", rows.get(40)[AGE]);
	}

	@Test
	public void anEmptyFieldGivesAMessageAndNoIllustration() throws Exception {
		Activity form = plan(R.id.btn814);
		Go.type(form, R.id.txt_age, "30");
		form.findViewById(R.id.btnCalculate).performClick();
		assertEquals("Please Fill All Details !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// A refused form starts no result screen.
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void settlementOptionSpreadsTheMaturityOverItsYears() throws Exception {
		List<String[]> rows = illustrate(plan(R.id.btn814), 30, 20, 200000, 10000, YEARLY, 4);
		// 20 policy years, 4 settlement rows and the totals row.
		assertEquals(25, rows.size());
		String[] remaining = { "2,87,250", "1,91,500", "95,750", "0" };
		// 3,83,000 / 4 = 95,750 is paid each year, and the cover column shows what remains after
		// each payment: 2,87,250, then 1,91,500, then 95,750, then 0.
		for (int i = 0; i < 4; i++) {
			assertEquals("95,750", rows.get(20 + i)[MATURITY]);
			assertEquals(remaining[i], rows.get(20 + i)[COVER]);
		}
	}

	@Test
	public void loansAreRoundedDownTo250AndNoneInTheFirstThreeYears() throws Exception {
		List<String[]> rows = illustrate(plan(R.id.btn814), 30, 20, 200000, 10000, YEARLY, 1);
		for (int i = 0; i < 20; i++) {
			int loan = Integer.parseInt(rows.get(i)[LOAN].replace(",", ""));
			int sv = Integer.parseInt(rows.get(i)[SV].replace(",", ""));
			assertEquals(0, loan % 250);
			// Each loan is a multiple of 250 within 250 below 90% of the surrender value; in the
			// first three years a zero loan also passes.
			assertTrue(loan <= 0.9 * sv && loan > 0.9 * sv - 250 || i < 3 && loan == 0);
		}
	}

	@Test
	public void indianDigitGrouping() {
		// IC groups the last three digits and then pairs of digits, and keeps a leading minus.
		assertEquals("12,34,567", Bonusrate2013.IC("1234567"));
		assertEquals("1,23,456", Bonusrate2013.IC("123456"));
		assertEquals("1,000", Bonusrate2013.IC("1000"));
		assertEquals("999", Bonusrate2013.IC("999"));
		assertEquals("-12,345", Bonusrate2013.IC("-12345"));
	}
}
