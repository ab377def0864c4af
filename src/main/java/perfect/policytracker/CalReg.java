/*
 * Registration screen: onCreate loads the stored device code Mcode, wires five entry boxes that
 * move focus as the user types, and sets up a WebView whose page can report demo or full status
 * back through the HTMLOUT bridge. The register button compares the five boxes, joined in order,
 * against CoVal's two-pass digit shift of Mcode. On a match it records full status by writing PC_D
 * as N. The web bridge also writes PC_D, so whichever of the two runs last decides the stored
 * value. All keys here live in one preferences file that the app's other screens share.
 */
package perfect.policytracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

public class CalReg extends Activity {

	FetchURL fu = new FetchURL();
	
	/**
	 * Every PREFS_ constant in this class holds the same file name, so Mcode, PC_D and usercode
	 * are all read from and written to one shared preferences file.
	 */
	public static final String PREFS_MCSKMT = "MyPreferencesFile";
	public static final String PREFS_PROFILE = "MyPreferencesFile";
	
	String Ncode, FILENAME;
	String Readcode;
	String JOUR, Pime;
	String masSrg;
	
	String Oldcode;
	String NewDealerCode;
	String outputText = "";
	
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	public static final String PREFS_D = "MyPreferencesFile";	

	String Rcode = null;
	String Code1 = null;
	String Fcode = null;
	String Ccode = null;
	String FinalCode = null;
	
	EditText CouponBox, txt1, txt2, txt3, txt4,txt5;
	EditText EmailBox;
	Button save;

	ImageView internetnotwork,pleasewait;

	ProgressBar loadingProgressBar;
	ProgressBar loadingTitle;

	AlertDialog alertDialog;
	AlertDialog.Builder builder;
	
	ProgressDialog myPd_ring;
	
