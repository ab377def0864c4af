/*
 * Opens a fixed HTTPS page in a WebView with JavaScript enabled as soon as the screen is created,
 * and keeps a spinner up until the page reports full progress. myconditions starts the load and
 * installs a WebViewClient that keeps link clicks inside the view. On a load error, that client
 * shows an alert, hides the page and returns to Main after two seconds. button1 leaves for Cnav.
 */
package perfect.policytracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class Ssss extends Activity implements View.OnClickListener 
{

	WebView mWebView;
	String Bpage,Oldcode,Ncode,NewDealerCode,Code1,Fcode,Readcode,JOUR,FILENAME,Pime,Pnom;

	ProgressDialog myPd_ring;
	EditText MobileBox,CityBox,BranchBox,DealerBox,UnameBox;
	Button save;
	ImageView internetnotwork ;
	AlertDialog alertDialog ;
	ImageView pleasewait;
	ProgressBar loadingProgressBar;
	ProgressBar loadingTitle;
	/**
	 * All four constants name one preferences file, so Mcode is read from the same store the other
	 * screens use.
	 */
	public static final String PREFS_NEWURL =  "MyPreferencesFile";
	public static final String PREFS_MAINREGCODE="MyPreferencesFile";
	public static final String PREFS_PAGETYPE="MyPreferencesFile";
	public static final String PREFS_REGDETAILS = "MyPreferencesFile";   

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssss);
		loadingProgressBar = (ProgressBar)findViewById(R.id.progressBar1);
		loadingProgressBar.setVisibility(ProgressBar.INVISIBLE);

		SharedPreferences settings = getSharedPreferences(PREFS_NEWURL, Context.MODE_PRIVATE);
		Ncode=settings.getString("Mcode", "9999999999999999999999999");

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
		// The spinner is shown before the load starts, because the chrome client dismisses it when
		// progress reaches 100.
		myPd_ring.show();
		myconditions();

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
//========PROGRESS DIALOGE AND  PROGRESS Bar-----------------------
		mWebView.setWebChromeClient(new WebChromeClient() 
		{
			// This client is installed after myconditions has started the load. WebView delivers
			// progress through the main thread's message queue after onCreate returns, so updates
			// for the first page still reach it.
			public void onProgressChanged(WebView view, int progress) {

				super.onProgressChanged(view, progress);
				// The % progress should be (0-100).
				loadingProgressBar.setProgress(progress);
				// when the page has finished loading
				if(progress == 100) {                  
					loadingProgressBar.setVisibility(ProgressBar.INVISIBLE);  
					// Progress 100 is the only case that closes the spinner. After a load error,
					// the activity leaves for Main instead.
					myPd_ring.dismiss();                  

				} else {                   
					loadingProgressBar.setVisibility(ProgressBar.INVISIBLE); 

				} 

			}
		});
//=================-------- PROGRESS DAILOGE WORKING END HERE------------------



		final Button button1  = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{

				// This button opens Cnav, not Main, and clears any activities above an existing
				// Cnav in the task.
				Intent intent2 = new Intent(Ssss.this, Cnav.class);   
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 

				intent2.putExtra("Exit me", true);

				startActivity(intent2); 

				finish();	
			}
		} );

	} // ONCREATE CLOSED......

	@Override
	public void onClick(View v) {

	}
	/**
	 * JavaScript and wide viewport are switched on before loadUrl, so the first page already uses
	 * them. The try only covers starting the load, because network failures arrive later through
	 * onReceivedError.
	 */
	public void myconditions()
	{
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setUseWideViewPort(true);
		try {
			mWebView.loadUrl("https://customer.policysite.example/mobile_index.html");
		} catch (Exception e) {
			e.printStackTrace();
		}
		mWebView.setWebViewClient(new WebViewClient() 
		{
	
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
			{       
			// When Connection Problem Start here------------
				alertDialog.show();
				mWebView.setVisibility(WebView.INVISIBLE);
				// The Handler is created on the main thread, so the Runnable runs there 2000 ms
				// later. It opens Main with CLEAR_TOP and finishes this activity.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() 
				{  //==========AFTER 2 SECONDS OPEN HOME PAGE------------------ 
					public void run()
					{   
						Intent intent2 = new Intent(Ssss.this, Main.class);   
						intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 

						intent2.putExtra("Exit me", true);

						startActivity(intent2); 

						finish();  

					  }
				   }, 2000); 
		}

			// Loading the URL into this same view and returning true keeps every followed link
			// inside the app rather than passing it to an outside browser.
			public boolean shouldOverrideUrlLoading(WebView view, String url) 
			{
				view.loadUrl(url);
				return true;
			}
		});

	}



}
