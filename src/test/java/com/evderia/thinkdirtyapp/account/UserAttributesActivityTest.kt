/*
 * Tests UserAttributesActivity as opened from EditProfileActivity's about-me rows after signing in
 * as janedoe. It checks that a chosen eye colour is posted and shows as chosen on reopening, that
 * a saved skin tone tints the avatar, and that a skin concern keeps its name when ticked. Each
 * test builds the backend and calls AppStart.rxOnCallingThread in its field initializer, and
 * tearDown calls AppStart.stop.
 */
package com.evderia.thinkdirtyapp.account

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.ui.editProfile.AboutMeItemFragment
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileActivity
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileFragment
import com.evderia.thinkdirtyapp.ui.profile.UserAttributesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class UserAttributesActivityTest {
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    @After
    fun tearDown() = AppStart.stop()

    /** Opens an attribute screen (the eye colours unless told) from edit profile, as the about-me row does. */
    private fun openEyes(item: Int = R.id.eyes_item): UserAttributesActivity {
        // Each call builds a new EditProfileActivity, so a second call reads the attributes again
        // rather than reusing the first screen.
        val editProfile = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        idleMainLooper()
        val aboutMe = editProfile.supportFragmentManager.findFragmentByTag(EditProfileFragment.getTag())!!
            .childFragmentManager.fragments.first { it is AboutMeItemFragment }.requireView()
        // The click goes to the row's container view, and nextStarted then waits up to 2000 ms for
        // UserAttributesActivity to start.
        aboutMe.findViewById<View>(item).findViewById<View>(R.id.container).performClick()
        return AppStart.show(AppStart.nextStarted(UserAttributesActivity::class.java, 2000))
    }

    @Test
    fun chosenEyeColourIsSavedAndReadBack() {
        AppStart.signIn("janedoe", "password123")
        val eyes = openEyes()
        // Row 1 is the list's second colour.
        AppStart.row(eyes.findViewById(R.id.eye_color_list), 1).performClick()
        eyes.findViewById<View>(R.id.save_btn).performClick()
        idleMainLooper()

        assertTrue(eyes.isFinishing)
        val sent = backend.recordedRequests().last { it.path == "/api/v4/user_attributes" && it.method == "POST" }
        // The query is the assertion message, so a failure shows what was sent.
        assertTrue(sent.query, sent.query.contains("eye_color_ids"))

        val again = openEyes()
        val row = AppStart.row(again.findViewById(R.id.eye_color_list), 1)
        // A visible mask on the same row of a newly opened screen shows the colour was read back
        // as chosen.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.mask).visibility)
    }

    @Test
    fun savedSkinToneTintsTheAvatarFace() {
        AppStart.signIn("janedoe", "password123")
        val skin = openEyes(R.id.skin_item)
        // A non-null colour filter shows a tint was set; its colour is not checked.
        assertNotNull(skin.findViewById<ImageView>(R.id.avatar_face).colorFilter)
    }

    /** A tap on the Skin row's name opens Your skin; a concern ticked there keeps its name. */
    @Test
    fun theSkinRowOpensYourSkinWhereATickedConcernKeepsItsName() {
        AppStart.signIn("janedoe", "password123")
        val editProfile = AppStart.show<EditProfileActivity>(Intent(AppStart.app(), EditProfileActivity::class.java))
        AppStart.tap(AppStart.withText(editProfile.window.decorView, editProfile.getString(R.string.skin)))
        val skin = AppStart.show<UserAttributesActivity>(AppStart.nextStarted(UserAttributesActivity::class.java, 3000))

        AppStart.tap(AppStart.withText(skin.window.decorView, skin.getString(R.string.skin_concern_tab)))
        val concerns = skin.findViewById<RecyclerView>(R.id.skin_concern_list)
        // runUntil waits up to 3000 ms for at least one concern row to be laid out after the tab
        // tap.
        AppStart.runUntil({ concerns.childCount > 0 }, 3000)
        val concern = concerns.getChildAt(0).findViewById<CompoundButton>(R.id.concern)
        val name = concern.text.toString()
        AppStart.tap(concern)
        assertTrue(concern.isChecked)
        // The name is read before the tap and compared after it, so a row whose text changes on
        // ticking fails here.
        assertEquals(name, concern.text.toString())
    }
}
