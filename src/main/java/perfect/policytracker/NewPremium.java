/*
 * Opens Html with a URL built from the main code, the stored CodeM2 value and the saved profile,
 * tagged with the page type NewPerCal. Unlike Mlp and Mtp it sets nothing in Common. View_Result
 * has Functionsall.MakeUlr compose the URL and stores it under the url key before starting Html.
 * The second button and the back key both return to Main and finish this activity.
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

public class NewPremium extends Activity {
	/**
	 * All PREFS_ constants name one file, so profile, code and url values share a store and differ
	 * only by key.
	 */
	public static final String PREFS_PROFILE = "MyPreferencesFile";
	public static final String PREFS_NEWURL = "MyPreferencesFile";
	public static final String PREFS_PAGETYPE = "MyPreferencesFile";
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	public static final String PREFS_MCSKMT = "MyPreferencesFile";
	EditText ddd;
	String  usercode,s1,s2,s3,s4,s5,s6,s7,ucs;
	 @Override
     protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.newpremium);
		 usercode = getSharedPreferences(PREFS_MAINREGCODE, Context.MODE_PRIVATE).getString("Mcode","1212121212121212121212121");
		 SharedPreferences code = getSharedPreferences(PREFS_MCSKMT, Context.MODE_PRIVATE);
		         s1=code.getString("CodeM1","Alex Carter");
			     s2=code.getString("CodeM2","Jordan Blake"); 
		         s3=code.getString("CodeM3","Casey Morgan");
		 // Profile Info..........................
		 SharedPreferences profile = getSharedPreferences(PREFS_PROFILE, Context.MODE_PRIVATE);
			     // Each profile value falls back to its fixed default when the key was never
			     // saved; all of them feed MakeUlr in View_Result.
			     s4=profile.getString("Uname","Sample Agency");
				 s5=profile.getString("Uemail","sales@agency.example");
				 s6=profile.getString("Umob","5550100100");
				 // The default for "Upost" is the four-letter string "null", not a null
				 // reference.
				 s7=profile.getString("Upost","null");
				 ucs=profile.getString("usercode","0000000000");
		 Button btnhome = (Button) findViewById(R.id.button1);
			 btnhome.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View arg0) {
				 View_Result();
			 }
		  });	 
		 Button btnmenu = (Button)findViewById(R.id.button2);
			 btnmenu.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View arg0) {
				 Intent mainIntent = new Intent(NewPremium.this, Main.class);
	             mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	             mainIntent.putExtra("Exit me", true);
	             NewPremium.this.startActivity(mainIntent);
	             NewPremium.this.finish();
			 }
		  });
	 }
	 private void View_Result(){
		 
				SharedPreferences ptype = getSharedPreferences(PREFS_PAGETYPE, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = ptype.edit();
				editor.putString("PTYPE", "NewPerCal");
				editor.commit();
				String Fullurl="MNPS";
				    // Arguments are positional: page type, main code, an empty string, name,
				    // email, mobile, post, the CodeM2 value and the profile user code; s1 and s3
				    // are not passed.
				    Fullurl=Functionsall.MakeUlr("NewPerCal", usercode, "", s4,s5,s6,s7, s2,ucs);
				SharedPreferences tab = getSharedPreferences(PREFS_NEWURL, Context.MODE_PRIVATE);
				SharedPreferences.Editor tab1 = tab.edit();
				// commit writes synchronously, so the URL is stored before Html is launched.
				tab1.putString("url", Fullurl);		
				tab1.commit();
				
				Intent mainIntent = new Intent(NewPremium.this, Html.class);	
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mainIntent.putExtra("Exit me", true);
				startActivity(mainIntent);
				NewPremium.this.finish(); 
	 }
	 @Override
	    public boolean onKeyDown(int keyCode,  KeyEvent event) {
	        // Back is consumed and sends the user to Main; every other key goes to the superclass.
	        switch (keyCode){
	        case KeyEvent.KEYCODE_BACK:
	        	Intent mainIntent = new Intent(NewPremium.this, Main.class);
	        	mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	mainIntent.putExtra("Exit me", true);
	        	startActivity(mainIntent);
	        	NewPremium.this.finish();
	            return true;
	 		}
	        return super.onKeyDown(keyCode, event);    
	    }
}
