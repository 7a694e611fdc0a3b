/*
 * Shows the search page hint once, placing the shared overlay panel at a Y position the caller
 * passes in. It records the step as seen as soon as the panel is shown.
 */
package com.evderia.thinkdirtyapp.ui.onboardingwalkthrough;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

public class SearchWalkthrough extends OnBoardingWalkthrough {
    private TdPrefs prefs;
    private FrameLayout.LayoutParams arrowParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );

    private ImageView topArrow;
    private ImageView btmArrow;
    private ImageView arrowTopLong;

    private TextView walkthroughText;
    private ImageView arrowBtmLong;
    private LinearLayout firstTimeWalkthrough;

    public SearchWalkthrough(Activity activity, TdPrefs prefs) {
        super(activity, prefs);
        this.prefs = prefs;

        this.topArrow = activity.findViewById(R.id.walkthroughArrowTop);
        this.btmArrow = activity.findViewById(R.id.walkthroughArrowBtm);
        this.arrowTopLong = activity.findViewById(R.id.walkthroughLongArrowTop);
        this.walkthroughText = activity.findViewById(R.id.walkthroughText);
        this.arrowBtmLong = activity.findViewById(R.id.walkthroughLongArrowBtm);
        this.firstTimeWalkthrough = activity.findViewById(R.id.firstTimeWalkthrough);
    }

    /**
     * searchViewY is used as the panel's Y directly, so the caller must give it in the panel
     * parent's coordinates.
     */
    public void show(float searchViewY) {
        if (!prefs.hasUserSeenSearchPage()) {
            walkthroughText.setText(R.string.first_time_search_product);
            arrowBtmLong.setVisibility(View.VISIBLE);
            firstTimeWalkthrough.setVisibility(View.VISIBLE);
            firstTimeWalkthrough.setY(searchViewY);
            // The flag is set as soon as the hint appears, so a later call finds it set and does
            // nothing. searchExample checks this same flag, so calling it after this point types
            // nothing.
            prefs.setUserSeenSearchPage();
        }
    }
}
