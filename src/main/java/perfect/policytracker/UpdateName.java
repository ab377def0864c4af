/*
 * Lets the user enter a policy number, a name and a phone number, then hands them to a web-view
 * screen as a request URL. onCreate loads stored codes and portal credentials from preferences and
 * wires two buttons. The save button runs View_Result, which writes the page type and the built
 * URL into preferences before starting Html, so Html can read them there. The second button and
 * the hardware back key both return to Adetail and close this screen.
 */
package perfect.policytracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class UpdateName extends Activity {

	/**
	 * All six preference-name constants hold the same file name, so every read and write in this
	 * activity lands in one shared SharedPreferences file.
	 */
	public static final String PREFS_MCSKMT ="MyPreferencesFile";
	public static final String PREFS_PAGETYPE ="MyPreferencesFile";
	public static final String PREFS_PROFILE ="MyPreferencesFile";
	public static final String PREFS_PORTAL ="MyPreferencesFile";
	public static final String PREFS_NEWURL ="MyPreferencesFile";
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	String  s1,s2,s3,LoginId,usercode,uc2,PortalPass;
	
	EditText ddd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
    	
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.updatename);
    	        
    	 
    	 // Each getString returns its literal default when the key has never been stored;
    	 // usercode, uc2 and s2 from these reads are later passed into the URL built in
    	 // View_Result.
    	 SharedPreferences settings = getSharedPreferences(PREFS_MCSKMT, Context.MODE_PRIVATE);
         usercode = settings.getString("Mcode", "1212121212121212121212121");
         
         SharedPreferences settings9 = getSharedPreferences(PREFS_PROFILE, Context.MODE_PRIVATE);
		 uc2 = settings9.getString("usercode", "0000000000");
		 settings9 = getSharedPreferences(PREFS_PROFILE, Context.MODE_PRIVATE);
		 s1 = settings9.getString("CodeM1", "Alex Morgan");
		 s2 = settings9.getString("CodeM2", "Sam Taylor");
		 s3 = settings9.getString("CodeM3", "Jordan Lee");
		
		 SharedPreferences settings1 = getSharedPreferences(PREFS_PORTAL, Context.MODE_PRIVATE);
		 LoginId = settings1.getString("portalid", "12345678");
		 PortalPass = settings1.getString("portalpass", "12345678");
		 
		Button button1 = (Button) findViewById(R.id.button1);
    	button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				View_Result();
			}
		});
    	// The same local variable is reused for the second button; the first listener is already
    	// attached, so reassigning the reference does not detach it.
    	button1 = (Button) findViewById(R.id.button2);
    	button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent inte = new Intent(UpdateName.this,Adetail.class);
        		inte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        		inte.putExtra("Exit me", true);
        		startActivity(inte);
        		finish();
			}
		});
    }
    
    /**
     * Reads the three input fields at click time, so the URL reflects whatever the user typed
     * last, and empty fields are passed on as empty strings.
     */
    private void View_Result() {
    	SharedPreferences settings9 = getSharedPreferences(PREFS_PAGETYPE, Context.MODE_PRIVATE);
		Editor editor = settings9.edit();
	      // The page type is committed before Html is started, so it is already on disk when the
	      // next activity reads preferences.
	      editor.putString("PTYPE", "MyNameAndMob");
	      editor.commit();
	    
    	EditText pol_no = (EditText) findViewById(R.id.editText1);
		EditText fname=(EditText) findViewById(R.id.editText2);
		EditText phNo=(EditText) findViewById(R.id.editText3);
		
		String pol_no1=pol_no.getText().toString();
		String fname1=fname.getText().toString();
		String phNo1=phNo.getText().toString();
		
		
    	// Passes the page type, the stored user code, two empty strings, the three typed values,
    	// the second stored name and the profile user code to Functionsall.MakeUlr.
    	String	strURL = Functionsall.MakeUlr("MyNameAndMob", usercode, "", "", pol_no1, fname1, phNo1, s2, uc2);
		SharedPreferences settings = getSharedPreferences(PREFS_PORTAL, Context.MODE_PRIVATE);
		Editor editor1 = settings.edit();
    	editor1.putString("url", strURL);
    	editor1.commit();
    	
    	// CLEAR_TOP together with finish keeps this form out of the back stack once the request
    	// has been handed over.
    	Intent intw = new Intent(this,Html.class);
    	intw.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intw.putExtra("Exit me", true);
		startActivity(intw);
		finish();
    	
	}
    
 
   
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the back key is intercepted; returning true consumes it so the default close does
		// not run, and every other key falls through to the superclass.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent intm = new Intent(this,Adetail.class);
	        intm.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intm.putExtra("Exit me", true);
			startActivity(intm);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    
}
