package com.evderia.thinkdirtyapp.product

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.bottomSheetDialog.BadgeDetailsBottomSheetDialog
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.home.AppStart.texts
import com.evderia.thinkdirtyapp.ui.badges.BadgesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class BadgesTest {
    /**
     * The backend is started and Rx set up when the test object is built, before sign-in or any
     * screen.
     */
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun badgesOpenAndABadgeShowsItsDetails() {
        AppStart.signIn("janedoe", "password123")
        val screen = Robolectric.buildActivity(BadgesActivity::class.java, Intent(AppStart.app(), BadgesActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // This is an exact, ordered list. A badge added, dropped or moved fails it.
        assertEquals(listOf("First Scan", "Reviewer", "Product Lover", "Shelf Builder", "Contributor"), texts(list))

        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it) == listOf("Reviewer") }.performClick()
        // The bottom sheet is shown from a posted step, so the looper is idled before the lookup
        // by tag. The !! fails the test if the sheet never appeared.
        idleMainLooper()
        val sheet = screen.supportFragmentManager.findFragmentByTag(BadgeDetailsBottomSheetDialog.tag)!!
        assertEquals(listOf("Reviewer", "Write your first review."), texts(sheet.requireView()))
        assertTrue(backend.requests().contains("GET /api/v2/badges"))
    }
}
