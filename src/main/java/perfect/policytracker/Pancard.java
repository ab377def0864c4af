/*
 * Supplies LookupScreen with the PAN card status layout, the PanCardSt request type and Poatals as
 * the screen Back opens.
 */
package perfect.policytracker;

/**
 * PAN card status look-up (from Poatals).
 */
public class Pancard extends LookupScreen {

	@Override
	int layout() {
		return R.layout.pancard;
	}

	@Override
	String pageType() {
		return "PanCardSt";
	}

	@Override
	Class<?> backTo() {
		return Poatals.class;
	}
}
