/*
 * Works out Jeevan Akshaya annuity instalments: PensionFlow sets a yearly rate per thousand from
 * the age, adjusts it by the option, applies it to the purchase price, and derives the three more
 * frequent instalments from the rounded yearly figure.
 */
package perfect.policytracker;

/**
 * Annuities of the immediate annuity plan Jeevan Akshaya (189).
 */
public class JeevanAksaya {

	/**
	 * The annuity that Price buys at age Age under option Option (1-7): the yearly, half-yearly,
	 * quarterly and monthly instalment. The insurer's annuity table is not at hand. Plain rule: a
	 * yearly rate per thousand of 60 at age 30, 1.2 more a year of age; options 2 to 5 (paid for
	 * a certain 5, 10, 15 or 20 years and then for life) take 1, 3, 6 and 10 less, option 6
	 * (price returned at death) pays 62 at any age, option 7 (rising 3% a year) 25 less. More
	 * frequent instalments carry a loading: half-yearly 2%, quarterly 3%, monthly 4%.
	 */
	public static double[] PensionFlow(int Age, int Option, int Price) {
		// Example: age 60 gives 60 + 1.2 × 30 = 96 per thousand, so option 1 on a price of 500,000
		// pays 48,000 a year. Options outside 2-7 keep this base rate, as option 1 does.
		double rate = 60 + 1.2 * (Age - 30);
		switch (Option) {
		case 2: rate -= 1; break;
		case 3: rate -= 3; break;
		case 4: rate -= 6; break;
		case 5: rate -= 10; break;
		case 6: rate = 62; break;
		case 7: rate -= 25; break;
		}
		double yearly = Math.round(Price * rate / 1000);
		// From 48,000 a year: half-yearly round(24,000 × 0.98) = 23,520, quarterly round(12,000 ×
		// 0.97) = 11,640, monthly round(4,000 × 0.96) = 3,840.
		return new double[] { yearly, Math.round(yearly / 2 * 0.98), Math.round(yearly / 4 * 0.97),
				Math.round(yearly / 12 * 0.96) };
	}
}
