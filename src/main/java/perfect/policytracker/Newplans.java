package perfect.policytracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The plan screen for the plan in Common.pNo and Common.pName: takes the plan's inputs, runs its
 * CFmanage engine and shows the year-by-year illustration in Html3. Back returns to Planlist.
 */
public class Newplans extends Activity {
	public static final String PREFS_NEWURL = "MyPreferencesFile";
	EditText txtAge, txtTerm, txtPPT, txtSA, txtPremium, txtDOC, txtDAB, txtSO, txtTax;
	Spinner ModeBox;
	AlertDialog.Builder builder;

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

		builder = Message(this);

		Button btnCalculate = (Button) findViewById(R.id.btnCalculate);
		btnCalculate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Calculate();
			}
		});
		Button btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Open(Newplans.this, Planlist.class);
			}
		});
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
			tax = Double.parseDouble(txtTax.getText().toString());
		} catch (NumberFormatException e) {
			Show(builder, "Please Fill All Details !");
			return;
		}
		// the engines read the year from characters 6-9 and need at least one policy year
		if (!doc.matches("\\d{2}/\\d{2}/\\d{4}") || term < 1 || so < 1) {
			Show(builder, "Please Fill All Details !");
			return;
		}
		String mode = ModeBox.getSelectedItem().toString();
		String dabYesNo = dab > 0 ? "Yes" : "No";

		CFmanage.ClearD();
		int plan = Common.pNo;
		switch (plan) {
		case 814: case 827: case 830: case 833: case 835:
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
	static void ShowIllustration(Activity activity, int plan, String name) {
		String page = PlanShows.HTML_Start + "<h3 align='center'>" + name + "</h3>";
		PlanShows.Advantage = new String[15];
		PlanShows.Advantages(plan);
		for (int i = 0; i < 12; i++)
			if (PlanShows.Advantage[i] != null && PlanShows.Advantage[i].length() > 0)
				page = page + PlanShows.Advantage[i] + "<br/>";
		page = page + "<div class='CSSTableGeneratorTwo'><table><tr><td>Year</td><td>Age</td><td>Natural Risk Cover</td>"
				+ "<td>Accident Risk Cover</td><td>Premium</td><td>Tax Saved</td><td>Net Premium</td>"
				+ "<td>Surrender Value</td><td>Loan</td><td>Maturity / Benefit</td></tr>"
				+ Html3.PDF() + PlanShows.HTML_End;
		SharedPreferences.Editor editor = activity.getSharedPreferences(PREFS_NEWURL, 0).edit();
		editor.putString("urlCode", page);
		editor.commit();
		Open(activity, Html3.class);
	}

	static AlertDialog.Builder Message(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Sample Agency");
		builder.setIcon(R.drawable.alertlogo);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		return builder;
	}

	static void Show(AlertDialog.Builder builder, String message) {
		builder.setMessage(message);
		builder.create().show();
	}

	static void Open(Activity activity, Class<?> screen) {
		Intent intent = new Intent(activity, screen);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("Exit me", true);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Open(this, Planlist.class);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
