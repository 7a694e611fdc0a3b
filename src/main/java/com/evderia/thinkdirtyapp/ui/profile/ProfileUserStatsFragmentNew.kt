/*
 * Shows the user's shelf and profile statistics as a Compose screen inside a view-based fragment,
 * and runs the profile-photo flow. Tapping the photo asks for camera permission. On grant, the
 * camera screen writes into a temp file. The file is uploaded to S3 through the helper, and the
 * transfer callbacks on this fragment start image moderation. An approval then makes the Compose
 * content save the new image key. The temp file Uri and the uploaded key are kept in fields
 * between these steps, so each step reads what the step before it stored.
 */
package com.evderia.thinkdirtyapp.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import banner.PremiumBannerConfig
import base.BaseFragment
import base.ProfileListener
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.presentation.profile.ProfileViewModel
import com.evderia.thinkdirtyapp.repositories.BaseViewModel
import com.evderia.thinkdirtyapp.ui.lists.ListActivity
import com.evderia.thinkdirtyapp.ui.scanner.CameraActivity
import com.evderia.thinkdirtyapp.ui.settings.SettingsActivity
import com.evderia.thinkdirtyapp.util.firebase_remote.FirebaseRemote
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProfileUserStatsBinding
import features.FeatureAccessViewModel
import helpers.DataHelper
import moderation.ModerationViewModel
import photo.ProfilePhotoHelper
import resource.Resource
import shelf.ShelfViewModel
import tdstate.TdStateViewModel
import theme.AppTheme
import viewbinding.UnregisteredProductBinding
import java.io.File
import javax.inject.Inject

/**
 * Being a Hilt entry point fills the injected fields before use. Because the fragment is its own
 * TransferListener and MenuProvider, both upload state callbacks and toolbar menu events arrive on
 * this instance.
 */
@AndroidEntryPoint
class ProfileUserStatsFragmentNew : BaseFragment(), TransferListener, MenuProvider {
    /**
     * Non-null only between onCreateView and onDestroyView, and every access uses !!. Any reader,
     * such as unregisteredProductLayout, must run inside that window or it throws.
     */
    private var binding: ProfileUserStatsBinding? = null
    @Inject lateinit var firebaseRemote: FirebaseRemote

    // Rekognition Calls
    private lateinit var credentialsProvider: CognitoCachingCredentialsProvider
    /**
     * Assigned in onCreateView. launchCamera uses a safe call, so a launch attempted before then
     * does nothing.
     */
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null
    private var photoPickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Written by launchCamera and read back in onCameraResult. It is a file Uri, so its path is
     * the on-disk path of the capture target.
     */
    private var tempPhotoUri: Uri? = null
    /**
     * Set in onAttach from the host context, which must implement ProfileListener.
     */
    private var listener: ProfileListener? = null
    @Inject lateinit var profilePhotoHelper: ProfilePhotoHelper
    private var dataHelper: DataHelper? = null
    /**
     * Stored at upload time and read twice later: to build the moderation key when the transfer
     * completes, and in updateProfileImage after approval. A second upload replaces it before the
     * first one's approval can use it.
     */
    private var profileImageKey = ""
    /**
     * Assigned in onCreateView; onViewCreated calls setContent on it, so that order must hold.
     */
    private lateinit var composeView: ComposeView

    /**
     * Scoped to the host activity and shared with it; the three below are scoped to this fragment.
     */
    private val shelfViewModel: ShelfViewModel by activityViewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    private val moderationViewModel: ModerationViewModel by viewModels()
    private val listViewModel: TdStateViewModel by viewModels()

