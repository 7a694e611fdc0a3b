/*
 * Starts the app from its launcher intent and follows the splash screen's first-run path. On a
 * first start that path shows either the terms dialog or, under a German locale, the consent
 * dialog and the consent library's own screen. Results are checked in the backend's request log,
 * the consent flag in the evdeRiaUser preferences, and the library's stored purposes string. Other
 * tests cover the update dialog across a recreate, Welcome's skip to Home, and the no-network
 * dialog's retry. Dialogs and started activities are awaited through AppStart.runUntil and
 * nextStarted, each with a time limit in milliseconds.
 */
package com.evderia.thinkdirtyapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.ui.dialogs.app_update.AppUpdateDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequestDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequiredDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.TermsPrivacyRequestDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.network.NoNetworkDialog;
import com.evderia.thinkdirtyapp.ui.home.HomeActivity;
import com.evderia.thinkdirtyapp.ui.splash_screen.SplashScreenActivity;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;
import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.internal.ui.ConsentActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/** The start: splash (with its consent and network checks), then Welcome, then Home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppStart.backend();
    }

    @After
    public void tearDown() {
        AppStart.stop();
    }

    @Test
    public void theAppBootsFromItsManifestAndTheSplashOpensWelcome() throws Exception {
        // With consent not required, Welcome is expected without any dialog being clicked.
        server.setRequireConsent(false);
        assertTrue(AppStart.app() instanceof ApplicationEvdeRia);
        Intent launcher = AppStart.launcherIntent();
        // The manifest's launcher entry must point at the splash.
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());

        AppStart.show(launcher);

        // Welcome may take up to 30 s to start, and by then the home data must have been
        // requested.
        assertNotNull(AppStart.nextStarted(WelcomeActivity.class, 30000));
        assertTrue(server.requests().contains("GET /api/v4/home"));
    }

    @Test
    public void theTermsAreAskedOnAFirstStart() throws Exception {
        FragmentActivity splash = AppStart.show(AppStart.launcherIntent());
        String tag = TermsPrivacyRequestDialog.Companion.getTag();
        assertTrue(AppStart.runUntil(() -> AppStart.dialog(splash, tag) != null, 30000));
        // Nothing may start while the terms dialog is up; peek leaves any started intent in place.
        assertNull(shadowOf(AppStart.app()).peekNextStartedActivity());

        AppStart.click(AppStart.dialog(splash, tag), R.id.accept_btn);

        assertNotNull(AppStart.nextStarted(WelcomeActivity.class, 10000));
        assertTrue(server.requests().contains("POST /api/v4/consents"));
        // The consent flag is read through UserPrefs from the evdeRiaUser preferences file.
        assertTrue(new UserPrefs(AppStart.app().getSharedPreferences("evdeRiaUser", Context.MODE_PRIVATE)).hasProvidedConsent());
    }

    @Test
    public void termsTheServerNeverGetsOpenNoWelcome() throws Exception {
        FragmentActivity splash = AppStart.show(AppStart.launcherIntent());
        String tag = TermsPrivacyRequestDialog.Companion.getTag();
        assertTrue(AppStart.runUntil(() -> AppStart.dialog(splash, tag) != null, 30000));
        // Pending splash work is settled first, so only the accept's request meets the stopped
        // server.
        AppStart.settle();
        server.stop();

        AppStart.click(AppStart.dialog(splash, tag), R.id.accept_btn);

        // Accepting while the server is down must start nothing within 5 s and leave the consent
        // flag unset.
        assertNull(AppStart.nextStarted(WelcomeActivity.class, 5000));
        assertFalse(new UserPrefs(AppStart.app().getSharedPreferences("evdeRiaUser", Context.MODE_PRIVATE)).hasProvidedConsent());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void anEuUserIsAskedForConsentOnAFirstStart() throws Exception {
        FragmentActivity splash = AppStart.show(AppStart.launcherIntent());
        String tag = ConsentRequestDialog.Companion.getTag();
        assertTrue(AppStart.runUntil(() -> AppStart.dialog(splash, tag) != null, 30000));

        AppStart.click(AppStart.dialog(splash, tag), R.id.accept_btn);

        assertNotNull(AppStart.nextStarted(WelcomeActivity.class, 10000));
        // Accepting everything stores the all-ones purposes string.
        assertEquals("1111111111", GartetroCMP.getStorage().getPurposesString());
        assertTrue(server.requests().contains("POST /api/v4/consents"));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void anEuUserWhoAllowsOnlySomePurposesIsToldConsentIsNeededAndNothingIsSent() throws Exception {
        FragmentActivity splash = AppStart.show(AppStart.launcherIntent());
        String tag = ConsentRequestDialog.Companion.getTag();
        assertTrue(AppStart.runUntil(() -> AppStart.dialog(splash, tag) != null, 30000));
        TextView text = AppStart.dialog(splash, tag).getDialog().findViewById(R.id.consent_text);
        Spanned shown = (Spanned) text.getText();
        // The link is found by its visible words, and the ClickableSpan covering its first
        // character is fired, as a tap would fire it.
        int link = shown.toString().indexOf("advertising preferences panel");
        shown.getSpans(link, link + 1, ClickableSpan.class)[0].onClick(text);

        ConsentActivity screen = AppStart.show(AppStart.nextStarted(ConsentActivity.class, 1000));
        List<View> views = new ArrayList<>();
        // The consent screen comes from the library, so its views are gathered from the window's
        // decor view and matched by text instead of by id.
        collect(screen.getWindow().getDecorView(), views);
        for (View v : views) {
            // Only boxes whose first text starts with "Store and" are checked; get(0) throws if a
            // checkbox shows no text.
            if (v instanceof CheckBox && AppStart.texts(v).get(0).startsWith("Store and")) ((CheckBox) v).setChecked(true);
        }
        for (View v : views) {
            if (v instanceof Button && AppStart.texts(v).contains("Save choices")) v.performClick();
        }
        AppStart.settle();

        // Saving with only that choice must close the library screen, show the consent-required
        // dialog, store a string with only its first position set, send no consents and start no
        // Welcome.
        assertTrue(screen.isFinishing());
        assertNotNull(AppStart.dialog(splash, ConsentRequiredDialog.Companion.getTag()));
        assertEquals("1000000000", GartetroCMP.getStorage().getPurposesString());
        assertFalse(server.requests().contains("POST /api/v4/consents"));
        assertNull(AppStart.nextStarted(WelcomeActivity.class, 1000));
    }

    /**
     * This is a pre-order walk: each view is added before its children, and every ViewGroup is
     * descended.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void aRotationWithTheUpdateDialogOpenShowsItOnce() throws Exception {
        // The remote config names a version newer than this build.
        AppStart.provided(FirebaseRemoteConfig.class).setDefaultsAsync(Collections.<String, Object>singletonMap("firebase_remote_version_control",
                "{\"headline\":\"Time to update\",\"body\":\"A new version is out.\",\"update_button_text\":\"Update\",\"android_version\":401}"));
        // The splash is built through a controller so that the same splash can be recreated.
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, AppStart.launcherIntent()).setup();
        String tag = AppUpdateDialog.Companion.getTag();
        assertTrue(AppStart.runUntil(() -> AppStart.dialog(splash.get(), tag) != null, 30000));

        // This keeps the instance about to be destroyed, for the unregister call at the end.
        SplashScreenActivity rotated = splash.get();
        splash.recreate();
        assertTrue(AppStart.runUntil(() -> AppStart.dialog(splash.get(), tag) != null, 30000));
        AppStart.settle();
        // After settling, exactly one AppUpdateDialog fragment may exist, so the restored dialog
        // must not be joined by a second one from the new splash.
        assertEquals(1, splash.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AppUpdateDialog).count());
        assertTrue(AppStart.texts(AppStart.dialog(splash.get(), tag).requireView()).contains("Time to update"));
        // The splash never unregisters its consent listener; a later test's consent change must not reach the destroyed one.
        GartetroCMP.unregisterChangeListener(rotated);
    }

    @Test
    public void welcomesSkipOpensHome() throws Exception {
        WelcomeActivity welcome = AppStart.show(new Intent(AppStart.app(), WelcomeActivity.class));

        welcome.findViewById(R.id.skip).performClick();

        // Skip must start Home, finish Welcome and set isFakeUser in the preferences.
        assertNotNull(AppStart.nextStarted(HomeActivity.class, 10000));
        assertTrue(welcome.isFinishing());
        assertTrue(new UserPrefs(AppStart.app().getSharedPreferences("evdeRiaUser", Context.MODE_PRIVATE)).isFakeUser());
    }

    @Test
    public void withoutANetworkTheNoNetworkDialogShows() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) AppStart.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the device report no network to the splash.
        shadowOf(cm).setActiveNetworkInfo(null);

        FragmentActivity splash = AppStart.show(AppStart.launcherIntent());
        // No wait is used here: the dialog must exist as soon as show returns, and no request may
        // have reached the backend.
        DialogFragment dialog = AppStart.dialog(splash, NoNetworkDialog.Companion.getTag());
        assertNotNull(dialog);
        assertTrue(server.requests().isEmpty());

        // Retry must finish this splash and start a new splash rather than retry in place.
        AppStart.click(dialog, R.id.retry);
        assertTrue(splash.isFinishing());
        assertNotNull(AppStart.nextStarted(SplashScreenActivity.class, 1000));
    }
}
