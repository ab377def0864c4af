/*
 * Opens the CurrentNAV report. The first button saves the page type and the fixed url value
 * "MNPS", puts the stored Mcode into Common.UserCodes1 with the other two slots blank, and starts
 * Html. The second button and the Back key return to Main. This screen sets no portal login and no
 * date range, so Common.Acodes, Apass, Fdates and Tdates keep whatever an earlier screen stored in
 * them.
 */
package perfect.policytracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

public class Cnav extends Activity {

	/**
	 * All PREFS_ constants equal the same file name, so the keys written here overwrite those
	 * written by the other report screens.
	 */
	public static final String PREFS_NEWURL = "MyPreferencesFile";

	String s1,s2,s3;

	public static final String PREFS_PAGETYPE = "MyPreferencesFile";
	EditText ddd;

	public static final String PREFS_MCSKMT = "MyPreferencesFile";
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";

	public static final String PREFS_PROFILE = "MyPreferencesFile";
	
	String usercode,uc2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cnav);

		
		SharedPreferences settings1 = getSharedPreferences(PREFS_PROFILE,
				Context.MODE_PRIVATE);
		usercode = settings1.getString("Mcode", "1212121212121212121212121");
		
		SharedPreferences settings77 = getSharedPreferences(PREFS_PROFILE,
				Context.MODE_PRIVATE);
		uc2 = settings77.getString("usercode","0000000000");
		
		// This reads CodeM1 to CodeM3 through PREFS_PROFILE rather than a portal constant. The
		// name resolves to the same file, so the values are the same ones the other screens read.
		SharedPreferences settings12 = getSharedPreferences(
				PREFS_PROFILE, Context.MODE_PRIVATE);
		s1 = settings12.getString("CodeM1", "Arun Kapoor");
		s2 = settings12.getString("CodeM2", "Imran Qureshi");
		s3 = settings12.getString("CodeM3", "Vikas Joshi");

		final Button button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				View_Result();

			}
		});

		final Button button2 = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(Cnav.this,Main.class);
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
		editor.putString("PTYPE", "CurrentNAV");
		editor.commit();

		// Here url is a fixed token rather than a built address. The user code travels through
		// Common instead.
		String Fullurl = "MNPS";

		SharedPreferences settings1 = getSharedPreferences(PREFS_NEWURL, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor1 = settings1.edit();
		editor1.putString("url", Fullurl);
		editor1.commit();

		String PR = usercode;
		  String PT = "";
		  String AP = "";
		 
		// The Common fields are assigned through the class name, so they are static and outlive
		// this activity. They are set before startActivity so they already hold these values when
		// Html is created.
		Common.UserCodes1=PR ;
		Common.UserCodes2=PT ;
		Common.UserCodes3= AP;
		
		Intent intent = new Intent(this, Html.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("Exit me", true);
		startActivity(intent);
		finish();

	}

	/**
	 * Back leads to Main, the same target as button2, and finishes this screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent intBack = new Intent(this, Main.class);
			intBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intBack.putExtra("Exit me", true);
			startActivity(intBack);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
