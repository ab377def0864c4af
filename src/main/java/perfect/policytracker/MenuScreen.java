/*
 * Base for the menu, look-up and plan screens. openOn wires a button to open(), and the Back key
 * goes through open(backTo()). open() starts the target with CLEAR_TOP and finishes the current
 * screen, so moving between screens replaces one activity with the next.
 */
package perfect.policytracker;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

/**
 * What the menu screens share: each button opens its screen and the menu closes; Back opens the
 * screen the menu returns to. The look-up forms and the plan forms share it too.
 */
public abstract class MenuScreen extends Activity {

	/** The screen Back returns to. */
	abstract Class<?> backTo();

	void openOn(int buttonId, final Class<?> screen) {
		Button button = (Button) findViewById(buttonId);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				open(screen);
			}
		});
	}

	void open(Class<?> screen) {
		Intent intent = new Intent(this, screen);
		// CLEAR_TOP removes any activities above an existing instance of screen; together with
		// finish() below, this keeps screens from piling up on the stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The "Exit me" extra is always true here, for the opened screen to read.
		intent.putExtra("Exit me", true);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is fully taken over: it opens backTo() instead of the default finish, and returning
		// true stops further handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			open(backTo());
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
