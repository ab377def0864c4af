/*
 * Works out one Jeevan Arogya member's figures: JeevanArogya picks an age band rate, applies the
 * member and sex loadings, and scales by the daily hospital cash. It then adds the rider and
 * accident costs and returns everything in one seven-slot array.
 */
package perfect.policytracker;

/**
 * Premium and benefit figures of the health plan Jeevan Arogya (904).
 */
public class AllCal {

	/**
	 * Yearly premium per 1,000 of daily hospital cash, by age band. The insurer's rates are not at
	 * hand: a plain table rising with age, for ages 0-17, 18-35, 36-45, 46-55, 56-65 and 66 on.
	 */
	private static final int[] BAND_FROM = { 0, 18, 36, 46, 56, 66 };
	private static final double[] BAND_RATE = { 1500, 2000, 2600, 3400, 4600, 6000 };

	/**
	 * For one member: 0 yearly premium, 1 half-yearly premium, 2 major surgical benefit, 3 other
	 * surgical benefit, 4 day-care surgical benefit, 5 term rider, 6 accident benefit. member is
	 * "P" (principal insured), "C" (child) or "O" (other), sex "M" or "F", hcb the daily hospital
	 * cash, rider and dab "YES" or "NO". Tax is added by the caller.
	 */
	public static double[] JeevanArogya(int age, String member, String sex, int hcb, String rider, String dab) {
		double rate = BAND_RATE[0];
		// Bands run in ascending order, so the last band whose start the age reaches wins; a
		// negative age matches no band and keeps the first rate.
		for (int i = 0; i < BAND_FROM.length; i++)
			if (age >= BAND_FROM[i]) rate = BAND_RATE[i];
		// plain loadings: a child 80%, a member other than the principal 110%, a woman 95%
		if (member.equals("C")) rate = rate * 0.8;
		// member, sex, rider and dab are compared as exact, case-sensitive strings, so any other
		// value, such as "yes", takes no loading or cover; a null one throws.
		if (member.equals("O")) rate = rate * 1.1;
		if (sex.equals("F")) rate = rate * 0.95;
		// Example: a principal man of 40 with hcb 1000 falls in the 36-45 band, rate 2600, so
		// yearly is 2600 × 1000 / 1000 = 2600.
		double yearly = rate * hcb / 1000;

		double[] figures = new double[7];
		figures[2] = 100 * hcb; // major surgical benefit
		figures[3] = 2 * hcb; // other surgical benefit
		figures[4] = 5 * hcb; // day-care surgical benefit
		if (rider.equals("YES")) {
			figures[5] = 100 * hcb; // term rider cover, at 1 per thousand and 0.05 more a year of age
			// With hcb 1000 and age 40 the rider cover is 100,000, which adds 100 × (1 + 0.05 ×
			// 40) = 300 to the yearly premium.
			yearly = yearly + figures[5] / 1000 * (1 + 0.05 * age);
		}
		if (dab.equals("YES")) {
			figures[6] = 100 * hcb; // accident benefit cover, at 1 per thousand
			yearly = yearly + figures[6] / 1000;
		}
		figures[0] = yearly;
		// Two half-yearly instalments cost 102% of the yearly premium.
		figures[1] = yearly * 0.51;
		return figures;
	}
}