    /**
     * Registered in a field initializer, so it exists when the fragment is constructed and before
     * the fragment starts, as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    /**
     * A denied permission ends the flow silently, with no message to the user.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) launchCamera()
    }

    /**
     * Cancelled or failed captures (any code other than RESULT_OK) are ignored. The existence
     * check catches a capture that never wrote the file.
     */
    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val imageFile = File(tempPhotoUri?.path.orEmpty())
            if (!imageFile.exists()) {
                Toast.makeText(context, "Photo not found.", Toast.LENGTH_SHORT).show()
                return
            }
            uploadProfilePhoto(imageFile)
        }
    }

    /**
     * Turns the picked content Uri into a file path through the MediaStore DATA column, using only
     * the first row. A missing Uri or a null cursor ends without any message.
     */
    private fun onPhotoPicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val imageUri = result.data?.data ?: return
            requireContext().contentResolver.query(imageUri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val imagePath = cursor.getString(columnIndex)
                    val imageFile = File(imagePath)
                    if (!imageFile.exists()) {
                        Toast.makeText(context, "Photo not found.", Toast.LENGTH_SHORT).show()
                        return
                    }
                    uploadProfilePhoto(imageFile)
                }
            }
        }
    }

    // Uploads the photo to S3; the transfer callbacks below start moderation once it completes.
    private fun uploadProfilePhoto(imageFile: File) {
        // The key is read right after the upload starts and kept, because the completion callback
        // and the approval effect both need it later.
        val uploadObserver = profilePhotoHelper.uploadToS3(imageFile)
        profileImageKey = profilePhotoHelper.imageKey
        // From here on, every state change of this transfer goes to onStateChanged.
        uploadObserver.setTransferListener(this)
    }

    override val toolbarTitle: String
        get() = getString(R.string.title_my_shelf)

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_profile_user_stats, menu)
    }

    /**
     * Only the settings item is handled. Returning false for other items leaves them to other menu
     * handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_settings) {
            analytics.startEvent("settings_button_tapped")
            val intent = Intent(activity, SettingsActivity::class.java)
            startActivity(intent)
            return true
        }
        return false
    }
    override val unregisteredProductLayout: UnregisteredProductBinding
        get() = binding!!.unregisteredProductLayout

    /**
     * A host that does not implement ProfileListener crashes at attach time rather than later at
     * first use.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context !is ProfileListener) {
            throw RuntimeException("$context must implement listener")
        }

        listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Use ViewBinding to bind the layout
        binding = ProfileUserStatsBinding.inflate(inflater, container, false)

        // Tied to the view lifecycle and RESUMED: the menu shows only while the view is resumed
        // and is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            this,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        this.composeView = binding!!.composeView


        // Set up activity result launchers
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onCameraResult(result)
        }

        photoPickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onPhotoPicked(result)
        }

        return binding!!.root
    }

    /**
     * Dropping the binding lets the views be freed while the fragment instance itself lives on,
     * for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Progress is not shown; only whole state changes in onStateChanged affect the UI.
     */
    override fun onProgressChanged(id: Int, current: Long, max: Long) {
    }

    override fun onStateChanged(id: Int, state: TransferState?) {
        when (state) {
            // Waiting or paused states change nothing here; a failed or canceled transfer ends the
            // Loading state set below.
            TransferState.IN_PROGRESS -> {
                profileViewModel.setUiState(BaseViewModel.UiState.Loading)
            }

            TransferState.COMPLETED -> {
                // The object is looked up under the "user_pics/" prefix plus the stored key, in
                // the bucket from app preferences. The result arrives through
                // moderationViewModel's flows collected in the Compose content.
                moderationViewModel.moderateImage(
                    credentialsProvider,
                    "user_pics/$profileImageKey",
                    appPreferences.bucket
                )
            }

            TransferState.FAILED, TransferState.CANCELED -> {
                profileViewModel.setUiState(BaseViewModel.UiState.LoadingFail())
            }

            else -> {}
        }
    }

    /**
     * Only prints the stack trace; no UI state is changed here.
     */
    override fun onError(id: Int, ex: java.lang.Exception?) {
        ex?.printStackTrace()
    }

    /**
     * Opens the bathroom shelf as a list. It passes the id and name from preferences plus a flag
     * marking it as that shelf.
     */
    private fun launchList() {
        val intent =
            Intent(context, ListActivity::class.java).apply {
                putExtra("list_id", appPreferences.bathroomShelfListId())
                putExtra("list_name", appPreferences.bathroomShelfListName())
                putExtra("bathroom_shelf_list", true)
            }
        startActivity(intent)
    }

    private fun launchCamera() {
        val intent = Intent(context, CameraActivity::class.java)
        // The name is fixed and createNewFile leaves an existing file in place, so every capture
        // reuses and overwrites the same file in the app's files directory.
        val file = File(profilePhotoHelper.fileStore.context.filesDir, "temp_user_profile_pic")
        file.createNewFile()
        tempPhotoUri = Uri.fromFile(file)
        intent.putExtra("title", "Profile Photo")
        // The camera screen receives the target as a string extra; onCameraResult later checks
        // that file.
        intent.putExtra("image_output_uri", tempPhotoUri.toString())
        cameraLauncher?.launch(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The remote config string is parsed as a JSON list of banner configs. Malformed JSON is
        // caught and gives null, so the screen gets no banner configs rather than a crash.
        val bannerConfigJson = firebaseRemote.getString("android_premium_banner_config")
        val bannerConfigs: List<PremiumBannerConfig>? = try {
            Gson().fromJson<List<PremiumBannerConfig>>(
                bannerConfigJson,
                object : TypeToken<List<PremiumBannerConfig>>() {}.type
            )
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        // Allocated once per view and reused as a scratch buffer by the remember block below.
        val stateItems = ArrayList<Any?>()

        composeView.setContent {
            // Resolved inside the composition, so it is scoped to the Compose host rather than
            // fetched through the fragment's delegates.
            val featureAccessViewModel: FeatureAccessViewModel = hiltViewModel()
            val ingredientPreferencesAccess =
                featureAccessViewModel.featureAccess(ShelfViewModel.Feature.CAN_HAVE_INGREDIENT_PREFERENCES)
            val productExpiryAccess =
                featureAccessViewModel.featureAccess(ShelfViewModel.Feature.CAN_ADD_PRODUCT_EXPIRY)
            val uiState by profileViewModel.uiState.collectAsStateWithLifecycle()
            val userProfile by profileViewModel.userProfile.collectAsStateWithLifecycle()
            val shelfProducts by profileViewModel.shelfProducts.collectAsStateWithLifecycle()
            val premiumStatus by profileViewModel.premiumStatus.collectAsStateWithLifecycle()
            val isImageApproved by moderationViewModel.isImageApproved.collectAsStateWithLifecycle()
            val moderationState by moderationViewModel.moderationState.collectAsStateWithLifecycle()
            val totalScore by profileViewModel.totalScore.collectAsStateWithLifecycle()
            val totalReviews by profileViewModel.totalReviews.collectAsStateWithLifecycle()
            val totalScanned by profileViewModel.totalScanned.collectAsStateWithLifecycle()
            val totalFavorites by profileViewModel.totalFavorites.collectAsStateWithLifecycle()
            val profileImageUrl by profileViewModel.profileImageUrl.collectAsStateWithLifecycle()
            val isLoggedIn by profileViewModel.isLoggedIn.collectAsStateWithLifecycle()
            val expiringProducts by profileViewModel.expiringProducts.collectAsStateWithLifecycle()
            val tdStates by listViewModel.tdStates.collectAsStateWithLifecycle()
            val ingredientPreferences by profileViewModel.ingredientPreferences.collectAsStateWithLifecycle()
            val productExpiries by profileViewModel.productExpiries.collectAsStateWithLifecycle()
            val shelfCount by profileViewModel.shelfCount.collectAsStateWithLifecycle()
            val notificationCount by profileViewModel.notificationCount.collectAsStateWithLifecycle()
            // Held only in composition state, so it is lost when the view is recreated.
            var selectedProduct by remember { mutableStateOf<Any?>(null) }
            var isModerating by remember { mutableStateOf(false) }

            // True exactly while the moderation resource is Loading. Success or error flips it
            // back when moderationState changes.
            LaunchedEffect(moderationState) {
                isModerating = moderationState is Resource.Loading<*>
            }
            // Keyed only on isImageApproved, so it reruns when approval changes. userProfile is
            // read at that moment; a profile that loads afterward does not rerun it by itself.
            LaunchedEffect(isImageApproved) {
                if (isImageApproved == true && userProfile != null) {
                    profileViewModel.updateProfileImage(profileImageKey)
                }
            }
            // The list passed to the screen is a new copy whenever tdStates changes, so the screen
            // is composed with the current contents.
            val currentStateItems = remember(tdStates) {
                stateItems.clear()
                stateItems.addAll(tdStates)
                ArrayList<Any?>(stateItems)
            }
            // An emptied shelf clears the selection, so the screen is never left pointing at a
            // product that is gone.
            LaunchedEffect(shelfProducts) {
                if (shelfProducts.isEmpty()) selectedProduct = null
            }

            AppTheme(false) {
                // The photo click only requests the permission; launchCamera runs from
                // onPermissionResult once it is granted.
                ProfileUserStatsScreen(
                    bannerConfigs = bannerConfigs,
                    stateItems = currentStateItems,
                    ingredientPreferencesAccess = ingredientPreferencesAccess,
                    productExpiryAccess = productExpiryAccess,
                    uiState = uiState,
                    userProfile = userProfile,
                    premiumStatus = premiumStatus,
                    selectedProduct = selectedProduct,
                    onSelectedProductChange = { selectedProduct = it },
                    shelfProducts = shelfProducts,
                    totalReviews = totalReviews,
                    ingredientPreferences = ingredientPreferences,
                    productExpiries = productExpiries,
                    totalFavorites = totalFavorites,
                    profileImageUrl = profileImageUrl,
                    shelfCount = shelfCount,
                    isLoggedIn = isLoggedIn,
                    notificationCount = notificationCount,
                    expiringProducts = expiringProducts,
                    totalScore = totalScore,
                    totalScanned = totalScanned,
                    isModerating = isModerating,
                    onShelfClick = { launchList() },
                    onProfilePhotoClick = { permissionLauncher.launch(Manifest.permission.CAMERA) }
                )
            }
        }
    }

    /**
     * Required by MenuProvider; nothing is updated before display or on close.
     */
    override fun onPrepareMenu(menu: Menu) {}
    override fun onMenuClosed(menu: Menu) {}
}
