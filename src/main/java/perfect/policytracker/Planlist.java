/*
 * Shows a menu of plan buttons and, on a tap, hands the chosen plan to a detail screen and closes
 * itself. onCreate builds a notice dialog and then wires each button. Most buttons store the
 * plan's label and number in the static Common.pName and Common.pNo fields and open Newplans. The
 * rest open activities of their own, and two of them do not touch Common. Every handler starts the
 * next activity with FLAG_ACTIVITY_CLEAR_TOP and an "Exit me" extra, then calls finish(), so this
 * menu never stays under the screen it opens. The Back button and the hardware back key both
 * return to Main the same way.
 */
package perfect.policytracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Planlist extends Activity 
{
	String usercode;
	EditText ddd;
	public static final String PREFS_PAGETYPE = "MyPreferencesFile";
	public static final String PREFS_NEWURL = "MyPreferencesFile";
	public static final String PREFS_MCSKMT = "MyPreferencesFile";
	public static final String PREFS_D = "MyPreferencesFile";
	public static final String PREFS_MAINREGCODE = "MyPreferencesFile";
	public static final String PREFS_DOPORTAL = "MyPreferencesFile";
	public static final String PREFS_PORTAL = "MyPreferencesFile";
	String s1,s2,s3,s4,PortalPass,LoginId;
	AlertDialog alertDialog;
	AlertDialog.Builder builder;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.planlist);
		
		// The dialog is assembled once here with a title, a failure message and an icon. Its
		// single OK button only cancels the dialog, so dismissing it leaves the menu as it was.
		builder = new AlertDialog.Builder(this);
		builder.setTitle("Acme Software");
		builder.setMessage("Your Request Could Not Be Processed!");
		builder.setIcon(R.drawable.alertlogo);
		builder.setPositiveButton("OK",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int id) 
			{
				dialog.cancel();
			}
		});
		// create() builds the dialog but does not display it; showing it takes a later
		// alertDialog.show() call.
		alertDialog=builder.create();
		
		// findViewById returns null if the planlist layout has no view with this id, and the
		// setOnClickListener call below would then throw. Every button id used in this method must
		// therefore exist in that layout.
		Button btn814=(Button)findViewById(R.id.btn814);
		btn814.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// Common.pName and Common.pNo are static, so they outlive this activity. They are
				// written before startActivity, so the values are already set when the next screen
				// is created. Here they become this plan's label and the number 814, and each plan
				// button below follows the same pattern with its own pair.
				Common.pName="814-New Endowment";
				Common.pNo=814;
				
				Intent int814=new Intent(Planlist.this,Newplans.class);	
				// If a Newplans instance is already in the task, CLEAR_TOP removes every activity
				// above it, so this launch does not pile another screen onto the stack.
				int814.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// This is the same "Exit me" extra used on every navigation intent here. The plan
				// itself is not in the intent.
				int814.putExtra("Exit me", true);
				startActivity(int814);
				// finish() removes this menu after the launch, so pressing back on the next screen
				// does not return here unless that screen starts Planlist again.
				finish();
			}
		});
		
		Button btn815=(Button)findViewById(R.id.btn815);
		btn815.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Common.pName="815-New Jeevan Anand";
				Common.pNo=815;
				Intent int815=new Intent(Planlist.this,Newplans.class);
				
				int815.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int815.putExtra("Exit me", true);
				startActivity(int815);
				finish();
			}
		});
		
		Button btn816=(Button)findViewById(R.id.btn816);
		btn816.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Common.pName="816-New Bima Bachat";
				Common.pNo=816;
				Intent int816=new Intent(Planlist.this,Newplans.class);
				
				int816.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int816.putExtra("Exit me", true);
				startActivity(int816);
				finish();
			}
		});
		
		Button btn817=(Button)findViewById(R.id.btn817);
		btn817.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				Common.pName="817-New Single Endowment";
				Common.pNo=817;
				Intent int817=new Intent(Planlist.this,Newplans.class);
				
				int817.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int817.putExtra("Exit me", true);
				startActivity(int817);
				finish();
			}
		});
		
		Button btn818=(Button)findViewById(R.id.btn818);
		btn818.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Common.pName="818-New Jeevan Nidhi";
				Common.pNo=818;
				Intent int818=new Intent(Planlist.this,Newplans.class);
				
				int818.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int818.putExtra("Exit me", true);
				startActivity(int818);
				finish();
			}
		});
		
		Button btn820=(Button)findViewById(R.id.btn820);
		btn820.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Common.pName="820-New Money Back 20";
				Common.pNo=820;
				Intent int820=new Intent(Planlist.this,Newplans.class);
				
				int820.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int820.putExtra("Exit me", true);
				startActivity(int820);
				finish();
			}
		});
		
		Button btn821=(Button)findViewById(R.id.btn821);
		btn821.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Common.pName="821-New Money Back 25";
				Common.pNo=821;
				Intent int821=new Intent(Planlist.this,Newplans.class);
				
				int821.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int821.putExtra("Exit me", true);
				startActivity(int821);
				finish();
			}
		});
		
		Button btn822=(Button)findViewById(R.id.btn822);
		btn822.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Common.pName="822-Anmol Jeevan - II";
				Common.pNo=822;
				Intent int822=new Intent(Planlist.this,Newplans.class);
				
				int822.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int822.putExtra("Exit me", true);
				startActivity(int822);
				finish();
			}
		});
		
		Button btn823=(Button)findViewById(R.id.btn823);
		btn823.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Common.pName="823-Amulya Jeevan - II";
				Common.pNo=823;
				Intent int823=new Intent(Planlist.this,Newplans.class);
				
				int823.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int823.putExtra("Exit me", true);
				startActivity(int823);
				finish();
			}
		});
		
		Button btn826=(Button)findViewById(R.id.btn826);
		btn826.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				Common.pName="826-Jeevan Shagun";
				Common.pNo=826;
				Intent int826=new Intent(Planlist.this,Newplans.class);
				
				int826.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int826.putExtra("Exit me", true);
				startActivity(int826);
				finish();
			}
		});
		
		Button btn827=(Button)findViewById(R.id.btn827);
		btn827.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				Common.pName="827-Jeevan Rakshak";
				Common.pNo=827;
				Intent int827=new Intent(Planlist.this,Newplans.class);
				
				int827.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int827.putExtra("Exit me", true);
				startActivity(int827);
				finish();
			}
		});
		
		Button btn828=(Button)findViewById(R.id.btn828);
		btn828.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				// This handler sets no Common fields, so Common.pName and Common.pNo keep whatever
				// an earlier button tap left in them when Plan828 opens.
				Intent int828=new Intent(Planlist.this,Plan828.class);
				
				int828.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int828.putExtra("Exit me", true);
				startActivity(int828);
				finish();
			}
		});
		
		Button btn830=(Button)findViewById(R.id.btn830);
		btn830.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Common.pName="830-Ltd Payment Endowment Plan";
				Common.pNo=830;
				Intent int830=new Intent(Planlist.this,Newplans.class);
				
				int830.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int830.putExtra("Exit me", true);
				startActivity(int830);
				finish();
			}
		});
		
		Button btn831=(Button)findViewById(R.id.btn831);
		btn831.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Common.pName="831-Jeevan Sangam";
				Common.pNo=831;
				Intent int831=new Intent(Planlist.this,Newplans.class);
				
				int831.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int831.putExtra("Exit me", true);
				startActivity(int831);
				finish();
			}
		});
		
		Button btn832=(Button)findViewById(R.id.btn832);
		btn832.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Common.pName="832-New Children’s Money Back";
				Common.pNo=832;
				Intent int832=new Intent(Planlist.this,Newplans.class);
				
				int832.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int832.putExtra("Exit me", true);
				startActivity(int832);
				finish();
			}
		});
		
		Button btn833=(Button)findViewById(R.id.btn833);
		btn833.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				Common.pName="833-Jeevan Lakshya";
				Common.pNo=833;
				Intent int833=new Intent(Planlist.this,Newplans.class);
				
				int833.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int833.putExtra("Exit me", true);
				startActivity(int833);
				finish();
			}
		});
		
		Button btn834=(Button)findViewById(R.id.btn834);
		btn834.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				Common.pName="834-Jeevan Tarun";
				Common.pNo=834;
				Intent int834=new Intent(Planlist.this,Newplans.class);
				
				int834.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int834.putExtra("Exit me", true);
				startActivity(int834);
				finish();
			}
		});
		
		Button btn835=(Button)findViewById(R.id.btn835);
		btn835.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				// As with the 828 button, Plan835 is started without updating Common.
				Intent int835=new Intent(Planlist.this,Plan835.class);
				
				int835.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int835.putExtra("Exit me", true);
				startActivity(int835);
				finish();
			}
		});
		
		Button btn189=(Button)findViewById(R.id.btn189);
		btn189.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Common.pName="189-Jeevan Akshaya";
				Common.pNo=189;
				// The Common fields are set here as for the other plans, but the target is
				// JeevanAkshayaPlan rather than Newplans. The 904 button below does the same with
				// JeevanArogya.
				Intent int189=new Intent(Planlist.this,JeevanAkshayaPlan.class);
				
				int189.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int189.putExtra("Exit me", true);
				startActivity(int189);
				finish();
			}
		});
		
		Button btn904=(Button)findViewById(R.id.btn904);
		btn904.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Common.pName="904-Jeevan Arogya";
				Common.pNo=904;
				Intent int904=new Intent(Planlist.this,JeevanArogya.class);
				
				int904.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int904.putExtra("Exit me", true);
				startActivity(int904);
				finish();
			}
		});
		
		// This button and the hardware back key in onKeyDown both send the user to Main with
		// identical flags and extra.
		Button btnback=(Button)findViewById(R.id.btnback);
		btnback.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Intent intback=new Intent(Planlist.this,Main.class);
				intback.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intback.putExtra("Exit me", true);
				startActivity(intback);
				finish();
			}
		});
		
	}
	
	/**
	 * Intercepts the hardware back key so it goes to Main through a fresh intent. Without this,
	 * the default back behaviour would simply close this activity and show whatever lies beneath
	 * it.
	 */
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		boolean b=false;
		
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
			{
				Intent intback=new Intent(Planlist.this,Main.class);
				intback.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intback.putExtra("Exit me", true);
				startActivity(intback);
				finish();
				
				// Returning true tells the system the key was handled, so the default back
				// handling does not also run.
				b=true;
				break;
			}
			
			default:
				// Every other key falls through to Activity's own handling, and its result is
				// returned unchanged.
				b=super.onKeyDown(keyCode, event);
				break;
		}
		
		return b;
	}
}
