/*
 * Tests the badges screen and BadgesRepository against the local backend. One test checks the
 * listed badge titles, opens one badge's detail sheet and checks its text. Another checks that
 * recreating the activity rebuilds the list without the sheet. A third resets the Rx plugins and
 * polls the database, so badge storage is checked without the main looper being run again. The
 * last makes a second request and checks that the first response object was not altered. JUnit
 * builds a new instance for each test, so the backend field and its Rx setup are redone every
 * time.
 */
package com.evderia.thinkdirtyapp.product

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.bottomSheetDialog.BadgeDetailsBottomSheetDialog
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.home.AppStart.texts
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.repositories.badges.BadgesRepository
import com.evderia.thinkdirtyapp.ui.badges.BadgesActivity
import com.squareup.sqlbrite3.BriteDatabase
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class BadgesTest {
    /**
     * The third test undoes the Rx setup made here by resetting both plugin registries.
     */
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun badgesOpenAndABadgeShowsItsDetails() {
        AppStart.signIn("janedoe", "password123")
        val screen = Robolectric.buildActivity(BadgesActivity::class.java, Intent(AppStart.app(), BadgesActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // This asserts the exact five titles in this order, with no other text in the list.
        assertEquals(listOf("First Scan", "Reviewer", "Product Lover", "Shelf Builder", "Contributor"), texts(list))

        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it) == listOf("Reviewer") }.performClick()
        // Running the main looper lets the sheet's fragment transaction commit before it is looked
        // up.
        idleMainLooper()
        // The !! turns a sheet that never opened into an immediate NullPointerException.
        val sheet = screen.supportFragmentManager.findFragmentByTag(BadgeDetailsBottomSheetDialog.tag)!!
        assertEquals(listOf("Reviewer", "Write your first review."), texts(sheet.requireView()))
        assertTrue(backend.requests().contains("GET /api/v2/badges"))
    }

    @Test
    fun aRotationWithABadgesDetailsOpenClosesThem() {
        AppStart.signIn("janedoe", "password123")
        val controller = Robolectric.buildActivity(BadgesActivity::class.java, Intent(AppStart.app(), BadgesActivity::class.java)).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it) == listOf("Reviewer") }.performClick()
        idleMainLooper()

        controller.recreate()
        idleMainLooper()
        // Five children after recreate show the list was rebuilt, while the null below shows the
        // sheet was not.
        assertEquals(5, controller.get().findViewById<RecyclerView>(R.id.list).childCount)
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(BadgeDetailsBottomSheetDialog.tag))
    }

    @Test
    fun theBadgesAreStoredWhileTheMainThreadIsBusy() {
        AppStart.signIn("janedoe", "password123")
        RxJavaPlugins.reset()
        // With both resets, the screen's Rx work runs on the normal schedulers rather than
        // whatever AppStart.rxOnCallingThread installed.
        RxAndroidPlugins.reset()
        val db = AppStart.provided(BriteDatabase::class.java)

        // The screen created, and the main looper not run again, as when the UI is busy.
        Robolectric.buildActivity(BadgesActivity::class.java, Intent(AppStart.app(), BadgesActivity::class.java)).create()
        val end = System.currentTimeMillis() + 5000
        // This polls every 20 ms for up to 5 s until rows appear. The assert after it reports the
        // real count if the wait timed out.
        while (db.query("SELECT * FROM Badges").use { it.count } == 0 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(5, db.query("SELECT * FROM Badges").use { it.count })
    }

    @Test
    fun aLaterBadgesRequestLeavesTheEarlierResultAsItWas() {
        AppStart.signIn("janedoe", "password123")
        val repository = AppStart.provided(BadgesRepository::class.java)
        // blockingLast waits for the stream to complete and keeps its final response.
        val first = repository.requestBadges().blockingLast()
        val badges = first.data

        repository.requestBadges().blockingLast()
        assertEquals(BaseResponse.State.Success, first.state)
        // assertSame demands the same reference, so the second request must not have reassigned
        // the data held by the first response object.
        assertSame(badges, first.data)
    }
}
