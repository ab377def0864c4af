/*
 * Shows a stored HTML page in a WebView and adds helpers around it: saving a JPEG snapshot of the
 * page, building HTML table rows from the CFmanage arrays, asking for a file name, and opening an
 * email chooser with a PDF attached. onCreate reads the page from the shared preferences file
 * under key "urlCode" and loads it with no base URL. The on-screen back button and the hardware
 * back key both choose Planlist or Newplans from Common.pNo. Each then clears the stack above that
 * target and finishes this activity.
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
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Html3  extends Activity{
	Bitmap src1;
	
	ProgressBar loadingProgressBar;
	ProgressBar loadingTitle;
	AlertDialog alertDialog;
	int width,height;
	WebView mWebView;
	ProgressDialog myPd_ring;

	ImageView pleasewait,internetnotwork;
	Button save;
	
	/**
	 * Every PREFS_ constant here and in the other activities holds the same file name, so all keys
	 * (Mcode, urlCode, url, PTYPE and the rest) live in one private preferences file and must not
	 * collide.
	 */
	public static final String PREFS_MSGSTRING = "MyPreferencesFile";
	
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	public static final String PREFS_PAGETYPE = "MyPreferencesFile";
    public static final String PREFS_REGDETAILS = "MyPreferencesFile";
	/**
	 * Static, so the count survives across instances of this activity; showCashFlow keeps it in
	 * the range 0 to 10.
	 */
	public static int sne =0;
	
		
		String Fcode;
		String Readcode;
		String Oldcode;
		String Ncode;
		String MailString;
		String NewDealerCode;
		String JOUR;
		String Pime;
		String Pnom;
		EditText BranchBox,DealerBox,UnameBox,CityBox,MobileBox;
		String FILENAME;
		AlertDialog.Builder builder;
		String Code1,FinalCode,Bpage;
		public static final String PREFS_NEWURL = "MyPreferencesFile";
		String NewHTML;
	    
	    @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.html3);
	        
			// Starting value only; the Ok handler of the file-name dialog replaces it with the
			// entered name once that name has at least three characters.
			MailString="1234566fgfdgfdiuggjfsadakkjasddjakj"; 
	    	
			loadingProgressBar = (ProgressBar)findViewById(R.id.progressBar1);
	    	loadingProgressBar.setVisibility(View.INVISIBLE);
	    	
	    	//FETCH MAINCODE FROM MOBILE DATABASE  	
	    	SharedPreferences settings3 = getSharedPreferences(PREFS_MSGSTRING,Context.MODE_PRIVATE);
	    	// Falls back to the literal default when no Mcode has been stored yet.
	    	Ncode = settings3.getString("Mcode","9999999999999999999999999");
	    	
	    	
	    	//LOADING PROGRESS DIALOG
	    	myPd_ring = new ProgressDialog(this);
			myPd_ring.setMessage("Loading....");
			myPd_ring.setTitle("Please Wait..");
			myPd_ring.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			myPd_ring.setIcon(R.drawable.wait1);
	    	
			//ERROR ALERT
			alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("   Back");
			alertDialog.setMessage("Your Request Could Not Be Processed!");
			alertDialog.setIcon(R.drawable.notwork);
	    	
	    	
	    	mWebView = (WebView) findViewById(R.id.webView1);
			WebSettings webSettings = mWebView.getSettings();
	        webSettings.setJavaScriptEnabled(true);
	        webSettings.setSupportMultipleWindows(true);
	        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
	        webSettings.setLoadsImagesAutomatically(true);
	        webSettings.setLightTouchEnabled(true);
	        webSettings.setDomStorageEnabled(true);
	        webSettings.setLoadWithOverviewMode(true);
	        mWebView.getSettings().setBuiltInZoomControls(true);
	        
	        //LOAD STORED HTML INTO THE WEBVIEW
	        SharedPreferences settings = getSharedPreferences(PREFS_NEWURL,Context.MODE_PRIVATE);
	        // When no page was stored, an empty HTML document is loaded, so the WebView shows a
	        // blank page rather than failing.
	        NewHTML=settings.getString("urlCode","<html><head><title>ss</title></head><body></body></html>");
        	mWebView.loadDataWithBaseURL(null, NewHTML, "text/html", "UTF-8", null);
	        
	        builder = new AlertDialog.Builder(this);
			builder.setTitle("Acme Software");
			//1- FIRST NEED TO CREATE INPUT TYPE FOR THE DIALOGUE BOX
			final EditText filename = new EditText(this);
			//2 - SECOND NEED TO ADD TO THE ALLERED DIALOUGE
			builder.setView(filename);
			//3 - NOW SET THE ALLERTED MESSAGE OR TITLE ON SCREEN
			builder.setMessage("Please Enter File Name :");
			//4 - NOW SET THE ICON
			builder.setIcon(R.drawable.alertlogo);
			//5- CREATE THE OPTION BUTTONS FOR YES or NO
			builder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id){
			 // FILE NAMES SHORTER THAN 3 CHARACTERS ARE REJECTED
				 
				 if(filename.getText().toString().length()< 3) {
					 alertDialog.show();
				} else {
				
					MailString=filename.getText().toString();
					
				}}});
			
			
			builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						alertDialog.cancel();
                     
					}});
			// This replaces the error alert built earlier, so from here on alertDialog holds the
			// file-name dialog, and the Ok and Cancel handlers act on whatever alertDialog holds
			// when they run.
			alertDialog = builder.create();
	    	
			 /*
	        BACK BUTTON FUNCTION
	        */
	    	Button button4 = (Button) findViewById(R.id.button1);
			button4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
						
					
					Intent intP = new Intent();
					// Codes 814–818, 820–823, 827 and 830–833 go back to Newplans; every other
					// plan number goes to Planlist.
					if(Common.pNo != 814&&Common.pNo != 815&&Common.pNo != 816&&Common.pNo != 817&&Common.pNo != 818&&Common.pNo != 820&&Common.pNo != 821&&Common.pNo != 822&&Common.pNo != 827&&Common.pNo != 830&&Common.pNo != 831 && Common.pNo != 832 && Common.pNo != 833 && Common.pNo !=823)
						intP = new Intent(Html3.this,Planlist.class);	
					else
						intP = new Intent(Html3.this,Newplans.class);	
					
					// With CLEAR_TOP, any activities above an existing target instance are closed,
					// and finish then removes this one as well.
					intP.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intP.putExtra("Exit me", true);
					startActivity(intP);
					finish();
					
				}});
	        
			
	    }
	    
	    
	    
	    
	    
	    public void captureWV(){
    		
	    	// The pattern "mmss" keeps only minutes and seconds, so ValueForm lies between 0 and
	    	// 5959.
	    	SimpleDateFormat SecondsMinutes = new SimpleDateFormat("mmss");
    		String MakeSecondMinuts=SecondsMinutes.format(new Date());
    		
    		int x=1;
    			    		String TimeStr="";
    					
    		int ValueForm=Integer.parseInt(MakeSecondMinuts);
    		// There are 41 passes and x grows by 132 each time. For 05:07, ValueForm is 507 and
    		// the first three values are 640, 772 and 904. Every value has at least three digits,
    		// so TimeStr always has more than nine characters.
    		for(int i=0;i<=40;i++)
    		{
    			x=x+132;
    			int Value=ValueForm+x;
    			TimeStr=TimeStr+Value;
    		}
    		
    		
    		// The picture covers the whole page content, not only the visible area. The ARGB_8888
    		// bitmap needs four bytes per pixel of that full size.
    		Picture picture = mWebView.capturePicture();
    		Bitmap b = Bitmap.createBitmap( picture.getWidth(),
    		        picture.getHeight(), Bitmap.Config.ARGB_8888);
    		Canvas c = new Canvas( b );

    		picture.draw( c );
    	FileOutputStream fos = null;
		
		if (b != null){
			ByteArrayOutputStream mByteArrayOS = new ByteArrayOutputStream();
			// The image is encoded to JPEG at quality 90 in memory first, then written to the file
			// in a single write.
			b.compress( Bitmap.CompressFormat.JPEG, 90, mByteArrayOS );
			try{
				File sdCard = Environment.getExternalStorageDirectory();
				File dir = new File (sdCard.getAbsolutePath()); 
				   // The file sits at the root of external storage and is named by the first nine
				   // digits of TimeStr. With the 05:07 example above, the name is 640772904.jpg.
				   File imagePath = new File(dir,TimeStr.substring(0,9)+".jpg");
				   
				   
				   
				fos = new FileOutputStream( imagePath);
				// The finally block closes the stream even when the write throws. The IOException
				// then reaches the catch below and shows a toast.
				try { fos.write (mByteArrayOS.toByteArray()); } finally { fos.close(); }
				Toast.makeText(this, "Image Saved in SD Card", Toast.LENGTH_LONG).show();
			}
			catch (FileNotFoundException e){
				e.printStackTrace();
				Toast.makeText(this, "File Not Found Exception", Toast.LENGTH_LONG).show();
			}
			catch(IOException e){
				e.printStackTrace();
				Toast.makeText(this, "IO Exception", Toast.LENGTH_LONG).show();
			}
		}
	    	
	    	
	    }
	
	    
	    /*
	    BACK BUTTON FUNCTION
	    */
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean varReturned;
			switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				Intent intBack = new Intent(Html3.this,Planlist.class);
				
				// This list matches the back button's list and adds 189, so that plan number also
				// returns to Newplans here.
				if(Common.pNo != 814 && Common.pNo != 815&&Common.pNo != 816&&Common.pNo != 817&&Common.pNo != 818&&Common.pNo != 820&& Common.pNo != 821&& Common.pNo != 822&& Common.pNo != 823 && Common.pNo != 827 && Common.pNo != 830 && Common.pNo != 831 && Common.pNo != 832 && Common.pNo != 833 && Common.pNo != 189)
					intBack = new Intent(Html3.this,Planlist.class);
					else
						intBack = new Intent(Html3.this,Newplans.class);
				
				intBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intBack.putExtra("Exit me", true);
				startActivity(intBack);
				finish();
				varReturned=true;
				break;
			default:
				// Every key other than back gets the default Activity handling and its result.
				varReturned=super.onKeyDown(keyCode,event);
				break;
			}
			return varReturned;
		}
	
	    private void showCashFlow() {	
				
	    	// The counter wraps after eleven calls: 10 becomes 11 and is reset to 0. After that, a
	    	// fresh file-name dialog is built from builder and shown.
	    	sne=sne+1;
	    	if(sne==11) sne=0;
	    	
				alertDialog=builder.create();
				alertDialog.show();
		    	
	    	
	}
	
	    /**
	     * The illustration rows and the totals row of CFmanage, for Newplans and JeevanAkshayaPlan;
	     * the caller writes the header row that opens the table.
	     */
	    static String PDF() {	
			
	    	String PPF="";
			
			// The loop runs one past the last data row. Indices below rowcount1 give ten-cell
			// illustration rows. Index rowcount1 gives the totals row, which fills only the
			// premium, tax, net and iM columns. Each array therefore needs rowcount1 + 1 entries.
			for(int i=0;i<=CFmanage.rowcount1;i++)
	   		{       if (i==CFmanage.rowcount1)       
					{PPF = PPF+ "<tr><td></td>"+"<td>"+"Total"+"</td>"+"<td></td><td></td>"+"<td>"+Bonusrate2013.IC(String.valueOf(CFmanage.iPr[i]))+ "</td>"+"<td>"+Bonusrate2013.IC(String.valueOf(CFmanage.iT[i]))+"</td>"+"<td>"+
	   		        Bonusrate2013.IC(String.valueOf(CFmanage.iNPr[i]))+"</td>"+"<td></td><td></td>"+
	   				"<td>"+Bonusrate2013.IC(String.valueOf(CFmanage.iM[i]))+"</td></tr>";}
	   			else
	   			{
	   		PPF = PPF+ "<tr><td>"+CFmanage.iY[i] +"</td><td>"+
	   	        CFmanage.iA[i] +"</td><td>"+Bonusrate2013.IC(String.valueOf(CFmanage.iN[i]))+"</td><td>"+Bonusrate2013.IC(String.valueOf(CFmanage.iAc[i]))+"</td><td>"+Bonusrate2013.IC(String.valueOf(CFmanage.iPr[i]))+"</td><td>"+Bonusrate2013.IC(String.valueOf(CFmanage.iT[i]))+"</td><td>"+
	   	        Bonusrate2013.IC(String.valueOf(CFmanage.iNPr[i]))+"</td><td>"+
	   	     Bonusrate2013.IC(String.valueOf(CFmanage.iS[i]))+"</td><td>"+Bonusrate2013.IC(String.valueOf(CFmanage.iL[i]))+"</td>"+
	   	  "<td>"+Bonusrate2013.IC(String.valueOf(CFmanage.iM[i]))+"</td></tr>";
	   		        }
	   	    }
			 // This closes both the table and its enclosing div, so the caller must have opened
			 // both.
			 PPF=PPF+"</table></div>";
			

				
		    	
	    	return PPF;
	}
	
		
	    private void openHtml() {	
			
	    	
	    	// Opens Html above a cleared stack and finishes this activity, so returning from Html
	    	// does not come back here.
	    	Intent int1 = new Intent(Html3.this,Html.class);
	    	int1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	int1.putExtra("Exit me", true);
	    	startActivity(int1);
	    	finish();	
	    	
	}
	
	    
