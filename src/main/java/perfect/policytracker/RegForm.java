/*
 * Registration screen that sends a new user's details to a server page and shows the reply in an
 * embedded WebView. onCreate reads the stored Mcode and the base address CodeM3 from shared
 * preferences, and builds a device string from the maker, the model and two IMEI values. Pressing
 * button2 checks the form, shows a spinner and calls myconditions, which appends the encoded
 * fields to the base address and loads it. The WebViewClient dismisses the spinner when a page
 * finishes and swaps in Common.internetGone when a load fails.
 */
package perfect.policytracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RegForm extends Activity implements View.OnClickListener
{



	WebView mWebView;
	String Oldcode,Ncode,NewDealerCode,Code1,Fcode,Readcode,Pime;


	Button save;
	AlertDialog alertDialog;
	ProgressDialog myPd_ring;
	EditText PassBox,MobileBox,EmailBox,CityBox,BranchBox,DealerBox,UnameBox;
	ImageView pleasewait;
	ImageView internetnotwork;
	ProgressBar loadingProgressBar;
	ProgressBar loadingTitle;
	String s1,s2,s3;
	/**
	 * Both constants name the same preferences file, so every key read here comes from the one
	 * store that Statment, Ssss and UlipSu also open by this name.
	 */
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	public static final String  PREFS_MCSKMT =  "MyPreferencesFile";
	String FILENAME,JOUR,FinalCode;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.regform);
		loadingProgressBar = (ProgressBar)findViewById(R.id.progressBar1);
		loadingProgressBar.setVisibility(ProgressBar.INVISIBLE);

		SharedPreferences settings = getSharedPreferences(PREFS_MAINREGCODE, 0);
		Ncode =settings.getString("Mcode", "9999999999999999999999999");

		TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
		String imeiSIM2 = telephonyInfo.getImeiSIM2();
		//--------Finding Mobile Model and make and IMEI --------------
		String Companyname =getDeviceName();
		TelephonyManager tManager=(TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		String imeiSIM1 = tManager.getDeviceId();				

		// Example: "Maker Z5 IMEI :111/222". Java string concatenation writes a null IMEI as the
		// text "null", so this line cannot fail on a missing value.
		Pime=Companyname+" IMEI :"+imeiSIM1+"/"+imeiSIM2;  

		//**************------CODE NUMBER FROM SHEREDPREFERENCE-----------*************
		SharedPreferences prefs = getSharedPreferences(PREFS_MAINREGCODE, 0);
		s1 = prefs.getString("CodeM1", "Alex Carter");
		s2 = prefs.getString("CodeM2", "Sam Porter");
		s3 = prefs.getString("CodeM3", "Lee Dawson");   



		myPd_ring=new ProgressDialog(this);
		myPd_ring.setMessage("Loading....");
		myPd_ring.setTitle("Please Wait..");

		myPd_ring.setProgressStyle(myPd_ring.STYLE_SPINNER);
		myPd_ring.setIcon(R.drawable.wait1);

		alertDialog =  new AlertDialog.Builder(this).create();
		alertDialog.setTitle("   Back");
		alertDialog.setMessage("Your Request Could Not Be Processed!");
		alertDialog.setIcon(R.drawable.notwork);

		mWebView = (WebView) findViewById(R.id.webView1);
		mWebView.getSettings().setBuiltInZoomControls(true);


		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() 
		{

			public void onClick(DialogInterface dialog, int which)
			{
				switch (which)
				{          

				case DialogInterface.BUTTON_POSITIVE:

					break;

				case DialogInterface.BUTTON_NEGATIVE:

					break;

				case DialogInterface.BUTTON_NEUTRAL:

					break;
				}

			}
		};


		mWebView.setWebViewClient(new WebViewClient() 
		{
			public void onPageFinished(WebView view, String url) 
			{ 
				// The spinner shown by button2 is dismissed here. This also runs after the error page
				// below finishes loading.
				myPd_ring.dismiss();
			}

			// The failed page is replaced with the HTML text in Common.internetGone, loaded from
			// memory with no base URL, so the user sees that message instead of the WebView's own
			// error page.
			public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) 
			{       
				mWebView.loadDataWithBaseURL(null, Common.internetGone,
						"text/html", "utf-8", null);

			}
		});

		final Button button1  = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{

				// CLEAR_TOP reuses an existing Main and drops the activities above it instead of
				// stacking a new copy, and finish closes this form so it is not left in the task.
				Intent intent2 = new Intent(RegForm.this, Main.class);   
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 

				intent2.putExtra("Exit me", true);

				startActivity(intent2); 

				finish();	
			}
		} );
		final Button button2  = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// ----------FIND ID OF EVERY COMPONENT-------------
				UnameBox=(EditText)findViewById(R.id.editText1);
				MobileBox=(EditText)findViewById(R.id.editText2);
				BranchBox=(EditText)findViewById(R.id.editText3);
				EmailBox=(EditText)findViewById(R.id.editText4);
				CityBox=(EditText)findViewById(R.id.editText5);
				DealerBox=(EditText)findViewById(R.id.editText6);
				PassBox=(EditText)findViewById(R.id.editText7);
				// --------- VALIDATE REQUIRED FIELDS		
				if(UnameBox.getText().toString().length()<1 || MobileBox.getText().toString().length()<10 ||BranchBox.getText().toString().length()<1 || CityBox.getText().toString().length()<1 || DealerBox.getText().toString().length()<10)
				{
					// Name, branch and city need at least one character, and mobile and dealer
					// need at least ten; email and password are not checked. For example, the
					// mobile 98765 has five digits, so it lands here and nothing is sent.
					Toast.makeText(RegForm.this, "Details are Not Valid. Please Enter Right Details", Toast.LENGTH_LONG).show();
				}
				else
				{
					// The dialog must be shown before the load starts, because onPageFinished
					// dismisses it.
					myPd_ring.show();
					myconditions();
				}

			}					
		});

	}

	@Override
	public void onClick(View v)
	{

	}

	/**
	 * Reads the seven boxes again by id and passes each user value through encodeParam before
	 * appending it to s3. loadUrl is asynchronous, so this returns at once and the result arrives
	 * through the WebViewClient set in onCreate. s3, Ncode, Pime and mWebView must already be set
	 * by onCreate.
	 */
	public void myconditions()
	{		

		String Fname,MobileN,Bcode,Email,Address,Dealer,Pssword;
		EditText ddd1=(EditText)findViewById(R.id.editText1);
		EditText ddd2=(EditText)findViewById(R.id.editText2);
		EditText ddd3=(EditText)findViewById(R.id.editText3);

		EditText ddd4=(EditText)findViewById(R.id.editText4);
		EditText ddd5=(EditText)findViewById(R.id.editText5);
		EditText ddd6=(EditText)findViewById(R.id.editText6);
		EditText ddd7=(EditText)findViewById(R.id.editText7);

		Fname=ddd1.getText().toString();
		MobileN=ddd2.getText().toString();
		Bcode=ddd3.getText().toString();

		Email=ddd4.getText().toString();
		Address=ddd5.getText().toString();
		Dealer=ddd6.getText().toString();
		Pssword=ddd7.getText().toString();

		FinalCode=	Ncode;				

		// Empty email or password boxes are still sent, as an empty value such as emale=&.
		mWebView.loadUrl(s3+"addmyuserAll&name="+encodeParam(Fname)+"&address="+encodeParam(Address)+"&emale="+encodeParam(Email)+"&mobile="+encodeParam(MobileN)+"&phone="+Pime+"&branch_code="+encodeParam(Bcode)+"  Android"+"&dealer="+encodeParam(Dealer)+"&ucode="+Ncode+"&softtype=1&pass="+encodeParam(Pssword)+"&validity=0");
		mWebView.setPadding(0, 0, 0, 0);

	}

	// keeps user input from adding or breaking query parameters
	private String encodeParam(String value)
	{
		try
		{
			// This uses form encoding: a space becomes '+', '&' becomes %26 and '=' becomes %3D,
			// so "A&B C" is sent as A%26B+C.
			return URLEncoder.encode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			return value;
		}
	}

	/**
	 * The prefix test is case-sensitive. Maker "maker" with model "maker Z5" gives "Maker Z5",
	 * model "Z5" gives "Maker Z5", but maker "Maker" with model "maker Z5" gives "Maker maker Z5".
	 */
	public String getDeviceName() 
	{
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer)) 
		{
			return capitalize(model);
		} 
		else
		{
			return capitalize(manufacturer) + " " + model;
		}
	}

	/**
	 * Only the first character is upper-cased and the rest is kept, so "phone x" becomes "Phone
	 * x". Null or empty input gives "", and text that already starts upper case is returned
	 * unchanged.
	 */
	private String capitalize(String s) 
	{
		if (s == null || s.length() == 0) 
		{
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) 
		{
			return s;
		} 
		else 
		{
			return Character.toUpperCase(first) + s.substring(1);
		} 
	} 

	/**
	 * Back opens Main the same way button1 does, and returning true keeps the default back
	 * handling from also running. Any other key goes to Activity's handler.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{ 
		switch (keyCode)
		{

		case KeyEvent.KEYCODE_BACK: 


			Intent intBack = new Intent(RegForm.this, Main.class);  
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
