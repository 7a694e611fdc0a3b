/*
 * Opens the coming-soon screen through its own newInstance intent and checks that the feature name
 * appears in the text and that the got-it button finishes the activity.
 */
package com.evderia.thinkdirtyapp.premium;

import android.widget.TextView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.home.AppStart;
import com.evderia.thinkdirtyapp.ui.comingSoon.ComingSoonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ComingSoonActivityTest {

    @Test
    public void namesTheComingFeatureAndGotItCloses() throws Exception {
        ComingSoonActivity screen = AppStart.show(ComingSoonActivity.Companion.newInstance(AppStart.app(), "Shelf sharing"));

        // The name given to newInstance is followed by " is coming soon".
        assertEquals("Shelf sharing is coming soon",
                ((TextView) screen.findViewById(R.id.upcoming_feature_description)).getText().toString());
        screen.findViewById(R.id.gotItButton).performClick();
        assertTrue(screen.isFinishing());
    }
}
