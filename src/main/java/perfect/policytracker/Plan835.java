/*
 * Puts plan 835's number and name into Common.pNo and Common.pName before Newplans' onCreate
 * builds the shared form from them, so this order must stay.
 */
package perfect.policytracker;

import android.os.Bundle;

/**
 * Plan 835: Newplans' form for this plan, which Planlist opens without setting Common.pNo; it runs
 * through GSF_ENDOW814.
 */
public class Plan835 extends Newplans {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Common.pNo = 835;
		Common.pName = "835-Endowment Plan";
		super.onCreate(savedInstanceState);
	}
}
