/*
 * Opens the DoLapsed report. onCreate reads the profile code and the DO portal login that Doportal
 * saves. The first button writes PTYPE "DoLapsed" and the url token "MNPS" to preferences and puts
 * the login, the user code and a date range into Common's static fields. It then starts Html. The
 * second button and the Back key return to Dopage.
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

import java.util.Calendar;
import java.util.Date;

public class Dolapsedag extends Activity {
	
	public static final String PREFS_NEWURL = "MyPreferencesFile";

	String s1,s2,s3;

	public static final String PREFS_PAGETYPE = "MyPreferencesFile";
	EditText ddd;

	public static final String PREFS_MCSKMT = "MyPreferencesFile";
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	public static final String PREFS_PROFILE = "MyPreferencesFile";
	String LoginId,PortalPass;
	
	/**
	 * PREFS_DOPORTAL and PREFS_PORTAL both name the one shared file, so the DO login saved by
	 * Doportal is found here.
	 */
	public static final String PREFS_DOPORTAL = "MyPreferencesFile";
	public static final String PREFS_PORTAL = "MyPreferencesFile";
	
	String usercode,uc2;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dolapsedag);
        
        
        SharedPreferences settings1 = getSharedPreferences(PREFS_PROFILE,
				Context.MODE_PRIVATE);
		usercode = settings1.getString("Mcode", "1212121212121212121212121");
        
		SharedPreferences settings77 = getSharedPreferences(PREFS_PROFILE,
				Context.MODE_PRIVATE);
		uc2 = settings77.getString("usercode","0000000000");
		
		SharedPreferences settings12 = getSharedPreferences(
				Dolapsedag.PREFS_PORTAL, Context.MODE_PRIVATE);
		s1 = settings12.getString("CodeM1", "Arun Kapoor");
		s2 = settings12.getString("CodeM2", "Imran Qureshi");
		s3 = settings12.getString("CodeM3", "Vikas Joshi");
		SharedPreferences portal = getSharedPreferences(
				PREFS_DOPORTAL, Context.MODE_PRIVATE);
		LoginId = portal.getString("doportalid", "12345678");
		// If the user saved empty fields in Doportal, those empty strings come back here rather
		// than the placeholder, because the key then exists.
		PortalPass = portal.getString("doportalpass", "12345678");
		
		final Button button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				View_Result();

			}
		});

		final Button button2 = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(Dolapsedag.this,Dopage.class);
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
		editor.putString("PTYPE", "DoLapsed");
		editor.commit();

		
		String Fullurl = "MNPS";

		SharedPreferences settings1 = getSharedPreferences(PREFS_NEWURL, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor1 = settings1.edit();
		editor1.putString("url", Fullurl);
		editor1.commit();

		String PR = usercode;
		  String PT = "";
		  String AP = "";
		  // The DO login is handed on through static fields rather than intent extras, so it stays
		  // in Common after this screen finishes.
		  Common.Acodes=LoginId;
		  Common.Apass=PortalPass;
		 
		Common.UserCodes1=PR ;
		Common.UserCodes2=PT ;
		Common.UserCodes3= AP;
		
		// The date is formatted in the device's local time zone. The pattern pads day and month to
		// two digits, so the fifth day of the third month gives "05/03/" followed by the year.
		CharSequence s = DateFormat.format("dd/MM/yyyy", new Date().getTime());
		
		String FromDate=s.toString();
		
		// report range: today up to four months ahead
		Calendar cal = Calendar.getInstance();
		   // Calendar.add carries into the year and clamps the day. The 31st of a month whose
		   // fourth month after has only 30 days becomes that month's 30th, and a date late in the
		   // year lands in the next year.
		   cal.add(Calendar.MONTH, 4);
		
		CharSequence ss = DateFormat.format("dd/MM/yyyy", cal.getTime());
		
		String ToDate=ss.toString();
		
		
		// The dates are stored as formatted text, so any reader must parse them with the same
		// dd/MM/yyyy pattern.
		Common.Fdates=FromDate;
		Common.Tdates=ToDate;
		
		
		Intent intent = new Intent(this, Html.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("Exit me", true);
		startActivity(intent);
		finish();

	}
	
	/**
	 * Back does the same as button2, starting Dopage with CLEAR_TOP and finishing this screen.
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
