/*
 * Holds the rate rules that CFmanage's engines call by plan number, plus Indian digit grouping and
 * a shared member list for Jeevan Arogya. The bonus, FAB and surrender rules are pure functions of
 * their arguments. The per-plan surrender methods all go through two private rules, gsvOfPremiums
 * and gsvOfBonus, and differ only in the term they pass. The member list is a set of static
 * parallel arrays that JAClear rebuilds.
 */
package perfect.policytracker;

/**
 * The rate tables behind CFmanage's engines, the digit grouping of the illustration pages, and
 * the Jeevan Arogya member list.
 *
 * The insurer's declared bonus, FAB and surrender value tables are not at hand. Each table below
 * is the plain rule its callers imply, and says so where it stands; every figure comes from the
 * inputs.
 */
public class Bonusrate2013 {

	/** Yearly interest at which surrender values discount what is due later. */
	private static final double DISCOUNT = 1.08;

	/**
	 * Simple reversionary bonus per thousand sum assured a year. Plain rule, not the insurer's
	 * declared rates: a base rate by plan kind, 2 more for each of terms over 10, 15 and 20
	 * years. Plans without a bonus (822, 823, and any plan not listed) give 0.
	 */
	public static double Bonus(int Term, int Plan) {
		double base;
		switch (Plan) {
		case 814: case 815: case 818: case 827: case 830: case 833: case 835:
			base = 40; // endowment
			break;
		case 820: case 821: case 832: case 834:
			base = 38; // money back
			break;
		case 816: case 817: case 826: case 828: case 831:
			base = 35; // single premium
			break;
		default:
			return 0;
		}
		// Each step needs a term strictly over its limit: plan 814 with term 21 gets 40 + 2 + 2 +
		// 2 = 46, while term 15 gets only 42.
		if (Term > 10) base += 2;
		if (Term > 15) base += 2;
		if (Term > 20) base += 2;
		return base;
	}

	/**
	 * Final additional bonus per thousand sum assured for a policy ending in year Year. Plain
	 * rule: none before year 15, then 20, 35 and 50 from years 15, 20 and 25, and 5 more for a
	 * sum assured of 5 lakh or over.
	 */
	public static double Fab(int SA, int Year) {
		if (Year < 15) return 0;
		// Example: year 22 with a sum assured of 600,000 gives 35 + 5 = 40 per thousand.
		double rate = Year >= 25 ? 50 : Year >= 20 ? 35 : 20;
		return SA >= 500000 ? rate + 5 : rate;
	}

	/** As Fab, for the money back plans, whose benefits are partly paid early: 15, 25 and 35. */
	public static double FabMoneyBack(int SA, int Year) {
		if (Year < 15) return 0;
		// Example: year 15 with a sum assured of 200,000 gives 15 per thousand, against Fab's 20.
		double rate = Year >= 25 ? 35 : Year >= 20 ? 25 : 15;
		return SA >= 500000 ? rate + 5 : rate;
	}

	/**
	 * Special surrender value factor, in percent, on the paid-up value after Years of Term: that
	 * value discounted at 8% a year over the years still to run, 100 at the end of the term.
	 */
	public static double FindSVFactorEND(double Years, double Term) {
		// Example: Term 20, Years 15 gives 100 / 1.08^5 ≈ 68.06. Past the term, the exponent
		// clamps to 0 and the factor stays at 100.
		return 100 * Math.pow(1 / DISCOUNT, Math.max(0, Term - Years));
	}

	/**
	 * Percent of a sum payable at age 100, held at age Age, discounted at 3% + 1% for each table
	 * column after the first (column 6 is 8% a year). Plain rule in place of the insurer's table.
	 */
	public static double sv2atable(int Column, int Age) {
		// Column 1 discounts at 1.03 and column 6 at 1.08. Age 60 in column 6 gives 100 / 1.08^40
		// ≈ 4.6, and any age of 100 or over gives 100.
		double rate = 1 + (2 + Column) / 100.0;
		return 100 * Math.pow(1 / rate, Math.max(0, 100 - Age));
	}

	/** The whole-life surrender value factor by age: sv2atable's 8% column. */
	public static Double FindSVFactor149(int Age) {
		// Age 60 gives about 4.6, the same figure as sv2atable(6, 60), returned boxed.
		return Double.valueOf(sv2atable(6, Age));
	}

	/**
	 * Guaranteed surrender value, in percent of premiums paid, in year Year of Term. Plain rule:
	 * none in years 1 and 2, 30 in year 3, 50 in years 4 to 7, then rising evenly to 90 in the
	 * last two years.
	 */
	private static double gsvOfPremiums(int Year, int Term) {
		if (Year < 3) return 0;
		if (Year == 3) return 30;
		if (Year <= 7) return 50;
		if (Year >= Term - 1) return 90;
		// Example: Term 20, Year 12 gives 50 + 40 × 5 / 12 ≈ 66.7. Reaching this line needs 8 ≤
		// Year < Term - 1, so Term - 8 is at least 2 and never divides by zero. Because the year
		// checks come first, a 6-year term still gives 50 in its last years.
		return 50 + 40.0 * (Year - 7) / (Term - 8);
	}

