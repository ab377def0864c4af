/*
 * Agent portal menu: onCreate wires seven buttons through MenuScreen.openOn, each opening its
 * screen and closing this one; button7 and the Back key both lead to Poatals.
 */
package perfect.policytracker;

import android.os.Bundle;

/**
 * Agent portal menu. Back returns to Poatals.
 */
public class Adetail extends MenuScreen {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adetail);
		openOn(R.id.button1, Portal.class);
		openOn(R.id.button2, Mcom.class);
		openOn(R.id.button3, Mtp.class);
		openOn(R.id.button4, Mlp.class);
		openOn(R.id.button5, Mfup.class);
		openOn(R.id.button6, UpdateName.class);
		openOn(R.id.button7, Poatals.class);
	}

	@Override
	Class<?> backTo() {
		return Poatals.class;
	}
}
