package com.evderia.thinkdirtyapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequestDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.TermsPrivacyRequestDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.network.NoNetworkDialog;
import com.evderia.thinkdirtyapp.ui.home.HomeActivity;
import com.evderia.thinkdirtyapp.ui.splash_screen.SplashScreenActivity;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;
import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        server.setRequireConsent(false);
        assertTrue(AppStart.app() instanceof ApplicationEvdeRia);
        Intent launcher = AppStart.launcherIntent();
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());

        AppStart.show(launcher);

        assertNotNull(AppStart.nextStarted(WelcomeActivity.class, 30000));
        assertTrue(server.requests().contains("GET /api/v4/home"));
    }

    @Test
    public void theTermsAreAskedOnAFirstStart() throws Exception {
        FragmentActivity splash = AppStart.show(AppStart.launcherIntent());
        String tag = TermsPrivacyRequestDialog.Companion.getTag();
        assertTrue(AppStart.runUntil(() -> AppStart.dialog(splash, tag) != null, 30000));
        assertNull(shadowOf(AppStart.app()).peekNextStartedActivity());

        AppStart.click(AppStart.dialog(splash, tag), R.id.accept_btn);

        assertNotNull(AppStart.nextStarted(WelcomeActivity.class, 10000));
        assertTrue(server.requests().contains("POST /api/v4/consents"));
        assertTrue(new UserPrefs(AppStart.app().getSharedPreferences("evdeRiaUser", Context.MODE_PRIVATE)).hasProvidedConsent());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void anEuUserIsAskedForConsentWhenTheConsentLibraryRuns() throws Exception {
        GartetroCMP.initialize(AppStart.app(), new GartetroCMPConfig.Builder().setGDPREnabled(true).build());
        FragmentActivity splash = AppStart.show(AppStart.launcherIntent());
        String tag = ConsentRequestDialog.Companion.getTag();
        assertTrue(AppStart.runUntil(() -> AppStart.dialog(splash, tag) != null, 30000));

        AppStart.click(AppStart.dialog(splash, tag), R.id.accept_btn);

        assertNotNull(AppStart.nextStarted(WelcomeActivity.class, 10000));
        assertEquals("1111111111", GartetroCMP.getStorage().getPurposesString());
        assertTrue(server.requests().contains("POST /api/v4/consents"));
    }

    @Test
    public void welcomesSkipOpensHome() throws Exception {
        WelcomeActivity welcome = AppStart.show(new Intent(AppStart.app(), WelcomeActivity.class));

        welcome.findViewById(R.id.skip).performClick();

        assertNotNull(AppStart.nextStarted(HomeActivity.class, 10000));
        assertTrue(welcome.isFinishing());
        assertTrue(new UserPrefs(AppStart.app().getSharedPreferences("evdeRiaUser", Context.MODE_PRIVATE)).isFakeUser());
    }

    @Test
    public void withoutANetworkTheNoNetworkDialogShows() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) AppStart.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        FragmentActivity splash = AppStart.show(AppStart.launcherIntent());
        DialogFragment dialog = AppStart.dialog(splash, NoNetworkDialog.Companion.getTag());
        assertNotNull(dialog);
        assertTrue(server.requests().isEmpty());

        AppStart.click(dialog, R.id.retry);
        assertTrue(splash.isFinishing());
        assertNotNull(AppStart.nextStarted(SplashScreenActivity.class, 1000));
    }
}
