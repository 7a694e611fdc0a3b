/*
 * Shows one user-submitted product, picked by the "submission_id" intent extra, as a page of
 * stacked section adapters with a toolbar, a disclosure bottom sheet and a real-time-rating popup.
 * createContentView builds the binding and the four adapters, and onCreate then wires clicks,
 * fills text from remote config and prefs and, only when the id is valid, observes the submission,
 * its state and its ingredients through callback objects. When the user's feature flags allow
 * real-time rating it loads the submission and may schedule a satisfaction survey; otherwise it
 * shows a locked preview built from intent extras with a subscribe card. Taps on most views come
 * back through onClick, which tells them apart by view identity.
 */
package com.evderia.thinkdirtyapp.ui.custom_product

import analytics.AnalyticsManager

import anim.PopupHideListener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import base.AppBarOffsetListener
import base.BaseActivity

import callbacks.SubmissionCallback

import coil.load
import coil.size.Scale

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.presentation.product_submission_success.SubmissionSuccessActivity
import com.evderia.thinkdirtyapp.ui.submit_product.ProductSubmissionActivity
import com.evderia.thinkdirtyapp.util.firebase_remote.FirebaseRemote
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs

import databinding.ActivityCustomProductBinding

import feedback.SatisfactionFeedback

import ingredient.ClickProxy
import ingredient.ProductIngredientAdapter

import ingredients.IngredientList

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import model.BrandTag

import observers.IngredientsCallback
import observers.SubmissionStateCallback

import product.ProductViewModel

import prompt.RatingPrompt

import rating.RatingBottomSheet
import rating.RatingViewModel

import rx.DisposableBag

import sections.CustomProductIngredientAlertsSectionAdapter
import sections.ProductAdviceAdapter
import sections.ProductDescriptionAdapter

import submission.SubmissionViewModel

import subscription.SubscriptionRequest

import survey.FeedbackDialogFragment
import survey.FeedbackViewModel

import text.HtmlText

import tile.ProductTileBinder

import views.BrandViews

/**
 * Serves as its own click listener for the header, popup and subscribe card, and as the tile
 * listener that ProductTileBinder calls back into.
 */
