/*
 * Portal menu whose onCreate binds nine buttons through MenuScreen's openOn, each starting one
 * screen; button9 and Back both lead to Main.
 */
package perfect.policytracker;

import android.os.Bundle;

/**
 * Portals menu: the agent, DO and CLIA portals, the IRDA pages, PAN card status, the customer site and the premium calculator. Back returns to Main.
 */
public class Poatals extends MenuScreen {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.poatals);
		openOn(R.id.button1, Adetail.class);
		openOn(R.id.button2, Dopage.class);
		openOn(R.id.button3, Cliapage.class);
		openOn(R.id.button4, Irdahall.class);
		openOn(R.id.button5, Irdaresult.class);
		openOn(R.id.button6, Pancard.class);
		openOn(R.id.button7, Ssss.class);
		openOn(R.id.button8, NewPremium.class);
		openOn(R.id.button9, Main.class);
	}

	/**
	 * Back from this menu goes to Main, while Pancard's Back comes here.
	 */
	@Override
	Class<?> backTo() {
		return Main.class;
	}
}
