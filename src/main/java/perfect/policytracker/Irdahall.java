/*
 * Collects two text entries, turns them into an agent-hall request URL and then opens Html.
 * onCreate loads the main code, the user code and three CodeM values from the shared preferences
 * file into fields. When button2 is pressed, View_Result reads the two EditTexts and passes them,
 * together with those fields, to Functionsall.MakeUlr. It stores the page type and the URL before
 * starting Html. The back button and the hardware back key both return to Main and finish this
 * activity.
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

public class Irdahall  extends Activity{
	
	EditText ddd;
	String usercode,uc2,s1,s2,s3;
public static final String PREFS_PAGETYPE="MyPreferencesFile";
	
public static final String PREFS_NEWURL = "MyPreferencesFile";
	
public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	
public static final String PREFS_PROFILE = "MyPreferencesFile";
public static final String PREFS_MCSKMT = "MyPreferencesFile";
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.irdahall);	
		
		//FETCH COMMON CODE FROM MOBILE DATABASE
		SharedPreferences settings = getSharedPreferences(PREFS_MAINREGCODE,Context.MODE_PRIVATE);
    	// Each read falls back to its literal default when the key has never been written.
    	usercode = settings.getString("Mcode","1212121212121212121212121");
		
    	SharedPreferences settings2 = getSharedPreferences(PREFS_PROFILE,Context.MODE_PRIVATE);
    	uc2 = settings2.getString("usercode","0000000000");
    	
    	
    			SharedPreferences settingsnew = getSharedPreferences(PREFS_MCSKMT,Context.MODE_PRIVATE);
    			s1 = settingsnew.getString("CodeM1","John Smith");
    			s2 = settingsnew.getString("CodeM2","Jane Doe");
    			s3 = settingsnew.getString("CodeM3","Alan Brown");
    	
	
	 Button button2 = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {   
				
				View_Result();}});
	
		
/*
BACK BUTTON FUNCTION
*/
  	Button button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				Intent int1 = new Intent(Irdahall.this,Main.class);
				int1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
				int1.putExtra("Exit me", true);
				
				startActivity(int1);
				
				finish();}});
	}	
		private void View_Result() {
		
		
		
		SharedPreferences settings3 = getSharedPreferences(PREFS_PAGETYPE,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor3 = settings3.edit();           
		// Stores the page type as "AgentHall" under PTYPE in the shared preferences file.
		editor3.putString("PTYPE","AgentHall");
		// commit writes synchronously, so the value is saved before Html is started below.
		editor3.commit();
	
		
		EditText myEditText = (EditText) findViewById(R.id.editText1);
		String F1 = myEditText.getText().toString();
		
	
        
		EditText myEditText1 = (EditText) findViewById(R.id.editText2);
		String F2 = myEditText1.getText().toString();
		
        		
		// The arguments are the page type, the main code, the two entered texts, three empty
		// strings, the second CodeM value and the user code.
		String Fullurl=Functionsall.MakeUlr("AgentHall", usercode, F1, F2,"","", "",s2, uc2);
		
		
		SharedPreferences settings2 = getSharedPreferences(PREFS_NEWURL,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor2 = settings2.edit();           
		// Stores the request URL under "url" in the same preferences file that PTYPE went to.
		editor2.putString("url",Fullurl);
		editor2.commit();
		
		
		
		
    	Intent int2 = new Intent(Irdahall.this,Html.class);
    	// CLEAR_TOP plus finish leaves Html on top, with this activity no longer on the stack.
    	int2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	int2.putExtra("Exit me", true);
    	startActivity(int2);
    	finish();
	
	}
	
	/*
    BACK BUTTON FUNCTION
    */

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	boolean varReturned;
	switch(keyCode){
	case KeyEvent.KEYCODE_BACK:
		 Intent intBack = new Intent(Irdahall.this,Main.class);
		intBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intBack.putExtra("Exit me", true);
		startActivity(intBack);
		finish();
		varReturned=true;
		break;
	default:
		// Keys other than back get the default Activity handling.
		varReturned=super.onKeyDown(keyCode,event);
		break;
	}
	return varReturned;
}

	
}
