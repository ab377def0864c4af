/*
 * Input screen for whichever plan Common.pNo and Common.pName name. Calculate parses and checks
 * the fields and clears CFmanage. It runs the engine that the plan number selects, summarises, and
 * passes the result to ShowIllustration. ShowIllustration builds the full HTML page from PlanShows
 * and Html3.PDF, saves it under "urlCode" and opens Html3, closing this screen. JeevanAkshayaPlan
 * reuses ShowIllustration.
 */
package perfect.policytracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The plan screen for the plan in Common.pNo and Common.pName: takes the plan's inputs, runs its
 * CFmanage engine and shows the year-by-year illustration in Html3. Back returns to Planlist.
 */
public class Newplans extends MenuScreen {
	public static final String PREFS_NEWURL = "MyPreferencesFile";
	EditText txtAge, txtTerm, txtPPT, txtSA, txtPremium, txtDOC, txtDAB, txtSO, txtTax;
	Spinner ModeBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newplans);
		((TextView) findViewById(R.id.lbl_plan)).setText(Common.pName);
		txtAge = (EditText) findViewById(R.id.txt_age);
		txtTerm = (EditText) findViewById(R.id.txt_term);
		txtPPT = (EditText) findViewById(R.id.txt_ppt);
		txtSA = (EditText) findViewById(R.id.txt_sa);
		txtPremium = (EditText) findViewById(R.id.txt_premium);
		txtDOC = (EditText) findViewById(R.id.txt_doc);
		txtDAB = (EditText) findViewById(R.id.txt_dab);
		txtSO = (EditText) findViewById(R.id.txt_so);
		txtTax = (EditText) findViewById(R.id.txt_tax);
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
		int age, term, ppt, sa, so;
		double premium, dab, tax;
		String doc = txtDOC.getText().toString();
		try {
			age = Integer.parseInt(txtAge.getText().toString());
			term = Integer.parseInt(txtTerm.getText().toString());
			ppt = Integer.parseInt(txtPPT.getText().toString());
			sa = Integer.parseInt(txtSA.getText().toString());
			premium = Double.parseDouble(txtPremium.getText().toString());
			dab = Double.parseDouble(txtDAB.getText().toString());
			so = Integer.parseInt(txtSO.getText().toString());
			// All eight fields must parse; an empty field throws NumberFormatException and gives
			// the one message before CFmanage is touched.
			tax = Double.parseDouble(txtTax.getText().toString());
		} catch (NumberFormatException e) {
			Common.massege("Please Fill All Details !", this);
			return;
		}
		// the engines read the year from characters 6-9 and need at least one policy year
		if (!doc.matches("\\d{2}/\\d{2}/\\d{4}") || term < 1 || so < 1) {
			Common.massege("Please Fill All Details !", this);
			return;
		}
		String mode = ModeBox.getSelectedItem().toString();
		// Any DAB amount above 0 gives "Yes"; 0 or a negative amount gives "No". The amount itself
		// is still passed on.
		String dabYesNo = dab > 0 ? "Yes" : "No";

		// The calls run in a fixed order: ClearD, the plan's engine, then DoSingleSummary.
		// ShowIllustration then takes the rows from Html3.PDF.
		CFmanage.ClearD();
		int plan = Common.pNo;
		// Plans sharing an engine pass their own number as the first argument. A plan number with
		// no case runs no engine, yet the summary and page are still built.
		switch (plan) {
		case 814: case 827: case 830: case 833: case 835:
			// Every engine takes the same fourteen arguments; the 0 and "No" before mode are fixed
			// here for all plans.
			CFmanage.GSF_ENDOW814(plan, age, term, ppt, doc, so, sa, premium, dab, dabYesNo, tax, 0, "No", mode);
			break;
		case 815:
			CFmanage.GSF_ENDOW815(plan, age, term, ppt, doc, so, sa, premium, dab, dabYesNo, tax, 0, "No", mode);
			break;
		case 816:
			CFmanage.GSF_SGL816(plan, age, term, ppt, doc, so, sa, premium, dab, dabYesNo, tax, 0, "No", mode);
			break;
		case 817: case 826: case 828: case 831:
			CFmanage.GSF_SGL817(plan, age, term, ppt, doc, so, sa, premium, dab, dabYesNo, tax, 0, "No", mode);
			break;
		case 818:
			CFmanage.GSF_SGL818(plan, age, term, ppt, doc, so, sa, premium, dab, dabYesNo, tax, 0, "No", mode);
			break;
		case 820: case 832: case 834:
			CFmanage.GSF_MB820(plan, age, term, ppt, doc, so, sa, premium, dab, dabYesNo, tax, 0, "No", mode);
			break;
		case 821:
			CFmanage.GSF_MB821(plan, age, term, ppt, doc, so, sa, premium, dab, dabYesNo, tax, 0, "No", mode);
			break;
		case 822: case 823:
			CFmanage.GSF_ENDOW2223(plan, age, term, ppt, doc, so, sa, premium, dab, dabYesNo, tax, 0, "No", mode);
			break;
		}
		CFmanage.DoSingleSummary();
		ShowIllustration(this, plan, Common.pName);
	}

	/**
	 * Stores the page of the illustration CFmanage holds under "urlCode" and opens Html3: the plan
	 * name, the plan's advantages where PlanShows has some, and the table.
	 */
	static void ShowIllustration(MenuScreen screen, int plan, String name) {
		// The page is assembled in order: HTML_Start, the name heading, the advantages, the table
		// header, the PDF rows and HTML_End.
		String page = PlanShows.HTML_Start + "<h3 align='center'>" + name + "</h3>";
		// A fresh array of 15 replaces Advantage before Advantages fills it, so an earlier plan's
		// lines cannot show. Only entries 0-11 are read, and null or empty ones are skipped.
		PlanShows.Advantage = new String[15];
		PlanShows.Advantages(plan);
		for (int i = 0; i < 12; i++)
			if (PlanShows.Advantage[i] != null && PlanShows.Advantage[i].length() > 0)
				page = page + PlanShows.Advantage[i] + "<br/>";
		// Ten columns are headed here; the rows under them come from Html3.PDF.
		page = page + "<div class='CSSTableGeneratorTwo'><table><tr><td>Year</td><td>Age</td><td>Natural Risk Cover</td>"
				+ "<td>Accident Risk Cover</td><td>Premium</td><td>Tax Saved</td><td>Net Premium</td>"
				+ "<td>Surrender Value</td><td>Loan</td><td>Maturity / Benefit</td></tr>"
				+ Html3.PDF() + PlanShows.HTML_End;
		SharedPreferences.Editor editor = screen.getSharedPreferences(PREFS_NEWURL, Context.MODE_PRIVATE).edit();
		// The whole page is stored under "urlCode", not an address, and commit finishes before
		// Html3 is opened.
		editor.putString("urlCode", page);
		editor.commit();
		// open also finishes the calling screen, which is the plan screen passed in, not
		// necessarily Newplans.
		screen.open(Html3.class);
	}

	@Override
	Class<?> backTo() {
		return Planlist.class;
	}
}