public static String Capp(String Name){
	        StringBuffer res = new StringBuffer();// tokenize on space and capitalize each word
	        // The name is split on single spaces, and each word's first character is read, so
	        // every word must be non-empty after trimming. Only the first letter is raised and the
	        // rest is kept: "term plan" becomes "Term Plan" and "tERM" becomes "TERM".
	        String[] strArr = Name.split(" "); 
	        for (String str : strArr) {
	            char[] stringArray = str.trim().toCharArray();
	            stringArray[0] = Character.toUpperCase(stringArray[0]);
	            str = new String(stringArray);
	            res.append(str).append(" ");
	        }
 // The trailing space appended after the last word is removed here.
 return res.toString().trim() ;
	}
	
// SEND EMAIL FUNCTION   
    public void SendEmail(String Filename) {

		try {

			Intent email = new Intent(android.content.Intent.ACTION_SEND);

			// TO EMAIL ID
			String[] emailid = { "" };
			// The recipient list holds one empty address, so the user fills in the recipient in
			// the chosen mail app.
			email.putExtra(android.content.Intent.EXTRA_EMAIL, emailid);

			// TO SUBJECT
			email.putExtra(android.content.Intent.EXTRA_SUBJECT,"Acme Tab Plan Presentation");

			// TO MESSAGE
			email.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Sir");

			email.setType("text/plain");

			// Each setType call overwrites the one before it. Only the last one,
			// "application/pdf", is carried by the intent.
			email.setType("message/rfc822");

			// The PDF is expected in a fixed folder under external storage, named by the Filename
			// argument plus ".pdf".
			String RawFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AcmePresntation/"+Filename+".pdf";
			
			Uri attachment = Uri.fromFile(new File(RawFolderPath));

			// TO ATTACHMENT
			email.putExtra(Intent.EXTRA_STREAM, attachment);

			email.setType("application/pdf");

			startActivity(Intent.createChooser(email, "Choose an Email client :"));

		} catch (Exception e) {

			// Any exception thrown while building or starting the chooser ends here as a toast and
			// a stack trace.
			Toast.makeText(this, "SMS faild, please try again later!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();

		}

	}
}
