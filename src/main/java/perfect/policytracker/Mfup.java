/*
 * Mfup builds a "MyFUPPolicy" request URL through Functionsall.MakeUlr from values stored earlier:
 * the "Mcode" user code, "usercode", portal login and CodeM2. It needs no date input. It commits
 * the page type and URL to the shared preferences file, then opens Html. The second button and the
 * back key both return to Adetail.
 */
package perfect.policytracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Mfup extends Activity {
	String LoginId;
	String uc2;
	String LoginId1;
	String PortalPass1;
	EditText ddd;
	String s1;
	String s2;
	String s3;
	public static final String PREFS_PAGETYPE = "MyPreferencesFile";
	public static final String PREFS_MCSKMT = "MyPreferencesFile";
	public static final String PREFS_NEWURL = "MyPreferencesFile";
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	public static final String PREFS_PORTAL = "MyPreferencesFile";
	public static final String PREFS_PROFILE = "MyPreferencesFile";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mfup);
		SharedPreferences mcode = getSharedPreferences(
				PREFS_PROFILE, Context.MODE_PRIVATE);
		
		// Despite its name, LoginId holds the "Mcode" value that Main stored. The portal login is
		// held in LoginId1.
		LoginId = mcode.getString("Mcode",
				"1212121212121212121212121");
		SharedPreferences sco = getSharedPreferences(
				PREFS_PROFILE, Context.MODE_PRIVATE);
		uc2 = sco.getString("usercode", "0000000000");
		

		SharedPreferences settings9 = getSharedPreferences(PREFS_PROFILE, Context.MODE_PRIVATE);
		// s1 and s3 are loaded but unused here. Only s2 goes into the URL.
		s1 = settings9.getString("CodeM1", "Alan Smith");
		s2 = settings9.getString("CodeM2", "Brian Jones");
		s3 = settings9.getString("CodeM3", "Carol White");
		
		SharedPreferences settings1 = getSharedPreferences(PREFS_PORTAL, Context.MODE_PRIVATE);
		LoginId1 = settings1.getString("portalid", "12345678");
		PortalPass1 = settings1.getString("portalpass", "12345678");

		
		
		Button type1 = (Button) findViewById(R.id.button1);
		type1.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				View_Result();
			}
		});
		Button type12 = (Button) findViewById(R.id.button2);
		type12.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent6 = new Intent(Mfup.this, Adetail.class);
				intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent6.putExtra("Exit me", true);
				startActivity(intent6);
				finish();
			}
		});

	}

	private void View_Result() {
		SharedPreferences settings = getSharedPreferences(PREFS_PAGETYPE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PTYPE", "MyFUPPolicy");
		editor.commit();
		// The three empty strings fill the positions where Mcom passes its date range. The MakeUlr
		// argument order otherwise matches Mcom's call.
		String Fullurl = Functionsall.MakeUlr("MyFUPPolicy",LoginId, "", "", "", LoginId1, PortalPass1, s2, uc2);
		SharedPreferences settings1 = getSharedPreferences(PREFS_PAGETYPE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor11 = settings1.edit();
		editor11.putString("url", Fullurl);
		editor11.commit();
		Intent intent3 = new Intent(Mfup.this, Html.class);
		intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent3.putExtra("Exit me", true);
		startActivity(intent3);
		finish();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed (true) after opening Adetail and finishing this screen. Other keys fall
		// through to the default handler.
		boolean res = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			Intent intBack = new Intent(Mfup.this, Adetail.class);
			intBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intBack.putExtra("Exit me", true);
			startActivity(intBack);
			finish();
			break;
		}
		default: {
			res = super.onKeyDown(keyCode, event);
		}
		}
		return res;
	}
}
