/*
 * Opens the notifications inbox for a signed-in user and waits for two messages. It clicks the one
 * about a review found useful, then checks that UserReviewActivity is started for review 4 and
 * that a PUT to a notifications path is recorded.
 */
package com.evderia.thinkdirtyapp.ui.notifications

import android.view.View
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.ui.reviews.UserReviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PersonalNotificationsActivityTest {
    private val backend = AppStart.backend()

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun theInboxListsNotificationsAndOpensOne() {
        AppStart.signIn("janedoe", "password123")
        val inbox = Robolectric.buildActivity(PersonalNotificationsActivity::class.java).setup().get()
        val list = inbox.findViewById<View>(R.id.notification_list)
        AppStart.waitFor("notifications") {
            AppStart.texts(list).containsAll(listOf("Pure Petal Fragrance-Free Moisturizer got a new review.", "Mira found your review useful."))
        }

        AppStart.click(list, "Mira found your review useful.")
        // Robolectric records the started intent instead of launching the activity, so its
        // component and extras are read from the intent.
        val opened = shadowOf(inbox).nextStartedActivity
        assertEquals(UserReviewActivity::class.java.name, opened.component!!.className)
        assertEquals(4L, opened.getLongExtra("review_id", 0))
        // Only the request prefix is checked, so any notification id passes.
        AppStart.waitFor("marked read") { backend.requests().any { it.startsWith("PUT /api/v1/notifications/") } }
    }
}
