/*
 * Lets the user save a portal id and password into the app's shared preferences file, or go back
 * to Adetail. The save handler reads both text fields at tap time and writes them together. The
 * back button and the hardware back key leave through the same intent.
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

public class Portal extends Activity {
	
	public static final String PREFS_PORTAL = "MyPreferencesFile";

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.portal);
		Button button1=(Button)findViewById(R.id.button1);
		button1.setOnClickListener(new View.OnClickListener() 
		{
			
			public void onClick(View v) 
			{
				EditText PorterID=(EditText)findViewById(R.id.editText1);
				EditText PortalPass=(EditText)findViewById(R.id.editText2);
				// Each save overwrites the previous "portalid" and "portalpass" values. An empty
				// field is stored as an empty string, not skipped.
				SharedPreferences settings =getSharedPreferences(PREFS_PORTAL, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("portalid", PorterID.getText().toString());
				editor.putString("portalpass", PortalPass.getText().toString());
				// commit() writes to disk synchronously before the toast appears, so the values
				// are saved by the time the message shows.
				editor.commit();
				Toast.makeText(Portal.this, "Portal Id Password Updated Successfully.!", Toast.LENGTH_LONG).show();
				
			}
		});
		Button button2=(Button)findViewById(R.id.button2);
		button2.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent int_back=new Intent(Portal.this,Adetail.class);
				int_back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int_back.putExtra("Exit me", true);
				startActivity(int_back);
				finish();
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		boolean a=false;
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
			{
				Intent intBack=new Intent(Portal.this,Adetail.class);
				intBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intBack.putExtra("Exit me", true);
				startActivity(intBack);
				finish();
				
				// Returning true marks the back key as consumed, so the default finish-on-back
				// does not also run.
				a=true;
				break;
			}
			default:
				a=super.onKeyDown(keyCode, event);
				break;
		}
		return a;
	}

}
