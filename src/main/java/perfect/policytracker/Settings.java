/*
 * Settings menu that binds six buttons through openOn to the profile, registration, transfer and
 * update screens; button6 and Back both lead to Main.
 */
package perfect.policytracker;

import android.os.Bundle;

/**
 * Settings menu: profile, registration, mobile transfer and update check. Back returns to Main.
 */
public class Settings extends MenuScreen {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		openOn(R.id.button1, UpdateProfile.class);
		openOn(R.id.button2, CalReg.class);
		openOn(R.id.button3, RegForm.class);
		openOn(R.id.button4, MobileTransfer.class);
		openOn(R.id.button5, Checkupdate.class);
		openOn(R.id.button6, Main.class);
	}

	@Override
	Class<?> backTo() {
		return Main.class;
	}
}
