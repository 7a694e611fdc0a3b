/*
 * Runs the product page walkthrough as a chain of five steps: the first tab, the second tab, the
 * third tab, the shop buttons and the rating methodology. The chain ends with a restore state.
 * show() takes the first step whose prefs flag is unset, dims and disables the views outside that
 * step, and places the shared overlay panel next to the part it points at. Each call handles only
 * one step, so show() must be called again after a flag changes to move on. Skipping sets every
 * flag and then calls show(), which lands in the restore branch.
 */
package com.evderia.thinkdirtyapp.ui.onboardingwalkthrough;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

public class ProductPageWalkthrough extends OnBoardingWalkthrough {
    private Activity activity;
    private TdPrefs prefs;
    /**
     * This one instance is reused by the tab steps; each sets its own gravity before passing it to
     * btmArrow.
     */
    private FrameLayout.LayoutParams arrowParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );

    private LinearLayout firstTimeWalkthrough;
    private ImageView btmArrow;
    private ImageView arrowTopLong;

    private TextView walkthroughText;

    public ProductPageWalkthrough(Activity activity, TdPrefs prefs) {
        super(activity, prefs);
        this.activity = activity;
        this.prefs = prefs;

        this.firstTimeWalkthrough = activity.findViewById(R.id.firstTimeWalkthrough);
        this.btmArrow = activity.findViewById(R.id.walkthroughArrowBtm);
        this.arrowTopLong = activity.findViewById(R.id.walkthroughLongArrowTop);
        this.walkthroughText = activity.findViewById(R.id.walkthroughText);
    }

    /**
     * The steps are checked in a fixed order, so a later step never appears while an earlier flag
     * is unset. Views dimmed and disabled by one step stay that way until a later call changes
     * them.
     */
    public void show() {
        RadioButton tab1 = activity.findViewById(R.id.radio1);
        RadioButton tab2 = activity.findViewById(R.id.radio2);
        RadioButton tab3 = activity.findViewById(R.id.radio3);
        RadioGroup tabs = activity.findViewById(R.id.radioTabs);
        LinearLayout productInfo = activity.findViewById(R.id.productInfoLayout);
        LinearLayout productLayout = activity.findViewById(R.id.product_page);
        RelativeLayout imageAndTitleLayout = activity.findViewById(R.id.productImageTitleLayout);
        ConstraintLayout productButtonsOptions = activity.findViewById(R.id.product_button_options_layout);
        LinearLayout productIngredient = activity.findViewById(R.id.fragment_ingredient);
        LinearLayout whyWeRated = activity.findViewById(R.id.cleaner_options_layout);
        ImageView imageRating = activity.findViewById(R.id.imageRating);
        Toolbar toolbar = activity.findViewById(com.onesignal.R.id.toolbar);

        // Leaves tab1 at full alpha and enabled, so the first tab is the only one the user can
        // use. tab1 is never dimmed in this branch.
        if (!prefs.hasUserSeenProductPage()) {
            btmArrow.setVisibility(View.VISIBLE);
            firstTimeWalkthrough.setVisibility(View.VISIBLE);

            productLayout.setBackgroundColor(Color.BLACK);
            tab2.setAlpha(.5F);
            productInfo.setAlpha(.5F);
            // The ingredient fragment's layout may not be present, so it is null-checked here and
            // in the other branches.
            if (productIngredient != null) {
                productIngredient.setAlpha(.5F);
            }

            enableDisableView(tab2, false);
            enableDisableView(tab3, false);
            tab3.setAlpha(.5F);
            enableDisableView(productInfo, false);

            walkthroughText.setText(R.string.first_time_product_page);
            arrowParams.gravity = Gravity.START;
            btmArrow.setLayoutParams(arrowParams);
            // Moves the arrow 50 px in from the start edge, under the first tab.
            btmArrow.setPadding(50, 0, 0, 0);
            // Places the panel just above the tab bar. For example, tabs at Y 900 and a panel 200
            // high give Y 700.
            firstTimeWalkthrough.setY(tabs.getY() - firstTimeWalkthrough.getHeight());
        } else if (!prefs.hasUserSeenOurPicks()) {
            // Enables the whole page first, which undoes the disabling done by an earlier step
            // before this step disables its own set. Otherwise a tab disabled by the last step
            // would stay unusable.
            enableDisableView(productLayout, true);
            productLayout.setBackgroundColor(Color.BLACK);
            tab2.setAlpha(1F);
            tab1.setAlpha(.5F);
            enableDisableView(tab1, false);
            productInfo.setAlpha(.5F);
            enableDisableView(productInfo, false);
            enableDisableView(tab3, false);
            tab3.setAlpha(.5F);
            if (productIngredient != null) {
                productIngredient.setAlpha(.5F);
            }

            int[] pos = new int[2];
            tab3.getLocationOnScreen(pos);
            int left = pos[0];
            int top = pos[1];

            btmArrow.setVisibility(View.VISIBLE);
            firstTimeWalkthrough.setVisibility(View.VISIBLE);

            walkthroughText.setText(R.string.first_time_ourPicks);
            // A centered arrow points at the second tab, the only tab left active here.
            arrowParams.gravity = Gravity.CENTER;
            btmArrow.setLayoutParams(arrowParams);
            firstTimeWalkthrough.setY(tabs.getY() - firstTimeWalkthrough.getHeight());
        } else if (!prefs.hasUserSeenReview()) {
            enableDisableView(productLayout, true);
            productLayout.setBackgroundColor(Color.BLACK);
            tab3.setAlpha(1F);
            tab1.setAlpha(.5F);
            enableDisableView(tab1, false);
            productInfo.setAlpha(.5F);
            enableDisableView(productInfo, false);
            enableDisableView(tab2, false);
            tab2.setAlpha(.5F);
            if (productIngredient != null) {
                productIngredient.setAlpha(.5F);
            }

            int[] pos = new int[2];
            tab2.getLocationOnScreen(pos);
            int left = pos[0];
            int top = pos[1];

            btmArrow.setVisibility(View.VISIBLE);
            firstTimeWalkthrough.setVisibility(View.VISIBLE);

            walkthroughText.setText(R.string.first_time_review);
            // Right gravity points the arrow at the third tab, which this step keeps active.
            arrowParams.gravity = Gravity.RIGHT;
            btmArrow.setLayoutParams(arrowParams);
            firstTimeWalkthrough.setY(tabs.getY() - firstTimeWalkthrough.getHeight());
        } else if (!prefs.hasUserTriedShop()) {
            enableDisableView(productLayout, true);
            productLayout.setBackgroundColor(Color.BLACK);
            // Disables the whole tab group, tabs and children, leaving the shop buttons as the
            // highlighted area.
            enableDisableView(tabs, false);
            tabs.setAlpha(.5F);
            enableDisableView(productInfo, false);
            productInfo.setAlpha(.5F);
            whyWeRated.setAlpha(.5F);

            walkthroughText.setText(R.string.first_time_shop);
            btmArrow.setVisibility(View.GONE);
            arrowTopLong.setVisibility(View.VISIBLE);
            // Puts the panel directly under the toolbar, with the long top arrow pointing up
            // toward it.
            firstTimeWalkthrough.setY(toolbar.getY() + toolbar.getHeight());
            firstTimeWalkthrough.setVisibility(View.VISIBLE);
        } else if (!prefs.hasUserSeenMethodology()) {
            enableDisableView(productLayout, true);
            productLayout.setBackgroundColor(Color.BLACK);
            productInfo.setAlpha(1F);
            imageAndTitleLayout.setAlpha(.5F);
            tabs.setAlpha(.5F);
            if (productIngredient != null) {
                productIngredient.setAlpha(.5F);
            }
            whyWeRated.setAlpha(.5F);
            productButtonsOptions.setAlpha(.5F);

            walkthroughText.setText(R.string.first_time_methodology);
            arrowTopLong.setVisibility(View.VISIBLE);
            btmArrow.setVisibility(View.GONE);
            firstTimeWalkthrough.setVisibility(View.VISIBLE);
            // Uses the two heights as a Y offset rather than a view's position. For example, a
            // toolbar 56 high and a rating image 150 high give Y 206.
            firstTimeWalkthrough.setY(toolbar.getHeight() + imageRating.getHeight());
        } else {
            // Restore state: re-enables everything and sets the background and all alpha values
            // back to normal. It leaves the panel's visibility alone.
            enableDisableView(productLayout, true);
            productLayout.setBackgroundColor(Color.TRANSPARENT);
            productInfo.setAlpha(1F);
            imageAndTitleLayout.setAlpha(1F);
            tabs.setAlpha(1F);
            if (productIngredient != null) {
                productIngredient.setAlpha(1F);
            }
            whyWeRated.setAlpha(1F);
            productButtonsOptions.setAlpha(1F);
            tab1.setAlpha(1F);
            tab2.setAlpha(1F);
            tab3.setAlpha(1F);
        }
    }

    /**
     * Skipping marks every step as seen, so show() takes its last branch and restores the page.
     */
    @Override
    public void skipWalkthrough() {
        super.skipWalkthrough();
        show();
    }

    /**
     * Works depth-first. It sets the flag on the view itself, then on every descendant, because
     * disabling a ViewGroup alone leaves its children clickable.
     */
    private static void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); i++) {
                enableDisableView(group.getChildAt(i), enabled);
            }
        }
    }
}
