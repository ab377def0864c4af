/*
 * Puts plan 828's number and name into Common.pNo and Common.pName before Newplans' onCreate
 * builds the shared form from them, so this order must stay.
 */
package perfect.policytracker;

import android.os.Bundle;

/**
 * Plan 828: Newplans' form for this plan, which Planlist opens without setting Common.pNo; it runs
 * through GSF_SGL817.
 */
public class Plan828 extends Newplans {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Common.pNo = 828;
		Common.pName = "828-Single Premium Plan";
		super.onCreate(savedInstanceState);
	}
}
