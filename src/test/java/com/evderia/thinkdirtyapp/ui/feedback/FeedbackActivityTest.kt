/*
 * Opens FeedbackActivity for a signed-in user, whose email the email field must be prefilled with,
 * and sends twice. An empty message must show the invalid text and post nothing. A real one must
 * post one body holding the message and that email.
 */
package com.evderia.thinkdirtyapp.ui.feedback

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private val backend = AppStart.backend()

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun aReportedProblemIsSentWithTheUsersMessageAndEmail() {
        AppStart.signIn("janedoe", "password123")
        val intent = Intent(AppStart.app(), FeedbackActivity::class.java)
            .putExtra("feedback_type", FeedbackActivity.Companion.FeedbackType.Settings)
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        assertEquals("jane@example.com", activity.findViewById<EditText>(R.id.email_address).text.toString())

        // An empty message is refused on the screen and nothing is sent.
        activity.findViewById<View>(R.id.ocrIng).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.invalid_feedback_text).visibility)
        // bodies lists the recorded request bodies for that method and path; an empty list means
        // the refused send never reached the server.
        assertTrue(AppStart.bodies("POST /api/v1/feedback").isEmpty())

        activity.findViewById<EditText>(R.id.user_feedback_text).setText("The scanner froze")
        activity.findViewById<View>(R.id.ocrIng).performClick()
        AppStart.waitFor("feedback sent") { activity.isFinishing }

        // single() fails on zero bodies and on more than one, so a post from the earlier empty
        // attempt would also fail here.
        val body = AppStart.bodies("POST /api/v1/feedback").single()
        assertTrue(body, body.contains("The scanner froze") && body.contains("user email: jane@example.com"))
    }
}