class CustomProductActivity : BaseActivity(),
    View.OnClickListener,
    ProductTileBinder.Listener {

    companion object {
        /**
         * Used both as the selected index for the placeholder ingredient list and as the zero
         * fallback delay before the survey dialog.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * With the real-time-rating flag on, the web view opens directly; without it, the same upsell
     * bottom sheet as the subscribe button is shown, tagged with the real-time-rating feature and
     * the user-submission reason.
     */
    override fun openRealTimeRatingFlow() {
        if (userRepository.featureFlags.hasRealTimeRating) {
            WebViewActivity.open(this, null, analytics, tdPrefs)
        } else {
            ratingViewModel.setFeature(AnalyticsManager.Feature.RealTimeRating)
            ratingViewModel.setSubscriptionRequest(
                SubscriptionRequest(null, RatingViewModel.Reason.CAN_HAVE_USER_SUBMISSION_RATING)
            )
            RatingBottomSheet().present(supportFragmentManager)
        }
    }

    /**
     * The binding and all four adapters are only assigned here, so every later use of them,
     * starting right after super.onCreate in onCreate, relies on this having run first.
     */
    override fun createContentView(): View {
        return ActivityCustomProductBinding.inflate(layoutInflater).apply {
            binding = this
            productDescriptionAdapter = ProductDescriptionAdapter(this@CustomProductActivity)
            customProductIngredientAlertsSectionAdapter = CustomProductIngredientAlertsSectionAdapter().apply {
                // Starts at -1, the same value getSubmissionId returns for a missing extra;
                // onCreate replaces it only when a real id is present.
                submissionId = (-1L)
            }
            productIngredientAdapter = ProductIngredientAdapter(this@CustomProductActivity)
            productAdviceAdapter = ProductAdviceAdapter().apply {
                // empty by default
                advice = ""
            }
            val adapters = arrayOf<RecyclerView.Adapter<*>>(
                productDescriptionAdapter,
                customProductIngredientAlertsSectionAdapter,
                productIngredientAdapter,
                productAdviceAdapter
            )
            // ConcatAdapter stacks the sections in array order, so the page reads description,
            // ingredient alerts, ingredients, then advice.
            rcvItems.setAdapter(
                ConcatAdapter(*adapters)
            )
            rcvItems.setLayoutManager(
                LinearLayoutManager(root.context)
            )
        }.root
    }

    var hasFeedbackShown = false
    lateinit var binding: ActivityCustomProductBinding
    lateinit var productDescriptionAdapter: ProductDescriptionAdapter
    lateinit var customProductIngredientAlertsSectionAdapter: CustomProductIngredientAlertsSectionAdapter
    lateinit var productIngredientAdapter: ProductIngredientAdapter
    lateinit var productAdviceAdapter: ProductAdviceAdapter
    var appBarOffsetListener: AppBarOffsetListener? = null
    var ratingPrompt: RatingPrompt? = null
    val disposables = DisposableBag()
    val productViewModel by viewModels<ProductViewModel>()
    val submissionViewModel by viewModels<SubmissionViewModel>()
    val ratingViewModel by viewModels<RatingViewModel>()
    lateinit var satisfactionFeedback: SatisfactionFeedback
    val feedbackViewModel by viewModels<FeedbackViewModel>()

    val pendingIngredients = arrayListOf<Any>()
    /**
     * Stays -1 until a selection is made, and while it is negative refreshIngredientAdapter does
     * nothing.
     */
    var selectedIngredientIndex = -1
    val ingredientList = arrayListOf<Any>()

    /**
     * Null means not yet known, and in that case openProductSubmission adds no extra for it.
     */
    var hasUnrecognizedIngredients: Boolean? = null
    lateinit var disclosureSheetBehavior: BottomSheetBehavior<View>
    lateinit var tdPrefs: TdPrefs
    lateinit var firebaseRemote: FirebaseRemote

    fun getSubmissionId(): Long {
        // Returns -1 when the extra is absent, and onCreate stops after the shared setup in that
        // case.
        return intent.getLongExtra("submission_id", -1)
    }

    fun openProductSubmission(id: Long) {
        val intent = Intent(binding.root.context, ProductSubmissionActivity::class.java).apply {
            putExtra("submission_id", id)
            hasUnrecognizedIngredients?.let {
                // The negated value is passed under this key, so true here is sent as false.
                putExtra("has_unrecognized_ingredients", it.not())
            }
        }
        startActivity(intent)
    }

    fun refreshIngredientAdapter() {
        // Skips the refresh until an index is set, since submitList needs a non-negative
        // selection.
        if (selectedIngredientIndex >= 0) {
            productIngredientAdapter.submitList(
                IngredientList.from(ingredientList, userIsSubscriber = false, false),
                selectedIngredientIndex
            )
        }
    }

    /**
     * The disclosure button is not routed here; it goes through its own ClickProxy, so only the
     * five views registered in onCreate reach these branches.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v == binding.btnBack) {
            finish()
        } else if (v == binding.rtrBanner.root) {
            binding.rtrPopup.popupContainer.run {
                visibility = View.VISIBLE
                // Clearing the listener matters because a ViewPropertyAnimator keeps its listener
                // across animations, so the hide listener from a previous fade-out would otherwise
                // also fire when this fade-in ends.
                animate().setDuration(500).alpha(1f).setListener(null)
            }
        } else if (v == binding.rtrPopup.popupContainer) {
            val popup = binding.rtrPopup
            // Fades out over the same 500 ms; PopupHideListener is given the popup binding to act
            // on once the fade ends.
            popup.popupContainer.animate().alpha(0f).setDuration(500).setListener(
                PopupHideListener(popup)
            )
        } else if (v == binding.subscribeCard.btnSubscribe) {
            analytics.tracker.logEvent("subscribe_button_selected", null)
            ratingViewModel.setFeature(AnalyticsManager.Feature.RealTimeRating)
            ratingViewModel.setSubscriptionRequest(
                SubscriptionRequest(null, RatingViewModel.Reason.CAN_HAVE_USER_SUBMISSION_RATING)
            )
            RatingBottomSheet().present(supportFragmentManager)
        } else if (v == binding.subscribeCard.tvDone) {
            // The success screen opens only when both extras are true, for example a fresh
            // submission, and the activity finishes in every case.
            if (intent.getBooleanExtra("from_submission", false)
                && intent.getBooleanExtra("is_new_submission", false)
            ) {
                val success = Intent(
                    applicationContext,
                    SubmissionSuccessActivity::class.java
                )
                success.putExtra(
                    "submitted_product_name",
                    intent.getStringExtra("submission_name")
                )
                startActivity(success)
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnBack.setOnClickListener(this)
        binding.subscribeCard.btnSubscribe.setOnClickListener(this)
        binding.subscribeCard.tvDone.setOnClickListener(this)
        binding.rtrBanner.root.setOnClickListener(this)
        binding.rtrPopup.popupContainer.setOnClickListener(this)
        (binding.rtrPopup.tvPopupText).text = HtmlText.fromHtml(firebaseRemote.getString("popup_rtr_product"))
        // Starts transparent so the first banner tap fades the popup in from zero.
        binding.rtrPopup.popupContainer.alpha = 0f
        binding.toolbar.bannerContainer.visibility = View.GONE
        binding.ivStatus.visibility = View.GONE
        binding.subscribeCard.root.visibility = View.GONE
        binding.tvDisclosure.text =
            HtmlText.fromHtml(firebaseRemote.getRawString("popup_disclosure"))
        binding.tvDisclosure.movementMethod = LinkMovementMethod.getInstance()
        // The sheet's state drives the arrow icon: an expanded sheet shows a down arrow and a
        // collapsed one an up arrow, while other states leave the icon unchanged.
        disclosureSheetBehavior = BottomSheetBehavior.from(binding.disclosureSheet)
        binding.btnDisclosure.setOnClickListener(ClickProxy(1, this))
        disclosureSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheetView: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrow_down_small)
                        binding.btnDisclosure.icon = drawable
                    } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrow_up_small)
                        binding.btnDisclosure.icon = drawable
                    }
                }

                override fun onSlide(bottomSheetView: View, slideOffset: Float) { }
            }
        )

        val prefs = tdPrefs.getAll()
        // The prefs map must hold this key with a String value, otherwise the non-null assertion
        // or the cast throws before the screen finishes setting up.
        val advice = prefs["real_time_rating_product_advice"]!! as String
        productAdviceAdapter.advice = advice
        // A full refresh is needed because the advice adapter was created with an empty string and
        // is not told of the change otherwise.
        productAdviceAdapter.notifyDataSetChanged()

        val offsetListener = AppBarOffsetListener(this)
        appBarOffsetListener = offsetListener
        // Kept in a field so onDestroy can remove this same instance from the app bar.
        binding.appBar.addOnOffsetChangedListener(offsetListener)

        // Without a submission id the shared header, popup and advice setup is all that runs; no
        // observers are attached and neither the rating nor the preview branch is reached.
        if (getSubmissionId() == -1L) {
            return
        }

        with(submissionViewModel) {
            submissionState.observe(
                this@CustomProductActivity,
                Observer(SubmissionStateCallback(1, this@CustomProductActivity))
            )
            repository.dao.getSubmission(getSubmissionId()).observe(
                this@CustomProductActivity,
                Observer(SubmissionCallback(1, this@CustomProductActivity))
            )
            repository.dao.getIngredients(getSubmissionId()).observe(
                this@CustomProductActivity,
                Observer(IngredientsCallback(2, this@CustomProductActivity))
            )
        }

        // Gives the alerts section the real id and a fragment manager, replacing the -1 it was
        // built with.
        customProductIngredientAlertsSectionAdapter.run {
            fragmentManager = supportFragmentManager
            submissionId = getSubmissionId()
        }

        if (userRepository.featureFlags.hasRealTimeRating) {
            submissionViewModel.loadSubmission(getSubmissionId())

            val isFromProductSubmission = intent.getBooleanExtra("from_submission", false)
            if (isFromProductSubmission) {
                val feedback = satisfactionFeedback
                val satisfactionFeedbackType = SatisfactionFeedback.Type.RealTimeRating
                val repository = feedback.userRepository
                if (repository.featureFlags.hasRealTimeRating) {
                    feedback.type = satisfactionFeedbackType
                    val configs = feedback.configs
                    if (configs != null) {
                        when (satisfactionFeedbackType) {
                            SatisfactionFeedback.Type.RealTimeRating -> {
                                val config = configs.firstOrNull {
                                    it.type == SatisfactionFeedback.Type.RealTimeRating.value
                                }

                                // The survey is due on the start count and then on every interval after it
                                val feedbackShouldShow = !(config == null ||
                                        repository.ratingCount < config.startCount ||
                                        repository.ratingCount != config.startCount &&
                                        repository.ratingCount % config.interval != 0)

                                if (feedbackShouldShow) {
                                    // Returning here leaves onCreate altogether, which is harmless
                                    // only because nothing else follows in this branch.
                                    satisfactionFeedback.currentSurvey() ?: return

                                    with(feedbackViewModel) {
                                        surveys.setActive(satisfactionFeedback.currentSurvey()!!)
                                    }

                                    launchFeedbackFragment()
                                }
                            }
                            else -> Unit
                        }
                    }
                }
            }
        } else {
            // Locked preview: name, brand and image all come from intent extras, and the overlay
            // and subscribe card cover the content.
            val submissionId = getSubmissionId()
            val submissionBrand = intent.getStringExtra("submission_brand")
            val submissionName = intent.getStringExtra("submission_name")
            binding.premiumOverlay.visibility = View.VISIBLE
            binding.subscribeCard.root.visibility = View.VISIBLE
            productDescriptionAdapter.run {
                this.submissionId = submissionId
                brand = submissionBrand
                productName = submissionName
                // Marks the description as unscored, since no rating is available in this branch.
                isScored = false
                notifyDataSetChanged()
            }
            // Fills the ingredient section with a fixed placeholder list with row 0 selected,
            // because the real ingredients are not shown in the preview.
            productIngredientAdapter.submitList(
                IngredientList(94),
                DEFAULT_VALUE
            )
            val toolbar = binding.toolbar
            val submissionImage = intent.getStringExtra("submission_image")
            ProductTileBinder.bind(
                ProductTileBinder.Type.ProductToolbar,
                toolbar.ratingTile,
                null,
                userRepository,
                this
            )
            // Caps the brand at one line so a long brand name does not push the toolbar title out
            // of place.
            toolbar.brandLayout.tvBrand.maxLines = 1
            toolbar.tvTitle.text = submissionName
            toolbar.ivImage.load(submissionImage) {
                crossfade(true)
                scale(Scale.FILL)
                placeholder(2131231020)
                error(2131231020)
            }
            toolbar.ivImage.visibility = View.VISIBLE
            // The brand row is bound only when the extra is present; otherwise it keeps whatever
            // the layout shows by default.
            if (submissionBrand != null) {
                BrandViews.bind(toolbar.brandLayout, BrandTag(submissionBrand, false, false))
            }
            ProductTileBinder.bind(ProductTileBinder.Type.Product, binding.productTile, null, userRepository, this)
            binding.ivProduct.load(intent.getStringExtra("submission_image")) {
                crossfade(true)
                scale(Scale.FILL)
                placeholder(2131231020)
                error(2131231020)
            }
        }
    }

    private fun launchFeedbackFragment() {
        // Runs in lifecycleScope, so the dialog is never added if the activity is destroyed before
        // the delay ends, and a survey without a delay shows at once.
        lifecycleScope.launch {
            delay(
                satisfactionFeedback.currentSurvey()?.delayMillis ?: DEFAULT_VALUE.toLong()
            )

            supportFragmentManager
                .beginTransaction()
                .add(FeedbackDialogFragment(), "c")
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        // These getAnimation calls can return null, so the safe calls skip views with no running
        // legacy animation.
        binding.rtrPopup.popupContainer.animation?.setAnimationListener(null)
        binding.toolbar.bannerContainer.animation?.setAnimationListener(null)
        // Removes the listener while the field still holds it, then drops the field so the
        // listener, which holds this activity, is not kept.
        binding.appBar.removeOnOffsetChangedListener(this.appBarOffsetListener)
        appBarOffsetListener = null
        super.onDestroy()
    }

    /**
     * Hides the toolbar banner only once its hide animation has ended, so the banner stays visible
     * while the animation plays.
     */
    inner class BannerHideAnimationListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            binding.toolbar.bannerContainer.visibility = View.GONE
        }
    }
}
