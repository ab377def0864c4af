package perfect.policytracker;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the dopage layout and has no other behavior.
 */
public class Lapagt extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dopage);
    }
}