	/**
	 * Guaranteed surrender value, in percent of the bonus attached. Plain rule: none in years 1
	 * and 2, then 15 rising evenly to 30 at the end of the term.
	 */
	private static double gsvOfBonus(int Year, int Term) {
		if (Year < 3) return 0;
		// Example: Term 20, Year 10 gives 15 + 15 × 7 / 17 ≈ 21.2, and year 20 gives exactly 30.
		// Math.max keeps the divisor at 1 or more for terms of 3 or less, and Math.min holds years
		// past the term at 30.
		return Math.min(30, 15 + 15.0 * (Year - 3) / Math.max(1, Term - 3));
	}

	/**
	 * Plans 814, 815 and 818 share the two rules with 820 and 821; only the term passed in
	 * differs.
	 */
	public static double SVofPrms814(int Year, int Term) {
		return gsvOfPremiums(Year, Term);
	}

	public static double SVofBonuses814(int Year, int Term) {
		return gsvOfBonus(Year, Term);
	}

	public static double GSVofPrms815(int Year, int Term) {
		return gsvOfPremiums(Year, Term);
	}

	public static double GSVofBonus815(int Year, int Term) {
		return gsvOfBonus(Year, Term);
	}

	public static double GetSVofPremiums818(int Year, int Term) {
		return gsvOfPremiums(Year, Term);
	}

	public static double GetSVofBonus818(int Year, int Term) {
		return gsvOfBonus(Year, Term);
	}

	/** Plan 820 runs 20 years. */
	public static double GSVofPrmsPlan820(int Year) {
		return gsvOfPremiums(Year, 20);
	}

	public static double GSVofBonusesPlan820(int Year) {
		return gsvOfBonus(Year, 20);
	}

	/** Plan 821 runs 25 years. */
	public static double GSVofPRmsPlan821(int Year) {
		return gsvOfPremiums(Year, 25);
	}

	public static double GSVofBonusesPlan821(int Year) {
		return gsvOfBonus(Year, 25);
	}

	/** Share of the bonus, in percent, that plan 817's surrender value adds to its floor. */
	public static double SVtable817(int Year, int Term) {
		return gsvOfBonus(Year, Term);
	}

	/**
	 * Single premium surrender value of plan 816, in percent of the single premium. Plain rule:
	 * 70 in year 1, 5 more each year, at most 100.
	 */
	public static double SV816(int Year) {
		// Year 1 gives 70, year 5 gives 90, and year 7 onward gives 100; year 0 gives 65.
		return Math.min(100, 70 + 5 * (Year - 1));
	}

	/** Loan on plan 817, in percent of the surrender value: 70, 80, then 90 from year 3. */
	public static double LoanTable817(int Year, int Term) {
		// 60 + 10 × Year, capped at 90: year 1 gives 70, year 2 gives 80, year 3 or later gives
		// 90.
		return Math.min(90, 60 + 10 * Year);
	}

	/**
	 * Maturity paid in SO equal yearly instalments: per thousand of the maturity amount, what
	 * instalment i pays (0) and what is still due after it (1). SO 4 pays 250 a time.
	 */
	public static double[] SettlementOption(int SO, int i) {
		// Example: SO 4, i 1 gives {250, 750} and i 4 gives {250, 0}. SO must be at least 1; with
		// 0, the double division yields infinite or NaN figures instead of throwing.
		return new double[] { 1000.0 / SO, 1000.0 * (SO - i) / SO };
	}

	/** Indian digit grouping: "1234567" gives "12,34,567". */
	public static String IC(String number) {
		String sign = number.startsWith("-") ? "-" : "";
		String digits = sign.length() > 0 ? number.substring(1) : number;
		// Three digits or fewer come back unchanged, sign included; "-1234" becomes "-1,234".
		if (digits.length() <= 3) return number;
		String grouped = digits.substring(digits.length() - 3);
		String rest = digits.substring(0, digits.length() - 3);
		// For "1234567": grouped starts as "567" and rest as "1234". One pass gives "34,567" with
		// rest "12". The loop then stops and the result is "12,34,567".
		while (rest.length() > 2) {
			grouped = rest.substring(rest.length() - 2) + "," + grouped;
			rest = rest.substring(0, rest.length() - 2);
		}
		return sign + rest + "," + grouped;
	}

	// Jeevan Arogya member list: row n of each array is the nth member added.
	private static final int JA_MAX = 100;
	/**
	 * Row n of every array describes the same member; each array holds 100 rows, so writing row
	 * 100 throws ArrayIndexOutOfBoundsException. JACount and JACountAll are only reset to 0 here.
	 */
	public static String[] JAMember, JAName, JASex;
	public static int[] JAAge, JAhcb, JAyearly, JAhalf, JATerm, JAAcc, JAmsb, JAosb, JADcsb;
	public static int JACount, JACountAll;
	static {
		// Runs JAClear once at class load, so the arrays exist before any caller reads them.
		JAClear();
	}

	/** Empties the member list. */
	public static void JAClear() {
		// Fresh arrays replace the old ones rather than wiping them, so a reference kept to an old
		// array still holds its old rows.
		JAMember = new String[JA_MAX];
		JAName = new String[JA_MAX];
		JASex = new String[JA_MAX];
		JAAge = new int[JA_MAX];
		JAhcb = new int[JA_MAX];
		JAyearly = new int[JA_MAX];
		JAhalf = new int[JA_MAX];
		JATerm = new int[JA_MAX];
		JAAcc = new int[JA_MAX];
		JAmsb = new int[JA_MAX];
		JAosb = new int[JA_MAX];
		JADcsb = new int[JA_MAX];
		JACount = 0;
		JACountAll = 0;
	}
}
