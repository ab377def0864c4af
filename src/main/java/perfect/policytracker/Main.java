/*
 * Main is the home screen: each button opens another screen and finishes this one. On start it
 * builds a 25-character code from the device id and stores it as "Mcode". goahed then stores three
 * more strings as CodeM1 to CodeM3, and ChekVal sends the code to the server once. Everything is
 * saved in one shared preferences file, where Mcom and Mfup read it back. Buttons that open
 * Pstatus first put a tag in Common.PolStLo, so shared static state and not the intent tells them
 * apart.
 */
package perfect.policytracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

public class Main extends Activity {
	AlertDialog alertDialog;
	AlertDialog alertDialog1;
	AlertDialog.Builder builder;
	AlertDialog.Builder builder1;
	AlertDialog dialog;
	String genString;
	/**
	 * All five PREFS_ constants hold the same file name, so whichever one is used, reads and
	 * writes go to one store.
	 */
	public static final String PREFS_D = "MyPreferencesFile";
	public static final String PREFS_PAGETYPE = "MyPreferencesFile";
	public static final String PREFS_MCSKMT = "MyPreferencesFile";
	public static final String PREFS_NEWURL = "MyPreferencesFile";
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	/**
	 * iface and client are the bridge object and page client that setUpWebView attaches to
	 * webView.
	 */
	JIFace iface = new JIFace();
	WebViewClient client = new MyClient();
	WebView webView;
	private static double longitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// PC_D reads as "Y" when absent, and writing it back makes the key exist afterwards. A
		// stored value other than "Y" is left as it is.
		SharedPreferences settings10 = getSharedPreferences(PREFS_D, 0);
		String s4 = settings10.getString("PC_D", "Y");
		if (s4.equals("Y")) {
			SharedPreferences.Editor editor10 = settings10.edit();
			editor10.putString("PC_D", "Y");
			editor10.commit();
		}
		TelephonyManager tManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The whole code derives from this id, so two devices with different ids get different
		// codes.
		String Code1 = tManager.getDeviceId();
		String Code2 = "ACMEPROGRAMSTUDIOEXAMPLECORPORATIONGROUPX";
		String NewStg = "";
		// interleave the device id with the fixed code, character by character
		for (int CountLoop = 1; CountLoop <= Code1.length(); CountLoop++) {
			// Code2 must be at least as long as Code1, or substring throws. For a 15-character id
			// the loop yields a 30-character NewStg, each id character followed by the Code2
			// letter at the same position.
			NewStg = NewStg
					+ Code1.substring(CountLoop - 1, (CountLoop - 1) + 1)
					+ Code2.substring(CountLoop - 1, (CountLoop - 1) + 1);
		}
		// With a 15-character id, main1 is 15 + 30 = 45 characters.
		String main1 = Code1 + NewStg;
		String uuu1 = "";
		String ReplaceFrom8 = "cdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZab9684213570%`~!@#$^&*()-_+=[]{}|;:'<>,.?/ ";
		String ReplaceTo8 = "987654321456782394186390520423567893287678432091653801234567894673289013245689028623456789038";

