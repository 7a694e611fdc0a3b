package com.evderia.thinkdirtyapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPChangeListener;
import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.internal.ui.ConsentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The consent library in the tree: the EU consent screen and "accept" store the user's answer in
 * the IAB TCF v2 keys of the default preferences and tell the listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentLibraryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final int[] changes = new int[1];
    private final GartetroCMPChangeListener listener = () -> changes[0]++;

    @Before
    public void setUp() {
        GartetroCMP.initialize(app, new GartetroCMPConfig.Builder().setGDPREnabled(true).build());
        GartetroCMP.registerChangeListener(listener);
    }

    @After
    public void tearDown() {
        GartetroCMP.unregisterChangeListener(listener);
    }

    private SharedPreferences iab() {
        return app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    @Test
    public void acceptingStoresEveryPurposeInTheTcfKeys() {
        assertTrue(GartetroCMP.shouldGetConsent());

        GartetroCMP.acceptDefaultConsent();
        ShadowLooper.idleMainLooper();

        assertEquals(1, changes[0]);
        assertTrue(GartetroCMP.isConsentGiven());
        assertTrue(GartetroCMP.isGooglePersonalized());
        assertEquals("1111111111", iab().getString("IABTCF_PurposeConsents", null));
        assertEquals(1, iab().getInt("IABTCF_gdprApplies", -1));
        assertFalse(GartetroCMP.getStorage().getConsentString().isEmpty());
        assertFalse(GartetroCMP.shouldGetConsent());
    }

    @Test
    public void theConsentScreenSavesTheChosenPurposesOnly() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GartetroCMP.askConsent(host);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertNotNull(shown);
        assertEquals(ConsentActivity.class.getName(), shown.getComponent().getClassName());

        ConsentActivity screen = Robolectric.buildActivity(ConsentActivity.class, shown).setup().get();
        List<View> views = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), views);
        int box = 0;
        Button save = null;
        for (View v : views) {
            if (v instanceof CheckBox && box++ < 2) ((CheckBox) v).setChecked(true);
            if (v instanceof Button && "Save choices".contentEquals(((Button) v).getText())) save = (Button) v;
        }
        assertNotNull(save);
        save.performClick();

        assertTrue(screen.isFinishing());
        assertEquals(1, changes[0]);
        assertEquals("1100000000", GartetroCMP.getStorage().getPurposesString());
        assertFalse(GartetroCMP.isConsentGiven());
        assertFalse(GartetroCMP.isGooglePersonalized());
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
