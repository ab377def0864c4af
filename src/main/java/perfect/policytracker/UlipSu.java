/*
 * Takes a typed policy number and opens Html with a surrender lookup for it. The stored Mcode and
 * usercode, plus CodeM2, are read once in onCreate, and button2 combines them with the typed
 * number. button1 and the back key return to Main.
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

/**
 * Same flow as Statment but with no year choice. The URL is stored under "url" and Html is
 * opened.
 */
public class UlipSu extends Activity 
{
	EditText ddd;
	String usercode,uc2;
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	/**
	 * All five constants name one preferences file, so PTYPE and url are written to the store that
	 * Mcode and usercode are read from.
	 */
	public static final String PREFS_NEWURL =  "MyPreferencesFile";
	public static final String  PREFS_MCSKMT =  "MyPreferencesFile";
	public static final String  PREFS_PAGETYPE =  "MyPreferencesFile";	
	public static final String  PREFS_PROFILE="MyPreferencesFile";	
	String s1,s2,s3;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ulipsu);
		
		SharedPreferences settings = getSharedPreferences(PREFS_NEWURL, Context.MODE_PRIVATE); 
	    // If Mcode or usercode was never saved, these fixed defaults are what MakeUlr receives.
	    usercode = settings.getString("Mcode", "1212121212121212121212121");
	    uc2 = settings.getString("usercode", "0000000000");
	   
	      //**************------CODE NUMBER FROM SHEREDPREFERENCE-----------*************
	         SharedPreferences prefs = getSharedPreferences(PREFS_MCSKMT, Context.MODE_PRIVATE);
	         s1 = prefs.getString("CodeM1", "Alex Carter");
	         s2 = prefs.getString("CodeM2", "Sam Porter");
	         s3 = prefs.getString("CodeM3", "Lee Dawson");
	     
	      
	         
	         final Button button2  = (Button) findViewById(R.id.button2);
	         button2.setOnClickListener(new View.OnClickListener() 
			 {
				 public void onClick(View v) 
				 {
					    	 
					    	// The policy number is not checked, so an empty box still builds a URL
					    	// and opens Html.
					    	View_Result();	 
					    	                              
				 }
				 
				 }

				 );

	         final Button button1  = (Button) findViewById(R.id.button1);
			 button1.setOnClickListener(new View.OnClickListener() 
			 {
				 public void onClick(View v) 
				 {

					 Intent intent1 = new Intent(UlipSu.this, Main.class);   
					    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 

					    intent1.putExtra("Exit me", true);

					    startActivity(intent1); 
					
					    finish();	
				 
				 }
				 
				 }

				 );
			
			
	}                      

	private void View_Result() 
	{
	
		EditText myEditText = (EditText) findViewById(R.id.editText1);
		String PolicyNumber = myEditText.getText().toString();
		SharedPreferences settings = getSharedPreferences(PREFS_MCSKMT, Context.MODE_PRIVATE);
     	SharedPreferences.Editor editor = settings.edit();
      	   // PTYPE is committed on its own, before the URL is built and saved under url.
      	   editor.putString("PTYPE","UlipSurrender");
          
      	   editor.commit(); // Commit the edits!
      	String Fullurl;
	  	// The year slot and the next three are passed as empty strings, where Statment passes its
	  	// year letter; CodeM2 and usercode fill the last two slots.
	  	Fullurl=Functionsall.MakeUlr("UlipSurrender",usercode,PolicyNumber,"","","","",s2,uc2);
	     SharedPreferences urlPrefs = getSharedPreferences(PREFS_NEWURL, Context.MODE_PRIVATE); 
	     SharedPreferences.Editor Urleditor  = urlPrefs.edit();
		 Urleditor.putString("url",Fullurl);			 
		 // commit writes synchronously, so "url" is saved before Html starts.
		 Urleditor.commit();		 		 
		 Intent intent = new Intent(this, Html.class);   
		    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 

		    intent.putExtra("Exit me", true);

		    startActivity(intent); 

		    finish();	

	}
	
	 /**
	  * Back mirrors button1: it opens Main with CLEAR_TOP, finishes, and returns true so the
	  * default handling does not also run.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event) 
	    { 
	        switch (keyCode) 
	        { 
	       
	        case KeyEvent.KEYCODE_BACK: 
	        	          

	        	Intent intBack = new Intent(UlipSu.this, Main.class);   
	            intBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 

	            intBack.putExtra("Exit me", true);
	            startActivity(intBack);   

	            finish();


	        break; 
	        default: 
	            return super.onKeyDown(keyCode, event); 
	        } 
	        
	        return true; 
	    }


}
