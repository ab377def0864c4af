/*
 * Collects a list of family members for a health-premium quote, computes each member's yearly and
 * half-yearly premium, and shows the running list as an HTML table in a dialog or sends it out as
 * an SMS draft. The members are kept in the static parallel arrays of Bonusrate2013, indexed by
 * JACount, so the list is shared across the app rather than owned by this screen. onCreate wires
 * up the buttons, and the member spinner drives which ages and genders can be chosen. The add
 * button validates the chosen member against those already stored before writing a new row, and
 * the show and SMS paths only read the rows.
 */
package perfect.policytracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;

public class JeevanArogya extends Activity {
	
	String s1, s2, s3, s4, PPF, LoginId, usercode, PortalPass;
	Spinner AgeBox, SexBox, MemberBox, McbBox;
    EditText txtSA, txtBonus, txtDAB, txtMixName,txtName,txtFAB,UsName,UsAdd,UsEmail,UsMob,NameTxt,AnnuityTxt;
    CheckBox chakDAB, chakRider;
    WebViewClient client = new MyClient();
    public Drawable mCustomImage;
    AlertDialog.Builder builder,builder1;
    AlertDialog alertDialog,alertDialog1;
	public static int sne=0;
	/**
	 * Every preference-name constant below holds the same file name, so all settings read here
	 * come from one shared preferences file whatever constant is used.
	 */
	public  static final String PREFS_NEWURL = "MyPreferencesFile";
	public static final String PREFS_MCSKMT = "MyPreferencesFile";
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	public static final String PREFS_D = "MyPreferencesFile";
	public static final String PREFS_PORTAL = "MyPreferencesFile";
	public static final String PREFS_DOPORTAL = "MyPreferencesFile";
	public static final String PREFS_PAGETYPE = "MyPreferencesFile";
	public static final String PREFS_PROFILE = "MyPreferencesFile";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.jeevanarogya);
	    
	    // Called before any member is added, so that opening this screen starts the shared member
	    // list afresh.
	    Bonusrate2013.JAClear();
	   
	    txtName = (EditText) findViewById(R.id.txt_name);
        MemberBox = (Spinner) findViewById(R.id.member_spinner);
        AgeBox = (Spinner) findViewById(R.id.age_spinner);
        SexBox = (Spinner) findViewById(R.id.sex_spinner);
        McbBox = (Spinner) findViewById(R.id.MCB_spinner);
        
        chakRider = (CheckBox) findViewById(R.id.rider_check);
        chakDAB = (CheckBox) findViewById(R.id.dab_check);
        
        // MemberBox must be looked up before this call, because Agelist reads its selected item
        // when the PC_D preference is "Y".
        Agelist( AgeBox, 18,65) ;
        
        // This builder keeps its title, icon and OK button, and each later use only swaps the
        // message and creates a new dialog from it.
        builder = new AlertDialog.Builder(this);
        builder.setTitle("Sample Agency");
        builder.setMessage("Your Request Could Not Be Processed!");

        builder.setIcon(R.drawable.ic_launcher);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();    
           }
        });
        
        alertDialog = builder.create();
        
        Button btnBack = (Button) findViewById(R.id.btn_Clear);
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                  			 
                  // Resets the shared member list and then reuses the builder to confirm it.
                  Bonusrate2013.JAClear();
                  String message = "Clear All Record Successfully.";
	              builder.setMessage(message); 
				  alertDialog = builder.create();
			      alertDialog.show();
			}
		});
		
        Button btnShow = (Button) findViewById(R.id.btn_show);
		btnShow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                  // Yearly and half-yearly premiums are summed while the rows are built, so the
                  // totals row always matches the rows listed.
                  int totalYP = 0;
                  int totalHP = 0;
                  PPF = "<br/><h3 align='center'>Total Added Member</h3><div class='CSSTableGeneratorTwo' ><table><tr><td>Member</td><td>Name</td><td>Sex</td><td>Age</td><td>H.C.B.</td><td>Yealy</td><td>Half-Yearly</td><td>Term Rider</td><td>Acc. Benefit</td><td>M.S.B.</td><td>O.S.B.</td><td>D.C.S.B.</td></tr>";
	              // Walks rows 0 to JACount-1. With no members added it produces only the header
	              // and a totals row of zeros.
	              for(int l=0;l<=Bonusrate2013.JACount-1;l++){
	            	  totalYP =totalYP +Bonusrate2013.JAyearly[l];
	            	  totalHP = totalHP +Bonusrate2013.JAhalf[l];
	            	  PPF = PPF +"<tr><td>"+Bonusrate2013.JAMember[l]+"</td><td>"+Bonusrate2013.JAName[l]+"</td><td>"
	  	            		 +Bonusrate2013.JASex[l]+"</td><td>"+String.valueOf( Bonusrate2013.JAAge[l])+"</td><td>"
	  	            		 +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JAhcb[l]))+"</td><td>"
	  	            		 +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JAyearly[l]))+"</td><td>"
	  	            		 +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JAhalf[l]))+"</td><td>"
	  	            		 +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JATerm[l]))+"</td><td>"
	  	            		 +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JAAcc[l]))+"</td><td>"
	  	            		 +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JAmsb[l]))+"</td><td>"
	  	            		 +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JAosb[l]))+"</td><td>"
	  	            		 +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JADcsb[l]))+"</td></tr>";
	              }
	              // The totals row has blanks in every column except the yearly and half-yearly
	              // ones, so it lines up under the twelve header cells.
	              PPF = PPF +"<tr><td></td><td>Total </td><td>:</td><td></td><td></td><td>"
		            		 +Bonusrate2013.IC(String.valueOf(totalYP))+"</td><td>"
		            		 +Bonusrate2013.IC(String.valueOf(totalHP))+"</td><td></td><td></td><td></td><td></td><td></td></tr>";
	              PPF = PPF + "</table></div><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/>";
				  
				  // The fragment is wrapped in the shared page start and end from PlanShows, and
				  // ShowWebMsg needs that wrapping to render a full page.
				  PPF = PlanShows.HTML_Start + PPF+ PlanShows.HTML_End;
				  ShowWebMsg(PPF);
			}
		});	
		
        Button btnSMS = (Button) findViewById(R.id.btn_SMS);
		btnSMS.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                  SendSMS();
			}
		});
		
		Button btn_ADD = (Button) findViewById(R.id.btn_ADD);
		btn_ADD.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                 // Only an empty name is rejected. A name made only of spaces passes this check.
                 if (txtName.getText().toString().length() < 1) {
					String message = "Please Fill Name !!";
					builder.setMessage(message);
					alertDialog = builder.create();
					alertDialog.show();
				 }else {
				 
					 String  name = txtName.getText().toString();
	                 String  TypesOf =  MemberBox.getSelectedItem().toString();
	                 // Age and HCB spinner items must parse as integers, or Integer.parseInt
	                 // throws NumberFormatException. Agelist always fills the age spinner with
	                 // digits.
	                 int  iAGE = Integer.parseInt(AgeBox.getSelectedItem().toString());
	                 String  iSex= SexBox.getSelectedItem().toString();
	                 int  iHCB = Integer.parseInt(McbBox.getSelectedItem().toString());
	                 String iDAB="NO";
	   		         String iRider="NO";
	                 if (chakDAB.isChecked()) {iDAB="YES";}
	                 if (chakRider.isChecked()) {iRider="YES";}
	                 // The calculator gets one-letter codes. Sex is "M" only for "Male" and "F"
	                 // for anything else. Member is "P" for the principal insured, "C" for a son
	                 // or daughter, and "O" for every other relation.
	                 String iShortSex="F";
	                 if (iSex.equals("Male")) {iShortSex="M";}
	                 String iShortMem="O";
	                 if (TypesOf.equals("Principal Insured")) {iShortMem="P";}
	                 if (TypesOf.equals("Son")) {iShortMem="C";}
	                 if (TypesOf.equals("Daughter")) {iShortMem="C";}
	                 
	                 // Only indexes 0 to 6 of the returned array are read. Indexes 0 and 1 become
	                 // the stored premiums after scaling, and 2 to 6 are rounded and stored as
	                 // they are.
	                 double[] figures = AllCal.JeevanArogya(iAGE,iShortMem,iShortSex,iHCB,iRider, iDAB);
	                 // Scales and rounds to a whole number. For example, figures[0] = 10000 gives
	                 // 10000 × 1.1236 = 11236, stored as "11236" and then parsed back into
	                 // JAyearly.
	                 String YPremium = String.valueOf((int)Math.round(figures[0]*1.1236));
		             String HPremium = String.valueOf((int)Math.round(figures[1]*1.1236));
		             
	                 // The checks run in order and the first match wins. The first member must be
	                 // the principal insured, and no second principal insured is allowed after
	                 // that. The premiums above are already computed even when a check rejects the
	                 // member.
	                 if (Bonusrate2013.JACountAll==0 && !TypesOf.equals("Principal Insured")) {
						String message = "Please Select Principal Insured First.";
						builder.setMessage(message);
						alertDialog = builder.create();
						alertDialog.show();
					} else if (Bonusrate2013.JACountAll>0 && TypesOf.equals("Principal Insured")){
						String message = "Principal Insured Already Seleced.";
						builder.setMessage(message);
						alertDialog = builder.create();
						alertDialog.show();
					}else if (TypesOf.equals("Spouse") && iSex.equals(Bonusrate2013.JASex[0])){
						String message = "Please Check Spouse Gender.";
						builder.setMessage(message);
						alertDialog = builder.create();
						alertDialog.show();
					}else if ((TypesOf.equals("Son") || TypesOf.equals("Father") || TypesOf.equals("Father-In-Law")) && !iSex.equals("Male")){
					    String message = "Please Check Gender.";
					    builder.setMessage(message);
					    alertDialog = builder.create();
					    alertDialog.show();
					}else if ((TypesOf.equals("Daughter") || TypesOf.equals("Mother") || TypesOf.equals("Mother-In-Law")) && !iSex.equals("Female")){
					    String message = "Please Check Gender.";
					    builder.setMessage(message);
					    alertDialog = builder.create();
					    alertDialog.show();
					}
					else {	
	                 
					   // Writes the member into the next free slot of every parallel array at the
					   // same index JACount, so row l of each array always describes the same
					   // person.
					   Bonusrate2013.JAMember[Bonusrate2013.JACount]=TypesOf;
					   Bonusrate2013.JAName[Bonusrate2013.JACount]= name;
					   Bonusrate2013.JASex[Bonusrate2013.JACount]=iSex;
					   Bonusrate2013.JAAge[Bonusrate2013.JACount]=iAGE;
					   Bonusrate2013.JAhcb[Bonusrate2013.JACount]=iHCB;
					   Bonusrate2013.JAyearly[Bonusrate2013.JACount]=Integer.parseInt(YPremium);
					   Bonusrate2013.JAhalf[Bonusrate2013.JACount]=Integer.parseInt(HPremium);
					   Bonusrate2013.JATerm[Bonusrate2013.JACount]=(int)Math.round(figures[5]);
					   Bonusrate2013.JAAcc[Bonusrate2013.JACount]=(int)Math.round(figures[6]);
					   Bonusrate2013.JAmsb[Bonusrate2013.JACount]=(int)Math.round(figures[2]);
					   Bonusrate2013.JAosb[Bonusrate2013.JACount]=(int)Math.round(figures[3]);
					   Bonusrate2013.JADcsb[Bonusrate2013.JACount]=(int)Math.round(figures[4]);
					   // JACount bounds the loops that list rows, while JACountAll drives the
					   // principal-insured checks above. Both are raised together here.
					   Bonusrate2013.JACount++;
					   Bonusrate2013.JACountAll++;
					   
					   // Rebuilds the same table as the show button, so the dialog includes the
					   // member just added. Any change to the table layout has to be made in both
					   // places.
					   int totalYP = 0;
		               int totalHP = 0;
		               PPF = "<br/><h3 align='center'>Total Added Member</h3><div class='CSSTableGeneratorTwo' ><table><tr><td>Member</td><td>Name</td><td>Sex</td><td>Age</td><td>H.C.B.</td><td>Yealy</td><td>Half-Yearly</td><td>Term Rider</td><td>Acc. Benefit</td><td>M.S.B.</td><td>O.S.B.</td><td>D.C.S.B.</td></tr>";
			            for(int l=0;l<=Bonusrate2013.JACount-1;l++){
			              totalYP =totalYP +Bonusrate2013.JAyearly[l];
			              totalHP = totalHP +Bonusrate2013.JAhalf[l];
			              PPF = PPF +"<tr><td>"+Bonusrate2013.JAMember[l]+"</td><td>"+Bonusrate2013.JAName[l]+"</td><td>"
			            		   +Bonusrate2013.JASex[l]+"</td><td>"+String.valueOf(Bonusrate2013.JAAge[l])+"</td><td>"
			            		   +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JAhcb[l]))+"</td><td>"
				            	   +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JAyearly[l]))+"</td><td>"
				            	   +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JAhalf[l]))+"</td><td>"
				            	   +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JATerm[l]))+"</td><td>"
				            	   +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JAAcc[l]))+"</td><td>"
				            	   +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JAmsb[l]))+"</td><td>"
				            	   +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JAosb[l]))+"</td><td>"
				            	   +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JADcsb[l]))+"</td></tr>";
		                    }
		                    PPF = PPF +"<tr><td></td><td>Total </td><td>:</td><td></td><td></td><td>"
		        		            		 +Bonusrate2013.IC(String.valueOf(totalYP))+"</td><td>"
		        		            		 +Bonusrate2013.IC(String.valueOf(totalHP))+"</td><td></td><td></td><td></td><td></td><td></td></tr>";
		                    PPF = PPF + "</table></div><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/>";
					       
					       
					       PPF = PlanShows.HTML_Start + PPF+ PlanShows.HTML_End;
					       ShowWebMsg(PPF);
					}
				}
			}
		});	
		
        // Each member choice rebuilds the age and gender spinners. A choice matched by none of
        // these conditions leaves both spinners as they were.
        MemberBox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
            	String OptionText = (String) MemberBox.getSelectedItem();
           	    // Principal insured and spouse get ages 18 to 65, parents and parents-in-law 18 to
           	    // 75, and children 0 to 17.
           	    if (OptionText.equals("Principal Insured") || OptionText.equals("Spouse")) { Agelist( AgeBox, 18,65) ;}
           	    if (OptionText.equals("Father") || OptionText.equals("Mother") || OptionText.equals("Father-In-Law") || OptionText.equals("Mother-In-Law")) { Agelist( AgeBox, 18,75) ;}
           	    if (OptionText.equals("Son") || OptionText.equals("Daughter")) { Agelist( AgeBox, 0,17) ;}
           	    // Category 3 offers the full gender list, 1 the male list and 2 the female list,
           	    // matching the gender checks in the add button.
           	    if (OptionText.equals("Principal Insured") || OptionText.equals("Spouse")) { Genderlist( SexBox,3) ;}
           	    if (OptionText.equals("Father") || OptionText.equals("Son") || OptionText.equals("Father-In-Law")) { Genderlist( SexBox,1) ;}
           	    if (OptionText.equals("Mother") || OptionText.equals("Mother-In-Law") || OptionText.equals("Daughter")) { Genderlist( SexBox,2) ;}
            }
            public void onNothingSelected(AdapterView<?> parentView) {}
		});
	
	}
    

    public void SendSMS() {
   	 // Loads the agent profile into Common's static fields, and each missing key falls back to its
   	 // default here. Only the name, post and mobile number go into the message.
   	 SharedPreferences settings = getSharedPreferences(PREFS_PROFILE, Context.MODE_PRIVATE);
		 Common.UName = settings.getString("Uname", "Sample Agency");
		 Common.UDeg  = settings.getString("Upost", "Sales");
		 Common.UAdd = settings.getString("Uadd",  "Sample City-000000");
		 Common.UMob = settings.getString("Umob",  "+91 0000000000");
		 Common.UEmail= settings.getString("Uemail", "sales@agency.example");
		 
		 
		 String name = txtName.getText().toString();
       	 MemberBox.getSelectedItem().toString();
         
		 
   	    // The greeting uses the name currently typed in the name box, which may differ from the
   	    // names stored with the members.
   	    String NewMSG="Dear "+ name + ", \n Your premium under Jeevan Arogya (T.N. 904):-\n";
        int totalYP = 0;
        int totalHP = 0;
        // Numbers the members from 1 in the text, so row l appears as l+1. Each entry lists the
        // relation, age, HCB and both premiums.
        for(int l=0;l<=Bonusrate2013.JACount-1;l++){
      	  totalYP =totalYP +Bonusrate2013.JAyearly[l];
      	  totalHP = totalHP +Bonusrate2013.JAhalf[l];
      	  NewMSG = NewMSG + String.valueOf(l+1) +".)"+Bonusrate2013.JAMember[l]+"\nAge : "+String.valueOf( Bonusrate2013.JAAge[l])+"\nHCB : "
    		 +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JAhcb[l]))+"\nYly : "
    		 +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JAyearly[l]))+"\nHly : "
    		 +Bonusrate2013.IC(String.valueOf(Bonusrate2013.JAhalf[l]))+" \n";
        }
        // The totals are built from the same sums gathered in the loop, so they always equal the
        // listed premiums added up.
        NewMSG = NewMSG +"Total Premium :- \n  Yly :"+Bonusrate2013.IC(String.valueOf(totalYP));
        NewMSG = NewMSG +"\n  Hly :"+Bonusrate2013.IC(String.valueOf(totalHP))+"\n";
   		 
		 String Userinfo = "From : "+ Common.UName +"\n"+Common.UDeg+ "\n"+ Common.UMob+"\n";
			// Opens the SMS composer with the text prefilled and does not send anything itself. If
			// startActivity throws, for example when no app handles the intent, the error dialog
			// is shown instead.
			try {
				 Intent localIntent= new Intent("android.intent.action.VIEW");
			     localIntent.putExtra("sms_body", NewMSG+Userinfo);
			     localIntent.setType("vnd.android-dir/mms-sms");
			     startActivity(localIntent);
			} catch(Exception e) {
				builder.setMessage("SMS faild, please try again later!");
				alertDialog = builder.create();
				alertDialog.show();
				e.printStackTrace();
			}
		
   }
	private void setUpWebView() {
	}
	
	public void printddd(){
	}
    
    /**
     * Back is handled here, and every other key goes to the default Activity handling.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		   
		switch (keyCode) {
			
			case KeyEvent.KEYCODE_BACK: {
				    // Returns to Planlist with FLAG_ACTIVITY_CLEAR_TOP, so an existing Planlist
				    // instance is brought forward and the activities above it are dropped. The
				    // "Exit me" extra is passed along and finish() closes this screen.
				    Intent intBack = new Intent(JeevanArogya.this, Planlist.class);
				    intBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intBack.putExtra("Exit me", true);
					startActivity(intBack);
					finish();
				handled = true;
				break;
			}
		
		}
		
		if (!handled) {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
		
	}
    
    /**
     * Fills the given spinner with ages from stAge to endAge inclusive. For example, 18 to 65
     * gives 48 entries.
     */
    private void Agelist(Spinner Ages,int stAge, int endAge) {
	   	    // When PC_D is "Y", the range is ignored and a single age is offered: "10" for a son
	   	    // or daughter, otherwise "30". An absent key defaults to "N", which gives the full
	   	    // range.
	   	    String Dtype = getSharedPreferences(PREFS_D, 0).getString("PC_D", "N");
	   		ArrayList<String> Age_array_list = new ArrayList<String>();
	   		if(Dtype.equals("Y")){
	   			String OptionText = (String)MemberBox.getSelectedItem();
	           	if (OptionText.equals("Son") || OptionText.equals("Daughter")) { Age_array_list.add("10");} else {Age_array_list.add("30");}
	   				 
	   		}else{
	   	       for(int i=stAge; i<endAge+1; i++){
	   	   	    	Age_array_list.add(String.valueOf(i));
	   	   	   }
	   		}
	   	    // A new adapter replaces the old one, so the selection goes back to the first age in
	   	    // the list.
	   	    ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Age_array_list);
	   	    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
	   	    Ages.setAdapter(adapter);
   }
    
    /**
     * Swaps the gender spinner's entries for one of three string-array resources. A cat value
     * other than 1, 2 or 3 leaves the spinner unchanged.
     */
    private void Genderlist(Spinner Gender,int cat) {
	   	 if (cat == 1) { 
	   		 ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
	                    this, R.array.gender_male, android.R.layout.simple_spinner_item);
	          adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
	          Gender.setAdapter(adapter1);
         }
	   	 if (cat == 2) { 
	   	  	 ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
	                    this, R.array.gender_female, android.R.layout.simple_spinner_item);
	          adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
	          Gender.setAdapter(adapter1);
	     }
	   	 if (cat == 3) { 
       	  	 ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
                       this, R.array.gender, android.R.layout.simple_spinner_item);
             adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
             Gender.setAdapter(adapter1);
	     }
   }
    
    /**
     * Creates a new builder and dialog on every call, showing the given HTML in a WebView as the
     * dialog's content.
     */
    public void ShowWebMsg(String PPF) { 
  	    
        builder1 = new AlertDialog.Builder(this);
  		builder1.setTitle("Sample Agency");
           
        
    	WebView input1 = new WebView(this); 
        WebSettings settings1 = input1.getSettings();
        settings1.setJavaScriptEnabled(true);
        settings1.setSupportMultipleWindows(true);
        settings1.setJavaScriptCanOpenWindowsAutomatically(true);
        settings1.setLoadsImagesAutomatically(true);
        settings1.setLightTouchEnabled(true);
        settings1.setDomStorageEnabled(true);
        settings1.setLoadWithOverviewMode(true);
        input1.getSettings().setBuiltInZoomControls(true);
        // The page comes from the string with a null base URL, so it has no origin to resolve
        // relative links against.
        input1.loadDataWithBaseURL(null, PPF, "text/html", "UTF-8", null);
        input1.clearFocus();
        builder1.setView(input1);
  		builder1.setIcon(R.drawable.alertlogo);
  		
  		builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
  	              public void onClick(DialogInterface dialog, int id) {
  	                     
  	                     dialog.cancel();
  	                  
  	                 }
  	              });
  		
  		 
  		 // The dialog is kept in alertDialog1, and the OK button only cancels it.
  		 alertDialog1 = builder1.create();
  		 alertDialog1.show();
  		 
  		
   }
    
    /**
     * Passes page-finished events straight to the default WebViewClient behaviour.
     */
    class MyClient extends WebViewClient {

    	@Override
    	public void onPageFinished(WebView view, String url) {
    		super.onPageFinished(view, url);
    		
    	}
    }

}
