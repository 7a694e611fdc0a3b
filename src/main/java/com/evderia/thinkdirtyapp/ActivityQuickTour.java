/*
 * Runs an eight-page swipeable tour in which a ViewPager shows one FragmentQuickTour per page and
 * a row of eight dot views marks the current page. onCreate gathers the dots and the two dot
 * colours first, then attaches the page-change listener and finally the adapter, so every later
 * selection repaints the dots. Back moves the pager one page left, and only on the first page does
 * it close the activity.
 */
package com.evderia.thinkdirtyapp;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import java.util.ArrayList;

import javax.inject.Inject;

public class ActivityQuickTour extends AppCompatActivity {

	@Inject
	TdPrefs tdPrefs;

	private ViewPager mPager;
	private PagerAdapter mPagerAdapter;
	/**
	 * Page count used by both the adapter and the dot loop. The loop indexes dots by this count,
	 * so it must not exceed the eight dots added in onCreate, or get throws
	 * IndexOutOfBoundsException.
	 */
	private static final int NUM_PAGES = 8;
	/**
	 * Holds the dots in page order, because onPageSelected finds the indicator for page i at index
	 * i.
	 */
	private ArrayList<View> dots = new ArrayList<>();
	private View dot0;
	private View dot1;
	private View dot2;
	private View dot3;
	private View dot4;
	private View dot5;
	private View dot6;
	private View dot7;
	private int white;
	private int gray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_quick_tour);
		ApplicationEvdeRia.getApp(this).getEnvironmentSubComponent().inject(this);

		// Collect the page indicator dots.
		dot0 = findViewById(R.id.qtPageDot0);
		dot1 = findViewById(R.id.qtPageDot1);
		dot2 = findViewById(R.id.qtPageDot2);
		dot3 = findViewById(R.id.qtPageDot3);
		dot4 = findViewById(R.id.qtPageDot4);
		dot5 = findViewById(R.id.qtPageDot5);
		dot6 = findViewById(R.id.qtPageDot6);
		dot7 = findViewById(R.id.qtPageDot7);
		dots.add(dot0);
		dots.add(dot1);
		dots.add(dot2);
		dots.add(dot3);
		dots.add(dot4);
		dots.add(dot5);
		dots.add(dot6);
		dots.add(dot7);
		// The selected (white) and unselected (gray) dot colours are read once here and reused on
		// every page change.
		white = getResources().getColor(android.R.color.white);
		gray = getResources().getColor(R.color.tdGray);

		// Set the first dot to white
		GradientDrawable backgroundGradient = (GradientDrawable) dot0.getBackground().mutate();
		// The listener is not called for the starting page 0, so dot0 is painted white by hand.
		// mutate() gives the view its own drawable state, so the colour change does not spread to
		// other views that share the background resource. The cast throws ClassCastException if a
		// dot's background is not a GradientDrawable.
		backgroundGradient.setColor(white);
		backgroundGradient.invalidateSelf();

		// Set up the scrolling
		mPager = (ViewPager) findViewById(R.id.quickTourPager);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Repaints every dot on each selection, so the previously white dot is always
				// reset. For example, at position 2, dot2 turns white and dots 0, 1 and 3 to 7
				// turn gray.
				for (int i = 0; i < NUM_PAGES; i++) {
					if (i == position) {
						GradientDrawable backgroundGradient = (GradientDrawable) dots.get(i).getBackground().mutate();
						backgroundGradient.setColor(white);
						backgroundGradient.invalidateSelf();
					}
					else {
						GradientDrawable backgroundGradient = (GradientDrawable) dots.get(i).getBackground().mutate();
						backgroundGradient.setColor(gray);
						backgroundGradient.invalidateSelf();
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
		mPager.setAdapter(mPagerAdapter);
	}

	/**
	 * A simple pager adapter that represents 8 FragmentQuickTour objects, in
	 * sequence.
	 */
	private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
		public ScreenSlidePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return FragmentQuickTour.newInstance(position);
		}

		@Override
		public int getCount() {
			return NUM_PAGES;
		}
	}

	@Override
	public void onBackPressed() {
		// Example: on page 3, Back shows page 2, and only on page 0 does the default handling run
		// and finish the activity.
		if (mPager.getCurrentItem() == 0) {
			// If the user is currently looking at the first step, allow the system to handle the
			// Back button. This calls finish() on this activity and pops the back stack.
			super.onBackPressed();
		}
		else {
			// Otherwise, select the previous step.
			mPager.setCurrentItem(mPager.getCurrentItem() - 1);
		}
	}

}
