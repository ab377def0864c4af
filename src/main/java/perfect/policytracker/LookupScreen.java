/*
 * Base for one-field look-up forms. onCreate reads the saved codes once and wires button2 to
 * View_Result and button1 to backTo(). View_Result saves PTYPE and a MakeUlr address, then opens
 * Html. Subclasses supply only the layout, the page type and the Back target.
 */
package perfect.policytracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * A one-field look-up form, like UlipSu: the result button stores PTYPE and the address built by
 * Functionsall.MakeUlr from the typed text, then opens Html; button1 and Back return to backTo().
 */
public abstract class LookupScreen extends MenuScreen {
	public static final String PREFS_NEWURL = "MyPreferencesFile";
	String usercode, uc2, s2;

	abstract int layout();

	/** The PTYPE that Html's Back reads to come back here, also the type passed to MakeUlr. */
	abstract String pageType();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout());
		SharedPreferences settings = getSharedPreferences(PREFS_NEWURL, Context.MODE_PRIVATE);
		// The three values are read once here, with the defaults used when nothing is saved;
		// values saved while this screen is open are not seen until it is created again.
		usercode = settings.getString("Mcode", "1212121212121212121212121");
		uc2 = settings.getString("usercode", "0000000000");
		s2 = settings.getString("CodeM2", "Sam Porter");

		Button button2 = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				View_Result();
			}
		});
		Button button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				open(backTo());
			}
		});
	}

	private void View_Result() {
		String typed = ((EditText) findViewById(R.id.editText1)).getText().toString();
		SharedPreferences.Editor editor = getSharedPreferences(PREFS_NEWURL, Context.MODE_PRIVATE).edit();
		editor.putString("PTYPE", pageType());
		// Argument order: pageType as type, Mcode as ucode, the typed text as policy number, four
		// empty values, CodeM2 as base and usercode last.
		editor.putString("url", Functionsall.MakeUlr(pageType(), usercode, typed, "", "", "", "", s2, uc2));
		// Both keys are written in one commit, which completes before Html is opened.
		editor.commit();
		open(Html.class);
	}
}
