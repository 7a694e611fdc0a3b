package com.evderia.thinkdirtyapp.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.services.AmazonS3FileUploadService
import com.evderia.thinkdirtyapp.ui.dialogs.image_source.ImageSourceDialog
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.evderia.thinkdirtyapp.ui.likes.LikesActivity
import com.evderia.thinkdirtyapp.ui.profile.ActivitiesCardFragment
import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfCardFragment
import com.evderia.thinkdirtyapp.ui.profile.ProfileFragment
import com.evderia.thinkdirtyapp.ui.profile.ReportCardFragment
import com.evderia.thinkdirtyapp.ui.profile.TopIngredientsCardFragment
import com.evderia.thinkdirtyapp.ui.profile.WordCloudFragment
import com.yalantis.ucrop.UCrop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private val env = AccountTestEnv()

    @After
    fun tearDown() = env.close()

    /** Signs in, opens home as sign-in does, and taps the profile tab. */
    private fun openProfile(): Pair<HomeActivity, ProfileFragment> {
        val intent = env.signIn().startedIntent()!!
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        idle()
        home.findViewById<View>(R.id.profile).performClick()
        idle()
        return home to home.supportFragmentManager.findFragmentByTag("Profile") as ProfileFragment
    }

    @Test
    fun profileTabShowsTheUsersStatsAndCards() {
        val (_, profile) = openProfile()
        val view = profile.requireView()

        assertEquals("Jane Doe", view.findViewById<TextView>(R.id.user_full_name).text.toString())
        assertEquals("Clean beauty fan.", view.findViewById<TextView>(R.id.user_bio).text.toString())
        assertEquals("4", view.findViewById<TextView>(R.id.lists_count).text.toString())
        assertTrue(env.backend.requests().contains("POST /api/v4/user_stats"))
        for (card in listOf(ActivitiesCardFragment::class, ReportCardFragment::class,
                TopIngredientsCardFragment::class, BathroomShelfCardFragment::class, WordCloudFragment::class)) {
            assertNotNull(card.simpleName, profile.childFragmentManager.fragments.firstOrNull { card.isInstance(it) }?.view)
        }
    }

    @Test
    fun chosenPhotoStartsTheUpload() {
        val (home, profile) = openProfile()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        profile.requireView().findViewById<View>(R.id.profile_image).performClick()
        idle()
        profile.childFragmentManager.findFragmentByTag(ImageSourceDialog.tag)!!
            .requireView().findViewById<View>(R.id.chooseGallery).performClick()
        idle()

        // The gallery hands back a picture, then the crop screen its square.
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "picked.jpg").apply { writeBytes(ByteArray(64)) }
        val gallery = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, gallery.action)
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()
        val crop = shadowOf(home).nextStartedActivityForResult.intent
        val output = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        File(output.path!!).writeBytes(ByteArray(64))
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        idle()

        val upload = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(AmazonS3FileUploadService::class.java.name, upload.component?.className)
        val key = upload.getStringExtra(AmazonS3FileUploadService.EXTRA_KEY)!!
        assertTrue(key.startsWith("user_pics/image_user_"))
        // The service puts the photo on the local stand-in (never the real bucket), from its own thread.
        Robolectric.buildService(AmazonS3FileUploadService::class.java, upload).create().startCommand(0, 1)
        idleUntil { env.backend.requests().any { it.startsWith("PUT ") && it.endsWith(key) } }
        assertTrue(env.backend.requests().toString(), env.backend.requests().any { it.startsWith("PUT ") && it.endsWith(key) })
    }

    /** A signed-in user sees no guest sign-up popup, and a tap on the Likes stat opens the likes. */
    @Test
    fun noGuestPopupAndATapOnLikesOpensThem() {
        val (_, profile) = openProfile()
        assertFalse(profile.requireView().findViewById<View>(R.id.unregisteredProductLayout).isShown)
        AppStart.tap(AppStart.withText(profile.requireView(), "Likes"))
        assertNotNull(AppStart.nextStarted(LikesActivity::class.java, 3000))
    }
}
