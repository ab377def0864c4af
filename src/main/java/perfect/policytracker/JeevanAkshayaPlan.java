/*
 * Plan 189 input screen. Calculate parses and checks the fields, then runs CFmanage in the order
 * ClearD, GSF_ENDOW189, DoSingleSummary. It then hands off to Newplans.ShowIllustration, which
 * stores the page and opens Html3 while this screen closes. The layout's Back button and the Back
 * key both go to Planlist.
 */
package perfect.policytracker;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Plan 189, Jeevan Akshaya: purchase price, age, annuity option, date of commencement, mode and
 * tax slab run through CFmanage.GSF_ENDOW189, and Html3 shows the illustration. Back returns to
 * Planlist.
 */
public class JeevanAkshayaPlan extends MenuScreen {
	EditText txtPrice, txtAge, txtDOC, txtTax;
	Spinner OptionBox, ModeBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jeevanakshayaplan);
		txtPrice = (EditText) findViewById(R.id.txt_price);
		txtAge = (EditText) findViewById(R.id.txt_age);
		txtDOC = (EditText) findViewById(R.id.txt_doc);
		txtTax = (EditText) findViewById(R.id.txt_tax);
		OptionBox = (Spinner) findViewById(R.id.option_spinner);
		ModeBox = (Spinner) findViewById(R.id.mode_spinner);

		Button btnCalculate = (Button) findViewById(R.id.btnCalculate);
		btnCalculate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Calculate();
			}
		});
		openOn(R.id.btnBack, Planlist.class);
	}

	private void Calculate() {
		int price, age;
		double tax;
		String doc = txtDOC.getText().toString();
		try {
			price = Integer.parseInt(txtPrice.getText().toString());
			age = Integer.parseInt(txtAge.getText().toString());
			// A blank or non-numeric field stops here with the one message, before CFmanage is
			// touched.
			tax = Double.parseDouble(txtTax.getText().toString());
		} catch (NumberFormatException e) {
			Common.massege("Please Fill All Details !", this);
			return;
		}
		// Only the shape dd/dd/dddd is checked, not the ranges, so 99/99/2024 passes.
		if (!doc.matches("\\d{2}/\\d{2}/\\d{4}")) {
			Common.massege("Please Fill All Details !", this);
			return;
		}
		// The option spinner's items must be plain numbers; any other text makes Integer.parseInt
		// throw here.
		int option = Integer.parseInt(OptionBox.getSelectedItem().toString());
		// ClearD, the engine and DoSingleSummary run in the same order that Newplans.Calculate
		// uses.
		CFmanage.ClearD();
		CFmanage.GSF_ENDOW189(age, option, price, doc, tax, ModeBox.getSelectedItem().toString());
		CFmanage.DoSingleSummary();
		// The plan number 189 selects PlanShows' advantages, while the heading comes from
		// Common.pName.
		Newplans.ShowIllustration(this, 189, Common.pName);
	}

	@Override
	Class<?> backTo() {
		return Planlist.class;
	}
}
