/*
 * Query screen for the CliaLapsed page type. onCreate reads the device code, the user code, the
 * CodeM values and the portal id and password that Cliaportal saves, all from the one shared
 * preferences file, falling back to defaults when a key is absent. The first button stores the
 * page type and a URL built by Functionsall.MakeUlr, then opens Html and finishes. The second
 * button and the Back key return to Cliapage. All seven PREFS_ constants name the same file.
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

public class Clialapsedag extends Activity {
    public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
    public static final String PREFS_NEWURL = "MyPreferencesFile";
    public static final String PREFS_PAGETYPE = "MyPreferencesFile";
    public static final String PREFS_PROFILE = "MyPreferencesFile";
    public static final String PREFS_PORTAL = "MyPreferencesFile";
    public static final String PREFS_MCSKMT = "MyPreferencesFile";	
    public static final String PREFS_CLIAPORTAL = "MyPreferencesFile";
    
    EditText ddd;
    // Global Variables
	String LoginId = null;
	String PortalPass = null;

	String usercode, uc2;	
	
	String s1,s2,s3;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clialapsedag);
        SharedPreferences settings = getSharedPreferences(PREFS_MAINREGCODE, Context.MODE_PRIVATE);
        // usercode here holds the device code Mcode, while uc2 holds the user code saved by
        // CalReg's btnsuc. Both are passed into the URL.
        usercode = settings.getString("Mcode","1212121212121212121212121");
        
        uc2 = settings.getString("usercode","0000000000");
        
	    SharedPreferences settings9 = getSharedPreferences(PREFS_MCSKMT, Context.MODE_PRIVATE);
        // Of these three values, only s2 is passed to MakeUlr.
        s1= settings9.getString("CodeM1", "Arun Mehta");
        s2= settings9.getString("CodeM2", "Vikram Joshi");
        s3= settings9.getString("CodeM3", "Deepak Nair");        
        
        final SharedPreferences settings1 = getSharedPreferences(PREFS_CLIAPORTAL, Context.MODE_PRIVATE);
        // These are written by Cliaportal's save button; the defaults apply until it has been
        // used.
        LoginId = settings1.getString("cliaportalid","12345678");
        PortalPass = settings1.getString("cliaportalpass","12345678");
        
    	final Button button11 = (Button) findViewById(R.id.button1);
    	   button11.setOnClickListener(new Button.OnClickListener() {
    	     public void onClick(View v) {
    	    	 View_Result();
    	     }
    	   });          
    	final Button button1 = (Button) findViewById(R.id.button2);
     	   button1.setOnClickListener(new View.OnClickListener() {
     		   public void onClick(View v) {

 		    	  	Intent intGo = new Intent(Clialapsedag.this, Cliapage.class);
 		        	intGo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
 		        	intGo.putExtra("Exit me", true);
 		        	startActivity(intGo);
 		        	Clialapsedag.this.finish();
     		   }
     		   });        
    }
    
    /**
     * PTYPE and url are each committed before Html is started, so both are stored when the next
     * screen opens. Both editors write to the same file. The three empty strings fill MakeUlr
     * parameters this page type leaves blank.
     */
    private void View_Result() {
		SharedPreferences settings1 = getSharedPreferences(PREFS_PORTAL, Context.MODE_PRIVATE);
	      SharedPreferences.Editor editor1 = settings1.edit();
	      editor1.putString("PTYPE", "CliaLapsed");
	      editor1.commit();
		String Fullurl = Functionsall.MakeUlr("CliaLapsed", usercode, "", "", "", LoginId, PortalPass, s2, uc2);
		SharedPreferences settings1s = getSharedPreferences(PREFS_PORTAL, Context.MODE_PRIVATE);
	      SharedPreferences.Editor editor11s = settings1s.edit();
	      editor11s.putString("url", Fullurl);
	      editor11s.commit();
		Intent intent3 = new Intent(this, Html.class);
		// Clear the activities in between.
    	intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent3.putExtra("Exit me", true);
    	startActivity(intent3);
    	finish();	        
	}    
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			
			// Returns to Cliapage like the second button. Returning true consumes the Back key.
			Intent intBack = new Intent(Clialapsedag.this, Cliapage.class);
        	intBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		intBack.putExtra("Exit me", true);
        	startActivity(intBack);
        	Clialapsedag.this.finish();
        	return true;
		}
		return super.onKeyDown(keyCode, event);
	}	    
}
