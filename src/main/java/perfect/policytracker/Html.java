/*
 * Shows a WebView page chosen by the stored "url" preference, or, when that value is "MNPS", runs
 * a background task that walks a portal's login pages through ForAll and builds one HTML report
 * from the scraped rows. MNF clears the shared cookie list before the task starts, so each run
 * opens a new session. ForAll stores the first Set-Cookie header it receives and sends it back on
 * every later step. The fetch methods check each response for a marker string before taking the
 * next step, and fall back to one of Common's canned HTML messages when a marker is missing. The
 * buttons and the back key reload the page, save and share a JPEG capture of the WebView, or
 * return to the activity named by the "PTYPE" preference.
 */
package perfect.policytracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class Html extends Activity implements View.OnClickListener{

	/**
	 * Only a few of these are assigned in this class: Bpage holds the stored "PTYPE" value, Pnom
	 * the stored "PNO" value, and Ncode the stored "Mcode" value. Bpage and Pnom are joined to
	 * name the image file written by captureWV and shareImage.
	 */
	String Fcode, Oldcode, FinalCode,JOUR, NewDealerCode, Pime, Ncode, Code1, FILENAME, Pnom, Bpage, Readcode;
    /**
     * All four constants hold the same file name, so every getSharedPreferences call in this class
     * opens one shared store, and the keys "url", "PTYPE", "PNO" and "Mcode" all live side by side
     * in it.
     */
    public static final String PREFS_REGDETAILS = "MyPreferencesFile";
    public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
    public static final String PREFS_NEWURL = "MyPreferencesFile";
    public static final String PREFS_PAGETYPE = "MyPreferencesFile";
    
    
    public static Bitmap ii = null;
	
    
    EditText DealerBox,UnameBox, MobileBox, CityBox, BranchBox ;
    
    Button save;
	ProgressBar loadingProgressBar, loadingTitle;
	/**
	 * The spinner dialog covers loadUrl page loads, while mProgressDialog below is the horizontal
	 * bar that ReportTask fills with percentages.
	 */
	ProgressDialog myPd_ring; 
	ImageView pleasewait, internetnotwork;
	/**
	 * Holds the most recent HTTPS connection opened by ForAll. MNF sets it back to null before
	 * each report run.
	 */
	HttpsURLConnection connObj;
	AlertDialog alertDialog;
	WebView mWebView;
	
    /**
     * Shared by ReportTask's pre-execute and progress callbacks and by onPageFinished, which
     * dismisses it.
     */
    ProgressDialog mProgressDialog;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.html);
        
        loadingProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
    	// Hidden at start; nothing shown here makes it visible again.
    	loadingProgressBar.setVisibility(View.INVISIBLE);
    	
    	SharedPreferences settings1 = getSharedPreferences(PREFS_MAINREGCODE, Context.MODE_PRIVATE);
    	// When "Mcode" has never been stored, the fixed default string is returned instead.
    	Ncode = settings1.getString("Mcode", "9999999999999999999999999");
    	
    	mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Please wait while loading...");
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // The back key can cancel this dialog, but a touch outside it cannot, so an accidental tap
        // does not hide the progress.
        mProgressDialog.setCancelable(true);
        // A maximum of 100 matches the percentages the fetch methods pass, which end at 100 on
        // success.
        mProgressDialog.setMax(100);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    	
        
        // Shown by myconditions just before loadUrl and dismissed in onPageFinished, so it stays
        // on screen for the whole page load.
        myPd_ring=new ProgressDialog(this);
        myPd_ring.setMessage("Loading....");
        myPd_ring.setTitle("Please Wait..");
        
        myPd_ring.setCanceledOnTouchOutside(false);
        myPd_ring.setCancelable(true);
        myPd_ring.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        myPd_ring.setIcon(R.drawable.wait1);
        
        
        alertDialog = new AlertDialog.Builder(this).create();
        
        alertDialog.setTitle("   Back");
        alertDialog.setMessage("Your Request Could Not Be Processed!");
        
        
    	mWebView = (WebView) findViewById(R.id.webView1);
    	WebSettings webSettings = mWebView.getSettings();
    	
    	
    	mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
    	mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
    	
    	mWebView.getSettings().setUseWideViewPort(false);
    	// Adds the built-in pinch and zoom controls, because the wide viewport is turned off on
    	// the line above.
    	webSettings.setBuiltInZoomControls(true);
    	
    	// Makes the first load as soon as the views and dialogs exist, so the dialogs it shows are
    	// already built.
    	myconditions();

    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        switch (which){
		        case DialogInterface.BUTTON_POSITIVE:
		            //Yes button clicked
		            break;

		        case DialogInterface.BUTTON_NEGATIVE:
		            //No button clicked
		            break;
		        }
		    }
		};
		
		
	mWebView.setWebViewClient(new WebViewClient() {
			
			
			// Dismisses both dialogs, whichever is showing. This includes the data page that
			// ReportTask's onPostExecute loads, so the report's progress bar closes once its HTML
			// has rendered.
			public void onPageFinished(WebView view, String url) {
	            
	            	myPd_ring.dismiss();
	            	mProgressDialog.dismiss();
	            } 			
				
				
				// On any load error the page is replaced with Common.internetGone, loaded as
				// inline HTML with no base URL.
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					mWebView.loadDataWithBaseURL(null, Common.internetGone,"text/html", "utf-8", null);
				}
				
			});
	
		
		// The WebView does not download by itself; each download link is handed to whatever app
		// handles an ACTION_VIEW intent for that URL.
		mWebView.setDownloadListener(new DownloadListener() {
			
            public void onDownloadStart(String url, String userAgent, 
                            String contentDisposition, String mimetype, 
                            long contentLength) { 
                    Intent i = new Intent(Intent.ACTION_VIEW); 
                    i.setData(Uri.parse(url)); 
                    startActivity(i); 
            } 
    });
		
	
	final Button button2 = (Button) findViewById(R.id.button2);
    button2.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        	// Reads PTYPE and PNO again just before sharing, so the image file name follows the
        	// values stored now and not those seen when the activity opened.
        	SharedPreferences settings = getSharedPreferences(PREFS_REGDETAILS, Context.MODE_PRIVATE);
        	
    		Bpage = settings.getString("PTYPE", "NIL");
    		Pnom = settings.getString("PNO", "123");
        	
        	shareImage();
        }
    });
    
    final Button button3 = (Button) findViewById(R.id.button3);
    button3.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        	// Repeats the initial load, which re-reads the "url" preference, so a changed value or
        	// a new "MNPS" run takes effect.
        	myconditions();
        }
    });
    
    	// Returns to the screen that opened this report. The mapping is the same as in onKeyDown,
    	// so both must change together.
    	final Button button1 = (Button) findViewById(R.id.button1);
    	button1.setOnClickListener(new View.OnClickListener() {
         	
    		public void onClick(View v) {
    			
    			SharedPreferences settings = getSharedPreferences(PREFS_REGDETAILS, Context.MODE_PRIVATE);	                         
            
    			Bpage = settings.getString("PTYPE", "NIL");
    			
    			
    			// Main is the fallback when PTYPE is missing ("NIL") or matches no known value.
    			// The checks are independent ifs, but the keys are distinct, so at most one
    			// replaces the default. For example, "PolicyLoan" gives Pstatus and "CheckUpdate"
    			// gives Main again.
    			Intent intent2 = new Intent(Html.this, Main.class);
    			
    			if (Bpage.equals("MyLapedPolicy"))
    				intent2 = new Intent(Html.this, Mlp.class);
            
    			if (Bpage.equals("MyPolicyCommission"))
    				intent2 = new Intent(Html.this, Mcom.class);
    			
    			
    			if (Bpage.equals("MyTotalPolicy"))
    				intent2 = new Intent(Html.this, Mtp.class);
    			
    			if (Bpage.equals("PolicyStatus")) // Status List
    				intent2 = new Intent(Html.this, Pstatus.class);
    			
    			if (Bpage.equals("PolicyLoan"))
    				intent2 = new Intent(Html.this, Pstatus.class);
    			
    			if (Bpage.equals("PolicyRevival"))
    				intent2 = new Intent(Html.this, Pstatus.class);
    			
    			if (Bpage.equals("PolicyStatement"))
    				intent2 = new Intent(Html.this, Statment.class);
    			
    			
    			if (Bpage.equals("UlipSurrender"))
    				intent2 = new Intent(Html.this, UlipSu.class);
    			
    			if (Bpage.equals("BranchLocation")) // Branch Search
    				intent2 = new Intent(Html.this, Pstatus.class);
    				    			
    			if (Bpage.equals("DoctorLocation")) // Do Search
    				intent2 = new Intent(Html.this, Pstatus.class);
    			
    			
    			if (Bpage.equals("CurrentNAV")) // Current Nav
    				intent2 = new Intent(Html.this, Cnav.class);
    			
    			if (Bpage.equals("PanCardSt"))
    				intent2 = new Intent(Html.this, Pancard.class);
    			
    			if (Bpage.equals("AgentResult")) //Agent
    				intent2 = new Intent(Html.this, Irdaresult.class);
    			
    			if (Bpage.equals("AgentHall")) //Agent
    				intent2 = new Intent(Html.this, Irdahall.class);
    				    			
    			if (Bpage.equals("DoLapsed")) //Agent
    				intent2 = new Intent(Html.this, Dolapsedag.class);
    			
    			if (Bpage.equals("DoTotal")) //Agent
    				intent2 = new Intent(Html.this, Dototalag.class);
    			    			
    			if (Bpage.equals("CliaLapsed")) //Agent
    				intent2 = new Intent(Html.this, Clialapsedag.class);
    			
    			if (Bpage.equals("CliaTotal")) //Agent
    				intent2 = new Intent(Html.this, Cliatotalag.class);
    			
    			
    			if (Bpage.equals("MyFUPPolicy"))
    				intent2 = new Intent(Html.this, Mfup.class);
    			
    			
    			if (Bpage.equals("BankIFSC"))
    				intent2 = new Intent(Html.this, BankIFSC.class);
    			
    				
    			if (Bpage.equals("CheckUpdate"))
    				intent2 = new Intent(Html.this, Main.class);		
    			

    			// CLEAR_TOP removes any activities above the target if it is already on the back
    			// stack. The target receives the extra "Exit me" set to true, and finish() then
    			// closes this activity so back does not return here.
    			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    		intent2.putExtra("Exit me", true);
	    		startActivity(intent2);
        	
    			finish();
    			
    		}
    	});
    
    }
    

	/**
	 * Required by the implemented interface, but every button in this class uses its own anonymous
	 * listener, so this body stays empty.
	 */
	@Override
    public void onClick(View clickedButton) {
    }
	
	
	/**
	 * Chooses between live browsing and a scraped report. The stored "url" value "MNPS" is a
	 * sentinel that runs MNF; any other value, including the default when none is stored, is
	 * loaded directly with the spinner shown. Padding and JavaScript are set on every call, after
	 * either path has started.
	 */
	public void myconditions()
	{
		SharedPreferences settings = getSharedPreferences(PREFS_REGDETAILS, Context.MODE_PRIVATE);
		
		String Nurl = settings.getString("url", "https://www.google.co.in/?gws_rd=cr&ei=8zHXUrGwB9CgkgXciYGoCQ");
		
		if (Nurl.equals("MNPS"))
		{
			
			MNF();
			
		}
		
		else 
		{
    	
    	myPd_ring.show();
    	
    	mWebView.loadUrl(Nurl);
    
		}
    	
    	mWebView.setPadding(0, 0, 0, 0);
    	mWebView.getSettings().setJavaScriptEnabled(true);
	}
	
	
	public void captureWV() {
       
        // Captures the whole drawn page content, which can be much larger than the visible view.
        Picture picture = mWebView.capturePicture();
        // Takes four bytes per pixel. A 1080 by 5000 page, for example, needs 1080 × 5000 × 4 =
        // 21,600,000 bytes before compression.
        Bitmap b = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
    
        Canvas c = new Canvas(b);
        picture.draw(c);
    
        
        if(b != null) {
            ByteArrayOutputStream mByteArrayOS = new ByteArrayOutputStream(); 
            
            
            // Compresses into memory at quality 90 first, so the file is written in one call only
            // after encoding has finished.
            b.compress(Bitmap.CompressFormat.JPEG, 90, mByteArrayOS);
    
            try {
            
                File sdCard = Environment.getExternalStorageDirectory();
                File dir = new File(sdCard.getAbsolutePath());
                // Writes to the root of external storage, using Bpage followed by Pnom as the
                // name. For example, "MyTotalPolicy" and "123" give MyTotalPolicy123.jpg. A Bpage
                // that was never assigned gives the text "null" in the name, and an existing file
                // with the same name is replaced.
                File file = new File(dir, ""+Bpage+Pnom+".jpg");
                
                FileOutputStream fos   = new FileOutputStream(file); 
                
                // The finally block closes the stream even when the write throws, and the
                // exception still reaches the catch blocks below.
                try { fos.write(mByteArrayOS.toByteArray()); } finally { fos.close(); }
                Toast.makeText(this, "Image Saved in SD Card", Toast.LENGTH_LONG).show();
               
                
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, "File Not Found Exception", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "IO Exception", Toast.LENGTH_LONG).show();
            }
        }
    }
	
	
	/**
	 * Captures the WebView the same way captureWV does, but writes with a ".jpeg" extension and
	 * then offers the file to other apps. Any file error returns before the share chooser is
	 * shown, so a failed write never shares a stale or missing file.
	 */
	private void shareImage() {
     
		   Picture picture = mWebView.capturePicture();
		   // nothing drawn yet: createBitmap would throw on a zero size
		   if (picture.getWidth() == 0 || picture.getHeight() == 0) return;
	      Bitmap b = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
	  
	      Canvas c = new Canvas(b);
	      picture.draw(c);
	  
	      
	      if(b != null) {
	          ByteArrayOutputStream mByteArrayOS = new ByteArrayOutputStream(); 
	          
	          
	          b.compress(Bitmap.CompressFormat.JPEG, 90, mByteArrayOS);
	  
	          try {
	          
	              File sdCard = Environment.getExternalStorageDirectory();
	              File dir = new File(sdCard.getAbsolutePath());
	              // Uses ".jpeg" rather than captureWV's ".jpg", so the two methods write separate
	              // files for the same Bpage and Pnom.
	              File file = new File(dir, ""+Bpage+Pnom+".jpeg");
	              
	              FileOutputStream fos   = new FileOutputStream(file); 
	              
	              try { fos.write(mByteArrayOS.toByteArray()); } finally { fos.close(); }
	             
	              
	          } catch (FileNotFoundException e) {
	              e.printStackTrace();
	              return;
	          } catch (IOException e) {
	              e.printStackTrace();
	              return;
	          }
	      }
     
	  Intent share = new Intent(Intent.ACTION_SEND); 
     share.setType("image/jpeg");
      
     File sdCard = Environment.getExternalStorageDirectory();
     File dir = new File(sdCard.getAbsolutePath());
     // Rebuilds exactly the path written above, so the shared URI points at the image just saved.
     File imageFileToShare = new File(dir, ""+Bpage+Pnom+".jpeg");
     
     Uri uri = Uri.fromFile(imageFileToShare); 
     
     share.putExtra(Intent.EXTRA_STREAM, uri);
     
     
     // Wraps the send intent in a chooser, so the user picks the receiving app each time.
     startActivity(Intent.createChooser(share, "Share image using"));
    
    
    }
    
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    //replaces the default 'Back' button action
    if (keyCode == KeyEvent.KEYCODE_BACK) {
    	
    	// Dismisses the spinner first so a load still in progress does not leave the dialog
    	// attached to the finishing activity.
    	myPd_ring.dismiss();    
    	
    	SharedPreferences settings = getSharedPreferences(PREFS_REGDETAILS, Context.MODE_PRIVATE);
    	
    	Bpage = settings.getString("PTYPE", "NIL");
		
		
		// Same PTYPE-to-activity mapping as button1; unknown or missing values fall back to Main.
		Intent intent2 = new Intent(Html.this, Main.class);
		
		if (Bpage.equals("MyLapedPolicy"))
			intent2 = new Intent(Html.this, Mlp.class);
       
		if (Bpage.equals("MyPolicyCommission"))
			intent2 = new Intent(Html.this, Mcom.class);
		
		
		if (Bpage.equals("MyTotalPolicy"))
			intent2 = new Intent(Html.this, Mtp.class);
		
		if (Bpage.equals("PolicyStatus")) // Status List
			intent2 = new Intent(Html.this, Pstatus.class);
		
		if (Bpage.equals("PolicyLoan"))
			intent2 = new Intent(Html.this, Pstatus.class);
		
		if (Bpage.equals("PolicyRevival"))
			intent2 = new Intent(Html.this, Pstatus.class);
		
		if (Bpage.equals("PolicyStatement"))
			intent2 = new Intent(Html.this, Statment.class);
		
		
		if (Bpage.equals("UlipSurrender"))
			intent2 = new Intent(Html.this, UlipSu.class);
		
		if (Bpage.equals("BranchLocation")) // Branch Search
			intent2 = new Intent(Html.this, Pstatus.class);
				    			
		if (Bpage.equals("DoctorLocation")) // Do Search
			intent2 = new Intent(Html.this, Pstatus.class);
		
		
		if (Bpage.equals("CurrentNAV")) // Current Nav
			intent2 = new Intent(Html.this, Cnav.class);
		
		if (Bpage.equals("PanCardSt"))
			intent2 = new Intent(Html.this, Pancard.class);
		
		if (Bpage.equals("AgentResult")) //Agent
			intent2 = new Intent(Html.this, Irdaresult.class);
		
		if (Bpage.equals("AgentHall")) //Agent
			intent2 = new Intent(Html.this, Irdahall.class);
			    			
		if (Bpage.equals("DoLapsed")) //Agent
			intent2 = new Intent(Html.this, Dolapsedag.class);
		
		if (Bpage.equals("DoTotal")) //Agent
			intent2 = new Intent(Html.this, Dototalag.class);
		    			
		if (Bpage.equals("CliaLapsed")) //Agent
			intent2 = new Intent(Html.this, Clialapsedag.class);
		
		if (Bpage.equals("CliaTotal")) //Agent
			intent2 = new Intent(Html.this, Cliatotalag.class);
		
		
		if (Bpage.equals("MyFUPPolicy"))
			intent2 = new Intent(Html.this, Mfup.class);
		
		
		if (Bpage.equals("BankIFSC"))
			intent2 = new Intent(Html.this, BankIFSC.class);
		
			
		if (Bpage.equals("CheckUpdate"))
			intent2 = new Intent(Html.this, Main.class);		
		

		intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
 		intent2.putExtra("Exit me", true);
 		startActivity(intent2);
    	finish();
    	
      // Returning true consumes the key, so the default back action does not also finish the
      // activity.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
	

	 /**
	  * Starts a scraped report for the stored PTYPE. Clearing cookies means the next ForAll call
	  * starts with no session and stores the first Set-Cookie header it receives. Without a
	  * network, only a toast is shown and the WebView keeps its previous page.
	  */
	 public void MNF()
	 {
		 SharedPreferences settings = getSharedPreferences(PREFS_REGDETAILS, Context.MODE_PRIVATE);	                         
		    
		 Bpage = settings.getString("PTYPE", "NIL");
		 
	 	connObj = null;		
 		cookies = null;
 		
 		if (isNetworkAvailable()) {
 		ReportTask task = new ReportTask(Bpage);
        task.execute();
 		}
 		else { Toast.makeText(getBaseContext(), "Network is not Available", Toast.LENGTH_SHORT).show(); }
        
	 }
	
	 
/**
 * Runs the slow multi-request fetch off the main thread. Its pre-execute, progress and
 * post-execute callbacks drive mProgressDialog and the WebView. Each instance is bound to one page
 * type at construction.
 */
private class ReportTask extends AsyncTask<String, Integer, String>{
	 
	 
	 String result = null;
	 String pageType = null;
	 
	 private ReportTask(String pageT)
	 {
		 pageType=pageT;
	 }
	 	    
	 @Override
     protected String doInBackground(String... url) {
		 
		 // Only these seven page types have a fetch method. Any other type, such as "PolicyLoan",
		 // leaves result null, and that null is what onPostExecute passes to the WebView.
		 if (pageType.equals("MyTotalPolicy"))
			 result =MTP(ReportTask.this);
		 
		 if (pageType.equals("MyLapedPolicy")) 
			 result = MLP(ReportTask.this);
		 
		 if (pageType.equals("BranchLocation"))
			 result =MBL(ReportTask.this);
		 
		 if (pageType.equals("DoctorLocation"))
			 result =MDL(ReportTask.this);
		 
		 if (pageType.equals("CurrentNAV"))
			 result =MCN(ReportTask.this);
		 
		 if (pageType.equals("DoTotal"))
			 result =MTA(ReportTask.this);
		 
		 
		 if (pageType.equals("DoLapsed"))
			 result =MLA(ReportTask.this);
			 
		 return result;
		
	}
	
	/**
	 * Runs on the main thread with the HTML built in the background. With a null base URL,
	 * root-relative links in the page cannot resolve against the portal, which is why ForAll
	 * rewrites the stylesheet path to an absolute address.
	 */
	protected void onPostExecute(String result) {
		
		   mWebView.loadDataWithBaseURL(null, result,"text/html", "utf-8", null); 
						
  }
  
	@Override
       protected void onCancelled() {
       super.onCancelled();
   }
   @Override
       protected void onPreExecute() {
	   
	       // Shows the horizontal bar before any request starts; onPageFinished closes it after
	       // the result loads.
	       mProgressDialog.show();
   }
   @Override
       protected void onProgressUpdate(final Integer... values) {
   
	   // Each fetch method calls this directly with a single percentage in values[0].
	   mProgressDialog.setProgress(values[0]);
   
   }
}

	       
/**
 * Builds the full agency list. The first GET, at sentinel page 5000, goes to an address from
 * Common.KVS with the user codes appended. The portal steps continue only when that response
 * contains the expected heading; otherwise the first response itself is returned. After that come
 * DT1 to fetch the login page, DT2 to post the credentials, DT3 and DT4 to open and submit the
 * search, and DT5 for each later result page. Every step checks the network and a marker, and maps
 * a failure to a Common message.
 */
public String MTA(ReportTask task) {
	
	String loginPage= "";
	
	String UserCodesf = Common.KVS(Common.MDS(57), 57);
	
	// Five parts that ForAll's page-5000 branch joins onto the base address in this order, with
	// "&U1=" and "&U2=" acting as parameter separators.
	String[] intValues={Common.UserCodes1,"&U1=",Common.UserCodes2,"&U2=",Common.UserCodes3};
	if(!isNetworkAvailable()){ 
		loginPage=Common.internetGone; 
		
	} 
	   else { 
		   loginPage = ForAll(UserCodesf,5000,intValues);
		   
		   task.onProgressUpdate(3);
	   
	       if (loginPage.contains("<h1>lic portal not working....</h1>")) {
	       		
	           if(!isNetworkAvailable()){loginPage=Common.internetGone; }
		           else{
		       
	               // Used by name in ForAll: index 0 and 1 fill the login post, and index 2 and 3
	               // fill the date posts for the steps that use them.
	               String[] postValues={Common.Acodes,Common.Apass,Common.Fdates,Common.Tdates};
	               loginPage=ForAll("DT1",1,postValues);
	               
	               task.onProgressUpdate(8);
	
	               if(!isNetworkAvailable()){ loginPage=Common.internetGone; } 
		               else if(loginPage.contains("Customers' Portal / Agents' Portal / <br>")){            
			                 	            	   
		                   // Takes a value out of the login page HTML. ForAll's DT2 branch sends
		                   // it as the third form field, so this must run before the DT2 call.
		                   Common.KVC=Common.CDA(loginPage); // Value from Login Page 1
		                   loginPage=ForAll("DT2",1,postValues);
		                   
		                   task.onProgressUpdate(12);
		                   
		                   if(!isNetworkAvailable()){loginPage=Common.internetGone; } 
			                   else if(loginPage.contains("UserName/Password...</span>")){ loginPage=Common.UserPassNotValid; }
		                   
			                   else if(loginPage.contains("<strong> Welcome")) {  
			                	   loginPage=ForAll("DT3",1,postValues);
			                		   
		                       task.onProgressUpdate(18);
		
		                       if(!isNetworkAvailable()){loginPage=Common.internetGone; } 
			                       else if (loginPage.contains("Type Agency code/name of Agent to search")){		
		                           // DT4 posts the fixed values "ALL" and "0", so the search
		                           // covers every agent.
		                           loginPage=ForAll("DT4",1,postValues);
		                           task.onProgressUpdate(22);
		
		                           if(!isNetworkAvailable()){ loginPage=Common.internetGone; }
		                           
			                           else if(loginPage.contains("List of Agents</span>")) { 
		                           
		                           	// The first result page is parsed with page index 1; later
		                           	// pages pass their own index so the rows can be numbered in
		                           	// sequence.
		                           	String tableData = Common.TotalAgData(loginPage, 1);   	                                                	
		                           	
		                               int no_Of_pages = Common.getNoOfPagesMode(loginPage); 
		                               // The division is integer division, done before rounding.
		                               // With 3 pages, 70/3 = 23, so progress reads 22 + 23 × 2 =
		                               // 68 after page 2 and 91 after page 3. With one page the
		                               // loop below never runs.
		                               int addingValue = Math.round(70/no_Of_pages);
		
		
		                               for(int i=2;i<=no_Of_pages;i++) {
		
		                                   // Checks the network before each page. A loss ends the
		                                   // whole run with internetGone, and the rows collected
		                                   // so far are dropped.
		                                   if(!isNetworkAvailable()) {loginPage = Common.internetGone; 
		                                   return loginPage;}
		
		                                   loginPage=ForAll("DT5",i,postValues);
		                                   task.onProgressUpdate(22+(addingValue*i));
		
		                                   // A page without the list marker ends the run with
		                                   // TryAgain, dropping all rows gathered so far instead
		                                   // of showing a partial list.
		                                   if(loginPage.contains("List of Agents</span>"))      tableData += Common.TotalAgData(loginPage,i);
		                                   else { loginPage=Common.TryAgain; return loginPage; }
		
		                               }
		
		                               // The shared page shell: trsty styles the header row, and
		                               // trsty1 is defined for rows that the Common data builders
		                               // may produce.
		                               String Starts = "<html><head><title>Agent Portal</title>"+
		                            "<style>"+
		                            ".trsty1 {"+
		                              "font-size: 12px;"+
		                              "background:#3C9D9A;"+
		                                "color:#ffffff;"+
		                                 "border-style: solid;"+
		                                "border-width: 1px;"+
		                                "border-color: #3C9D9A;"+
		                                

		                            "height: 25px;"+
		                           "}"+
		                             ".trsty {"+
		                               "font-size: 13px;"+
		                               "background:#7421A0;"+
		                               "color:#FFFFFF;"+
		                                "border-style:solid;"+
		                               "border-width: 1px;"+
		                               "border-color: #427BD6;"+
		                            "}"+
		                            "</style>"+
		                            "</head>"+
		                            "<body style='background-color: #ffffhh;'>";
		                               
		                               String Hdr = "<center><H3>Total Agency List</H3><table style='width: 600px;'>\n"; 
		                               
		                              
		                            Hdr =Hdr +  "<tr  class='trsty'><th>SN.</th><th>Agency Code</th><th>Name Of Agent</th><th>Date Of App.</th><th>Branch Code</th><th>Club Code</th><th>License Exp. Date</th></tr>\n";
		                              
		                            
		                                   String End = "</table></center></body></html>";  
		
		
		                                   // Wraps the joined rows in the shell, header and
		                                   // closing tags, so the WebView gets one complete
		                                   // document.
		                                   loginPage=Starts+Hdr+tableData+End;
		                                   task.onProgressUpdate(100);
		                             }
		                             else loginPage=Common.TryAgain; 
		                       }
		                       else loginPage=Common.TryAgain;
		                   }
		                   else loginPage=Common.TryAgain;
		               }
		               else loginPage=Common.TryAgain;
		       }        
		   }
	   }							
							
	return loginPage;
}	
	
		
/**
 * Builds the license-expiry list through steps DL1 to DL4 after the same opening gate and login as
 * MTA. DL4 posts the from and to dates. There is no paging: one response is parsed by
 * Common.LapsedAgData.
 */
public String MLA(ReportTask task) {
	
	String UserCodesf = Common.KVS(Common.MDS(57), 57);
	
	
	String loginPage = "";
	String[] intValues={Common.UserCodes1,"&U1=",Common.UserCodes2,"&U2=",Common.UserCodes3};
	if(!isNetworkAvailable()){ loginPage=Common.internetGone; } 
	   else { 
		   loginPage = ForAll(UserCodesf,5000,intValues);
		   task.onProgressUpdate(5);
	   
	       if (loginPage.contains("<h1>lic portal not working....</h1>")) {
	       		
	           if(!isNetworkAvailable()){loginPage=Common.internetGone; }
		           else{
		       
	               String[] postValues={Common.Acodes,Common.Apass,Common.Fdates,Common.Tdates};
	               loginPage=ForAll("DL1",1,postValues);
	               
	               task.onProgressUpdate(15);
	
	               if(!isNetworkAvailable()){ loginPage=Common.internetGone; } 
		               else if(loginPage.contains("Customers' Portal / Agents' Portal / <br>")){                                           
		                   // Must run before DL2, whose post sends this value as its third field.
		                   Common.KVC=Common.CDA(loginPage); // Value from Login Page 1
		                   loginPage=ForAll("DL2",1,postValues);
		                   
		                   task.onProgressUpdate(55);
		                   
		                   if(!isNetworkAvailable()){loginPage=Common.internetGone; } 
			                   else if(loginPage.contains("UserName/Password...</span>")){ loginPage=Common.UserPassNotValid; }
		                   
		                   else if(loginPage.contains("<strong> Welcome")) {  
		                       loginPage=ForAll("DL3",1,postValues);
		                       task.onProgressUpdate(70);
		
		                       if(!isNetworkAvailable()){loginPage=Common.internetGone; } 
			                       else if (loginPage.contains("<b>From Date:</b>")){		
			                         // Unlike the earlier steps, there is no network check after
			                         // this request. A failed request returns the empty string
			                         // from ForAll, which contains neither marker and so becomes
			                         // TryAgain.
			                         loginPage=ForAll("DL4",1,postValues);
			                         task.onProgressUpdate(85);
				                       
			                         // The "nothing expiring" marker is checked before the data
			                         // marker, so an empty date range gives NoExpiring rather than
			                         // TryAgain.
			                         if(loginPage.contains("No License is Expiring between entered dates")){ loginPage=Common.NoExpiring; }
		                         
			                         else  if(loginPage.contains("Club Description")){                       	
		                         	
		                         	String tableData = Common.LapsedAgData(loginPage);   	                                                	
		
		                               String Starts = "<html><head><title>Agent Portal</title>"+
		                            "<style>"+
		                            ".trsty1 {"+
		                              "font-size: 12px;"+
		                              "background:#3C9D9A;"+
		                                "color:#ffffff;"+
		                                 "border-style: solid;"+
		                                "border-width: 1px;"+
		                                "border-color: #3C9D9A;"+
		                                

		                            "height: 25px;"+
		                           "}"+
		                             ".trsty {"+
		                               "font-size: 13px;"+
		                               "background:#7421A0;"+
		                               "color:#FFFFFF;"+
		                                "border-style:solid;"+
		                               "border-width: 1px;"+
		                               "border-color: #427BD6;"+
		                            "}"+
		                            "</style>"+
		                            "</head>"+
		                            "<body style='background-color: #ffffhh;'>";
		                               
		                               String Hdr = "<center><H3>License Expiry Alert( Four Months)</H3><table style='width: 500px;'>\n"; 
		                               
		                              
		                               Hdr =Hdr +  "<tr  class='trsty'><th>SN.</th><th>Agency Code</th><th>Name Of Agent</th><th>License Exp. Date</th><th>Club Code</th></tr>\n";
		                              
		                               
		                                   String End = "</table></center></body></html>";  
		
		
		                                   // Assembled from one result page only, so the SN.
		                                   // column comes entirely from Common.LapsedAgData.
		                                   loginPage=Starts+Hdr+tableData+End;
		                                   task.onProgressUpdate(100);
		                         	
		                             } 
		                          
			                         else loginPage=Common.TryAgain;           
			                       }
		                       else loginPage=Common.TryAgain;
		                   }
		                   else loginPage=Common.TryAgain;
		               }
		               else loginPage=Common.TryAgain;
		       }        
		   }
	   }							
							
	return loginPage;
}


/**
 * Fetches current NAV figures. After the opening gate, a single GET through step "CN" is made, and
 * the portal's page is returned as it is when it contains the NAV heading; otherwise LICnoWork is
 * returned. No login or cookies from earlier steps are needed beyond what ForAll carries.
 */
public String MCN(ReportTask task) {
	
	String UserCodesf = Common.KVS(Common.MDS(57), 57);
	
	String loginPage = "";
	String[] intValues={Common.UserCodes1,"&U1=",Common.UserCodes2,"&U2=",Common.UserCodes3};
	if(!isNetworkAvailable()){ loginPage=Common.internetGone; } 
	   else { 
		   loginPage = ForAll(UserCodesf,5000,intValues);
	       task.onProgressUpdate(45);
	       
	       if (loginPage.contains("<h1>lic portal not working....</h1>")) {
	       		
	           if(!isNetworkAvailable()){loginPage=Common.internetGone; }
		           else{
	               
	               // Passes intValues only to meet ForAll's signature; the CN branch is a GET and
	               // reads no values from the array.
	               loginPage=ForAll("CN",1,intValues);
	               task.onProgressUpdate(90);
	
	               if(loginPage.contains("NAV FOR THE DATE")){   task.onProgressUpdate(100);} 
		               else loginPage=Common.LICnoWork;
	       }        
		   }
	   }				
	return loginPage;
}

	
/**
 * Searches by the Common.BranchDoc value with one POST through step "DL". The "not available"
 * marker gives DocNotFound; any other response, even an empty one from a failed request, is
 * returned unchanged.
 */
public String MDL(ReportTask task) {
	
	String UserCodesf = Common.KVS(Common.MDS(57), 57);
	
	String loginPage="";
	String[] intValues={Common.UserCodes1,"&U1=",Common.UserCodes2,"&U2=",Common.UserCodes3};
	if(!isNetworkAvailable()){ loginPage=Common.internetGone; } 
	   else { 
		   loginPage = ForAll(UserCodesf,5000,intValues);
	       task.onProgressUpdate(40);
	       
	       if (loginPage.contains("<h1>lic portal not working....</h1>")) {
	       		
	           if(!isNetworkAvailable()){loginPage=Common.internetGone; }
		           else{
		       
	               String[] postValues={Common.BranchDoc};
	               // "DL" is a separate step from "DL1" to "DL4" in ForAll and posts a single
	               // field filled from postValues[0].
	               loginPage=ForAll("DL",1,postValues);
	               task.onProgressUpdate(80);
	
	               if(loginPage.contains("Details are not available for")){ loginPage=Common.DocNotFound; } 
		               else task.onProgressUpdate(100);
		       }        
		   }
	   }			
							
	return loginPage;
}	


/**
 * Same shape as MDL, but uses step "BL", whose own "no data" marker gives BraNotFound. Otherwise
 * the raw response is returned.
 */
public String MBL(ReportTask task) {
	
	String UserCodesf = Common.KVS(Common.MDS(57), 57);
	
	String loginPage="";
	String[] intValues={Common.UserCodes1,"&U1=",Common.UserCodes2,"&U2=",Common.UserCodes3};
	if(!isNetworkAvailable()){ loginPage=Common.internetGone; } 
	   else { 
		   loginPage = ForAll(UserCodesf,5000,intValues);
	       task.onProgressUpdate(40);
	       
	       if (loginPage.contains("<h1>lic portal not working....</h1>")) {
	       		
	           if(!isNetworkAvailable()){loginPage=Common.internetGone; }
		           else{
		       
	               String[] postValues={Common.BranchDoc};
	               loginPage=ForAll("BL",1,postValues);
	               task.onProgressUpdate(80);
	
	               if(loginPage.contains("No Data Exists for the String you had queried for")){ loginPage=Common.BraNotFound; } 
		               else task.onProgressUpdate(100);
		       }        
		   }
	   }				
	return loginPage;
}	


/**
 * Builds the total-policy table for the date range in Common.Fdates and Common.Tdates. After the
 * gate, it logs in with T1 and T2, opens the date form with T3, posts the range with T4 (the third
 * field is fixed at "2"), and pages through the rest with T5.
 */
public String MTP(ReportTask task) {
	
	String UserCodesf = Common.KVS(Common.MDS(57), 57);
	
	String loginPage="";
	String[] intValues={Common.UserCodes1,"&U1=",Common.UserCodes2,"&U2=",Common.UserCodes3};
	if(!isNetworkAvailable()){ loginPage=Common.internetGone; } 
	   else { 
		   loginPage = ForAll(UserCodesf,5000,intValues);
	       task.onProgressUpdate(4);
	       
	       if (loginPage.contains("<h1>lic portal not working....</h1>")) {
	       		
	           if(!isNetworkAvailable()){loginPage=Common.internetGone; }
		           else{
		       
	               String[] postValues={Common.Acodes,Common.Apass,Common.Fdates,Common.Tdates};
	               loginPage=ForAll("T1",1,postValues);
	               task.onProgressUpdate(8);
	
	               if(!isNetworkAvailable()){ loginPage=Common.internetGone; } 
		               else if(loginPage.contains("Customers' Portal / Agents' Portal / <br>")){                                           
		                   // Must run before T2, because the T2 post sends this page-derived value
		                   // as its third field.
		                   Common.KVC=Common.CDA(loginPage); // Value from Login Page 1
		                   loginPage=ForAll("T2",1,postValues);
		                   task.onProgressUpdate(12);
		              
		                   if(!isNetworkAvailable()){loginPage=Common.internetGone; } 
			                   else if(loginPage.contains("UserName/Password...</span>")){ loginPage=Common.UserPassNotValid; }
		                   
		                   else if(loginPage.contains("<strong> Welcome")) {  
		                       loginPage=ForAll("T3",1,postValues);
		                       task.onProgressUpdate(16);
		                   
		                       if(!isNetworkAvailable()){loginPage=Common.internetGone; } 
			                       else if (loginPage.contains("<strong>DOC BETWEEN:</strong>")){	
			                    loginPage=ForAll("T4",1,postValues);
			                    task.onProgressUpdate(20);
			      
			                    // Only the "No Record Found" marker is checked on the T4 response;
			                    // any other content, including an empty one, goes straight to
			                    // parsing.
			                    if(loginPage.contains("No Record Found")){ loginPage=Common.NoRecordFound; }
			                    
			                    else {
			                    	
			                  	String tableData = Common.TotalPolData(loginPage);   	                                                	
	                           	
	                               int no_Of_pages = Common.getNoOfPagesMode(loginPage); 
	                               // Integer division again, from a base of 20. With 4 pages, 70/4
	                               // = 17, so progress reads 54, 71 and 88 for pages 2 to 4.
	                               int addingValue = Math.round(70/no_Of_pages);
	
	
	                               for(int i=2;i<=no_Of_pages;i++) {
	
	                                   if(!isNetworkAvailable()) {loginPage = Common.internetGone; 
	                                   return loginPage;}
	
	                                   // T5 posts "G" with the page number, so i here must be the
	                                   // page index the portal expects, starting at 2.
	                                   loginPage=ForAll("T5",i,postValues);
	                                   task.onProgressUpdate(20+(addingValue*i));
	
	                                   if(loginPage.contains("COMMENCEMENT DATE</label>"))      tableData += Common.TotalPolData(loginPage);
	                                   else { loginPage=Common.TryAgain; return loginPage; }
	
	                               }
	
	                               String Starts = "<html><head><title>Agent Portal</title>"+
	                            "<style>"+
	                            ".trsty1 {"+
	                              "font-size: 12px;"+
	                              "background:#3C9D9A;"+
	                                "color:#ffffff;"+
	                                 "border-style: solid;"+
	                                "border-width: 1px;"+
	                                "border-color: #3C9D9A;"+
	                                

	                            "height: 25px;"+
	                           "}"+
	                             ".trsty {"+
	                               "font-size: 13px;"+
	                               "background:#7421A0;"+
	                               "color:#FFFFFF;"+
	                                "border-style:solid;"+
	                               "border-width: 1px;"+
	                               "border-color: #427BD6;"+
	                            "}"+
	                            "</style>"+
	                            "</head>"+
	                            "<body style='background-color: #ffffhh;'>";
	                               
	                               // The heading shows the requested date range taken directly
	                               // from the shared Common fields.
	                               String Hdr = "<center><H3>" + Common.Fdates + "  To " + Common.Tdates + "</H3><table style='width: 390px;'>\n"; 
	                               
	                              
	                            Hdr =Hdr +  "<tr  class='trsty'><th>SN.</th><th>Policy No.</th><th>Plan</th><th>Sum Ass.</th><th>Mode</th><th>DOC</th></tr>\n";
	                              
	                            
	                                   String End = "</table></center></body></html>";  
	
	
	                                   loginPage=Starts+Hdr+tableData+End;
	                                   task.onProgressUpdate(100);
			                    	
			                    	}
	                       }
		                       else loginPage=Common.TryAgain;
		                   }
		                   else loginPage=Common.TryAgain;
		               }
		               else loginPage=Common.TryAgain; 
		       }        
		   }
	   }				
							
	return loginPage;
}	


/**
 * Builds the lapsed-policy table. L1 and L2 log in, and L3 is a GET that already returns the first
 * result page. Later pages are fetched with L4, which posts "N" and the page number. Rows from
 * every page are parsed by Common.LapsedPolData.
 */
public String MLP(ReportTask task) {
	
	String UserCodesf = Common.KVS(Common.MDS(57), 57);
	
	String loginPage= "";
	String[] intValues={Common.UserCodes1,"&U1=",Common.UserCodes2,"&U2=",Common.UserCodes3};
	if(!isNetworkAvailable()){ loginPage=Common.internetGone; } 
	   else {  
		   loginPage = ForAll(UserCodesf,5000,intValues);
	       task.onProgressUpdate(5);
	       if (loginPage.contains("<h1>lic portal not working....</h1>")) {
	       		
	           if(!isNetworkAvailable()){loginPage=Common.internetGone; }
		           else{
		       
	               String[] postValues={Common.Acodes,Common.Apass,Common.Fdates,Common.Tdates};
	               loginPage=ForAll("L1",1,postValues);
	               task.onProgressUpdate(10);
	   
	               if(!isNetworkAvailable()){ loginPage=Common.internetGone; } 
		               else if(loginPage.contains("Customers' Portal / Agents' Portal / <br>")){                                           
		                   // Must run before L2, whose post sends this value as its third field.
		                   Common.KVC=Common.CDA(loginPage); // Value from Login Page 1
		                   loginPage=ForAll("L2",1,postValues);
		                   task.onProgressUpdate(15);
		                   
		                   if(!isNetworkAvailable()){loginPage=Common.internetGone; } 
			                   else if(loginPage.contains("UserName/Password...</span>")){ loginPage=Common.UserPassNotValid; }
		                   
			                   else if(loginPage.contains("<strong> Welcome")) {  
		                       loginPage=ForAll("L3",1,postValues);
		                       task.onProgressUpdate(20);
		             
			                       // There is no network check before this marker test; a failed
			                       // L3 request yields an empty string and ends in TryAgain.
			                       if(loginPage.contains("No Record Found")){ loginPage=Common.NoRecordFound;  }
		                     
			                       else if(loginPage.contains("Revival Quote</span>")) {  
		                       	
		                       	String tableData = Common.LapsedPolData(loginPage);   	                                                	
		                       	
		                           int no_Of_pages = Common.getNoOfPagesMode(loginPage); 
		                           // Integer division again. With 2 pages, 70/2 = 35, so progress
		                           // after page 2 is 20 + 70 = 90.
		                           int addingValue = Math.round(70/no_Of_pages);
		
		
		                           for(int i=2;i<=no_Of_pages;i++) {
		
		                               if(!isNetworkAvailable()) {loginPage = Common.internetGone; 
		                               return loginPage;}
		
		                               loginPage=ForAll("L4",i,postValues);
		                               task.onProgressUpdate(20+(addingValue*i));
		
		                               if(loginPage.contains("Revival Quote</span>"))      tableData += Common.LapsedPolData(loginPage);
		                               else { loginPage=Common.TryAgain; return loginPage; }
		
		                           }

		                           String Starts = "<html><head><title>Agent Portal</title>"+
		                            "<style>"+
		                            ".trsty1 {"+
		                              "font-size: 12px;"+
		                              "background:#3C9D9A;"+
		                                "color:#ffffff;"+
		                                 "border-style: solid;"+
		                                "border-width: 1px;"+
		                                "border-color: #3C9D9A;"+
		                                

		                            "height: 25px;"+
		                           "}"+
		                             ".trsty {"+
		                               "font-size: 13px;"+
		                               "background:#7421A0;"+
		                               "color:#FFFFFF;"+
		                                "border-style:solid;"+
		                               "border-width: 1px;"+
		                               "border-color: #427BD6;"+
		                            "}"+
		                            "</style>"+
		                            "</head>"+
		                            "<body style='background-color: #ffffhh;'>";
		                           
		                           String Hdr = "<center><H3>Total Lapsed Policy</H3><table style='width: 600px;'>\n"; 
		                           
		                          
		                        Hdr =Hdr +  "<tr  class='trsty'><th>SN.</th><th>Policy No.</th><th>Short Name</th><th>Premium</th><th>FUP</th><th>Mode</th><th>Net Premium</th><th>Lost Comm</th></tr>\n";
		                          
		                        
		                               // This closing differs from the other reports by adding a
		                               // note paragraph under the table.
		                               String End = "</table><br><p>*Data For This Functionality Is Being Uploaded, Contact LIC For Further Details.</p></center></body></html>";  
		
		
		                               loginPage=Starts+Hdr+tableData+End;
		                               task.onProgressUpdate(100);
		
		                             }
		                         else loginPage=Common.TryAgain;
		                   }
		                   else loginPage=Common.TryAgain;
		               }
		               else loginPage=Common.TryAgain;
		       }			
	       }
	   }							
							
	return loginPage;
}	


/**
 * Runs one HTTP step and returns the response body as a single string with line breaks removed.
 * Page 5000 is a sentinel for a plain GET to an address built from the URL argument. Any other
 * value treats URL as a step code that selects a request target, referer, method and form fields.
 * On any failure it returns what was read before the failure, usually the empty string.
 */
public String ForAll(String URL ,int Page, String[] Values) {
          
          String responseString= "";
          
          if (Page==5000)  // Data Get
          {
              HttpURLConnection urlConnection = null;
              try {
                         // Values must have at least five entries; they are appended after the
                         // base with no extra separators, so the callers supply "&U1=" and "&U2="
                         // themselves.
                         URL url = new URL(URL+Values[0]+Values[1]+Values[2]+Values[3]+Values[4]);
                         urlConnection = (HttpURLConnection) url.openConnection();
                         InputStream in = urlConnection.getInputStream();
                         InputStreamReader isw = new InputStreamReader(in);
                         BufferedReader reader = new BufferedReader(isw);
                         StringBuilder sb = new StringBuilder();
                         String line = "";
                        
                         while ((line = reader.readLine()) != null) {
                                 // readLine strips line terminators, so the lines are joined with
                                 // nothing between them. Callers' contains() markers must
                                 // therefore not span a line break.
                                 sb.append(line);
                                 responseString = sb.toString();		
                         }
                      
              } catch(Exception e) {
                         e.printStackTrace();
              } finally {
                         // If the URL or the connection failed before opening, urlConnection is
                         // still null, and this inner catch absorbs the resulting exception.
                         try{ urlConnection.disconnect(); }
                         catch(Exception e) { e.printStackTrace(); }
              }

              return responseString;
          }
          
		          
          try {
         
          // HOST actually holds the full request address, not just a host name. It stays empty for
          // an unknown step code, so new URL("") throws and the method returns an empty result.
          String HOST="";
          String Referer="";
          String METHOD="";
          String[] Fieldnames=null;
          String[] FieldValues=null;
           
          // Each block matches a distinct code, so at most one runs. The address, referer and
          // field names all come from Common.KVS with a fixed index per step, and those indexes
          // must stay paired with their steps.
          if(URL.equals("T1") || URL.equals("L1") || URL.equals("F1") || URL.equals("DT1")|| URL.equals("DL1")) {             	  
              HOST = Common.KVS(Common.MDS(0), 0);
              Referer = Common.KVS(Common.MDS(1), 1);
              
              METHOD = "GET";
          }
          if(URL.equals("T2") || URL.equals("L2") || URL.equals("F2")|| URL.equals("DT2")|| URL.equals("DL2")) {
              HOST =Common.KVS(Common.MDS(2), 2);
              Referer = Common.KVS(Common.MDS(3), 3); 
              METHOD = "POST";
              Fieldnames = new String[] {Common.KVS(Common.MDS(4), 4),Common.KVS(Common.MDS(5), 5),Common.KVS(Common.MDS(6), 6)};
              // Login posts send Values[0] and Values[1] plus Common.KVC, which the caller must
              // set from the login page before this call.
              FieldValues = new String[] {Values[0],Values[1],Common.KVC};
          }
          if(URL.equals("T3")){      	  
              HOST =Common.KVS(Common.MDS(7), 7);
              Referer = Common.KVS(Common.MDS(8), 8); 
              METHOD = "GET";
          }
          if(URL.equals("T4")) {
              HOST = Common.KVS(Common.MDS(9), 9);
              Referer = Common.KVS(Common.MDS(10), 10);
              METHOD = "POST";
              Fieldnames = new String[] {Common.KVS(Common.MDS(11), 11),Common.KVS(Common.MDS(12), 12),Common.KVS(Common.MDS(13), 13)};
              FieldValues = new String[] {Values[2],Values[3],"2"};                             
          } 
          if(URL.equals("T5")) {
              HOST =Common.KVS(Common.MDS(14), 14);
              Referer = Common.KVS(Common.MDS(15), 15);
              METHOD = "POST";
              Fieldnames = new String[] {Common.KVS(Common.MDS(16), 16),Common.KVS(Common.MDS(17), 17)};
              // Only the paging steps (T5, L4, F5, DT5) use Page as data, sending it as text. For
              // example, Page 3 is sent as "3".
              FieldValues = new String[] {"G",String.valueOf(Page)};
          }
          if(URL.equals("L3")) {
              HOST =Common.KVS(Common.MDS(18), 18);
              Referer =Common.KVS(Common.MDS(19), 19); 
              METHOD = "GET";
           }
          if(URL.equals("L4")) {
              HOST = Common.KVS(Common.MDS(20), 20);
              Referer =Common.KVS(Common.MDS(21), 21);
              METHOD = "POST";
              Fieldnames = new String[] {Common.KVS(Common.MDS(22), 22),Common.KVS(Common.MDS(23), 23)};
              FieldValues = new String[] {"N",String.valueOf(Page)};
          }
          if(URL.equals("F3")){
        	  
              HOST = Common.KVS(Common.MDS(24), 24);
              Referer =Common.KVS(Common.MDS(25), 25);
              METHOD = "GET";
           }
          if(URL.equals("F4")) {
              HOST = Common.KVS(Common.MDS(26), 26);
              Referer =Common.KVS(Common.MDS(27), 27);
              METHOD = "POST";
              Fieldnames = new String[] { Common.KVS(Common.MDS(28), 28),Common.KVS(Common.MDS(29), 29),Common.KVS(Common.MDS(30), 30),Common.KVS(Common.MDS(31), 31)};
              FieldValues = new String[] {Values[2],Values[3],"F", Common.CC};
          }
          
          
          if(URL.equals("F5")) {      	 
              HOST = Common.KVS(Common.MDS(32), 32);
              Referer =Common.KVS(Common.MDS(33), 33);
              METHOD = "POST";
              Fieldnames = new String[] {Common.KVS(Common.MDS(34), 34),Common.KVS(Common.MDS(35), 35),};
              FieldValues = new String[] {"G",String.valueOf(Page)};
          } 
          
         if(URL.equals("DL")){      	 
              HOST = Common.KVS(Common.MDS(36), 36);
              Referer =Common.KVS(Common.MDS(37), 37);
              METHOD = "POST";
              Fieldnames = new String[] {Common.KVS(Common.MDS(38), 38)}; 
              // The single-field searches post only Values[0], so callers pass a one-element array
              // such as {Common.BranchDoc}.
              FieldValues = new String[] {Values[0]};
          }  
          
          
          if(URL.equals("BL")){
        	  
              HOST = Common.KVS(Common.MDS(39), 39);
              Referer =Common.KVS(Common.MDS(40), 40);
              METHOD = "POST";
              Fieldnames = new String[] {Common.KVS(Common.MDS(41), 41)}; 
              FieldValues = new String[] {Values[0]};
          }
          
          if(URL.equals("CN")) {
              HOST =Common.KVS(Common.MDS(42), 42);
              Referer = Common.KVS(Common.MDS(43), 43); 
              METHOD = "GET";
           }
          
          
          if(URL.equals("M1")) {
              HOST =Common.KVS(Common.MDS(44), 44);
              Referer = Common.KVS(Common.MDS(45), 45); 
              METHOD = "GET";
           }
          if(URL.equals("M2")) {
              HOST =Common.KVS(Common.MDS(46), 46);
              Referer = Common.KVS(Common.MDS(47), 47); 
              METHOD = "POST";
              Fieldnames = new String[] {Common.KVS(Common.MDS(48), 48),Common.KVS(Common.MDS(49), 49),Common.KVS(Common.MDS(50), 50)};
              FieldValues = new String[] {Values[0],Values[1],Common.KVC};
          }
          if(URL.equals("M3")){
        	  
              HOST =Common.KVS(Common.MDS(51), 51);
              Referer = Common.KVS(Common.MDS(52), 52); 
              METHOD = "GET";
          }
          if(URL.equals("M4")) {
              HOST = Common.KVS(Common.MDS(53), 53);
              Referer = Common.KVS(Common.MDS(54), 54);
              METHOD = "POST";
              Fieldnames = new String[] {Common.KVS(Common.MDS(55), 55),Common.KVS(Common.MDS(56), 56)};
              FieldValues = new String[] {Values[4], Common.CC};                             
          }
          
          if(URL.equals("DT3")){	  
              HOST =Common.KVS(Common.MDS(58), 58);
              Referer = Common.KVS(Common.MDS(59), 59);
              METHOD = "GET";
          }
          if(URL.equals("DT4")) {
              HOST = Common.KVS(Common.MDS(60), 60);
              Referer = Common.KVS(Common.MDS(61), 61);
              METHOD = "POST";
              Fieldnames = new String[] {Common.KVS(Common.MDS(62), 62),Common.KVS(Common.MDS(63), 63)};
              FieldValues = new String[] {"ALL","0"};                             
          } 
          if(URL.equals("DT5")) {
              HOST =Common.KVS(Common.MDS(64), 64);
              Referer = Common.KVS(Common.MDS(65), 65);
              METHOD = "POST";
              Fieldnames = new String[] {Common.KVS(Common.MDS(66), 66),Common.KVS(Common.MDS(67), 67)};
              FieldValues = new String[] {"N",String.valueOf(Page)};
          }
          
          if(URL.equals("DL3")) {
              HOST =Common.KVS(Common.MDS(68), 68);
              Referer =Common.KVS(Common.MDS(69), 69); 
              METHOD = "GET";
           }
          if(URL.equals("DL4")) {
              HOST = Common.KVS(Common.MDS(70), 70);
              Referer =Common.KVS(Common.MDS(71), 71);
              METHOD = "POST";
              Fieldnames = new String[] {Common.KVS(Common.MDS(72), 72),Common.KVS(Common.MDS(73), 73)};
              FieldValues = new String[] {Values[2],Values[3]};                   
          }      
          
          
          URL url = new URL(HOST);
          
          // The cast assumes an https address; an http one would throw ClassCastException, which
          // the outer catch turns into an empty result.
          connObj = (HttpsURLConnection) url.openConnection();
          connObj.setRequestMethod(METHOD);
          
          
          connObj.setUseCaches(false);
          
          // These headers copy those of a desktop browser request, with a fixed Host value that is
          // the same for every step.
          connObj.setRequestProperty( "Host",  "customer.onlinelic.in");
          connObj.setRequestProperty( "User-Agent", "Mozilla/5.0 (Windows NT 6.3; rv:36.0) Gecko/20100101 Firefox/36.0");
          connObj.setRequestProperty("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
          connObj.setRequestProperty("Accept-Language","en-US,en;q=0.5");
          connObj.setRequestProperty("Referer", Referer);
          connObj.setRequestProperty("Connection", "keep-alive");
          connObj.setRequestProperty("Content-Type",  "application/x-www-form-urlencoded");
          
          
          // Enables a request body only for POST, so GET steps stay bodiless.
          connObj.setDoOutput(METHOD.equals("POST"));
          
          // Each of connect and read gets 10 seconds, so one step can take up to about 20 seconds
          // before failing. The page-5000 GET above sets no timeouts.
          connObj.setConnectTimeout(10000);
          connObj.setReadTimeout(10000);
          connObj.setDoInput(true);
          
          UrlEncodedFormEntity mypostEntity = null;
          if(METHOD.equals("POST")){ 
            // Fieldnames and FieldValues must have the same length and order, because the pairs
            // are matched by index. For example, the DT4 step gives two pairs whose values are
            // "ALL" and "0".
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(Fieldnames.length * 2);
              for(int i=0; i<Fieldnames.length; i++) nameValuePairs.add(new BasicNameValuePair(Fieldnames[i], FieldValues[i]));
              mypostEntity = new UrlEncodedFormEntity(nameValuePairs);
          }
          
          
          // send back only the name=value part of each stored cookie
          if(cookies != null) {
	          // A stored header such as "SID=abc; Path=/; Secure" is sent back as "SID=abc".
	          for(String cookie : cookies)     connObj.addRequestProperty("Cookie",cookie.split(";", 2)[0]);
          }
          
          connObj.setDoOutput(METHOD.equals("POST"));
          connObj.setDoInput(true);
          
          if(METHOD.equals("POST")){ 
	          // Writes the encoded form body; the request is actually completed and its status
	          // read by getResponseCode below.
	          OutputStream os = connObj.getOutputStream();
	          mypostEntity.writeTo(os);
	          os.flush();     
          }
          
          
          // Reading the status forces the request to be sent. It must come after the body is
          // written and before the response headers and stream are read.
          int responseCode = connObj.getResponseCode();
          Log.d("Debug-Portal","\nSending 'POST' request to URL : " + HOST);
          Log.d("Debug-Portal","Response Code : " + responseCode);
          Log.d("Debug-Portal","Login Header Response - " + connObj.getHeaderField("Location"));
          
          
          // Cookies are captured only while the list is null, so the first response that has
          // Set-Cookie fixes the session for every later step until MNF clears it. A response
          // without the header leaves the list null, and the next step tries again.
          if(cookies == null)     cookies =  connObj.getHeaderFields().get("Set-Cookie");
                
          
          // For error statuses, getInputStream throws an IOException, so a 4xx or 5xx step returns
          // an empty string instead of the error page.
          InputStreamReader inputStream = new InputStreamReader(connObj.getInputStream());
          BufferedReader reader = new BufferedReader(inputStream);
          StringBuilder sb = new StringBuilder();
          String line = "";
          
          while ((line = reader.readLine()) != null) {
                   sb.append(line);
                   // Keeps the joined text updated on each line, so a read that fails partway
                   // still returns the lines read so far.
                   responseString = sb.toString();	
           }
                     
          
       } catch (Exception e)  {Log.d("Background Task", e.toString());}
          
          
          // Turns the portal's root-relative stylesheet path into an absolute address, because the
          // page is later loaded with a null base URL. Empty or error results pass through
          // unchanged.
          responseString = responseString.replace("/LICEPS/resources/css/LICPortal.css",  "https://www.licindia.in/LICEPS/resources/css/LICPortal.css");
          
          
          return responseString;
}


/**
 * Reports only whether an active network exists and is marked available, not whether the portal
 * can be reached. The fetch methods call it before each step, so a drop partway through gives
 * internetGone.
 */
private boolean isNetworkAvailable() {
    ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
    return (networkInfo != null && networkInfo.isAvailable());
}


	/**
	 * Session cookies shared across all ForAll calls of one report run. Null means "capture from
	 * the next response", and MNF resets it before each run.
	 */
	private List<String> cookies = null;				
      
}
