/*
 * Shows one product's page. initializeVariables inflates the binding, injects dependencies and
 * stacks the section adapters into one ConcatAdapter. onCreate then wires the two bottom sheets,
 * the toolbar fade and the premium view-limit checks, and branches on the product type. In-kind
 * products are read from the DB and shown through their own adapter. Regular products start
 * network requests through the repositories, but the page is filled only from DB streams merged
 * with combineLatest, whose results are cached in the nullable fields that the listener callbacks
 * read later. Disposables go into subs, which onDestroy clears together with the repositories.
 */
package com.evderia.thinkdirtyapp.ui.product

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.adapter.product.InKindProductDetailsAdapter
import com.evderia.thinkdirtyapp.adapter.product.ProductAdviceAdapter
import com.evderia.thinkdirtyapp.adapter.product.ProductBadgeContainerAdapter
import com.evderia.thinkdirtyapp.adapter.product.ProductBadgesAdapter
import com.evderia.thinkdirtyapp.adapter.product.ProductDescriptionAdapter
import com.evderia.thinkdirtyapp.adapter.product.ProductIngredientAdapter
import com.evderia.thinkdirtyapp.adapter.product.ProductOurPicksAdapter
import com.evderia.thinkdirtyapp.adapter.product.ProductReviewAdapter
import com.evderia.thinkdirtyapp.adapter.productList.HorizontalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.BadgeDetailsBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivityProductPageBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.badge.NewBadge
import com.evderia.thinkdirtyapp.model.rest.products.Award
import com.evderia.thinkdirtyapp.model.rest.products.Certifier
import com.evderia.thinkdirtyapp.model.rest.products.InKindProduct
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.rest.products.UserProductAccuracy
import com.evderia.thinkdirtyapp.model.rest.reviews.Review
import com.evderia.thinkdirtyapp.model.view.ProductToolbar
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes
import com.evderia.thinkdirtyapp.model.view.product_model.BadgeItem
import com.evderia.thinkdirtyapp.model.view.product_model.ProductAdvice
import com.evderia.thinkdirtyapp.model.view.product_model.ProductAwardsList
import com.evderia.thinkdirtyapp.model.view.product_model.ProductCertifiersList
import com.evderia.thinkdirtyapp.model.view.product_model.ProductDetails
import com.evderia.thinkdirtyapp.model.view.product_model.ProductIngredients
import com.evderia.thinkdirtyapp.model.view.product_model.ProductRecommendationsList
import com.evderia.thinkdirtyapp.model.view.product_model.ProductReviewHeaderItem
import com.evderia.thinkdirtyapp.model.view.product_reviews.ReviewsSummary
import com.evderia.thinkdirtyapp.model.view.shop.ShopVM
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository
import com.evderia.thinkdirtyapp.repositories.product.InKindProductRepository
import com.evderia.thinkdirtyapp.repositories.product.ProductAccuracyRepository
import com.evderia.thinkdirtyapp.repositories.product.ProductRecommendationsRepository
import com.evderia.thinkdirtyapp.repositories.product.ProductRepository
import com.evderia.thinkdirtyapp.repositories.reviews.RateReviewRepository
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.brand.BrandPageActivity
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.ui.dialogs.badge.NewBadgeDialog
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpPremiumDialog
import com.evderia.thinkdirtyapp.ui.ingredient.IngredientActivity
import com.evderia.thinkdirtyapp.ui.reviews.ProductReviewsActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import com.evderia.thinkdirtyapp.util.action_tooltip.ActionToolTip
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.product.PremiumUtil
import com.evderia.thinkdirtyapp.util.product.ProductUtil
import com.evderia.thinkdirtyapp.util.rating.ProductRatingUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Each interface is a callback target: adapters, dialogs, ProductRepository and ProductRatingUtil
 * receive this activity as their listener and call back into it.
 */
