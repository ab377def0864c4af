/*
 * Update screen: onCreate shows a spinner and calls myconditions, which loads the update
 * information page into a WebView. The spinner is dismissed when the page finishes, and a failed
 * load is replaced with Common.internetGone. The Go button passes a fixed package URL to whatever
 * app handles ACTION_VIEW. Both the back button and the Back key return to Main with CLEAR_TOP and
 * the Exit me extra.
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
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class Checkupdate extends Activity implements View.OnClickListener {

	String FILENAME;
	String Readcode;
	String JOUR, Pime;
	String Ncode;
	String Pnom;
	String Bpage;

	String Oldcode;
	String NewDealerCode;

	public static final String PREFS_PAGETYPE = "MyPreferencesFile";
	public static final String PREFS_NEWURL = "MyPreferencesFile";

	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	public static final String PREFS_REGDETAILS = "MyPreferencesFile";

	String Code1;
	String Fcode;
	String FinalCode;

	ProgressDialog myPd_ring;
	WebView mWebView;

	EditText BranchBox, UnameBox, DealerBox, MobileBox, CityBox;

	Button save;

	ImageView internetnotwork, pleasewait;

	ProgressBar loadingProgressBar;
	ProgressBar loadingTitle;

	AlertDialog alertDialog;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkupdate);

		loadingProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
		loadingProgressBar.setVisibility(View.INVISIBLE);

		SharedPreferences settings = getSharedPreferences(PREFS_MAINREGCODE, Context.MODE_PRIVATE);
		Ncode = settings.getString("Mcode", "9999999999999999999999999");

		// This spinner appears once per onCreate and is dismissed, not hidden, in onPageFinished.
		myPd_ring = new ProgressDialog(this);
		myPd_ring.setMessage("Loading....");
		myPd_ring.setTitle("Please Wait..");
		myPd_ring.setProgressStyle(myPd_ring.STYLE_SPINNER);
		myPd_ring.setIcon(R.drawable.wait1);

		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("   Back");
		alertDialog.setMessage("Your Request Could Not Be Processed!");
		alertDialog.setIcon(R.drawable.notwork);

		mWebView = (WebView) findViewById(R.id.webView1);
		WebSettings webSettings = mWebView.getSettings();
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		mWebView.getSettings().setUseWideViewPort(false);
		webSettings.setBuiltInZoomControls(true);
		// The spinner must already be showing when myconditions starts the load, because the
		// page-finished callback is what dismisses it.
		myPd_ring.show();
		myconditions();

		@SuppressWarnings("unused")
		DialogInterface.OnClickListener ButOk = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					break;
				}
			}
		};

		final Button buttonE = (Button) findViewById(R.id.btnback);
		buttonE.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(Checkupdate.this, Main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("Exit me", true);
				startActivity(intent);
				Checkupdate.this.finish();

			}
		});
		// Opens the update package in the browser
		final Button buttonEasy = (Button) findViewById(R.id.btnGo);
		buttonEasy.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// ACTION_VIEW lets the system pick the app that handles this https URL, usually a
				// browser that downloads the package. If no app can handle it, startActivity
				// throws ActivityNotFoundException.
				String urlAddress = "https://www.vendorapps.example/PT.apk";
				Uri uri = Uri.parse(urlAddress);
				startActivity(new Intent(Intent.ACTION_VIEW, uri));

			}
		});
	}

	/**
	 * Required by View.OnClickListener; this method does nothing.
	 */
	public void onClick(View v) {

	}

	/**
	 * Each call starts a new load of the update page and installs a new WebViewClient. onCreate
	 * calls it once.
	 */
	public void myconditions() {
		mWebView.loadUrl("http://www.backendhub.example/androidapp/update.php?a=update&d=22062014");

		mWebView.setPadding(0, 0, 0, 0);

		mWebView.getSettings().setJavaScriptEnabled(true);

		mWebView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				// Dismisses the spinner that onCreate showed before calling this method.
				myPd_ring.dismiss();
			}

			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Replaces the failed page with the Common.internetGone HTML. With a null base
				// URL, relative links inside it do not resolve against any server.
				mWebView.loadDataWithBaseURL(null, Common.internetGone,
						"text/html", "utf-8", null);
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Same navigation as the back button. Returning true stops Activity's default Back
		// handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			Intent intent = new Intent(Checkupdate.this, Main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("Exit me", true);
			startActivity(intent);
			Checkupdate.this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
