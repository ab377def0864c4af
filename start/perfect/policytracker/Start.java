/*
 * The app's start: the phone's part (Phone), the portal stand-in, then Main launched through the
 * manifest's launcher entry; prints the texts of the views on screen. Run by the README's start
 * command.
 */
package perfect.policytracker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Phone.setUp();
		Phone.startPortal();
		Application app = RuntimeEnvironment.getApplication();
		// The intent comes from the manifest's launcher entry, so changing the launcher activity
		// there changes what starts here.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Loaded by name because the intent carries only the component's class name; the cast is
		// unchecked, hence the suppression.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup() takes the activity through create, start, resume and visible, so its views are
		// laid out before they are printed.
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + launcher.getSimpleName() + "; on screen:");
		print(screen.getWindow().getDecorView());
	}

	/**
	 * Walks the view tree depth first, printing each visible TextView's text; buttons print too,
	 * as Button extends TextView. Only each view's own visibility is checked, so a hidden parent
	 * does not stop its visible children from printing.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
			System.out.println("  [" + ((TextView) view).getText() + "]");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
	}
}
