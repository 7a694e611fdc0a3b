package com.evderia.thinkdirtyapp.account

import android.view.View
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignInOptionsActivityTest {
    private val env = AccountTestEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun knownUserSignsInAndGoesHome() {
        val activity = env.signIn("janedoe", "password123")

        assertEquals(HomeActivity::class.java.name, activity.startedIntent()?.component?.className)
        val userPrefs = UserPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("evdeRiaUser", 0))
        assertEquals(1L, userPrefs.userId)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        val activity = env.signIn("janedoe", "not-my-password")

        assertTrue(activity.shows("HTTP 401"))
        assertTrue(activity.findViewById<View>(R.id.sign_in_btn).isEnabled)
    }
}
