/*
 * Base for the screen walkthroughs, holding the overlay panel and skip link that every screen
 * shares. A tap on the skip link marks all eight walkthrough steps done in the prefs and hides the
 * panel. searchExample demonstrates search by typing a sample word into a SearchView with
 * simulated key presses.
 */
package com.evderia.thinkdirtyapp.ui.onboardingwalkthrough;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

public class OnBoardingWalkthrough {
    private Activity activity;
    private TdPrefs prefs;
    private LinearLayout firstTimeWalkthrough;
    private TextView skipWalkthrough;

    public OnBoardingWalkthrough(Activity activity, TdPrefs prefs) {
        this.activity = activity;
        this.prefs = prefs;
        this.firstTimeWalkthrough = activity.findViewById(R.id.firstTimeWalkthrough);
        this.skipWalkthrough = activity.findViewById(R.id.skipWalkthrough);
        // Because skipWalkthrough is called through a virtual dispatch, a subclass override such
        // as ProductPageWalkthrough's runs when the link is tapped.
        this.skipWalkthrough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipWalkthrough();
            }
        });

    }

    public void removeWalkthrough() {
        firstTimeWalkthrough.setVisibility(View.GONE);
    }

    /**
     * Sets the flags before hiding the panel, so any show() called afterwards finds every step
     * already done.
     */
    public void skipWalkthrough() {
        prefs.setUserTriedScanner();
        prefs.setUserTriedShop();
        prefs.setUserSeenOurpicks();
        prefs.setUserSeenProductPage();
        prefs.setUserTriedSearch();
        prefs.setUserSeenMethodology();
        prefs.setUserSeenReview();
        prefs.setUserSeenSearchPage();
        // Only hides the panel; arrows and text keep whatever state the last show() gave them.
        removeWalkthrough();
    }

    // Types an example query into the search view by simulating key presses.
    public void searchExample(SearchView searchView) {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Types only while the search page step is still unseen.
        if (!prefs.hasUserSeenSearchPage()) {
            // Instrumentation.sendCharacterSync may not be called on the main thread, so the key
            // presses run on a new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        int[] keyCodes = new int[]{KeyEvent.KEYCODE_S,
                                KeyEvent.KEYCODE_H,
                                KeyEvent.KEYCODE_A,
                                KeyEvent.KEYCODE_M,
                                KeyEvent.KEYCODE_P,
                                KeyEvent.KEYCODE_O,
                                KeyEvent.KEYCODE_O};
                        Instrumentation instrumentation = new Instrumentation();
                        // Waits 700 ms before the first key press.
                        Thread.sleep(700);
                        for (int key : keyCodes) {
                            // Checked before each key, so typing stops partway if the activity is
                            // finishing or loses window focus. Key injection into a window the app
                            // does not own throws SecurityException, which is caught below and
                            // ends the typing.
                            if (activity.isFinishing() || !activity.hasWindowFocus()) {
                                break;
                            }
                            // Asks for the soft keyboard again before each key.
                            imm.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT);
                            instrumentation.sendCharacterSync(key);
                        }
                    } catch (InterruptedException | SecurityException e) {
                    }
                }
            }).start();
        }
    }

}
