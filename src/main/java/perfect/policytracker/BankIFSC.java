/*
 * Bank IFSC look-up: LookupScreen does all the work, and this class supplies the layout, the page
 * type "BankIFSC" and Main as the Back target.
 */
package perfect.policytracker;

/**
 * Bank IFSC code look-up (Main's button15).
 */
public class BankIFSC extends LookupScreen {

	@Override
	int layout() {
		return R.layout.bankifsc;
	}

	@Override
	String pageType() {
		return "BankIFSC";
	}

	@Override
	Class<?> backTo() {
		return Main.class;
	}
}
