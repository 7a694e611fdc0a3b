package com.evderia.thinkdirtyapp.ui.notifications

import android.view.View
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ui.lists.ScreenEnv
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
    private val env = ScreenEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun theInboxListsNotificationsAndOpensOne() {
        env.signIn()
        val inbox = Robolectric.buildActivity(PersonalNotificationsActivity::class.java).setup().get()
        val list = inbox.findViewById<View>(R.id.notification_list)
        env.waitFor("notifications") {
            env.texts(list).containsAll(listOf("Pure Petal Fragrance-Free Moisturizer got a new review.", "Mira found your review useful."))
        }

        env.click(list, "Mira found your review useful.")
        val opened = shadowOf(inbox).nextStartedActivity
        assertEquals(UserReviewActivity::class.java.name, opened.component!!.className)
        assertEquals(4L, opened.getLongExtra("review_id", 0))
        env.waitFor("marked read") { env.backend.requests().any { it.startsWith("PUT /api/v1/notifications/") } }
    }
}
