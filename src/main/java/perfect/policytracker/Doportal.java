/*
 * Saves the DO portal id and password typed into two fields under the keys doportalid and
 * doportalpass. Dolapsedag and Dototalag read those same keys in their onCreate. The second button
 * and the Back key return to Dopage without saving.
 */
package perfect.policytracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Doportal extends Activity {

	public static final String PREFS_DOPORTAL = "MyPreferencesFile";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doportal);
	
		final Button button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				 
				// The fields are looked up and read only at click time. Whatever they hold,
				// including empty text, replaces the stored values.
				EditText PorterID = (EditText) findViewById(R.id.editText1);
				EditText PortalPass = (EditText) findViewById(R.id.editText2);

				SharedPreferences settings = getSharedPreferences(
						Doportal.PREFS_DOPORTAL, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("doportalid", PorterID.getText().toString());
				editor.putString("doportalpass", PortalPass.getText().toString());
				// commit writes synchronously, so the values are on disk before the confirmation
				// toast appears.
				editor.commit();
				Toast.makeText(Doportal.this, "Do Portal Id Password Updated Successfully.!",
						Toast.LENGTH_LONG).show();
				
			}
		});

		final Button button2 = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(Doportal.this,Dopage.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("Exit me", true);
				startActivity(intent);
				finish();
			}
		});
		
		
	}
	/**
	 * Back leaves without saving anything typed since the last click on button1.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent intBack = new Intent(this, Dopage.class);
			intBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intBack.putExtra("Exit me", true);
			startActivity(intBack);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
}
