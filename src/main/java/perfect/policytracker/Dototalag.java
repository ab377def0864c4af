/*
 * Reads the profile code, CodeM1 to CodeM3 and the DO portal login into fields once, in onCreate.
 * The first button saves PTYPE "DoTotal" and the url token "MNPS". It puts the login, the user
 * code and a range from a fixed start date up to today into Common, then opens Html. The second
 * button and the Back key go back to Dopage.
 */
package perfect.policytracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import java.util.Date;

/**
 * Screen for the DoTotal report. It passes the DO portal login, the user code and a date
 * range to Html.
 */
public class Dototalag  extends Activity {
	
	
	public static final String PREFS_NEWURL = "MyPreferencesFile";

	String s1,s2,s3;

	public static final String PREFS_PAGETYPE = "MyPreferencesFile";
	EditText ddd;

	public static final String PREFS_MCSKMT = "MyPreferencesFile";
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";

	public static final String PREFS_PROFILE = "MyPreferencesFile";

	
	public static final String PREFS_PORTAL = "MyPreferencesFile";
	/**
	 * Both portal constants and the profile constant name the same file, so each read in onCreate
	 * comes from one store.
	 */
	public static final String PREFS_DOPORTAL = "MyPreferencesFile";
	
	String LoginId,PortalPass;
	
	String usercode,uc2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dototalag);

		
		SharedPreferences settings1 = getSharedPreferences(PREFS_PROFILE,
				Context.MODE_PRIVATE);
		usercode = settings1.getString("Mcode", "1212121212121212121212121");
		
		
		SharedPreferences settings12 = getSharedPreferences(
				Dototalag.PREFS_PORTAL, Context.MODE_PRIVATE);
		s1 = settings12.getString("CodeM1", "Arun Kapoor");
		s2 = settings12.getString("CodeM2", "Imran Qureshi");
		s3 = settings12.getString("CodeM3", "Vikas Joshi");
		
		SharedPreferences portal = getSharedPreferences(
				PREFS_DOPORTAL, Context.MODE_PRIVATE);
		
		// These keys are the ones Doportal writes. Without a saved login, both values fall back to
		// the same eight-digit placeholder.
		LoginId = portal.getString("doportalid", "12345678");
		PortalPass = portal.getString("doportalpass", "12345678");
         
		
		SharedPreferences settings77 = getSharedPreferences(PREFS_PROFILE,
				Context.MODE_PRIVATE);
		// This read happens last but depends on no earlier step, so its position in onCreate has
		// no effect.
		uc2 = settings77.getString("usercode","0000000000");
		
		
		
		final Button button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				View_Result();

			}
		});

		final Button button2 = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(Dototalag.this,Dopage.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("Exit me", true);
				startActivity(intent);
				finish();
			}
		});

	}

	private void View_Result() {

		SharedPreferences settings = getSharedPreferences(PREFS_PAGETYPE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PTYPE", "DoTotal");
		editor.commit();

		// As in the other DO report, url is a fixed token and the real parameters travel through
		// Common.
		String Fullurl = "MNPS";
	
		SharedPreferences settings1 = getSharedPreferences(PREFS_NEWURL, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor1 = settings1.edit();
		editor1.putString("url", Fullurl);
		editor1.commit();

		String PR = usercode;
		  String PT = "";
		  String AP = "";
		  Common.Acodes=LoginId;
		  Common.Apass=PortalPass;
		  // From a fixed start up to today, in Dolapsedag's dd/MM/yyyy pattern.
		  Common.Fdates="12/12/1950";
		  // Today is taken from the device clock and time zone at click time, not when the screen
		  // opened. A screen left open past midnight therefore gets the new day.
		  Common.Tdates=DateFormat.format("dd/MM/yyyy", new Date()).toString();
		 
		// The user code slots are filled only after the dates. All Common writes finish before
		// startActivity, so the order among them does not matter.
		Common.UserCodes1=PR ;
		Common.UserCodes2=PT ;
		Common.UserCodes3= AP;
		
		// CLEAR_TOP with finish() means that going back from Html does not return to this screen.
		Intent intent = new Intent(this, Html.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("Exit me", true);
		startActivity(intent);
		finish();

	}

	/**
	 * Back takes the same route as button2 and finishes this activity.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent intBack = new Intent(this, Dopage.class);
			intBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intBack.putExtra("Exit me", true);
			startActivity(intBack);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


}
