package com.evderia.thinkdirtyapp.account

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.model.BaseProductListRepo
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections
import com.evderia.thinkdirtyapp.model.rest.profile.ActivityResponse
import com.evderia.thinkdirtyapp.model.rest.profile.TopIngredients
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection
import com.evderia.thinkdirtyapp.model.rest.profile.UserSectionsResponse
import com.evderia.thinkdirtyapp.services.AmazonS3FileUploadService
import com.evderia.thinkdirtyapp.ui.dialogs.image_source.ImageSourceDialog
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.evderia.thinkdirtyapp.ui.likes.LikesActivity
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.profile.ActivitiesCardFragment
import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfCardFragment
import com.evderia.thinkdirtyapp.ui.profile.BathroomShelfFragment
import com.evderia.thinkdirtyapp.ui.profile.ProfileFragment
import com.evderia.thinkdirtyapp.ui.profile.ReportCardFragment
import com.evderia.thinkdirtyapp.ui.profile.TopIngredientsCardFragment
import com.evderia.thinkdirtyapp.ui.profile.WordCloudFragment
import com.evderia.thinkdirtyapp.ui.scanner.CameraActivity
import com.evderia.thinkdirtyapp.util.word_cloud.WordCloudUtil
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

// Real graphics: the crop screen decodes, scales and cuts the photo.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    @After
    fun tearDown() = AppStart.stop()

    /** Signs in, opens home as sign-in does, and taps the profile tab. */
    private fun openProfile(): Pair<HomeActivity, ProfileFragment> {
        val home = AppStart.show<HomeActivity>(AppStart.signIn("janedoe", "password123"))
        home.findViewById<View>(R.id.profile).performClick()
        idleMainLooper()
        return home to home.supportFragmentManager.findFragmentByTag("Profile") as ProfileFragment
    }

    @Test
    fun profileTabShowsTheUsersStatsAndCards() {
        val (_, profile) = openProfile()
        val view = profile.requireView()

        assertEquals("Jane Doe", view.findViewById<TextView>(R.id.user_full_name).text.toString())
        assertEquals("Clean beauty fan.", view.findViewById<TextView>(R.id.user_bio).text.toString())
        assertEquals("4", view.findViewById<TextView>(R.id.lists_count).text.toString())
        assertTrue(backend.requests().contains("POST /api/v4/user_stats"))
        for (card in listOf(ActivitiesCardFragment::class, ReportCardFragment::class,
                TopIngredientsCardFragment::class, BathroomShelfCardFragment::class, WordCloudFragment::class)) {
            assertNotNull(card.simpleName, profile.childFragmentManager.fragments.firstOrNull { card.isInstance(it) }?.view)
        }
    }

    /** A product taken off the bathroom shelf leaves the profile's shelf once the shelf is loaded again. */
    @Test
    fun theShelfShowsOneProductFewerOnceOneLeavesIt() {
        val (_, profile) = openProfile()
        val shelf = profile.childFragmentManager.findFragmentByTag(BathroomShelfFragment.tag)!!.requireView().findViewById<RecyclerView>(R.id.shelf)
        AppStart.waitFor("the shelf's two products") { AppStart.rows(shelf).size == 2 }

        val requests = AppStart.provided(TDRequests::class.java)
        val shelfId = requests.requestBathroomList(1).blockingFirst().id
        requests.deleteProductFromRemoteServerList(shelfId, 1003).blockingFirst()
        // What loading the shelf again stores (ProductListRepository.requestBathroomList).
        AppStart.provided(BaseProductListRepo::class.java).saveProducts(requests.requestBathroomList(1).blockingFirst().products,
                1, DBProductListOrdering.SectionName.BATHROOM_LIST, shelfId)
        AppStart.waitFor("the shelf's one product") { shelf.adapter!!.itemCount == 1 }
        assertEquals(1, AppStart.rows(shelf).size)
    }

    /**
     * A product the user viewed is counted on the activity card; a stored activity section with no
     * counts for the user yet shows the card's empty state, and the previous week's counts are still
     * drawn after it.
     */
    @Test
    fun activitySectionWithNoCountsYetShowsTheEmptyState() {
        AppStart.signIn("janedoe", "password123")
        Robolectric.buildActivity(ProductPageActivity::class.java, Intent(AppStart.app(), ProductPageActivity::class.java)
            .putExtra("view_source", ProductPageActivity.ViewSource.HomeSection).putExtra("product_id", 1001L)
            .putExtra("product_type", "product")).setup()
        val (_, profile) = openProfile()
        val card = profile.childFragmentManager.findFragmentByTag(ActivitiesCardFragment.tag)!!.requireView()
        val total = card.findViewById<TextView>(R.id.total_count)
        assertEquals("1", total.text.toString())

        AppStart.provided(DBProfileSections::class.java).save(UserSectionsResponse(activityResponse = ActivityResponse()), UserSection.SectionType.activity)
        idleMainLooper()
        assertTrue(card.findViewById<View>(R.id.empty_text).isShown)
        card.findViewById<View>(R.id.previous_timeline).performClick()
        idleMainLooper()
        assertEquals("1", total.text.toString())
    }

    /** In Arabic, whose digits differ from ASCII, the activity weeks the profile and its card ask for still go as yyyy-MM-dd. */
    @Test
    @Config(qualifiers = "ar")
    fun activityWeeksAreAskedForInAsciiDigitsInArabic() {
        val (_, profile) = openProfile()
        val dates = { backend.recordedRequests().filter { it.path.endsWith("user_stats") }
            .flatMap { Regex("\"start_date\":\"([^\"]*)\"").findAll(it.body).map { m -> m.groupValues[1] }.toList() } }
        val asked = dates().size
        profile.childFragmentManager.findFragmentByTag(ActivitiesCardFragment.tag)!!.requireView().findViewById<View>(R.id.previous_timeline).performClick()
        idleMainLooper()
        assertEquals(asked + 1, dates().size)
        dates().forEach { assertTrue(it, it.matches(Regex("[0-9]{4}-[0-9]{2}-[0-9]{2}"))) }
    }

    /** Answers the app's last permission request as Android does: granted only if the manifest declares it. */
    private fun answerPermissionRequest(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission
        val declared = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val results = request.requestedPermissions.map {
            if (it in declared) PackageManager.PERMISSION_GRANTED.also { _ -> shadowOf(activity.application).grantPermissions(it) }
            else PackageManager.PERMISSION_DENIED
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results.toIntArray())
        idleMainLooper()
    }

    /** Taps the photo, then the dialog's choice, and answers the permission the camera asks for. */
    private fun choosePhotoSource(home: HomeActivity, profile: ProfileFragment, choice: Int) {
        profile.requireView().findViewById<View>(R.id.profile_image).performClick()
        idleMainLooper()
        profile.childFragmentManager.findFragmentByTag(ImageSourceDialog.tag)!!.requireView().findViewById<View>(choice).performClick()
        idleMainLooper()
        // On Android 13 and later the gallery asks for no permission: the write permission is never granted there.
        if (choice == R.id.takePhoto) answerPermissionRequest(home)
    }

    /** A picture file as the camera or the gallery app writes it. */
    private fun writePhoto(file: File) = file.outputStream().use {
        Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }

    /**
     * The crop screen the app started opens the picture and hands its square back on Crop; the
     * profile then puts the new picture's name on the user and uploads the file to the stand-in.
     */
    private fun cropAndUpload(home: HomeActivity) {
        val crop = shadowOf(home).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        AppStart.waitFor("the photo in the crop screen") { screen.findViewById<ImageView>(com.yalantis.ucrop.R.id.image_view_crop).drawable != null }
        shadowOf(screen).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop)
        AppStart.waitFor("the screen to close") { screen.isFinishing }
        assertEquals(UCrop.getError(shadowOf(screen).resultIntent).toString(), Activity.RESULT_OK, shadowOf(screen).resultCode)
        val square = BitmapFactory.decodeFile(UCrop.getOutput(shadowOf(screen).resultIntent)!!.path)
        assertEquals(80 to 80, square.width to square.height)
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        idleMainLooper()

        val pic = backend.recordedRequests().last { it.method == "PUT" && it.path.startsWith("/api/v1/users/") }
        val upload = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(AmazonS3FileUploadService::class.java.name, upload.component?.className)
        val key = upload.getStringExtra(AmazonS3FileUploadService.EXTRA_KEY)!!
        assertTrue(pic.toString(), (pic.query + pic.body).contains(key.removePrefix("user_pics/")))
        // The service puts the photo on the local stand-in (never the real bucket), from its own thread.
        Robolectric.buildService(AmazonS3FileUploadService::class.java, upload).create().startCommand(0, 1)
        assertTrue(backend.requests().toString(), AppStart.runUntil({ backend.requests().any { it.startsWith("PUT ") && it.endsWith(key) } }, 5000))
    }

    @Test
    fun galleryPhotoIsCroppedAndUploaded() {
        val (home, profile) = openProfile()
        choosePhotoSource(home, profile, R.id.chooseGallery)

        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "picked.jpg").also { writePhoto(it) }
        val gallery = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, gallery.action)
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idleMainLooper()
        cropAndUpload(home)
    }

    @Test
    fun cameraPhotoIsCroppedAndUploaded() {
        val (home, profile) = openProfile()
        choosePhotoSource(home, profile, R.id.takePhoto)

        // The camera screen opens and, with no camera here, says so and closes.
        val camera = shadowOf(home).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(CameraActivity::class.java, camera).setup().get()
        AppStart.waitFor("the screen to close") { screen.isFinishing }
        assertEquals(screen.getString(R.string.no_camera), ShadowToast.getTextOfLatestToast())
        // The photo as CameraX writes it where the profile asked, and the result it then gives.
        writePhoto(File(Uri.parse(camera.getStringExtra(CameraActivity.IMAGE_OUTPUT_URI)).path!!))
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null)
        idleMainLooper()
        cropAndUpload(home)
    }

    /** A signed-in user sees no guest sign-up popup, and a tap on the Likes stat opens the likes. */
    @Test
    fun noGuestPopupAndATapOnLikesOpensThem() {
        val (_, profile) = openProfile()
        assertFalse(profile.requireView().findViewById<View>(R.id.unregisteredProductLayout).isShown)
        AppStart.tap(AppStart.withText(profile.requireView(), "Likes"))
        assertNotNull(AppStart.nextStarted(LikesActivity::class.java, 3000))
    }

    /** The word cloud's square, as the profile lays it out, with an ingredient too rare for a circle of its own. */
    @Test
    fun wordCloudIsBuiltWithAnIngredientFarRarerThanTheTopOne() {
        val ingredients = listOf(TopIngredients(productsCount = 400), TopIngredients(productsCount = 1))
        assertEquals(2, WordCloudUtil.getWordCloudList(1080, 1080, ingredients).size)
    }
}
