/*
 * Collects a policy number, city or branch code for one of five lookups and sends the request on
 * to the Html screen through shared preferences. onCreate reads the stored user codes and picks
 * the lookup type from the static Common.PolStLo, adjusting the title, prompt and keyboard to
 * match. View_Result then writes the page type and a "url" value to the preferences file and opens
 * Html. The two location lookups also pass the entered text through Common.BranchDoc.
 */
package perfect.policytracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Pstatus extends Activity {
	/**
	 * All five PREFS_ constants hold the same name, so every getSharedPreferences call in this
	 * class opens one shared file.
	 */
	public static final String PREFS_PROFILE = "MyPreferencesFile";
	public static final String PREFS_PAGETYPE = "MyPreferencesFile";
	public static final String PREFS_NEWURL = "MyPreferencesFile";
	public static final String PREFS_MCSKMT = "MyPreferencesFile";
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	TextView lblStg,Lbl_Stg;

	EditText ddd,myEditText;
	String usercode,pageType,uc2;
	EditText Text_PolNo;
	String s1,s2,s3;


	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pstatus);
		// Get usercode from sharedpreferences
		SharedPreferences settings = getSharedPreferences(PREFS_PROFILE, Context.MODE_PRIVATE);
		// The defaults apply only when the key has never been saved.
		usercode = settings.getString("Mcode", "1212121212121212121212121"); 
		myEditText=(EditText) findViewById(R.id.editText1); 
		lblStg = (TextView) findViewById(R.id.lbl_plan);
		Lbl_Stg = (TextView) findViewById(R.id.main_txtv);
		
		Text_PolNo=(EditText) findViewById(R.id.main_etxt);
		// Number input is the default for the policy lookups; the two location cases below switch
		// it to text.
		Text_PolNo.setInputType(InputType.TYPE_CLASS_NUMBER);
		SharedPreferences settings4 = getSharedPreferences(PREFS_PROFILE, Context.MODE_PRIVATE);
		uc2 = settings4.getString("usercode", "0000000000");
		
		// Common.PolStLo must be one of PS, PR, PL, DL or BL. Otherwise pageType stays null and
		// View_Result cannot compare it.
		if(Common.PolStLo.equals("PS")){
			pageType = "PolicyStatus";
			lblStg.setText("Policy Status");
		}
		if(Common.PolStLo.equals("PR")){
			pageType = "PolicyRevival";
			lblStg.setText("Policy Revival");
		}
		if(Common.PolStLo.equals("PL")){
			pageType = "PolicyLoan";
			lblStg.setText("Policy Loan/Surrender");
		}
		// Example: a PolStLo of "DL" gives pageType "DoctorLocation", a text keyboard and a prompt
		// asking for a city, so View_Result takes its location branch.
		if(Common.PolStLo.equals("DL")){
			pageType = "DoctorLocation";
			lblStg.setText("Doctor Location");
			Text_PolNo.setInputType(InputType.TYPE_CLASS_TEXT);
			Lbl_Stg.setText("Enter City Name :");
		}
		if(Common.PolStLo.equals("BL")){
			pageType = "BranchLocation";
			lblStg.setText("Branch Location");
			Text_PolNo.setInputType(InputType.TYPE_CLASS_TEXT);
			Lbl_Stg.setText("Enter Branch Code :");
		}
        
		SharedPreferences settings9 = getSharedPreferences(PREFS_MCSKMT, Context.MODE_PRIVATE);
		s1= settings9.getString("CodeM1", "Alex Carter");
		s2= settings9.getString("CodeM2", "Jordan Blake");
		s3= settings9.getString("CodeM3", "Casey Morgan");

		
		
		Button button2=(Button)findViewById(R.id.btnResutl);
		button2.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
					View_Result();
				
			}
		});    
		
		Button button1=(Button)findViewById(R.id.btnBack);
		button1.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i_updt=new Intent(Pstatus.this,Main.class);
				i_updt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i_updt.putExtra("Exit me", true);
				startActivity(i_updt);
				finish();
			}
		});
	
	}
private void View_Result(){
	
	SharedPreferences settings5 = getSharedPreferences(PREFS_PROFILE, Context.MODE_PRIVATE);
	SharedPreferences.Editor editor5 = settings5.edit();
	// PTYPE is committed before the url and before Html starts, so both keys are on disk when the
	// next screen opens.
	editor5.putString("PTYPE", pageType);
	editor5.commit();
	
	if(pageType.equals("DoctorLocation") || pageType.equals("BranchLocation")){
	String Fullurl = "MNPS";
	SharedPreferences settings6 = getSharedPreferences(PREFS_PROFILE, Context.MODE_PRIVATE);
	SharedPreferences.Editor editor6 = settings6.edit();
	editor6.putString("url", Fullurl);
	editor6.commit();
	
	String PR=usercode;
	String PT = "";
	String AP = "";
	// For location lookups, the typed city or branch code goes into Common.BranchDoc rather than
	// into the stored url. UserCodes1 gets the Mcode value, while UserCodes2 and UserCodes3 are
	// blanked so no earlier values remain.
	Common.BranchDoc = Text_PolNo.getText().toString();
	Common.UserCodes1 = PR;
	Common.UserCodes2 = PT;
	Common.UserCodes3 = AP;
	
	}else{
		
		// Policy lookups build the url from these arguments in order: the page type, the Mcode
		// value, the typed policy number, four empty strings, the CodeM2 value and the stored
		// usercode.
		String Fullurl = Functionsall.MakeUlr(pageType,usercode,Text_PolNo.getText().toString(),"","","","",s2,uc2);
		SharedPreferences settings6 = getSharedPreferences(PREFS_PROFILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor6 = settings6.edit();
		editor6.putString("url", Fullurl); 
		editor6.commit();
	}
	
    
	
	// Open the result page
	Intent intent3 = new Intent(this,Html.class);
	// CLEAR_TOP together with the finish() call below means this form is not kept under Html.
	intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	intent3.putExtra("Exit me", true);
	startActivity(intent3);
	finish();
}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		boolean b=false;
		
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
			{
				Intent intBack=new Intent(Pstatus.this,Main.class);
				intBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intBack.putExtra("Exit me", true);
				startActivity(intBack);
				finish();
				
				b=true;
				break;
			}
			default:
				b=super.onKeyDown(keyCode, event);
				break;
		}
		return b;
	}

}