	WebView mWebView;
	String s1,s2,s3;
	/** Called when the activity is first created. */
	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calreg);
		
		// One spinner is built here and reused: the btnshow click shows it and onPageFinished
		// hides it, so it can be shown again on the next click.
		myPd_ring = new ProgressDialog(this);
		myPd_ring.setMessage("Loading....");
		myPd_ring.setTitle("Please Wait..");
		myPd_ring.setProgressStyle(myPd_ring.STYLE_SPINNER);
		myPd_ring.setIcon(R.drawable.wait1);
		
        // The builder is kept in a field because the register button later changes its message and
        // creates a new dialog from it. The OK button only cancels the dialog.
        builder = new AlertDialog.Builder(this);         
        builder.setTitle("Acme Software");
        builder.setMessage("Your Request Could Not Be Processed!");
        builder.setIcon(R.drawable.back1);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int id) {
        		dialog.cancel();
        	}
        });
        
        alertDialog = builder.create();
	
	    // Mode 0 is MODE_PRIVATE. Mcode is the value sent in the registration URL and the input to
	    // CoVal, so whatever is stored, or the default when nothing is, must meet CoVal's length
	    // and digit rules.
	    SharedPreferences codit = getSharedPreferences(PREFS_D, 0);
	    Ncode = codit.getString("Mcode","1212121212121212121221212");

        // Reading the device id needs the READ_PHONE_STATE permission. The result is kept in Pime.
        TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        Pime = tManager.getDeviceId();
		
		txt1 = (EditText) findViewById(R.id.txt1);
		
		// Each box moves focus forward when full and back when emptied
		txt1.addTextChangedListener(new TextWatcher() {
	         // txt2 is a field assigned further down in onCreate; the watcher only reads it when
	         // text changes, which is after onCreate has finished. Reaching five characters
	         // (length above 4) moves to txt2. The first box has no box before it, so it has no
	         // backward hop.
	         public void afterTextChanged(Editable s) {
	            int keyboardCheck = txt1.getText().toString().length();
	             
	            if (keyboardCheck > 4) {
	            	txt2.requestFocus();
	            }
	
				}
     public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
     public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		txt2 = (EditText) findViewById(R.id.txt2);
		txt2.addTextChangedListener(new TextWatcher() {
	         public void afterTextChanged(Editable s) {
	            int keyboardCheck = txt2.getText().toString().length();
	             
	            if (keyboardCheck > 4) {
	            	txt3.requestFocus();
	            } if (keyboardCheck < 1) {
	            	txt1.requestFocus();
	            }
	
				}
     public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
     public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		
		txt3 = (EditText) findViewById(R.id.txt3);
		txt3.addTextChangedListener(new TextWatcher() {
	         public void afterTextChanged(Editable s) {
	            int keyboardCheck = txt3.getText().toString().length();
	             
	            if (keyboardCheck > 4) {
	            	txt4.requestFocus();
	            } 
	            if (keyboardCheck < 1) {
	            	txt2.requestFocus();
	            }
	
				}
     public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
     public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		txt4 = (EditText) findViewById(R.id.txt4);
		txt4.addTextChangedListener(new TextWatcher() {
	         public void afterTextChanged(Editable s) {
	            int keyboardCheck = txt4.getText().toString().length();
	             
	            if (keyboardCheck > 4) {
	            	txt5.requestFocus();
	            } 
	            if (keyboardCheck < 1) {
	            	txt3.requestFocus();
	            }
	
				}
     public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
     public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		txt5 = (EditText) findViewById(R.id.txt5);
		txt5.addTextChangedListener(new TextWatcher() {
	         public void afterTextChanged(Editable s) {
	            int keyboardCheck = txt5.getText().toString().length();
	             
	            // The last box has no forward target; it only sends focus back to txt4 when it is
	            // emptied.
	            if (keyboardCheck < 1) {
	            	txt4.requestFocus();
	            } 
	
				}
     public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
     public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		mWebView = (WebView) findViewById(R.id.webView1);
		// JavaScript must be enabled for the loaded page to call HTMLOUT.showHTML.
		mWebView.getSettings().setJavaScriptEnabled(true);
		class MyJavaScriptInterface
		{

			/**
			 * Page script calls this through the HTMLOUT name. "0" writes PC_D as Y and "1" writes
			 * it as N, each committed at once. Any other string leaves PC_D as it was.
			 */
			public void showHTML(String html)
		    {
		        if ( html.equals("0") )
		        {
		        	// DEMO
		    	    SharedPreferences settings10 = getSharedPreferences(PREFS_D, 0);
		    	      SharedPreferences.Editor editor10 = settings10.edit();
		    	      editor10.putString("PC_D", "Y");
		    	      editor10.commit();
		        }
		        if ( html.equals("1") )
		        {
		        	// FULL
		    	    SharedPreferences settings10 = getSharedPreferences(PREFS_D, 0);
		    	      SharedPreferences.Editor editor10 = settings10.edit();
		    	      editor10.putString("PC_D", "N");
		    	      editor10.commit();
		        }
		    }

		}		
		
		/* Register a new JavaScript interface called HTMLOUT */
		mWebView.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
		// hide rather than dismiss keeps the spinner reusable for the next btnshow click. On a
		// load error the page is replaced with the Common.internetGone markup.
		mWebView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {   
				myPd_ring.hide();
    	    }

    	    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    	    	mWebView.loadDataWithBaseURL(null,Common.internetGone, "text/html", "utf-8",null);
    	    }
		});
		
    	final Button button1 = (Button) findViewById(R.id.btnshow);
    	button1.setOnClickListener(new View.OnClickListener() {
    		   public void onClick(View v) {

    			   myPd_ring.show();
    			   
    			   // Mcode is appended without encoding as the uc query parameter.
    			   mWebView.loadUrl("http://backendhub.example/androidapp/androidReg.php?t=policytrackr&uc=" + Ncode);
    		   		} } );

    	final Button buttonsuc = (Button) findViewById(R.id.btnsuc);
    	buttonsuc.setOnClickListener(new View.OnClickListener() {
    		   public void onClick(View v) {
    		        // txt6 is looked up on each click. Its text is saved as usercode even when
    		        // empty, replacing any earlier value, and Clialapsedag reads usercode from the
    		        // same file.
    		        EditText UserCode = (EditText) findViewById(R.id.txt6);

    		        SharedPreferences settings6 = getSharedPreferences(PREFS_D, 0);
    		        SharedPreferences.Editor editor6 = settings6.edit();
    		        editor6.putString("usercode", UserCode.getText().toString());
    		        editor6.commit();		        
    		        
    		        Toast.makeText(CalReg.this,"User Code Saved Successfully.!", Toast.LENGTH_LONG).show();
    		   } } ); 
    	
    	final Button buttonR = (Button) findViewById(R.id.btnreg);
    	buttonR.setOnClickListener(new View.OnClickListener() {
	   public void onClick(View v) {
		   
			// The joined box texts must equal CoVal(Ncode) exactly, so their total length must
			// match Mcode's; the length of each single box is never checked. CoVal throws if Ncode
			// is shorter than 16 characters or holds a non-digit.
			if (CoVal(Ncode).equals(txt1.getText().toString()+txt2.getText().toString()+txt3.getText().toString()+txt4.getText().toString()+txt5.getText().toString())) {

		    	    // A match writes the same PC_D value, N, that the page's "1" reply writes.
		    	    SharedPreferences settings10 = getSharedPreferences(PREFS_D, 0);
		    	      SharedPreferences.Editor editor10 = settings10.edit();
		    	      editor10.putString("PC_D", "N");
		    	      editor10.commit();
				
		    	masSrg = "Thanks, Registration Has Been Successfully Completed!!";
		    } else {
		    	masSrg = "Sorry, Registration code not valid.";
		    }
		    // Changing the builder does not change a dialog already built from it, so a new dialog
		    // is created for each attempt and replaces the previous alertDialog.
		    builder.setMessage(masSrg);
		    alertDialog = builder.create();
		    alertDialog.show();
		    
		   	} } );
    	
    	final Button buttonE = (Button) findViewById(R.id.btnBack);
	    buttonE.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View v) {
		  		// Returns to Main with CLEAR_TOP, so any activities above an existing Main are
		  		// removed, and passes the Exit me extra. Finishing keeps this screen out of the
		  		// back stack. onKeyDown repeats this for the Back key.
		  		Intent intent = new Intent(CalReg.this, Main.class);
	    		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    		intent.putExtra("Exit me", true);
	    		startActivity(intent);
	    		CalReg.this.finish();
		      }
		    });
	}

	// Derives the expected registration code from the device code by two digit-shift passes
	private String CoVal(String codes) {

		  // Each pass maps every digit d to (d + k) mod 10 by looking it up in a rotated digit
		  // table. The first pass takes k from codes[10]. codes must be all digits and at least 16
		  // characters long; otherwise indexOf returns -1, or substring runs past the end, and a
		  // StringIndexOutOfBoundsException is thrown.
		  String Str6 = "";
		  String ReplaceFrom2 = "0123456789" ;
		  String ReplaceTo2 = "1234567890";
          // The chosen table starts with the character at codes[10]. For example, '3' selects
          // 3456789012, and digit 7 then maps to the table's index 7, which is 0.
          if (codes.substring(10,11).equals("0")){ ReplaceTo2 = "0123456789";}
          if (codes.substring(10,11).equals("1")){ ReplaceTo2 = "1234567890";}
          if (codes.substring(10,11).equals("2")){ ReplaceTo2 = "2345678901";}
          if (codes.substring(10,11).equals("3")){ ReplaceTo2 = "3456789012";}
          if (codes.substring(10,11).equals("4")){ ReplaceTo2 = "4567890123";}
          if (codes.substring(10,11).equals("5")){ ReplaceTo2 = "5678901234";}
          if (codes.substring(10,11).equals("6")){ ReplaceTo2 = "6789012345";}
          if (codes.substring(10,11).equals("7")){ ReplaceTo2 = "7890123456";}
          if (codes.substring(10,11).equals("8")){ ReplaceTo2 = "8901234567";}
          if (codes.substring(10,11).equals("9")){ ReplaceTo2 = "9012345678";}
          for (int int6= 0; int6 < codes.length(); int6++) {
            // indexOf on 0123456789 turns the character into its digit value, which then indexes
            // the rotated table. The output has the same length as the input.
            String Str7 = ReplaceTo2.substring(ReplaceFrom2.indexOf(codes.substring(int6, int6 + 1)), ReplaceFrom2.indexOf(codes.substring(int6, int6 + 1))+1);
            Str6 = Str6 + Str7;
          }
          String Str61 = "";
          String ReplaceFrom21 = "0123456789" ;
          String ReplaceTo21 = "1234567890";
          // The second key is Str6[15], the first pass's output for codes[15], so the two shifts
          // add. With codes[10]='2' and codes[15]='5', pass one shifts by 2 and makes
          // Str6[15]='7'. Pass two then shifts by 7, so a digit 5 becomes 7 and then 4, a total
          // shift of 9.
          if (Str6.substring(15,16).equals("0")){ ReplaceTo21 = "0123456789";}
          if (Str6.substring(15,16).equals("1")){ ReplaceTo21 = "1234567890";}
          if (Str6.substring(15,16).equals("2")){ ReplaceTo21 = "2345678901";}
          if (Str6.substring(15,16).equals("3")){ ReplaceTo21 = "3456789012";}
          if (Str6.substring(15,16).equals("4")){ ReplaceTo21 = "4567890123";}
          if (Str6.substring(15,16).equals("5")){ ReplaceTo21 = "5678901234";}
          if (Str6.substring(15,16).equals("6")){ ReplaceTo21 = "6789012345";}
          if (Str6.substring(15,16).equals("7")){ ReplaceTo21 = "7890123456";}
          if (Str6.substring(15,16).equals("8")){ ReplaceTo21 = "8901234567";}
          if (Str6.substring(15,16).equals("9")){ ReplaceTo21 = "9012345678";}
          for (int int6= 0; int6 < Str6.length(); int6++) {
            String Str71 = ReplaceTo21.substring(ReplaceFrom21.indexOf(Str6.substring(int6, int6 + 1)), ReplaceFrom21.indexOf(Str6.substring(int6, int6 + 1))+1);
            Str61 = Str61 + Str71;
          }		  
          return Str61.toString();		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Back key does the same as btnBack. Returning true consumes the key, so Activity's
		// default finish does not also run. Other keys fall through to the superclass.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			Intent intent = new Intent(CalReg.this, Main.class);
    		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		intent.putExtra("Exit me", true);
    		startActivity(intent);
    		CalReg.this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	}
