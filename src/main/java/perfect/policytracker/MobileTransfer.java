/*
 * Lets the user enter an ID and password and load a transfer request or an update request into an
 * embedded WebView. onCreate builds the dialogs, reads the main code and the stored address prefix
 * CodeM3, and composes a device label from the device name and two SIM identifiers. Each request
 * checks the fields, shows the spinner, and loads the prefix plus an encoded query. The WebView
 * client hides the spinner when the page finishes or swaps in Common.internetGone on an error. The
 * back button and back key both return to Settings.
 */
package perfect.policytracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

public class MobileTransfer extends Activity {
	   ProgressDialog myPd_ring;
	   /**
	    * All PREFS_ constants name one file, so every read here shares a single store and differs
	    * only by key.
	    */
	   public static final String PREFS_PORTAL = "MyPreferencesFile";
	   public static final String PREFS_DOPORTAL = "MyPreferencesFile";
	   public static final String PREFS_D = "MyPreferencesFile";
	   public static final String PREFS_NEWURL = "MyPreferencesFile";
	   public static final String PREFS_PAGETYPE = "MyPreferencesFile";
	   public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	   public static final String PREFS_MCSKMT = "MyPreferencesFile";
	   String  Ncode,s1,s2,s3,s4;
	   EditText txtID;
	   EditText txtPass;
	   AlertDialog alertDialog;
	   AlertDialog.Builder builder;
	   String LoginId,PortalPass,usercode,Pime;
	   WebView mWebView;
	   ProgressBar loadingTitle;
	   ProgressBar loadingProgressBar;
	
