/*
 * Robolectric tests of SettingsActivity. They cover opening a partner page and then signing out, a
 * rate-our-app tap that finds no store app, and giving consent from the consents row under a
 * German locale. Rows are found by their localized text, and the screens the taps start are read
 * from the intents recorded.
 */
package com.evderia.thinkdirtyapp.ui.settings

import android.net.Uri
import android.view.View
import android.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequestDialog
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val backend = AppStart.backend()

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun partnersOpenAndTheUserSignsOut() {
        AppStart.signIn("janedoe", "password123")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val rows = settings.findViewById<RecyclerView>(R.id.settings_list)

        // A tap on the row's name, and on a partner's name, opens the page as a finger does.
        val name = settings.getString(R.string.td_partners)
        // Binds each adapter position in turn through AppStart.row and keeps the first row holding
        // a view with the partners text; first throws if no row has it.
        val row = (0 until rows.adapter!!.itemCount).asSequence().map { AppStart.row(rows, it) }.first { AppStart.withText(it, name) != null }
        AppStart.tap(AppStart.withText(row, name))
        val partners = AppStart.show<PartnersActivity>(AppStart.nextStarted(PartnersActivity::class.java, 3000))
        AppStart.tap(AppStart.withText(partners.window.decorView, partners.getString(R.string.safe_cosmetics_campaign_title)))
        // The URL extra is parsed so that only its form is checked: an https scheme and a host
        // containing a dot, not one fixed address.
        val page = Uri.parse(AppStart.nextStarted(WebViewActivity::class.java, 3000).getStringExtra(WebViewActivity.URL_EXTRA))
        assertEquals("https", page.scheme)
        assertTrue(page.host!!.contains("."))

        AppStart.click(rows, settings.getString(R.string.sign_out))
        // The latest AlertDialog is the sign-out confirmation, and its positive button confirms
        // it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Polls until UserPrefs.isFakeUser turns true, because the sign-out does not finish within
        // the click.
        AppStart.waitFor("signed out") { AppStart.provided(UserPrefs::class.java).isFakeUser }
        val welcome = shadowOf(settings).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
        assertTrue(welcome.getBooleanExtra(WelcomeActivity.IS_SIGN_OUT, false))
    }

    /** On a device with no app for market links, rate our app leaves settings open. */
    @Test
    fun rateOurAppWithoutAStoreAppKeepsSettingsOpen() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, so the tap meets the case of a device with no store app.
        shadowOf(AppStart.app()).checkActivities(true)
        AppStart.click(settings.findViewById(R.id.settings_list), settings.getString(R.string.rate_our_app))
        assertFalse(settings.isFinishing)
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun consentGivenFromTheConsentsRowIsSent() {
        AppStart.signIn("janedoe", "password123")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        AppStart.click(settings.findViewById(R.id.settings_list), settings.getString(R.string.consents))
        AppStart.waitFor("consent dialog") { settings.supportFragmentManager.findFragmentByTag(ConsentRequestDialog.tag) != null }
        (settings.supportFragmentManager.findFragmentByTag(ConsentRequestDialog.tag) as DialogFragment)
            .requireDialog().findViewById<View>(R.id.accept_btn).performClick()

        AppStart.waitFor("consent stored") { AppStart.provided(UserPrefs::class.java).hasProvidedConsent() }
        // contains needs this exact method and path among the recorded requests.
        assertTrue(backend.requests().contains("POST /api/v4/consents"))
    }
}
