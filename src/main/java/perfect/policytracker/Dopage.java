/*
 * DO portal menu: onCreate wires four buttons through MenuScreen.openOn, each opening its screen
 * and closing this one, and backTo gives Poatals for the Back key, the same screen button4 opens.
 */
package perfect.policytracker;

import android.app.Activity;
import android.os.Bundle;

/**
 * DO portal menu: total agents, licence expiry and the DO portal id. Back returns to Poatals.
 */
public class Dopage extends MenuScreen {

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dopage);
        openOn(R.id.button1, Dototalag.class);
        openOn(R.id.button2, Dolapsedag.class);
        openOn(R.id.button3, Doportal.class);
        openOn(R.id.button4, Poatals.class);
    }

    @Override
    Class<?> backTo() {
        return Poatals.class;
    }
}
