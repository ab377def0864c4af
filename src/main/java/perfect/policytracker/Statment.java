/*
 * Lets the user choose a year range and type a policy number, then builds a PolicyStatement URL
 * and opens Html. button2 first runs chekyearcode to turn the spinner's text into a one-letter
 * code held in lastyear. View_Result then saves PTYPE and the URL from Functionsall.MakeUlr into
 * shared preferences and starts Html. button1 and the back key return to Main.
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

public class Statment extends Activity 
{
	EditText ddd;
	Spinner spn;
	String usercode , uc2;
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	/**
	 * All five constants name one preferences file, so Mcode, usercode, the CodeM keys, PTYPE and
	 * url all live in the same store.
	 */
	public static final String PREFS_NEWURL =  "MyPreferencesFile";
  	public static final String  PREFS_MCSKMT =  "MyPreferencesFile";
  	public static final String  PREFS_PAGETYPE =  "MyPreferencesFile";	
  	public static final String  PREFS_PROFILE="MyPreferencesFile";
	String s1,s2,s3;
	Spinner spinnerSelection;
	String YearReng,lastyear;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statment);
		
		SharedPreferences settings = getSharedPreferences(PREFS_NEWURL, Context.MODE_PRIVATE); 
	    usercode = settings.getString("Mcode", "1212121212121212121212121");
	    uc2 = settings.getString("usercode", "0000000000");
	   
	      //**************------CODE NUMBER FROM SHEREDPREFERENCE-----------*************
	         SharedPreferences prefs = getSharedPreferences(PREFS_MCSKMT, Context.MODE_PRIVATE);
	         s1 = prefs.getString("CodeM1", "Alex Carter");
	         s2 = prefs.getString("CodeM2", "Sam Porter");
	         s3 = prefs.getString("CodeM3", "Lee Dawson");
	     
	         
	        spinnerSelection = (Spinner) findViewById(R.id.spinnerSelection);
		
	      
	         
	         final Button button2  = (Button) findViewById(R.id.button2);
	         button2.setOnClickListener(new View.OnClickListener() 
			 {
				 public void onClick(View v) 
				 {
					 // The order matters: View_Result reads lastyear, and only chekyearcode sets
					 // it.
					 chekyearcode ();
					 
					    	 
					    	 
					    	 View_Result();	 
					    	   
				 }
				 
				 }

				 );

	         final Button button1  = (Button) findViewById(R.id.button1);
			 button1.setOnClickListener(new View.OnClickListener() 
			 {
				 public void onClick(View v) 
				 {

					 Intent intent1 = new Intent(Statment.this, Main.class);   
					    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 

					    intent1.putExtra("Exit me", true);

					    startActivity(intent1); 
					
					    finish();	
				 
				 }
				 
				 }

				 );
	}
	
	/**
	 * The selected text is matched exactly against five ranges; for example, "2013-2014" sets
	 * lastyear to "t". Any other item leaves lastyear as it was, which is null if nothing has
	 * matched yet in this activity.
	 */
	public void chekyearcode ()
	{
		YearReng = (String)spinnerSelection.getSelectedItem();
		
		if(YearReng.equals("2011-2012"))
		{
			
			lastyear ="r";
		}
		else if(YearReng.equals("2012-2013"))
		{
			
			lastyear ="s";
		}
		else if(YearReng.equals("2013-2014"))
		{
			
			lastyear ="t";
		}
		else if(YearReng.equals("2014-2015"))
		{
			lastyear ="u";
			
		}
	
		else if(YearReng.equals("2015-2016"))
		{
			lastyear ="v";
			
		}
	}

	private void View_Result() 
	{
	
		EditText myEditText = (EditText) findViewById(R.id.editText1);
		String PolicyNumber = myEditText.getText().toString();
		SharedPreferences settings = getSharedPreferences(PREFS_MCSKMT, Context.MODE_PRIVATE);
     	SharedPreferences.Editor editor = settings.edit();
      	   editor.putString("PTYPE","PolicyStatement");
          
      	   editor.commit(); // Commit the edits!
      	String Fullurl;
	  	// The arguments go in this order: page type, stored Mcode, typed policy number, year
	  	// letter, three empty strings, CodeM2 and the stored usercode.
	  	Fullurl=Functionsall.MakeUlr("PolicyStatement",usercode,PolicyNumber,lastyear,"","","",s2,uc2);
	     SharedPreferences urlPrefs = getSharedPreferences(PREFS_NEWURL, Context.MODE_PRIVATE); 
	     SharedPreferences.Editor Urleditor  = urlPrefs.edit();
		 Urleditor.putString("url",Fullurl);			 
		 // commit returns only after the write, so the stored url is in place when Html is started
		 // below.
		 Urleditor.commit();		 		 
		 Intent intent = new Intent(this, Html.class);   
		    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 

		    intent.putExtra("Exit me", true);

		    startActivity(intent); 

		    finish();	

	}
	
	 /**
	  * Back is consumed by returning true after opening Main and finishing, and other keys fall
	  * through to Activity.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event) 
	    { 
	        switch (keyCode) 
	        { 
	       
	        case KeyEvent.KEYCODE_BACK: 
	        	          

	        	Intent intBack = new Intent(Statment.this, Main.class);   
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