class ProductPageActivity : BaseActivity(),
    SignUpPremiumDialog.SignUpPremiumListener,
    ProductDescriptionAdapter.ProductDescriptionAdapterListener,
    ProductIngredientAdapter.ProductIngredientAdapterListener,
    ProductBadgesAdapter.ProductBadgesListener,
    ProductReviewAdapter.ProductReviewsListener,
    HorizontalProductListAdapter.HorizontalProductListListener,
    InKindProductDetailsAdapter.InKindProductDetailsListener,
    NewBadgeDialog.NewBadgeListener,
    ProductRepository.ProductRepositoryListener,
    ProductRatingUtil.ProductRatingUtilListener,
    ProductAdviceAdapter.ProductAdviceListener {

    /**
     * Intent extra keys read by the getters below; PRODUCT_ID is also reused as the key when
     * launching IngredientActivity, ProductReviewsActivity and OurPicksActivity.
     */
    companion object {
        const val PRODUCT_ID = "product_id"
        const val VIEW_SOURCE = "view_source"
        const val HOME_SECTION_ID = "home_section_id"
        /**
         * Values acted on in onCreate are "in_kind_product", "product" and
         * "no_ingredient_product"; any other value stops onCreate after the shared view setup,
         * with no data requested.
         */
        const val PRODUCT_TYPE = "product_type"
    }

    /**
     * The injected fields are filled by inject(this) in initializeVariables and must not be read
     * before that call.
     */
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var tdPrefs: TdPrefs

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var dbInKindProducts: DBInKindProducts

    @Inject
    lateinit var dbFeatureStatus: DBFeatureStatus

    @Inject
    lateinit var dbProducts: DBProducts

    @Inject
    lateinit var dbReviews: DBReviews

    @Inject
    lateinit var dbReviewsSummary: DBReviewsSummary

    @Inject
    lateinit var inKindProductRepository: InKindProductRepository

    @Inject
    lateinit var likesRepository: LikesRepository

    @Inject
    lateinit var listsRepository: ListsRepository

    @Inject
    lateinit var productRepository: ProductRepository

    @Inject
    lateinit var productAccuracyRepository: ProductAccuracyRepository

    @Inject
    lateinit var productRecommendationsRepository: ProductRecommendationsRepository

    @Inject
    lateinit var reviewsRepository: ReviewsRepository

    @Inject
    lateinit var rateReviewRepository: RateReviewRepository

    /**
     * Inflated in initializeVariables; onCreate and every callback reach views only through it.
     */
    lateinit var binding: ActivityProductPageBinding

    /**
     * Receives the disposables added through doOnSubscribe or onSubscribe; onDestroy clears it so
     * those streams stop updating the views.
     */
    private val subs = CompositeDisposable()

    /**
     * Last non-null product from the DB stream, null until the first emission; callbacks that use
     * product!! throw if they run before it is loaded.
     */
    private var product: Product? = null
    private var inKindProduct: InKindProduct? = null
    /**
     * A null emission from the DB never overwrites these two, so the last known summary and review
     * list are kept.
     */
    private var reviewsSummary: ReviewsSummary? = null
    private var reviewList: List<Review>? = null
    private var productRecommendationsList: ProductRecommendationsList? = null
    /**
     * Stays null for the Scan source, in which case no product request, shimmer or limit handling
     * happens.
     */
    private var productDataObs: Observable<ProductRepository.ProductData>? = null
    /**
     * Built from the review stats; onReviewProduct does nothing while this is null, which is
     * always the case for fake users because their review stream is never observed.
     */
    private var productReviewHeaderItem: ProductReviewHeaderItem? = null
    /**
     * Set from the product request on success, replaced optimistically in onVoteProduct and
     * restored there if the vote request fails.
     */
    private var userProductAccuracy: UserProductAccuracy? = null

    private val signUpDialog = SignUpDialog()
    /**
     * Created once per activity; callers check isAdded before showing it so it is not added twice.
     */
    private val signUpPremiumDialog = SignUpPremiumDialog(this)

    /**
     * Re-read from the intent on each access; a missing extra gives None, and a present extra must
     * be a ViewSource or the cast throws.
     */
    private val viewSource: ViewSource
        get() = (intent.getSerializableExtra(VIEW_SOURCE) ?: ViewSource.None) as ViewSource
    /**
     * Missing extra gives -1, which is passed unchanged to requests and analytics.
     */
    private val productId: Long
        get() = intent.getLongExtra(PRODUCT_ID, -1L)
    private val homeSectionId: Long
        get() = intent.getLongExtra(HOME_SECTION_ID, -1L)
    /**
     * Defaults to "product" when the extra is absent, so the regular product path runs.
     */
    private val productType: String
        get() = intent.getStringExtra(PRODUCT_TYPE) ?: "product"

    /**
     * Remembers whether the toolbar is faded in, so the scroll listener animates only on a change
     * and not on every offset event.
     */
    private var toolbarVisible = false
    /**
     * Kept in a field so onDestroy can remove the same instance from the app bar.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var productDescriptionAdapter: ProductDescriptionAdapter
    private lateinit var productIngredientAdapter: ProductIngredientAdapter
    private lateinit var productAdviceAdapter: ProductAdviceAdapter
    private lateinit var productCertifiersAdapter: ProductBadgeContainerAdapter
    private lateinit var productAwardsAdapter: ProductBadgeContainerAdapter
    private lateinit var productReviewAdapter: ProductReviewAdapter
    private lateinit var productOurPicksAdapter: ProductOurPicksAdapter

    /**
     * Sheet holding the HTML disclosure text, toggled by disclosureButton.
     */
    private lateinit var disclosureSheetBehavior: BottomSheetBehavior<View>
    /**
     * Premium blocker sheet, toggled by tapping its peek container.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Chooses which ProductRepository request onCreate makes; Scan makes none.
     */
    enum class ViewSource {
        None,
        BathroomShelf,
        Scan,
        Search,
        HomeSection
    }

    /**
     * Inflates the binding, injects, then builds the adapters; onCreate reads binding, tdPrefs and
     * the adapters after super.onCreate, so all of this must have run by then.
     */
    override fun initializeVariables(): View {
        binding = ActivityProductPageBinding.inflate(layoutInflater)
        // Must come before the adapter constructors, which receive userPrefs, analytics and
        // tdPrefs; reading a lateinit field before injection throws.
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)

        // The description adapter gets productId here, read from the intent that started the
        // activity.
        productDescriptionAdapter = ProductDescriptionAdapter(productId, userPrefs, this)
        productIngredientAdapter = ProductIngredientAdapter(this)
        productAdviceAdapter = ProductAdviceAdapter(this)
        productCertifiersAdapter = ProductBadgeContainerAdapter(this)
        productAwardsAdapter = ProductBadgeContainerAdapter(this)
        productReviewAdapter = ProductReviewAdapter(true, userPrefs, analytics, this)
        productOurPicksAdapter = ProductOurPicksAdapter(tdPrefs, userPrefs, analytics, supportFragmentManager, this)

        // Sections show from top to bottom in this order; each adapter stays empty until
        // setupProduct or setupReviews calls its setData.
        concatAdapter = ConcatAdapter(
            productDescriptionAdapter,
            productIngredientAdapter,
            productAdviceAdapter,
            productCertifiersAdapter,
            productAwardsAdapter,
            productReviewAdapter,
            productOurPicksAdapter
        )

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Setup disclosure dialog
        val disclosure: String = tdPrefs.remoteConfigData["disclosure_text"] ?: ""
        // A missing remote config key gives empty text; the HTML is converted to spans, and
        // LinkMovementMethod makes its links tappable.
        binding.disclosureText.text = HtmlCompat.fromHtml(disclosure, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.disclosureText.movementMethod = LinkMovementMethod.getInstance()
        disclosureSheetBehavior = BottomSheetBehavior.from(binding.disclosureView)
        // Toggles only between collapsed and expanded, so taps while the sheet is dragging or
        // settling are ignored; analytics is logged only when opening.
        binding.disclosureButton.setOnClickListener {
            if (disclosureSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                analytics.logIngredientDisclosureSelected(productId)
                disclosureSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else if (disclosureSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                disclosureSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        disclosureSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            // Arrow points down while the sheet is expanded and up while it is collapsed.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.disclosureButton.icon =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.disclosure_arrow_down)
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.disclosureButton.icon =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.disclosure_arrow_up)
                }
            }
        })

        //Setup bottom sheet
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetPremiumBlocker.root)
        // Same collapsed/expanded toggle as the disclosure button, for the premium blocker sheet.
        binding.bottomSheetPremiumBlocker.peekContainer.setOnClickListener {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            // PremiumUtil adjusts the blocker layout to match the sheet's new state.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // React to state change
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    PremiumUtil.expandBottomSheetPremium(binding.bottomSheetPremiumBlocker)
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    PremiumUtil.collapseBottomSheetPremium(binding.bottomSheetPremiumBlocker)
                }
            }
        })

        // Setup scroll listeners
        offsetChangedListener = AppBarLayout.OnOffsetChangedListener { layout, i ->
            val screenWidth = -tdPrefs.screenWidthPx
            // The AppBarLayout offset is 0 when fully expanded and goes negative as it collapses,
            // so header is true only at exactly minus the screen width. With screenWidthPx 1080,
            // an offset of -1080 fades the toolbar in; an offset above -540 fades it out; offsets
            // from -1080 to -540 change nothing, which stops flicker around one point.
            val header = screenWidth == i
            if (header && !toolbarVisible) {
                toolbarVisible = true
                binding.toolbarLayout.root.isClickable = true
                binding.toolbarLayout.root.isFocusable = true
                binding.toolbarLayout.root.alpha = 0.0f
                binding.toolbarLayout.root.visibility = View.VISIBLE
                // setListener(null) drops the hide listener left by an earlier fade-out, whose
                // onAnimationEnd would otherwise set the toolbar GONE right after this fade-in.
                binding.toolbarLayout.root.animate().alpha(1.0f).setDuration(500)
                    .setListener(null)
            } else {
                // Less than half of the header is scrolled away
                val headerShowing = i > -(tdPrefs.screenWidthPx / 2)
                if (toolbarVisible && headerShowing) {
                    toolbarVisible = false
                    // Touch is turned off at once, while the view becomes GONE only when the 500
                    // ms fade-out ends.
                    binding.toolbarLayout.root.isClickable = false
                    binding.toolbarLayout.root.isFocusable = false
                    binding.toolbarLayout.root.animate().alpha(0f).setDuration(500)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                binding.toolbarLayout.root.visibility = View.GONE
                            }
                        })
                }
            }
        }
        // Removed again in onDestroy through the stored field.
        binding.appbarLayout.addOnOffsetChangedListener(offsetChangedListener)

        // Set default view visibility
        binding.ratingLayout.visibility = View.GONE
        binding.productImageSponsored.visibility = View.GONE
        binding.toolbarLayout.root.visibility = View.GONE
        binding.backBtn.visibility = View.VISIBLE
        binding.tooltip.root.visibility = View.GONE
        binding.toolbarLayout.toolbarProductImage.visibility = View.GONE

        // Setup other views
        val layoutManager = LinearLayoutManager(this)
        binding.productDetailsList.layoutManager = layoutManager
        (binding.productDetailsList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Clear products from memory
        productRepository.clear()

        // Any tap on a visible tooltip dismisses it through ActionToolTip.
        binding.tooltip.root.setOnClickListener {
            ActionToolTip.dismiss(binding.tooltip)
        }

        binding.backBtn.setOnClickListener {
            finish()
        }

        // Both blocker actions leave the page as it is: one opens the premium dialog for
        // ProductViewLimit, the other opens SignInOptionsActivity.
        binding.bottomSheetPremiumBlocker.premiumSignUp.setOnClickListener {
            val premiumDialog = PremiumPageDialog()
            premiumDialog.show(supportFragmentManager, PremiumFeatureTypes.ProductViewLimit)
        }

        binding.bottomSheetPremiumBlocker.signUpText.setOnClickListener {
            val signUpOptionsIntent = Intent(this, SignInOptionsActivity::class.java)
            startActivity(signUpOptionsIntent)
        }

        //Setup user submitted dialog
        binding.userSubmittedLayout.root.setOnClickListener {
            // Same 500 ms fade-in as onUpVoteInfoPressed, with the user-submitted explanation as
            // text.
            binding.tooltip.tooltipText.text = getString(R.string.tooltip_user_submitted)
            binding.tooltip.root.alpha = 0.0f
            binding.tooltip.root.visibility = View.VISIBLE
            binding.tooltip.root.animate().setDuration(500).alpha(1f).setListener(null)
        }

        // Check user tier
        if (userPrefs.isFakeUser) {
            // Checked only for fake users. A result of -1 shows the sign-up premium dialog if it
            // is not already added, 0 and 1 pass that count to setupRemainingView, and any other
            // value leaves the views untouched.
            val productLimit = PremiumUtil.remainingProductViewLimit(productId, userPrefs, tdPrefs)
            when (productLimit) {
                -1 -> {
                    if (!signUpPremiumDialog.isAdded) {
                        signUpPremiumDialog.show(supportFragmentManager, SignUpPremiumDialog.tag)
                    }
                }
                0 -> {
                    PremiumUtil.setupRemainingView(0, binding, userPrefs)
                }
                1 -> {
                    PremiumUtil.setupRemainingView(1, binding, userPrefs)
                }
                else -> {
                }
            }
        }

        // Make requests based on product type
        when (productType) {
            "in_kind_product" -> {
                // Each DB emission replaces inKindProduct and rebuilds the in-kind view; the early
                // return skips the product adapter, product request, recommendations, reviews and
                // product DB stream below.
                dbInKindProducts.getInKindProductFromDB(productId)
                    .doOnSubscribe { subs.add(it) }
                    .doOnNext {
                        inKindProduct = it
                        setupInKindProduct()
                    }
                    .subscribe()
                return
            }

            "product", "no_ingredient_product" -> {
            }

            else -> {
                // Unknown types end here with the shared setup done but no adapter attached and no
                // data loaded.
                return
            }
        }

        // Attached only for regular products; the in-kind path sets its own adapter instead.
        binding.productDetailsList.adapter = concatAdapter

        // Search and HomeSection pass extra context, HomeSection with the section id; Scan yields
        // null, leaving the page to be filled only by the DB stream further down.
        productDataObs = when (viewSource) {
            ViewSource.None, ViewSource.BathroomShelf -> productRepository.requestProduct(productId, this)
            ViewSource.Scan -> null
            ViewSource.Search -> productRepository.requestProductFromSearch(productId, this)
            ViewSource.HomeSection -> productRepository.requestProductFromHomeScreen(
                productId,
                homeSectionId,
                this
            )
        }

        // This observer only handles loading state, limits and the accuracy vote; section content
        // comes from the DB observations below.
        productDataObs?.subscribe(object : SimpleObserver<ProductRepository.ProductData>() {
            // Runs before any emission, so the shimmer shows while the request is in flight.
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
                binding.productLayout.visibility = View.GONE
                binding.productLayout.visibility = View.INVISIBLE
                binding.shimmerView.root.visibility = View.VISIBLE
                binding.shimmerView.root.startShimmer()
            }

            override fun onNext(productData: ProductRepository.ProductData) {
                super.onNext(productData)
                when (productData.state) {
                    BaseResponse.State.Success -> {
                        binding.productLayout.visibility = View.VISIBLE
                        binding.shimmerView.root.stopShimmer()
                        binding.shimmerView.root.visibility = View.GONE
                        // setupProduct reads this field when it builds the advice section, using
                        // whatever value it holds at that moment.
                        userProductAccuracy = productData.data.userProductAccuracyVote
                        // A null count leaves the remaining-views display as it is.
                        productData.data.remainingProductViews?.let { remaining ->
                            PremiumUtil.setupRemainingView(remaining, binding, userPrefs)
                        }
                    }
                    BaseResponse.State.Error -> {
                        binding.productLayout.visibility = View.VISIBLE
                        binding.shimmerView.root.stopShimmer()
                        binding.shimmerView.root.visibility = View.GONE
                        // The safe cast gives null for non-HTTP errors, whose code turns into the
                        // string "null", so only an HTTP 429 response hides the blocker sheet and
                        // shows the sign-up premium dialog.
                        val error = productData.error as? HttpException
                        if (error?.code().toString() == "429") {
                            binding.bottomSheetPremiumBlocker.root.visibility = View.GONE
                            if (!signUpPremiumDialog.isAdded) {
                                signUpPremiumDialog.show(supportFragmentManager, SignUpPremiumDialog.tag)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        })

        //make request for product recommendations
        subs.add(productRecommendationsRepository.requestRecommendations(
            productId,
            1,
            DBProductListOrdering.SectionName.OUR_PICKS
        ).doOnError { getTdSnackbar().create(R.string.request_error) }.subscribe({}, {}))

        // Reviews are requested and observed only for users who are not fake.
        if (!userPrefs.isFakeUser) {
            //make request for product reviews
            val orderBy = userPrefs.reviewsSortByPref
            // Page 1 only; errors get the same snackbar-plus-empty-handler treatment as the
            // recommendations request.
            subs.add(reviewsRepository.requestReviews(productId, 1, orderBy)
                .doOnError { getTdSnackbar().create(R.string.request_error) }.subscribe({}, {}))
            // combineLatest waits until both DB streams have emitted once, then runs on every
            // emission of either; the result is true once any summary has been seen, and
            // setupReviews also needs a non-null list before it fills the adapter.
            Observable.combineLatest(
                dbReviewsSummary.getReviewStatsFromDB(productId),
                dbReviews.getReviewsByProductIdFromDB(productId),
                { reviewStats: ReviewsSummary?, reviewsList: List<Review>? ->
                    if (reviewStats != null) {
                        reviewsSummary = reviewStats
                        productReviewHeaderItem = ProductReviewHeaderItem.reviewHeaderMapper(reviewStats)
                    }
                    if (reviewsList != null) {
                        reviewList = reviewsList
                    }
                    return@combineLatest reviewsSummary != null
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { subs.add(it) }
                .doOnNext { setup: Boolean ->
                    if (setup) {
                        setupReviews()
                    }
                }
                .subscribe()
        }

        // Pairs the product with its OUR_PICKS list. For example, a later list update alone reruns
        // setupProduct with the cached product and the newly mapped recommendations.
        Observable.combineLatest(
            dbProducts.getProductFromDB(productId),
            dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.OUR_PICKS, productId),
            { product1: Product?, productRecommendedList ->
                if (product1 != null) {
                    product = product1
                }
                if (productRecommendedList != null) {
                    productRecommendationsList = ProductRecommendationsList.map(productRecommendedList)
                }
                return@combineLatest product != null
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { subs.add(it) }
            .doOnNext { setup: Boolean ->
                if (setup) {
                    // setup is true only when the product field is non-null, so the !! holds here.
                    setupProduct(product!!)
                }
            }
            .subscribe()
    }

    /**
     * Can run many times, once per DB emission; each run sets the data again on every section
     * adapter that has content.
     */
    private fun setupProduct(product: Product) {
        binding.ratingLayout.visibility = View.VISIBLE
        // Reset to GONE first so a repeat call reflects the current userSubmitted flag.
        binding.userSubmittedLayout.root.visibility = View.GONE
        if (product.userSubmitted) {
            binding.userSubmittedLayout.root.visibility = View.VISIBLE
        }
        ProductRatingUtil.setProductRating(
            ProductRatingUtil.ProductRatingType.Product,
            binding.productRatingContainer,
            product,
            this
        )

        //Setup toolbar
        ProductToolbar.setupProductToolbar(binding.toolbarLayout, product, this)

        // With no URL the image view keeps its previous content; one placeholder serves for both
        // loading and error.
        if (!product.imageUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(product.imageUrl)
                .placeholder(R.drawable.ic_badge_placeholder)
                .error(R.drawable.ic_badge_placeholder)
                .centerInside()
                .fit()
                .into(binding.productImage)
        }
        // Sponsored shows the badge untinted, preScreened shows it tinted tdGray, and with neither
        // flag the view keeps its visibility as it was, which is GONE at start.
        if (product.sponsored) {
            binding.productImageSponsored.visibility = View.VISIBLE
            binding.productImageSponsored.clearColorFilter()
        } else if (product.preScreened) {
            binding.productImageSponsored.setColorFilter(ContextCompat.getColor(applicationContext, R.color.tdGray))
            binding.productImageSponsored.visibility = View.VISIBLE
        }

        // Setup product details
        productDescriptionAdapter.setData(ProductDetails.map(product, userPrefs))

        // The ingredients section is filled only for a non-empty list; locked and userSubmitted go
        // to the mapper with it.
        val productIngredientList = product.ingredients
        if (!productIngredientList.isNullOrEmpty())
            productIngredientAdapter.setData(
                ProductIngredients.map(
                    productIngredientList,
                    product.locked,
                    product.userSubmitted
                )
            )

        // Rebuilt on every call from the product's accuracy counts; the user's vote comes from
        // userProductAccuracy, null when none is known.
        val advice = ProductAdvice.map(
            applicationContext,
            product.ourTake,
            product.sponsored,
            product.userSubmitted,
            product.productAccuracy
        )
        productAdviceAdapter.setData(advice, userProductAccuracy?.accurate)

        // Certifiers and awards use two instances of the same adapter class; null or empty lists
        // leave each one unchanged.
        val badges: List<Certifier>? = product.certifiers
        if (!badges.isNullOrEmpty()) {
            productCertifiersAdapter.setData(ProductCertifiersList.map(badges))
        }

        val awards: List<Award>? = product.awards
        if (!awards.isNullOrEmpty()) {
            productAwardsAdapter.setData(ProductAwardsList.map(awards))
        }

        // The Our Picks section is filled only when the mapped list has recommended products.
        val productRecommended: ProductRecommendationsList? = productRecommendationsList
        if (productRecommended != null) {
            if (!productRecommended.recommendedProducts.isNullOrEmpty()) {
                productOurPicksAdapter.setData(productRecommended)
            }
        }
    }

    /**
     * Needs both the summary and the list; the mapper merges them into the header and review rows,
     * and the brand comes from the summary.
     */
    private fun setupReviews() {
        if (reviewList != null && reviewsSummary != null) {
            val productReviewMappers =
                ProductReviewAdapter.reviewsToHeaderAndListSummary.call(reviewsSummary, reviewList)
            productReviewAdapter.setData(productReviewMappers, reviewsSummary!!.productReviewBrand)
        }
    }

    /**
     * On each emission a fresh InKindProductDetailsAdapter replaces the list's adapter; the rating
     * and user-submitted views stay hidden and the toolbar uses its in-kind variant.
     */
    private fun setupInKindProduct() {
        inKindProduct?.let {
            binding.productLayout.visibility = View.VISIBLE
            val adapter = InKindProductDetailsAdapter(this)
            binding.productDetailsList.adapter = adapter
            adapter.setData(InKindProductDetailsAdapter.getInKindDetailsData.call(it))
            binding.ratingLayout.visibility = View.GONE
            binding.userSubmittedLayout.root.visibility = View.GONE
            if (!it.imageUrl.isNullOrEmpty()) {
                Picasso.get()
                    .load(it.imageUrl)
                    .placeholder(R.drawable.ic_badge_placeholder)
                    .error(R.drawable.ic_badge_placeholder)
                    .centerInside()
                    .fit()
                    .into(binding.productImage)
            }
            ProductToolbar.setupIKPToolbar(binding.toolbarLayout, it)
        }
    }

    /**
     * Detaches animation listeners and the offset listener, drops the request observable, clears
     * the repositories and subs, and only then calls super.
     */
    override fun onDestroy() {
        binding.tooltip.root.animation?.setAnimationListener(null)
        binding.toolbarLayout.root.animation?.setAnimationListener(null)
        binding.appbarLayout.removeOnOffsetChangedListener(offsetChangedListener)
        offsetChangedListener = null
        productDataObs = null
        inKindProductRepository.clear()
        likesRepository.clear()
        listsRepository.clear()
        productRepository.clear()
        productAccuracyRepository.clear()
        productRecommendationsRepository.clear()
        subs.clear()
        super.onDestroy()
    }

    /**
     * Guests get the sign-up dialog, registered users send the vote, and any other tier does
     * nothing.
     */
    override fun onUpVotePressed() {
        when (userPrefs.userTier) {
            UserPrefs.UserTier.guest -> signUpDialog.show(supportFragmentManager, SignUpDialog.tag)
            UserPrefs.UserTier.registered -> inKindProductRepository.voteInKindProduct(productId).subscribe()
            else -> {
            }
        }
    }

    /**
     * Fades the shared tooltip in over 500 ms with the upvote explanation.
     */
    override fun onUpVoteInfoPressed() {
        binding.tooltip.tooltipText.text = getString(R.string.upvote_description)
        binding.tooltip.root.alpha = 0.0f
        binding.tooltip.root.visibility = View.VISIBLE
        binding.tooltip.root.animate().setDuration(500).alpha(1f).setListener(null)
    }

    override fun onBuyingOptionsBtnPressed() {
    }

    /**
     * Does nothing until the in-kind product has been loaded from the DB.
     */
    override fun onIKPShopBtnPressed() {
        inKindProduct?.let { ikp ->
            analytics.logShopButtonTapped(inKindProduct = ikp)
            ShopBottomSheetDialog(ShopVM.ikpToShopVM(ikp)).show(supportFragmentManager, ShopBottomSheetDialog.tag)
        }
    }

    /**
     * Logs the selection, then opens a details sheet for the tapped badge.
     */
    override fun onBadgePressed(badgeItem: BadgeItem) {
        analytics.logProductBadgeSelection(badgeItem)
        BadgeDetailsBottomSheetDialog(badgeItem).show(supportFragmentManager, BadgeDetailsBottomSheetDialog.tag)
    }

    /**
     * Fake users get the sign-up dialog; others send a like or unlike for the loaded product,
     * which must already be set, and errors show a snackbar.
     */
    override fun onLikeBtnPressed(isLiked: Boolean) {
        if (userPrefs.isFakeUser) {
            signUpDialog.show(supportFragmentManager, SignUpPremiumDialog.tag)
            return
        }
        val likerObs: Completable = if (isLiked) {
            likesRepository.likeProduct(product!!, isLiked)
        } else {
            likesRepository.unlikeProduct(product!!, isLiked)
        }
        likerObs.subscribe(object : SimpleCompletableObserver() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                getTdSnackbar().create(R.string.request_error)
            }
        })
    }

    /**
     * Needs the loaded product; the dialog gets the root view and the product image's current
     * drawable.
     */
    override fun onListBtnPressed() {
        if (userPrefs.isFakeUser) {
            signUpDialog.show(supportFragmentManager, SignUpDialog.tag)
            return
        }
        val dialog = ListBottomSheetDialog(binding.root, product!!, binding.productImage.drawable)
        dialog.show(supportFragmentManager, ListBottomSheetDialog.tag)
    }

    /**
     * The tap is logged before the fake-user check, so it is recorded even when only the sign-up
     * dialog follows. A product already reviewed opens the editor; otherwise a new review starts
     * with a rating of 5.
     */
    override fun onReviewBtnPressed() {
        analytics.logReviewProductButtonTapped(product!!)
        if (userPrefs.isFakeUser) {
            signUpDialog.show(supportFragmentManager, SignUpDialog.tag)
            return
        }
        val reviewed = ProductUtil.hasReviewedProduct(userPrefs, productId)
        if (reviewed) {
            onEditReview()
        } else {
            onReviewProduct(5f)
        }
    }

    /**
     * hasReviewed comes from the header's userReviewRating, so a rating of 0 opens a new review
     * and 3 opens it as already reviewed; nothing opens while the header item is null.
     */
    override fun onReviewProduct(reviewRating: Float) {
        analytics.logReviewProductButtonTapped(product!!)
        productReviewHeaderItem?.let {
            val hasReviewed = it.userReviewRating > 0
            ReviewProductActivity.newInstance(this, hasReviewed, productId, reviewRating)
        }
    }

    /**
     * Always opens in edited mode with a rating of 0 passed.
     */
    override fun onEditReview() {
        analytics.logEditReviewButtonTapped(product!!)
        ReviewProductActivity.newInstance(this, true, productId, 0f)
    }

    /**
     * Sends the like or dislike for one review without tracking the result.
     */
    override fun onRateReview(reviewId: Long, isLiked: Boolean) {
        rateReviewRepository.requestRateReview(reviewId, isLiked, productId).subscribe()
    }

    /**
     * Opens the full review list only once the product is loaded.
     */
    override fun onViewAllReview() {
        product?.let {
            analytics.logReviewsTabSelected(it.id, it.name, it.brand)
            val reviewsIntent = Intent(this, ProductReviewsActivity::class.java)
            reviewsIntent.putExtra(PRODUCT_ID, productId)
            startActivity(reviewsIntent)
        }
    }

    /**
     * Needs only productId, so it works even before the product has loaded.
     */
    override fun onViewAllSelected() {
        //Analytics
        analytics.logOurPicksTabSelected(productId)
        val reviewsIntent = Intent(this, OurPicksActivity::class.java)
        reviewsIntent.putExtra(PRODUCT_ID, productId)
        startActivity(reviewsIntent)
    }

    /**
     * Builds and shares a product link only once the product is loaded.
     */
    override fun onShareBtnPressed() {
        product?.let {
            analytics.logShareProductButtonTapped(it)
            TdDynamicLinks.shareLink(this, TdDynamicLinks.ShareType.Product, it)
        }
    }

    /**
     * Opens the shop sheet for the loaded product.
     */
    override fun onShopBtnPressed() {
        product?.let { it ->
            analytics.logShopButtonTapped(it)
            ShopBottomSheetDialog(ShopVM.productToShopVM(it)).show(supportFragmentManager, ShopBottomSheetDialog.tag)
        }
    }

    /**
     * Both the product and its brand must be non-null here, or the !! throws.
     */
    override fun onBrandLayoutPressed() {
        product!!.productBrand!!.let {
            analytics.logBrandNameSelection(it.id, it.brandName)
            startActivity(BrandPageActivity.newInstance(this, it.id))
        }
    }

    /**
     * Locked products open the premium dialog for ProductLock; unlocked ones open the methodology
     * web view.
     */
    override fun onRatingSelected() {
        product?.let {
            //If locked , lead them into upgrading premium
            if (it.locked) {
                val premiumDialog = PremiumPageDialog()
                premiumDialog.show(supportFragmentManager, PremiumFeatureTypes.ProductLock)
            } else {
                WebViewActivity.showMethodology(this, product, analytics, tdPrefs)
            }
        }
    }

    /**
     * Guests and registered users both get the premium dialog for a locked product. An unlocked
     * product shows sign-up to guests and opens IngredientActivity for registered users, while
     * other tiers only log the event.
     */
    override fun onViewAllIngredientPressed() {
        product?.let {
            analytics.logIngredientTabSelected(it.id, it.name, it.brand)
            when (userPrefs.userTier) {
                UserPrefs.UserTier.guest -> {
                    if (it.locked) {
                        val premiumDialog = PremiumPageDialog()
                        premiumDialog.show(supportFragmentManager, PremiumFeatureTypes.ProductLock)
                    } else {
                        signUpDialog.show(supportFragmentManager, SignUpDialog.tag)
                    }
                }
                UserPrefs.UserTier.registered -> {
                    if (it.locked) {
                        val premiumDialog = PremiumPageDialog()
                        premiumDialog.show(supportFragmentManager, PremiumFeatureTypes.ProductLock)
                    } else {
                        val ingredientsIntent = Intent(this, IngredientActivity::class.java)
                        ingredientsIntent.putExtra(PRODUCT_ID, productId)
                        startActivity(ingredientsIntent)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onSortReview() {
    }

    /**
     * Shows the dialog listing the badges the repository reports as new.
     */
    override fun onNewBadges(newBadgeList: List<NewBadge>) {
        NewBadgeDialog.newInstance(newBadgeList, this).show(supportFragmentManager, SignUpDialog.tag)
    }

    /**
     * Closing the dialog through its cancel button closes the whole page.
     */
    override fun cancelButtonClicked() {
        finish()
    }

    override fun onDismiss() {
        //Leave empty
    }

    /**
     * Fake users get the sign-up dialog. Otherwise the vote is sent after an optimistic update,
     * undone on error, and applied to the cached counts on success.
     */
    override fun onVoteProduct(accurate: Boolean) {
        if (userPrefs.isFakeUser) {
            signUpDialog.show(supportFragmentManager, SignUpPremiumDialog.tag)
            return
        }
        // Repeating the same vote is a no-op; with no known vote either choice goes through.
        if (userProductAccuracy?.accurate != null && userProductAccuracy?.accurate == accurate) {
            return
        }
        analytics.logVote(product!!, accurate)
        // Kept so an error can restore it and a success can tell whether the opposite count must
        // drop.
        val previousAccuracy = userProductAccuracy
        userProductAccuracy = UserProductAccuracy(accurate)
        productAccuracyRepository.voteProductAccuracy(productId, accurate).subscribe(object : SimpleObserver<ProductAccuracyRepository.ProductAccuracyData>() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            override fun onNext(productAccuracyData: ProductAccuracyRepository.ProductAccuracyData) {
                super.onNext(productAccuracyData)
                when (productAccuracyData.state) {
                    // InFlight shows the progress dialog; Error and Success both dismiss it.
                    BaseResponse.State.InFlight -> {
                        progressDialog.show(supportFragmentManager)
                    }
                    BaseResponse.State.Error -> {
                        progressDialog.dismiss()
                        userProductAccuracy = previousAccuracy
                        getTdSnackbar().create(R.string.request_error)
                    }
                    BaseResponse.State.Success -> {
                        progressDialog.dismiss()
                        product?.let { product ->
                            if (accurate) {
                                // For example, with 10 accurate and 4 not accurate and an earlier
                                // "not accurate" vote, voting accurate gives 11 and 3; a first
                                // vote only adds one. A count already at zero is never
                                // decremented.
                                product.productAccuracy.accurateCount = product.productAccuracy.accurateCount + 1
                                if (previousAccuracy?.accurate == false && product.productAccuracy.notAccurateCount > 0) {
                                    product.productAccuracy.notAccurateCount = product.productAccuracy.notAccurateCount - 1
                                }
                            } else {
                                if (previousAccuracy?.accurate == true && product.productAccuracy.accurateCount > 0) {
                                    product.productAccuracy.accurateCount = product.productAccuracy.accurateCount - 1
                                }
                                product.productAccuracy.notAccurateCount = product.productAccuracy.notAccurateCount + 1
                            }
                            val advice = ProductAdvice.map(
                                applicationContext,
                                product.ourTake,
                                product.sponsored,
                                product.userSubmitted,
                                product.productAccuracy
                            )
                            // The section is redrawn with the vote returned by the server rather
                            // than the local argument.
                            productAdviceAdapter.setData(advice, productAccuracyData.data.productAccuracyVote.accurate)
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }
}
