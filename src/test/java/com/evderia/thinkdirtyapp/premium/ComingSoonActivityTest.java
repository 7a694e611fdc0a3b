package com.evderia.thinkdirtyapp.premium;

import android.widget.TextView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.ui.comingSoon.ComingSoonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ComingSoonActivityTest {

    @Test
    public void namesTheComingFeatureAndGotItCloses() {
        ComingSoonActivity screen = Robolectric.buildActivity(ComingSoonActivity.class,
                ComingSoonActivity.Companion.newInstance(RuntimeEnvironment.getApplication(), "Shelf sharing")).setup().get();

        assertEquals("Shelf sharing is coming soon",
                ((TextView) screen.findViewById(R.id.upcoming_feature_description)).getText().toString());
        screen.findViewById(R.id.gotItButton).performClick();
        assertTrue(screen.isFinishing());
    }
}