		// map every character through the substitution table
		for (int news1 = 0; news1 < main1.length(); news1++) {
			// A character's position in ReplaceFrom8 picks the character at the same position in
			// ReplaceTo8. A character missing from ReplaceFrom8 gives indexOf -1 and substring
			// throws, so main1 may hold only characters listed there.
			String raaa1 = ReplaceTo8.substring(
					ReplaceFrom8.indexOf(main1.substring(news1, news1 + 1)),
					ReplaceFrom8.indexOf(main1.substring(news1, news1 + 1)) + 1);
			uuu1 = uuu1 + raaa1;
		}
		// uuu1 is three times the id's length, so the id needs at least 9 characters to reach 25.
		// A 15-character id gives 45, of which the first 25 are kept.
		String Ncode = uuu1.substring(0, 25);
		SharedPreferences settings = getSharedPreferences("MyPreferencesFile",
				0);
		SharedPreferences.Editor editor = settings.edit();
		// Mcom and Mfup read this "Mcode" entry back as their user code.
		editor.putString("Mcode", Ncode);
		editor.commit();
		// goahed commits CodeM1 to CodeM3 before any button can be pressed, so screens opened from
		// here always find them stored.
		goahed();
		Button button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The Pstatus buttons differ only in the tag set here ("PS", "PR", "PL", "DL",
				// "BL"), and it must be set before startActivity. Like every button here, this one
				// finishes Main after launching, so Main is not left beneath the new screen.
				Common.PolStLo = "PS";
				Intent intent1 = new Intent(Main.this, Pstatus.class);
				intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent1.putExtra("Exit me", true);
				startActivity(intent1);
				finish();

			}
		});

		Button button2 = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Common.PolStLo = "PR";
				Intent intent2 = new Intent(Main.this, Pstatus.class);
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent2.putExtra("Exit me", true);
				startActivity(intent2);
				finish();
			}

		});

		Button button3 = (Button) findViewById(R.id.button3);
		button3.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Common.PolStLo = "PL";
				Intent intent3 = new Intent(Main.this, Pstatus.class);
				intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent3.putExtra("Exit me", true);
				startActivity(intent3);
				finish();
			}

			private void updateProgress(int downloadedSize, int totalSize) {

			}

		});
		Button button4 = (Button) findViewById(R.id.button4);
		button4.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent4 = new Intent(Main.this, UlipSu.class);
				intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent4.putExtra("Exit me", true);
				startActivity(intent4);
				finish();
			}

		});

		Button button5 = (Button) findViewById(R.id.button5);
		button5.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent5 = new Intent(Main.this, Statment.class);
				intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent5.putExtra("Exit me", true);
				startActivity(intent5);
				finish();
			}

		});
		Button button6 = (Button) findViewById(R.id.button6);
		button6.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Common.PolStLo = "DL";
				Intent intent6 = new Intent(Main.this, Pstatus.class);
				intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent6.putExtra("Exit me", true);
				startActivity(intent6);
				finish();
			}

		});
		Button button7 = (Button) findViewById(R.id.button7);
		button7.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Common.PolStLo = "BL";

				Intent intent7 = new Intent(Main.this, Pstatus.class);
				intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent7.putExtra("Exit me", true);
				startActivity(intent7);
				finish();
			}

		});
		Button button8 = (Button) findViewById(R.id.button8);
		button8.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent8 = new Intent(Main.this, Cnav.class);
				intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent8.putExtra("Exit me", true);
				startActivity(intent8);
				finish();
			}

		});

		Button button9 = (Button) findViewById(R.id.button9);
		button9.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Intent intent9 = new Intent(Main.this, Planlist.class);
				intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent9.putExtra("Exit me", true);
				startActivity(intent9);
				finish();
			}

		});

		Button button10 = (Button) findViewById(R.id.button10);
		button10.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent10 = new Intent(Main.this, Poatals.class);
				intent10.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent10.putExtra("Exit me", true);
				startActivity(intent10);
				finish();
			}

		});
		

		Button button13 = (Button) findViewById(R.id.button13);
		button13.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
             Intent intent13 = new Intent(Main.this, Settings.class);
		     intent13.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		     intent13.putExtra("Exit me", true);
		     startActivity(intent13);
		     finish();
				
			}

		});	
		Button button15 = (Button) findViewById(R.id.button15);
		button15.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent2 = new Intent(Main.this,BankIFSC.class);
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent2.putExtra("Exit me", true);
				startActivity(intent2);
				finish();
				

			}

		});
		
		
       // The button with id button19 shows the same Common.CloseMassege prompt that the back key
       // shows.
       Button button16 = (Button) findViewById(R.id.button19);
		button16.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {

				Common.CloseMassege("", Main.this);

			}

		});

		// ChekVal runs last and sends the Ncode that was just stored.
		ChekVal(Ncode);

	}

	/**
	 * The request starts only while Common.CheckMsg is "Not". The flag becomes "Yes" right after
	 * the start and before any reply, so recreating Main does not send it again, whatever the
	 * outcome.
	 */
	public void ChekVal(String Ncode) {

		if (Common.CheckMsg == "Not") {

			new HttpAsyncTask()
					.execute("http://www.checkserver.example/androidapp/CheckGenuine.php?c="
							+ Ncode);

			Common.CheckMsg = "Yes";
		}
	}

	/**
	 * doInBackground fetches the URL through Common.GET off the UI thread. onPostExecute runs on
	 * the UI thread, hands the response to Common.ChekValid and toasts whatever string that
	 * returns.
	 */
	public class HttpAsyncTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... urls) {

			return Common.GET(urls[0]);
		}

		// onPostExecute displays the results of the AsyncTask.
		@Override
		protected void onPostExecute(String result) {

			String retVal = Common.ChekValid(Main.this, result);

			Toast.makeText(Main.this, retVal, Toast.LENGTH_LONG).show();

		}
	}

	/**
	 * JavaScript must be on for the script that MyClient injects. iface is exposed as "droid", the
	 * name that script calls, and webView must be assigned before this runs.
	 */
	private void setUpWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(client);
		webView.addJavascriptInterface(iface, "droid");
	}

	/**
	 * print compares the whole text it receives: "1" and "0"/"4" each store PC_D = "Y" and show
	 * their toast, and any other text does nothing. Both branches share Common.oneTime, so at most
	 * one toast appears until that flag is reset to "No".
	 */
	class JIFace {
		public void print(String data) {

			if (data.equals("1")) {
				SharedPreferences settings10 = getSharedPreferences(PREFS_D, 0);
				SharedPreferences.Editor editor10 = settings10.edit();
				editor10.putString("PC_D", "Y");
				editor10.commit();
				if(Common.oneTime.equals("No")){
					Toast.makeText(Main.this,
						"Dear Sir/Mam \n Please renew your services.",
						Toast.LENGTH_LONG).show();
					Common.oneTime = "Yes";
				}
			}
			if (data.equals("0") || data.equals("4")) {
				SharedPreferences settings10 = getSharedPreferences(PREFS_D, 0);
				SharedPreferences.Editor editor10 = settings10.edit();
				editor10.putString("PC_D", "Y");
				editor10.commit();
				if(Common.oneTime.equals("No")){
				Toast.makeText(Main.this, "This is Demo Version..",
						Toast.LENGTH_LONG).show();
				Common.oneTime = "Yes";}
			}
		}
	}

	/**
	 * After each page load this injects a script that reads the html element's innerText and
	 * passes it to droid.print. The page text must be exactly "1", "0" or "4" to have an effect.
	 */
	class MyClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			String ht = "javascript:window.droid.print(document.getElementsByTagName('html')[0].innerText);";
			webView.loadUrl(ht);
		}
	}

	/**
	 * Each of the three strings goes through the same per-position table lookup as in onCreate, so
	 * every character must appear in ReplaceFrom. The output keeps the input length: the
	 * 34-character main1 gives a 34-character uuu1. All three results are committed together under
	 * CodeM1 to CodeM3.
	 */
	public void goahed() {
		String main1 = "ko1o2 9ef1 tqo2 9f17 427oj ko6 jo2";
		String uuu1 = "";
		String ReplaceTo1 = "qaz:xswedcvfrtgbnhyujmk/iolp.=? ";
		String ReplaceFrom1 = "poiuyt8719052634rewqlkjhgfdsamz ";
		for (int news1 = 0; news1 < main1.length(); news1++) {
			String raaa1 = ReplaceTo1.substring(
					ReplaceFrom1.indexOf(main1.substring(news1, news1 + 1)),
					ReplaceFrom1.indexOf(main1.substring(news1, news1 + 1)) + 1);
			uuu1 = uuu1 + raaa1;
		}
		String main2 = "e66suhh888a9f1gr3eqr6a9fkhor12fg1osshz9m";
		String uuu2 = "";
		String ReplaceTo2 = "qaz:xswedcvfrtgbnhyujmk/iolp.=? ";
		String ReplaceFrom2 = "poiuyt8719052634rewqlkjhgfdsamz ";
		for (int news2 = 0; news2 < main2.length(); news2++) {
			String raaa2 = ReplaceTo2.substring(
					ReplaceFrom2.indexOf(main2.substring(news2, news2 + 1)),
					ReplaceFrom2.indexOf(main2.substring(news2, news2 + 1)) + 1);
			uuu2 = uuu2 + raaa2;
		}
		String main3 = "e66suhh888a9f1gr3eqr6a9fkhor12fg1osshdg4h273gt672asesz6ws7m";
		String uuu3 = "";
		String ReplaceTo3 = "qaz:xswedcvfrtgbnhyujmk/iolp.=? ";
		String ReplaceFrom3 = "poiuyt8719052634rewqlkjhgfdsamz ";
		for (int news3 = 0; news3 < main3.length(); news3++) {
			String raaa3 = ReplaceTo3.substring(
					ReplaceFrom3.indexOf(main3.substring(news3, news3 + 1)),
					ReplaceFrom3.indexOf(main3.substring(news3, news3 + 1)) + 1);
			uuu3 = uuu3 + raaa3;
		}

		SharedPreferences settings = getSharedPreferences("MyPreferencesFile",
				0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("CodeM1", uuu1);
		editor.putString("CodeM2", uuu2);
		editor.putString("CodeM3", uuu3);

		editor.commit();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed (true) and shows the Common.CloseMassege prompt, so the system never
		// closes Main directly. Other keys get the default handling.
		boolean res = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			Common.CloseMassege("", Main.this);

			res = true;
			break;
		}
		default: {
			res = super.onKeyDown(keyCode, event);
		}
		}
		return res;
	}

}
