/*
 * Form that saves a portal login id and password into the shared preferences file under
 * cliaportalid and cliaportalpass, where Clialapsedag reads them. The second button and the Back
 * key both return to Cliapage with CLEAR_TOP and the Exit me extra, finishing this screen.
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
import android.widget.Toast;

public class Cliaportal extends Activity {
    public static final String PREFS_CLIAPORTAL = "MyPreferencesFile";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cliaportal);
        
        // Saves the portal id and password //
    	final Button button1 = (Button) findViewById(R.id.button1);
    	   button1.setOnClickListener(new Button.OnClickListener() {
    	     public void onClick(View v) {
    		        // The fields are looked up on each click. Whatever they hold, including empty
    		        // text, overwrites both saved values in a single commit.
    		        EditText PorterID = (EditText) findViewById(R.id.editText1);
    		        EditText PortalPass = (EditText) findViewById(R.id.editText2);
    		        
    		        
    		        SharedPreferences settings = getSharedPreferences(PREFS_CLIAPORTAL, Context.MODE_PRIVATE);
    		        SharedPreferences.Editor editor = settings.edit();
    		        editor.putString("cliaportalid", PorterID.getText().toString());
    		        editor.putString("cliaportalpass", PortalPass.getText().toString());
    		        editor.commit();		        
    		        
		            Toast.makeText(Cliaportal.this,"Portal Id Password Updated Successfully.!", Toast.LENGTH_LONG).show();
    	     }
    	   });  
    	   
    	   
       	final Button button11 = (Button) findViewById(R.id.button2);
       	   button11.setOnClickListener(new Button.OnClickListener() {
       	     public void onClick(View v) {
       	    	 // Clears any activities above an existing Cliapage. Finishing removes this form
       	    	 // from the back stack.
       	    	 Intent intent = new Intent(Cliaportal.this, Cliapage.class);
       		    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       		    	intent.putExtra("Exit me", true);
       		    	startActivity(intent);
       		    	Cliaportal.this.finish();
       	     }
       	   });         
    	   
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the second button. Returning true keeps Activity's default Back handling from
        // also running.
        switch(keyCode) {
        case KeyEvent.KEYCODE_BACK:
        	Intent intBack = new Intent(Cliaportal.this, Cliapage.class);
        	intBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		intBack.putExtra("Exit me", true);
        	startActivity(intBack);
        	Cliaportal.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event); 
    }
}
