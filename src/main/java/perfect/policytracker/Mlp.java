/*
 * Reads stored codes and portal credentials from shared preferences when created, then waits for
 * one of two buttons. The first button runs View_Result. View_Result stores the page type
 * MyLapedPolicy and the url marker MNPS, copies the portal id, password, a date range and the main
 * code into Common's static fields, and opens Html. The second button and the hardware back key
 * both return to Adetail, and every path finishes this activity after starting the next one.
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
import android.widget.Button;
import android.widget.EditText;

import java.util.Date;

public class Mlp extends Activity {
	/**
	 * Every PREFS_ constant names the same file, so all reads and writes here go to one
	 * preferences store and are told apart only by key.
	 */
	public static final String PREFS_PORTAL = "MyPreferencesFile";
	public static final String PREFS_PROFILE = "MyPreferencesFile";
	public static final String PREFS_NEWURL = "MyPreferencesFile";
	public static final String PREFS_PAGETYPE = "MyPreferencesFile";
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	public static final String PREFS_MCSKMT = "MyPreferencesFile";
	EditText ddd;
	String  UserCode,s1,s2,s3,uc2,LoginId,PortalPass;
	 @Override
     protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.mlp);
			// Mcode is the main code that View_Result passes on as Common.UserCodes1; when it was
			// never saved, the fixed default string is used.
			UserCode = getSharedPreferences(PREFS_MAINREGCODE, Context.MODE_PRIVATE).getString("Mcode","1212121212121212121212121"); 
			uc2 = getSharedPreferences(PREFS_PROFILE, Context.MODE_PRIVATE).getString("usercode","0000000000");
			SharedPreferences code1 = getSharedPreferences(PREFS_MCSKMT, Context.MODE_PRIVATE);
			s1=code1.getString("CodeM1","Alex Carter");
			s2=code1.getString("CodeM2","Jordan Blake"); 
			s3=code1.getString("CodeM3","Casey Morgan");
			//Portal ID and Password......
			SharedPreferences portal1 = getSharedPreferences(PREFS_PORTAL, Context.MODE_PRIVATE);
			LoginId=portal1.getString("portalid","12345678");
			PortalPass=portal1.getString("portalpass","12345678");
		 Button btnhome = (Button) findViewById(R.id.button1);
		 btnhome.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View arg0) {
				 View_Result();
		 }
		 });
		 Button btnmenu = (Button) findViewById(R.id.button2);
		 btnmenu.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View arg0) {
			 Intent mainIntent = new Intent(Mlp.this,Adetail.class);
		 	 mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 	 mainIntent.putExtra("Exit me", true);
		 	 Mlp.this.startActivity(mainIntent);
		 	 Mlp.this.finish();
		 	 }
		 });
	 }
private void View_Result(){
		 
				SharedPreferences ptype = getSharedPreferences(PREFS_PAGETYPE, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = ptype.edit();
				// commit writes synchronously, so the page type is already stored before Html is
				// started below.
				editor.putString("PTYPE", "MyLapedPolicy");
				editor.commit();
				String Fullurl="MNPS",PR="",PT="",AP="";
				SharedPreferences tab = getSharedPreferences(PREFS_NEWURL, Context.MODE_PRIVATE);
				SharedPreferences.Editor tab1 = tab.edit();
				tab1.putString("url", Fullurl);		
				tab1.commit();
				PR=UserCode;PT="";AP="";
				// Common fields are static and Html reads them when it starts, so they must be set
				// before startActivity. The date range here runs from a fixed start up to today
				// rather than being chosen by the user.
				Common.Acodes=LoginId;
				Common.Apass=PortalPass;
				Common.Fdates="12/12/1950";
				// Formats today's device date as two-digit day, two-digit month and four-digit
				// year, the same layout as the fixed start string.
				Common.Tdates=DateFormat.format("dd/MM/yyyy", new Date()).toString();
				Common.UserCodes1=PR;
				Common.UserCodes2=PT;	
				Common.UserCodes3=AP;		
				Intent mainIntent = new Intent(Mlp.this, Html.class);	
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mainIntent.putExtra("Exit me", true);
				startActivity(mainIntent);
				Mlp.this.finish(); 
	 }
	 
	 @Override
	    public boolean onKeyDown(int keyCode,  KeyEvent event) {
	        // Back is consumed and redirected to Adetail; returning true keeps the default back
	        // handling from running, while every other key goes to the superclass.
	        switch (keyCode){
	        case KeyEvent.KEYCODE_BACK:
	        	Intent mainIntent = new Intent(Mlp.this, Adetail.class);
	        	mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	mainIntent.putExtra("Exit me", true);
	        	startActivity(mainIntent);
	        	Mlp.this.finish();
	            return true;
	 		}
	        return super.onKeyDown(keyCode, event);    
	    }
}