	   @Override
	   protected void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.mobiletransfer);
	      // Mode 0 is the value of MODE_PRIVATE; Ncode fills the ucode parameter of both requests.
	      Ncode = getSharedPreferences(PREFS_MAINREGCODE, 0).getString("Mcode","9999999999999999999999999");	
	      
	      builder = new AlertDialog.Builder(this);
			builder.setTitle("Sample Agency");
			builder.setMessage("Your Request Could Not Be Processed!");
			builder.setIcon(R.drawable.alertlogo);

			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
		    });
			// alertDialog is reassigned further down, so after onCreate it holds the "Back" dialog
			// while builder keeps this configuration.
			alertDialog = builder.create();
		  txtID = (EditText) findViewById(R.id.editText1);
		  txtPass = (EditText) findViewById(R.id.editText2);
			TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
			String imeiSIM2 = telephonyInfo.getImeiSIM2();
			String Companyname=getDeviceName();
			TelephonyManager mngr = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			String imeiSIM1 = mngr.getDeviceId();
		    // Produces text like "Maker Model IMEI :<sim1>/<sim2>"; a null from either id lookup
		    // is concatenated as the word null.
		    Pime=Companyname+" IMEI :"+imeiSIM1+'/'+imeiSIM2;
			SharedPreferences code = getSharedPreferences(PREFS_MCSKMT, 0);
			s1=code.getString("CodeM1","Alex Carter");
			s2=code.getString("CodeM2","Jordan Blake"); 
			s3=code.getString("CodeM3","Casey Morgan");
	      // One spinner is reused: shown before each load and dismissed only by onPageFinished.
	      myPd_ring=new ProgressDialog(this);
	      myPd_ring.setMessage("Loading....");
		  myPd_ring.setTitle("Please Wait..");
		  myPd_ring.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		  myPd_ring.setIcon(R.drawable.wait1);
		  
		  alertDialog = new AlertDialog.Builder(this).create();
		    alertDialog.setTitle("   Back");
		    alertDialog.setMessage("Your Request Could Not Be Processed!");
		    alertDialog.setIcon(R.drawable.notwork);
		   
		    mWebView = (WebView) findViewById(R.id.webView1);
			  mWebView.getSettings().setBuiltInZoomControls(true); 
			  // onPageFinished dismisses the spinner shown before each load. onReceivedError replaces
			  // the page with Common.internetGone instead of the WebView's own error page.
			  mWebView.setWebViewClient(new WebViewClient() {
			  public void onPageFinished(WebView view, String url) {
			        myPd_ring.dismiss();
			    	}
			
			  public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
					 mWebView.loadDataWithBaseURL(null,Common.internetGone, "text/html", "utf-8", null);     
				 }
			  });
	      Button btnTrans = (Button) findViewById(R.id.btnTrans);
	      btnTrans.setOnClickListener(new View.OnClickListener() {
	         public void onClick(View view) {
	        	 mobileTrsns();
	         }
	      });
	      Button btnUpdates = (Button) findViewById(R.id.btnUpdate);
		  btnUpdates.setOnClickListener(new View.OnClickListener() {
		         public void onClick(View view) {
		        	 UpdatesD();
		         }
		  });
		  Button btnBack = (Button) findViewById(R.id.btnBack);
		  btnBack.setOnClickListener(new View.OnClickListener() {
		         public void onClick(View v) {
		        	 Intent mainIntent = new Intent(MobileTransfer.this,Settings.class);
		     	     mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		     	     mainIntent.putExtra("Exit me", true);
		     	     startActivity(mainIntent);
		     	     MobileTransfer.this.finish();
		         }
		  });
	   }
	   /**
	    * Rejects an empty ID or a password under 10 characters with the same message, so a
	    * 9-character password fails just like a blank ID. Otherwise every value goes through
	    * Uri.encode, so a space, '&' or '=' cannot split the query; an ID of "a b" is sent as
	    * id=a%20b.
	    */
	   public void mobileTrsns() {
		   String id=txtID.getText().toString();
		   String pass=txtPass.getText().toString();
		   if(id.length()<1)
			   Common.massege("Please Enter ID or Password..", this);
		   else if(pass.length()<10)
			   Common.massege("Please Enter ID or Password..", this);
		   else {
			   myPd_ring.show();
			   String fullurl="mobiletransfer&id="+Uri.encode(id)+"&pass="+Uri.encode(pass)+"&ucode="+Uri.encode(Ncode)+"&mobile="+Uri.encode(Pime)+"&soft_type=1";
			    // s3 is the stored CodeM3 value; the query is appended to it directly, with no
			    // separator added.
			    fullurl=s3+fullurl;
			     mWebView.loadUrl(fullurl);
				 mWebView.setPadding(0, 0, 0, 0);
		   }
	   }
	   /**
	    * Same request as mobileTrsns but only the ID is checked; the password is always sent as 0
	    * and soft_auto=Yes is added.
	    */
	   public void UpdatesD() {
		   String id=txtID.getText().toString();
		   String pass=txtPass.getText().toString();
		   if(id.length()<1)
			 Common.massege("Please Enter ID..", this);
		  else {
			   myPd_ring.show();
			   String fullurl="mobiletransfer&id="+Uri.encode(id)+"&pass=0&ucode="+Uri.encode(Ncode)+"&mobile="+Uri.encode(Pime)+"&soft_type=1&soft_auto=Yes";
			     fullurl=s3+fullurl;
			     mWebView.loadUrl(fullurl);
				 mWebView.setPadding(0, 0, 0, 0);
		   }
	   }
	    /**
	     * startsWith is case-sensitive: manufacturer "acme" with model "X1" gives "Acme X1", model
	     * "acme X1" gives "Acme X1", but manufacturer "Acme" with model "acme X1" gives "Acme acme
	     * X1".
	     */
	    public String getDeviceName() {
	      String manufacturer = Build.MANUFACTURER;
	      String model = Build.MODEL;
	      if (model.startsWith(manufacturer)) {
	         return capitalize(model);
	      } else {
	         return capitalize(manufacturer) + " " + model;
	      }
	   }
	    /**
	     * Uppercases only the first character; null or empty returns "", and text already starting
	     * uppercase is returned unchanged.
	     */
	    private String capitalize(String s) {
	      if (s == null || s.length() == 0) {
	         return "";
	      }
	      char first = s.charAt(0);
	      if (Character.isUpperCase(first)) {
	         return s;
	      } else {
	         return Character.toUpperCase(first) + s.substring(1);
	      }
	   }
	    @Override
	    public boolean onKeyDown(int keyCode,  KeyEvent event) {
	        switch (keyCode){
	        // Consumes back and returns to Settings instead of the default handling; other keys go
	        // to the superclass.
	        case KeyEvent.KEYCODE_BACK:
	        	Intent intback = new Intent(MobileTransfer.this,Settings.class);
		  		intback.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		  		intback.putExtra("Exit me", true);
		  		startActivity(intback);
		  		MobileTransfer.this.finish();
	            return true;
	 		}

	        return super.onKeyDown(keyCode, event);    
	    }
}
