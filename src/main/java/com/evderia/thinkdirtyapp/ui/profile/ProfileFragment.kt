/*
 * Shows the user's profile screen, which has a header filled from the locally stored user, a set
 * of child card fragments, and a flow for replacing the profile photo. onCreateView runs the setup
 * in order: injection, child fragments, the four UserSection requests wrapped in userStats, a
 * network refresh through requestUser, a database subscription that feeds setupProfileData, and,
 * for registered users, the chart loading that drives the shimmer placeholder. A new photo starts
 * in selection(), goes through the camera or gallery launcher into the uCrop launcher, and ends in
 * updateUserPhoto. photoUri is shared across those steps and kept in the saved state. Rx
 * subscriptions live in subs and attributeSub and are released in onDestroyView together with the
 * binding.
 */
package com.evderia.thinkdirtyapp.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentProfileBinding
import com.evderia.thinkdirtyapp.databinding.UnregisteredPopupBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection
import com.evderia.thinkdirtyapp.model.rest.profile.UserStats
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository
import com.evderia.thinkdirtyapp.repositories.user.UserActivitiesRepository
import com.evderia.thinkdirtyapp.repositories.user.UserRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.badges.BadgesActivity
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.dialogs.image_source.ImageSourceDialog
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileActivity
import com.evderia.thinkdirtyapp.ui.editProfile.ProfilePhotoHelper
import com.evderia.thinkdirtyapp.ui.feature_status.FeatureStatusContainerFragment
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPreferencesActivity
import com.evderia.thinkdirtyapp.ui.likes.LikesActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewsByMeActivity
import com.evderia.thinkdirtyapp.ui.scanner.CameraActivity
import com.evderia.thinkdirtyapp.ui.settings.SettingsActivity
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar
import com.evderia.thinkdirtyapp.ui.unregistered_user.UnregisteredUserFragment
import com.evderia.thinkdirtyapp.util.StatsUtil
import com.evderia.thinkdirtyapp.util.UserMap
import com.evderia.thinkdirtyapp.util.action_tooltip.ActionToolTip
import com.evderia.thinkdirtyapp.util.picasso.CircleTransform
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.ucrop.UcropUtil
import com.yalantis.ucrop.UCrop

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the image source, click, bathroom shelf card and top ingredients callbacks itself, so
 * each child dialog, card and clickable view reports straight back to this fragment; the sign-up
 * popup comes from the parent class through getBinding and getUnregisteredPopupTitle.
 */
