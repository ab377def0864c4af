/*
 * Collects profile details (name, address, mobile, email and a designation picked from a spinner)
 * and stores them in shared preferences. onCreate looks up the fields, prepares an alert dialog
 * and wires the save and back buttons. saved checks minimum lengths before writing anything, so a
 * failed check leaves the stored profile unchanged. Both the back button and the hardware back key
 * return to Main and finish this activity.
 */
package perfect.policytracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

public class UpdateProfile extends Activity {
	EditText UsName,UsEmail,UsMob,UsAdd;
	Spinner Degin;
	AlertDialog alertDialog;
	AlertDialog.Builder builder;
	 Paint paint = new Paint();
	 public Drawable mCustomImage;
	 private ImageView mDialog;
	 String s1,s2,s3,LoginId,s4,usercode,PortalPass;
	 
	 public static int sne=0;
	/**
	 * All preference-name constants hold the same file name, so the profile keys share one file
	 * with the other screens that use it.
	 */
	public static final String PREFS_PROFILE ="MyPreferencesFile";
	public static final String PREFS_DOPORTAL ="MyPreferencesFile";
	public static final String PREFS_PAGETYPE ="MyPreferencesFile";
	public static final String PREFS_D ="MyPreferencesFile";
	public static final String PREFS_MCSKMT ="MyPreferencesFile";
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	public static final String PREFS_NEWURL = "MyPreferencesFile";
	public static final String PREFS_PORTAL = "MyPreferencesFile";
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.updateprofile);
		UsName= (EditText)findViewById(R.id.txt_name);
		UsAdd= (EditText)findViewById(R.id.txt_add);
		UsMob= (EditText)findViewById(R.id.txt_mob);
		UsEmail= (EditText)findViewById(R.id.txt_email);
		Degin=(Spinner)findViewById(R.id.deg_spinner);
		
		
		// The builder keeps a default failure message here, but saved overwrites that message on
		// the same builder before showing a dialog.
		builder = new AlertDialog.Builder(this);
		builder.setTitle("Acme Software");
		builder.setMessage("Your Request Could Not Be Processed!");
		builder.setIcon(R.drawable.alertlogo);
		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		
		alertDialog = builder.create();
		
		Button button1 = (Button) findViewById(R.id.btnBack);
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent inte = new Intent(UpdateProfile.this,Main.class);
	    		inte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    		inte.putExtra("Exit me", true);
	    		startActivity(inte);
	    		finish();
			}
		});
		
		button1 = (Button) findViewById(R.id.btnSave);
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saved();
				
			}
		});
		
	}
	
	/**
	 * Requires at least 3 characters of name, 10 of mobile, and 5 each of address and email; for
	 * example a 9-digit mobile fails the whole check even if every other field is filled.
	 */
	public void saved(){
		
		if(UsName.getText().toString().length()>=3 && UsMob.getText().toString().length()>=10 && UsAdd.getText().toString().length()>=5 && UsEmail.getText().toString().length()>=5){
		    SharedPreferences settings9 = getSharedPreferences(PREFS_D, Context.MODE_PRIVATE);  
		    Editor editor = settings9.edit();
		    editor.putString("Uname",UsName.getText().toString());
		    editor.putString("Uemail",UsEmail.getText().toString());
		    // The mobile is stored with a "+91 " prefix, so typing 9876543210 saves "+91
		    // 9876543210".
		    editor.putString("Umob", "+91 "+UsMob.getText().toString());
		    // Stores the spinner's selected item as text, so the saved designation is its display
		    // label.
		    editor.putString("Upost",Degin.getSelectedItem().toString());
		    editor.putString("Uadd",UsAdd.getText().toString());
    	    // commit writes synchronously, so the values are on disk before the confirmation
    	    // message is shown.
    	    editor.commit();
    	    Common.massege("Profile Update Successfully.",UpdateProfile.this);
		     
		}else{
			 // A fresh dialog is created from the builder because a dialog made earlier keeps the
			 // message it was created with.
			 String masSrg="Please Fill All Details !";
			builder.setMessage(masSrg);
			alertDialog = builder.create();
			alertDialog.show();	
		}
		
	}
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed and routed to Main exactly like the back button; any other key goes to
		// the superclass.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			
			Intent intm = new Intent(this,Main.class);
	        intm.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intm.putExtra("Exit me", true);
			startActivity(intm);
			finish();
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}
	
	
}
