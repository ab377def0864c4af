/*
 * CLIA portal menu: onCreate wires four buttons through MenuScreen.openOn, each opening its screen
 * and closing this one; button4 and Back lead to Poatals.
 */
package perfect.policytracker;

import android.os.Bundle;

/**
 * CLIA portal menu. Back returns to Poatals.
 */
public class Cliapage extends MenuScreen {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cliapage);
		openOn(R.id.button1, Cliaportal.class);
		openOn(R.id.button2, Clialapsedag.class);
		openOn(R.id.button3, Cliatotalag.class);
		openOn(R.id.button4, Poatals.class);
	}

	@Override
	Class<?> backTo() {
		return Poatals.class;
	}
}