class ProfileFragment : UnregisteredUserFragment(),
    ImageSourceDialog.ImageSourceListener,
    View.OnClickListener,
    BathroomShelfCardFragment.BathroomShelfCardListener,
    TopIngredientsCardFragment.TopIngredientsListener {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var dbUsers: DBUsers

    /**
     * Created in onCreateView; the Rx callbacks reach it with safe calls or null checks because
     * they can run whenever a response arrives.
     */
    private var tdSnackbar: TdSnackbar? = null
    /**
     * Backing field of fragmentBinding; it is set in onCreateView and reset to null in
     * onDestroyView, so null here means no view exists.
     */
    var _binding: FragmentProfileBinding? = null

    /**
     * Latest user from the database stream; it stays null until the first emission, and the count
     * clicks in onClick dereference it.
     */
    private var userResponse: UserResponse? = null
    /**
     * Built in onCreateView before the first requestUser call, which reads it.
     */
    private lateinit var userStats: UserStats
    private val userSectionList = mutableListOf<UserSection>()
    private var selectImageSourceDialog: ImageSourceDialog? = null
    /**
     * Crop destination for both camera and gallery photos; it is set in selection() and restored
     * from the saved state under the "photo_uri" key.
     */
    private var photoUri: Uri? = null
    /**
     * A single dialog instance, shown while the photo update is in flight and dismissed on success
     * or on error.
     */
    private val tdProgressDialog = ProgressDialog()
    /**
     * Holds the chart, top ingredient and photo update subscriptions; onDestroyView clears it
     * rather than disposing it, so it can accept new subscriptions when the view is recreated.
     */
    private val subs = CompositeDisposable()
    /**
     * The user database subscription, kept apart from subs and disposed on its own in
     * onDestroyView.
     */
    private var attributeSub: Disposable? = null

    @Inject
    lateinit var userActivitiesRepository: UserActivitiesRepository

    @Inject
    lateinit var profilePhotoHelper: ProfilePhotoHelper

    /**
     * Registered in onCreateView; camera and gallery results both feed uCropLauncher, whose result
     * is passed to updateUserPhoto.
     */
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null
    private var galleryLauncher: ActivityResultLauncher<Intent>? = null
    private var uCropLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Kept as a field so that onTabSelected reaches the same instance that onCreateView places in
     * wordCloudContainer.
     */
    private val wordCloudFragment = WordCloudFragment()
    /**
     * Text shown by the next animateTooltip call; every tooltip click sets it first.
     */
    private var tooltipText = ""

    /**
     * The four sections requested as charts data; they are configured in onCreateView and passed
     * inside userStats.
     */
    private val activitySection = UserSection()
    private val topIngredients = UserSection()
    private val bathroomShelf = UserSection()
    private val reportCard = UserSection()

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val fragmentBinding: FragmentProfileBinding
        get() = _binding!!

    @Inject
    lateinit var dbProfileSections: DBProfileSections

    /**
     * Set in onAttach from the host context.
     */
    private lateinit var listener: ProfileFragmentListener


    /**
     * Implemented by the host activity; tapping the lists count switches to the list tab through
     * it instead of starting an activity.
     */
    interface ProfileFragmentListener {
        fun onListTabSelected()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails as soon as the fragment attaches if the host lacks the listener, so onClick can
        // call it without a null check.
        listener = if (context is ProfileFragmentListener) {
            context
        } else {
            throw RuntimeException("$context must implement listener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        // Injection needs a context, so it runs after inflation and before any injected field is
        // used below.
        ApplicationEvdeRia.getApp(fragmentBinding.root.context).environmentSubComponent.inject(this)
        setHasOptionsMenu(true)

        // Restores the crop destination after recreation, so a camera or gallery result that
        // arrives later still has a target.
        savedInstanceState?.getParcelable<Uri>("photo_uri")?.let { photoUri = it }
        selectImageSourceDialog = ImageSourceDialog(this)

        tdSnackbar = TdSnackbar(inflater, fragmentBinding.root)

        val bathroomShelfCardFragment = BathroomShelfCardFragment()
        bathroomShelfCardFragment.setListener(this)
        val topIngredientsCardFragment = TopIngredientsCardFragment()
        topIngredientsCardFragment.setListener(this)
        // Uses replace rather than add, so a recreated view gets fresh children in each container
        // instead of stacked duplicates.
        val ft = childFragmentManager.beginTransaction()
        ft.replace(
            fragmentBinding.featureStatusContainer.id,
            FeatureStatusContainerFragment(),
            FeatureStatusContainerFragment.tag
        )
            .replace(
                fragmentBinding.userActivitiesFragmentContainer.id,
                ActivitiesCardFragment(),
                ActivitiesCardFragment.tag
            )
            .replace(
                fragmentBinding.wordCloudContainer.id,
                wordCloudFragment,
                WordCloudFragment.tag
            )
            .replace(
                fragmentBinding.userReportCardFragmentContainer.id,
                ReportCardFragment(),
                ReportCardFragment.tag
            )
            .replace(
                fragmentBinding.bathroomShelf.id,
                BathroomShelfFragment(),
                BathroomShelfFragment.tag
            )
            .replace(
                fragmentBinding.topIngredientsContainer.id,
                topIngredientsCardFragment,
                TopIngredientsCardFragment.tag
            )
            .replace(
                fragmentBinding.userBathroomShelfFragmentContainer.id,
                bathroomShelfCardFragment,
                BathroomShelfCardFragment.tag
            )
            .commit()

        // The refresh runs in the view lifecycle scope, so the coroutine is cancelled when the
        // view is destroyed and stops at the delay instead of touching a cleared binding.
        fragmentBinding.pullToRefresh.setOnRefreshListener {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                requestUser()
                fragmentBinding.profileContent.visibility = View.INVISIBLE
                fragmentBinding.shimmerView.root.visibility = View.VISIBLE
                fragmentBinding.shimmerView.root.startShimmer()

                // The shimmer shows for a fixed PTR_DURATION, however long requestUser's calls
                // actually take.
                delay(PullToRefreshView.PTR_DURATION)
                _binding?.pullToRefresh?.isRefreshing = false
                fragmentBinding.shimmerView.root.stopShimmer()
                fragmentBinding.shimmerView.root.visibility = View.GONE
                fragmentBinding.profileContent.visibility = View.VISIBLE
            }
        }



        // Locale.US keeps the digits ASCII. Setting DAY_OF_WEEK to firstDayOfWeek moves the date
        // to the start of the current week for the device locale. For example, a Thursday in a
        // locale whose week starts on Monday becomes that week's Monday, formatted as yyyy-MM-dd.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
        // Requests weekly product view activity counted from that week-start date.
        activitySection.setUserSection(
            UserSection.SectionType.activity,
            UserSection.UserActivity.product_views,
            dateFormat.format(calendar.time),
            UserSection.ActivityInterval.week,
        )
        topIngredients.setUserSection(
            UserSection.SectionType.top_ingredients,
            UserSection.Owner.bathroom_shelf,
            13
        )
        reportCard.setUserSection(
            UserSection.SectionType.report_card,
            UserSection.Owner.bathroom_shelf
        )
        bathroomShelf.setUserSection(UserSection.SectionType.bathroom_shelf_stats)
        // The sections are fields that outlive the view, so the list is emptied before they are
        // added again; otherwise a second onCreateView would duplicate them.
        userSectionList.clear()
        userSectionList.add(activitySection)
        userSectionList.add(topIngredients)
        userSectionList.add(reportCard)
        userSectionList.add(bathroomShelf)
        userStats = UserStats(
            userSectionList
        )

        // Started before the database subscription below; the screen reads its data from that
        // subscription, not from this call.
        requestUser()

        // Each emission replaces userResponse and redraws the header. The empty error consumer
        // keeps errors away from RxJava's global handler after doOnError has shown the snackbar.
        dbUsers.getUserFromDB()
            .doOnSubscribe { sub -> attributeSub = sub }
            .doOnError { tdSnackbar?.create(R.string.request_error) }
            .doOnNext { userResponse ->
                this.userResponse = userResponse
                setupProfileData()
            }.subscribe({ }, { })

        // Charts and the top ingredients stream load only for registered users; guests get the
        // header and the sign-up layout from setupProfileData.
        if (userPrefs.userTier == UserPrefs.UserTier.registered) {
            requestChartsData()
            dbProfileSections.getUserActivityFromDb(UserSection.SectionType.top_ingredients)
                .doOnSubscribe { sub -> subs.add(sub) }
                .doOnError { tdSnackbar?.create(R.string.request_error) }
                .doOnNext { userSectionsResponse ->
                    val topIngredientsResponse =
                        userSectionsResponse.topIngredientsResponse
                    val currentUserTopIngredients =
                        if (topIngredientsResponse != null) topIngredientsResponse.currentUser else null

                    // Both views are hidden first, so each emission resets them; they show only
                    // when the current user's top ingredients list is non-empty.
                    fragmentBinding.fullList.visibility = View.GONE
                    fragmentBinding.arrow.visibility = View.GONE
                    if (currentUserTopIngredients != null && currentUserTopIngredients.isNotEmpty()) {
                        fragmentBinding.fullList.visibility = View.VISIBLE
                        fragmentBinding.arrow.visibility = View.VISIBLE
                    }
                }.subscribe({ }, { })
        }

        // Camera output was written to photoUri, so it is cropped in place, with photoUri as both
        // source and destination. uCropLauncher is registered further down, but this callback only
        // runs after all registrations have finished.
        cameraLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    uCropLauncher!!.launch(
                        UCrop.of(
                            photoUri!!,
                            photoUri!!
                        ).withOptions(UcropUtil.setProfilePictureOptions())
                            .getIntent(fragmentBinding.root.context)
                    )
                }
            }

        // A gallery result carries the picked image in its data; it is cropped into photoUri,
        // which selection() set before launching.
        galleryLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    uCropLauncher!!.launch(
                        UCrop.of(
                            result.data!!.data!!,
                            photoUri!!
                        ).withOptions(UcropUtil.setProfilePictureOptions())
                            .getIntent(fragmentBinding.root.context)
                    )
                }
            }

        // Only a successful crop that has an output URI updates the photo; a cancel or a missing
        // output leaves the profile unchanged.
        uCropLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val uri = UCrop.getOutput(result.data!!)
                    if (uri != null) {
                        updateUserPhoto(uri)
                    }
                }
            }
        return fragmentBinding.root
    }

    /**
     * Merges the user fetch and the charts request into one subscription whose emissions are not
     * handled here; the screen reads its data from the database and chart streams set up in
     * onCreateView. This subscription is not added to subs.
     */
    fun requestUser() {
        Observable.merge(
            userRepository.getUser(userPrefs.userId),
            userActivitiesRepository.requestAllChartsData(userStats)
        ).subscribe()
    }

    /**
     * Every clickable view routes to onClick, which tells them apart by identity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentBinding.actionTooltip.root.setOnClickListener(this)
        fragmentBinding.profileImage.setOnClickListener(this)
        fragmentBinding.badgeLayout.setOnClickListener(this)
        fragmentBinding.likesLayout.setOnClickListener(this)
        fragmentBinding.reviewsLayout.setOnClickListener(this)
        fragmentBinding.listsLayout.setOnClickListener(this)
        fragmentBinding.reviewLikesLayout.setOnClickListener(this)
        fragmentBinding.ingPrefLayout.setOnClickListener(this)
        fragmentBinding.wordCloudTitleLayout.setOnClickListener(this)
        fragmentBinding.activitiesTitleLayout.setOnClickListener(this)
        fragmentBinding.bathroomShelfTitleLayout.setOnClickListener(this)
        fragmentBinding.reportTitleLayout.setOnClickListener(this)
        fragmentBinding.editProfile.setOnClickListener(this)

    }

    /**
     * Redraws the header from userResponse. The attribute line is hidden first and shown again
     * only if at least one attribute exists.
     */
    private fun setupProfileData() {
        fragmentBinding.userAttributes.visibility = View.GONE
        val userAttrList: MutableList<String> = ArrayList()
        userResponse?.let { response ->
            val tempName = TextUtils.concat(response.firstName, " ", response.lastName).toString()
            fragmentBinding.userFullName.text = tempName
            fragmentBinding.userBio.text = response.bio
            fragmentBinding.likesCount.text = StatsUtil.formatNumbersForDisplay(response.likeCount)
            fragmentBinding.reviewsCount.text = StatsUtil.formatNumbersForDisplay(response.reviewsCount)
            fragmentBinding.listsCount.text = StatsUtil.formatNumbersForDisplay(response.listCount)
            fragmentBinding.badgesCount.text = response.badges.size.toString()
            fragmentBinding.reviewLikesCount.text =
                StatsUtil.formatNumbersForDisplay(response.usefulReviewFeedbacksCount)
            fragmentBinding.ingPrefCount.text = response.ingredientPreferencesCount.toString()
            // Only hides the premium marker; nothing in this fragment shows it again.
            if (userPrefs.userPremium.canHaveIngredientPreferences) {
                fragmentBinding.ingPrefPremium.visibility = View.GONE
            }

            // Attributes become labels in skin, hair, eye order. For example, one skin type Dry
            // and one hair color Brown give "Dry Skin • Brown Hair".
            for (skinType in response.userAttributes.skinTypes) {
                val skinTypeString = skinType.name + " Skin"
                userAttrList.add(skinTypeString)
            }

            for (hairColor in response.userAttributes.hairColors) {
                val hairColorString = hairColor.name + " Hair"
                userAttrList.add(hairColorString)
            }

            for (eyeColor in response.userAttributes.eyeColors) {
                val eyeColorString = eyeColor.name + " Eye"
                userAttrList.add(eyeColorString)
            }

            if (userAttrList.isNotEmpty()) {
                fragmentBinding.userAttributes.visibility = View.VISIBLE
                val userAttrText = TextUtils.join(" • ", userAttrList)
                fragmentBinding.userAttributes.text = userAttrText
            }
        }

//      set profile image appropriately
        when (userPrefs.userTier) {
            // Guests always get the default picture and the sign-up layout.
            UserPrefs.UserTier.guest -> {
                Picasso.get().load(R.drawable.default_user_pic).centerCrop().fit()
                    .transform(CircleTransform())
                    .placeholder(R.drawable.profile_placeholder_circular)
                    .error(R.drawable.profile_placeholder_circular)
                    .into(fragmentBinding.profileImage)
                fragmentBinding.unregisteredProductLayout.root.visibility = View.VISIBLE
            }

            // Registered users get the locally stored photo only when its file exists; otherwise
            // the image view keeps whatever it showed before.
            UserPrefs.UserTier.registered ->
                if (profilePhotoHelper.currentPhotoFileExists()) {
                    Picasso.get().load(profilePhotoHelper.currentPhotoFile).centerCrop()
                        .fit().transform(CircleTransform())
                        .placeholder(R.drawable.profile_placeholder_circular)
                        .error(R.drawable.profile_placeholder_circular)
                        .into(fragmentBinding.profileImage)
                }
        }
    }

    /**
     * Drives the shimmer placeholder from the charts request state. InFlight hides the content
     * behind the shimmer, Success and Error restore it, and Error also shows a snackbar. The
     * subscription goes into subs, so onDestroyView cancels it before the binding is cleared.
     */
    private fun requestChartsData() {
        userActivitiesRepository.requestAllChartsData(userStats)
            .subscribe(object : SimpleObserver<UserActivitiesRepository.UserSectionsData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(userSectionsData: UserActivitiesRepository.UserSectionsData) {
                    super.onNext(userSectionsData)

                    when (userSectionsData.state) {
                        BaseResponse.State.InFlight -> {
                            fragmentBinding.profileContent.visibility = View.GONE
                            fragmentBinding.shimmerView.root.visibility = View.VISIBLE
                            fragmentBinding.shimmerView.root.startShimmer()
                        }

                        BaseResponse.State.Success -> {
                            fragmentBinding.shimmerView.root.stopShimmer()
                            fragmentBinding.shimmerView.root.visibility = View.GONE
                            fragmentBinding.profileContent.visibility = View.VISIBLE
                        }

                        BaseResponse.State.Error -> {
                            fragmentBinding.shimmerView.root.stopShimmer()
                            fragmentBinding.shimmerView.root.visibility = View.GONE
                            fragmentBinding.profileContent.visibility = View.VISIBLE
                            tdSnackbar!!.create(R.string.request_error)
                        }
                    }
                }
            })
    }

    /**
     * Shows tooltipText in the shared action tooltip view; each caller sets the text first.
     */
    private fun animateTooltip() {
        ActionToolTip.show(fragmentBinding.actionTooltip, tooltipText)
    }

    /**
     * Sends a new image file name as the user's picture field, then follows the request state. The
     * current photo file is captured before the request so that it can be deleted once the update
     * succeeds.
     */
    private fun updateUserPhoto(uri: Uri) {
        val oldUserImage = profilePhotoHelper.currentPhotoFile
        val fields = UserMap()
        // A fresh UUID makes the file name different on every update.
        fields.putPic("image_user_" + UUID.randomUUID() + ".jpg")
        userRepository.updateUserFields(fields)
            .subscribe(object : SimpleObserver<UserRepository.UserResponseData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(userResponseData: UserRepository.UserResponseData) {
                    super.onNext(userResponseData)
                    when (userResponseData.state) {
                        BaseResponse.State.InFlight -> tdProgressDialog.show(
                            childFragmentManager,
                            ProgressDialog.tag
                        )

                        BaseResponse.State.Success -> {
                            tdProgressDialog.dismiss()
                            // The file captured before the request is deleted only after the
                            // update reports success.
                            oldUserImage.delete()
                            if (tdSnackbar != null) {
                                tdSnackbar!!.create(R.string.profile_image_updated)
                            }
                            profilePhotoHelper.maybeSavePhoto()
                            Picasso.get().load(uri).centerCrop().fit()
                                .transform(CircleTransform())
                                .placeholder(R.drawable.profile_placeholder_circular)
                                .error(R.drawable.profile_placeholder_circular)
                                .into(fragmentBinding.profileImage)
                            // Success and error both end by deleting the temp file, so a cropped
                            // temp photo is not left behind whichever way the request ends.
                            profilePhotoHelper.deleteTempFile()
                        }

                        BaseResponse.State.Error -> {
                            tdProgressDialog.dismiss()
                            if (tdSnackbar != null) {
                                tdSnackbar!!.create(R.string.request_error)
                            }
                            profilePhotoHelper.deleteTempFile()
                        }
                    }
                }
            })
    }

    /**
     * Releases everything tied to the view before the binding is cleared. Clearing the tooltip
     * animation needs the binding, and disposing the subscriptions stops Rx callbacks from reading
     * fragmentBinding after it becomes null.
     */
    override fun onDestroyView() {
        fragmentBinding.actionTooltip.root.clearAnimation()
        if (attributeSub != null) {
            attributeSub!!.dispose()
        }
        subs.clear()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Only photoUri is saved; it is needed if the fragment is recreated while the camera, gallery
     * or crop screen is open.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        photoUri?.let { outState.putParcelable("photo_uri", it) }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_profile, menu)
    }

    /**
     * Returns true only for the settings item, consuming it; other items fall through.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.settings) {
            analytics.logSettingsButtonTapped()
            startActivity(Intent(activity, SettingsActivity::class.java))
            return true
        }
        return false
    }

    /**
     * Each source gets a new temp URI from profilePhotoHelper before launch, so the crop
     * destination is ready when the result returns.
     */
    override fun selection(selection: ImageSourceDialog.Selection) {
        when (selection) {
            ImageSourceDialog.Selection.Camera -> {
                // CameraActivity receives a title and the output location as a string extra; the
                // camera launcher later crops that same URI.
                val intent = Intent(context, CameraActivity::class.java)
                photoUri = profilePhotoHelper.createTempUri()
                val productName = "Profile Photo"
                intent.putExtra("title", productName)
                intent.putExtra("image_output_uri", photoUri.toString())
                cameraLauncher?.launch(intent)
            }

            ImageSourceDialog.Selection.Gallery -> {
                val intent =
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                photoUri = profilePhotoHelper.createTempUri()
                galleryLauncher?.launch(intent)
            }
        }
    }

    /**
     * No extra action is taken when the sign-up popup appears.
     */
    override fun onUnregisteredPopupShown() {}

    /**
     * Gives the parent class the sign-up layout included in this fragment's view.
     */
    override fun getBinding(): UnregisteredPopupBinding {
        return fragmentBinding.unregisteredProductLayout
    }

    override fun getUnregisteredPopupTitle(): String {
        return getString(R.string.sign_up_block_profile)
    }

    /**
     * Dispatches by comparing the clicked view with the binding's views. The likes, reviews, lists
     * and review likes branches read counts from userResponse with !!, so they require the
     * database stream to have delivered a user first.
     */
    override fun onClick(v: View?) {
        if (v == fragmentBinding.profileImage) {
            analytics.logUserProfileImageTapped()
            selectImageSourceDialog?.show(childFragmentManager, ImageSourceDialog.tag)

        } else if (v == fragmentBinding.badgeLayout) {
            analytics.logProfileBadgeSelected()
            startActivity(Intent(context, BadgesActivity::class.java))
        } else if (v == fragmentBinding.likesLayout) {
            analytics.logProfileLikesSelected(userResponse!!.likeCount)
            startActivity(Intent(context, LikesActivity::class.java))
        } else if (v == fragmentBinding.reviewsLayout) {
            analytics.logProfileReviewsSelected(userResponse!!.reviewsCount)
            startActivity(Intent(context, ReviewsByMeActivity::class.java))
        } else if (v == fragmentBinding.listsLayout) {
            analytics.logProfileListsSelected(userResponse!!.listCount)
            listener.onListTabSelected()
        } else if (v == fragmentBinding.reviewLikesLayout) {
            analytics.logProfileReviewLikesSelected(userResponse!!.usefulReviewFeedbacksCount)
            startActivity(
                ReviewsByMeActivity.newInstance(
                    fragmentBinding.root.context,
                    ReviewsRepository.SortByReviews.most_useful_first
                )
            )
        } else if (v == fragmentBinding.ingPrefLayout) {
            // Users without the ingredient preferences feature get the premium page dialog
            // instead.
            if (userPrefs.userPremium.canHaveIngredientPreferences) {
                startActivity(Intent(context, IngredientPreferencesActivity::class.java))
            } else {
                val pageDialog = PremiumPageDialog()
                pageDialog.show(childFragmentManager, PremiumFeatureTypes.IngredientPreferences)
            }
        } else if (v == fragmentBinding.wordCloudTitleLayout) {
            startActivity(Intent(context, WordCloudFullListActivity::class.java))
        } else if (v == fragmentBinding.actionTooltip.root) {
            ActionToolTip.dismiss(fragmentBinding.actionTooltip)
        } else if (v == fragmentBinding.activitiesTitleLayout) {
            // The three title layouts share one tooltip view and differ only in the text they set.
            tooltipText = getString(R.string.tooltip_profile_activities)
            animateTooltip()
        } else if (v == fragmentBinding.bathroomShelfTitleLayout) {
            tooltipText = getString(R.string.tooltip_profile_bathroom_shelf)
            animateTooltip()
        } else if (v == fragmentBinding.reportTitleLayout) {
            tooltipText = getString(R.string.tooltip_report_card)
            animateTooltip()
        } else if (v == fragmentBinding.editProfile) {
            analytics.logEditProfileSelected()
            startActivity(Intent(activity, EditProfileActivity::class.java))
        }
    }

    /**
     * Passes the selected owner to the word cloud card held in wordCloudFragment.
     */
    override fun onTabSelected(owner: UserSection.Owner) {
        wordCloudFragment.setOwner(owner)
    }

    /**
     * Called by a child card; it uses the same shared tooltip as the title clicks.
     */
    override fun onShowBathroomRatingTooltip() {
        tooltipText = getString(R.string.tooltip_profile_bathroom_rating)
        animateTooltip()
    }
}
