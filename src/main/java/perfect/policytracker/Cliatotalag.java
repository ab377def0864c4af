/*
 * Shows two buttons for the CliaTotal report. The first saves the page type, builds a URL with
 * Functionsall.MakeUlr from the profile codes and the CLIA portal login, saves that URL and opens
 * Html. The second button and the Back key both return to Cliapage. Every input is read into
 * fields once, in onCreate, so later changes to the preferences are not seen until the screen is
 * created again.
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

public class Cliatotalag extends Activity {

	/**
	 * Every PREFS_ constant here names the same file, so all these reads and writes share one key
	 * space. A later screen that writes PTYPE or url replaces these values.
	 */
	public static final String PREFS_NEWURL = "MyPreferencesFile";

	String s1,s2,s3;

	public static final String PREFS_PAGETYPE = "MyPreferencesFile";
	EditText ddd;

	public static final String PREFS_MCSKMT = "MyPreferencesFile";
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";

	public static final String PREFS_PROFILE = "MyPreferencesFile";

	String LoginId,PortalPass;
	
	public static final String PREFS_CLIAPORTAL = "MyPreferencesFile";
	public static final String PREFS_PORTAL = "MyPreferencesFile";
	
	String usercode,uc2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cliatotalag);

		
		SharedPreferences settings1 = getSharedPreferences(PREFS_PROFILE,
				Context.MODE_PRIVATE);
		// If no profile has been saved, Mcode falls back to a fixed placeholder and the URL is
		// still built from that placeholder.
		usercode = settings1.getString("Mcode", "1212121212121212121212121");
		
		SharedPreferences settings77 = getSharedPreferences(PREFS_PROFILE,
				Context.MODE_PRIVATE);
		// The separate "usercode" key fills uc2, which becomes the last argument to MakeUlr.
		uc2 = settings77.getString("usercode","0000000000");
		
		SharedPreferences settings12 = getSharedPreferences(
				Cliatotalag.PREFS_PORTAL, Context.MODE_PRIVATE);
		s1 = settings12.getString("CodeM1", "Arun Kapoor");
		s2 = settings12.getString("CodeM2", "Imran Qureshi");
		s3 = settings12.getString("CodeM3", "Vikas Joshi");
		SharedPreferences portal = getSharedPreferences(
				PREFS_CLIAPORTAL, Context.MODE_PRIVATE);
		// If no CLIA login has been stored, the id and the password each fall back to the same
		// eight-digit placeholder.
		LoginId = portal.getString("cliaportalid", "12345678");
		PortalPass = portal.getString("cliaportalpass", "12345678");

		final Button button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				View_Result();

			}
		});

		final Button button2 = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(Cliatotalag.this,Cliapage.class);
				// With CLEAR_TOP, a Cliapage already in the task is brought up with everything
				// above it removed. finish() then closes this screen even if no such instance
				// existed.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("Exit me", true);
				startActivity(intent);
				finish();
			}
		});

	}

	/**
	 * Both values are committed before Html is started. The new page type and URL are on disk by
	 * the time the next activity is created.
	 */
	private void View_Result() {

		SharedPreferences settings = getSharedPreferences(PREFS_PAGETYPE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PTYPE", "CliaTotal");
		editor.commit();

		// The three empty strings fill parameters that this report leaves blank. s2 is the stored
		// CodeM2 value.
		String Fullurl= Functionsall.MakeUlr("CliaTotal", usercode, "", "","", LoginId, PortalPass, s2,uc2);
	
		SharedPreferences settings1 = getSharedPreferences(PREFS_NEWURL, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor1 = settings1.edit();
		editor1.putString("url", Fullurl);
		editor1.commit();

		Intent intent = new Intent(this, Html.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("Exit me", true);
		startActivity(intent);
		finish();

	}

	/**
	 * Back does the same as button2, so leaving by either route ends this screen the same way.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent intBack = new Intent(this, Cliapage.class);
			intBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intBack.putExtra("Exit me", true);
			startActivity(intBack);
			finish();
			return true;
		}
		// Other keys keep the default Activity handling.
		return super.onKeyDown(keyCode, event);
	}

}
