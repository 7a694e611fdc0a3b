/*
 * Shows the home screen's first-run hint, choosing one of two steps from the user's stored
 * progress. If no search has been tried yet, the shared overlay shows the home text with the short
 * top arrow. If search is done but the scanner is not, the overlay is placed just below the scan
 * banner with a centered long top arrow. Once both are done, show() changes nothing. Skipping and
 * hiding come from OnBoardingWalkthrough, which finds the same overlay panel by id.
 */
package com.evderia.thinkdirtyapp.ui.onboardingwalkthrough;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

public class HomePageWalkthrough extends OnBoardingWalkthrough {
    private Activity activity;
    private TdPrefs prefs;
    private FrameLayout.LayoutParams arrowParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );

    private LinearLayout firstTimeWalkthrough;

    private ImageView topArrow;
    private ImageView btmArrow;
    private ImageView arrowTopLong;

    private TextView walkthroughText;
    private ImageView arrowBtmLong;

    /**
     * The super constructor runs first and wires the skip link; this class then looks up its own
     * copies of the overlay views by the same ids.
     */
    public HomePageWalkthrough(Activity activity, TdPrefs prefs) {
        super(activity, prefs);
        this.activity = activity;
        this.prefs = prefs;

        this.firstTimeWalkthrough = activity.findViewById(R.id.firstTimeWalkthrough);
        this.topArrow = activity.findViewById(R.id.walkthroughArrowTop);
        this.btmArrow = activity.findViewById(R.id.walkthroughArrowBtm);
        this.arrowTopLong = activity.findViewById(R.id.walkthroughLongArrowTop);
        this.walkthroughText = activity.findViewById(R.id.walkthroughText);
        this.arrowBtmLong = activity.findViewById(R.id.walkthroughLongArrowBtm);
    }

    /**
     * The search step is checked first, so the scanner hint can only appear after search is done.
     * The scanner branch does not change anything right away. It waits for a layout pass, because
     * the banner's Y and height are not reliable before layout.
     */
    public void show() {
        Button scanner = activity.findViewById(R.id.scanProductsBanner);
        if (!prefs.hasUserTriedSearch()) {
            walkthroughText.setText(R.string.first_time_home_text);
            topArrow.setVisibility(View.VISIBLE);
            firstTimeWalkthrough.setVisibility(View.VISIBLE);
        } else if (!prefs.hasUserTriedScanner()) {
            // Wait for the layout pass so the scanner banner's position is known.
            scanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    walkthroughText.setText(R.string.first_time_scan_barcode);
                    topArrow.setVisibility(View.GONE);
                    // arrowParams is a field, so this gravity setting stays on it for any later
                    // use.
                    arrowParams.gravity = Gravity.CENTER;
                    arrowTopLong.setLayoutParams(arrowParams);
                    arrowTopLong.setVisibility(View.VISIBLE);
                    // Puts the panel's top edge at the banner's bottom edge. For example, a banner
                    // at Y 300 with height 120 gives a panel Y of 420.
                    firstTimeWalkthrough.setY(scanner.getY() + scanner.getHeight());
                    firstTimeWalkthrough.setVisibility(View.VISIBLE);

                    // Removing the listener makes the placement run only once; otherwise every
                    // later layout pass would set the text, arrows and position again.
                    scanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }
}
