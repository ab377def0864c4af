/*
 * Lets the user pick a year from a spinner and opens Html for the April-to-March span starting in
 * that year, tagged with the page type MyTotalPolicy. onCreate reads the main code and the stored
 * portal id and password. View_Result turns the selected year into a from/to date pair, stores the
 * page type and the MNPS url marker, fills Common's static fields and starts Html. The second
 * button and the back key both return to Adetail, and each navigation finishes this activity.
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
import android.widget.Spinner;

public class Mtp extends Activity {
	/**
	 * Every PREFS_ constant names the same file; only the keys keep the values apart.
	 */
	public static final String PREFS_PORTAL = "MyPreferencesFile";
	public static final String PREFS_PROFILE = "MyPreferencesFile";
	public static final String PREFS_NEWURL = "MyPreferencesFile";
	public static final String PREFS_PAGETYPE = "MyPreferencesFile";
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	public static final String PREFS_MCSKMT = "MyPreferencesFile";
	Spinner Years;
	String  usercode,uc2,s1,s2,s3,LoginId,PortalPass;
	EditText ddd;
	 @Override
     protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.mtp);
		 Years = (Spinner) findViewById(R.id.years);
		    
		 usercode = getSharedPreferences(PREFS_MAINREGCODE, Context.MODE_PRIVATE).getString("Mcode","1212121212121212121212121"); 
		 uc2=getSharedPreferences(PREFS_PROFILE,Context.MODE_PRIVATE).getString("usercode","0000000000");
		 		 
		 SharedPreferences s = getSharedPreferences(PREFS_MCSKMT, Context.MODE_PRIVATE);
		 		 s1=s.getString("CodeM1","Alex Carter");
				 s2=s.getString("CodeM2","Jordan Blake"); 
				 s3=s.getString("CodeM3","Casey Morgan");
		 SharedPreferences portal1 = getSharedPreferences(PREFS_PORTAL, Context.MODE_PRIVATE);
				 LoginId=portal1.getString("portalid","12345678");
				 PortalPass=portal1.getString("portalpass","12345678");
		   Button btnhome = (Button) findViewById(R.id.button1);
		   btnhome.setOnClickListener(new View.OnClickListener() {
		   public void onClick(View arg0) {
			 View_Result();
		   }
		   });
		  //Back button clicked
		    Button btnmenu = (Button) findViewById(R.id.button2);
		    btnmenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent mainIntent = new Intent(Mtp.this,Adetail.class);
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mainIntent.putExtra("Exit me", true);
				Mtp.this.startActivity(mainIntent);
				Mtp.this.finish();
			}
		});
	 }

	 private void View_Result(){
		    SharedPreferences ptype = getSharedPreferences(PREFS_PAGETYPE, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = ptype.edit();
			editor.putString("PTYPE", "MyTotalPolicy");
			editor.commit();

			//Date Selection...............
			String Date1="",Date2="";
			// Uses the first four characters of the selected spinner text as the start year. Text
			// shorter than four characters throws StringIndexOutOfBoundsException, non-digits
			// throw NumberFormatException, and no selection gives a NullPointerException.
			int yr1=Integer.parseInt(Years.getSelectedItem().toString().substring(0, 4)),yr2=0;
			yr2=yr1+1;
			// A selection starting with year Y gives 01/04/Y and 31/03/Y+1, so a span that crosses
			// into the next year still ends on the correct year.
			Date1="01/04/"+String.valueOf(yr1);
			Date2="31/03/"+String.valueOf(yr2);
		
			
			String Fullurl="MNPS";
			SharedPreferences tab = getSharedPreferences(PREFS_NEWURL, Context.MODE_PRIVATE);
			SharedPreferences.Editor tab1 = tab.edit();
			tab1.putString("url", Fullurl);		
			tab1.commit();
			// Only UserCodes1 carries a value; the other two codes are sent empty.
			String PR=usercode,PT="",AP="";
			Common.Acodes=LoginId;
			Common.Apass=PortalPass;
			Common.Fdates=Date1;
			Common.Tdates=Date2;
			Common.UserCodes1=PR;
			Common.UserCodes2=PT;	
			Common.UserCodes3=AP;	
			Intent mainIntent = new Intent(Mtp.this, Html.class);			
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mainIntent.putExtra("Exit me", true);
			startActivity(mainIntent);
			Mtp.this.finish(); 
	 }
	
	 @Override
	    public boolean onKeyDown(int keyCode,  KeyEvent event) {
	        // Back is consumed and redirected to Adetail; every other key falls through to the
	        // superclass.
	        switch (keyCode){
	        case KeyEvent.KEYCODE_BACK:
	        	Intent mainIntent = new Intent(Mtp.this, Adetail.class);
	        	mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	mainIntent.putExtra("Exit me", true);
	        	startActivity(mainIntent);
	        	Mtp.this.finish();
	            return true;
	 		}
	        return super.onKeyDown(keyCode, event);    
	    }
}
