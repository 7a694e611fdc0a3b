/*
 * Shows the home screen: a list of product categories followed by home-screen sections, with
 * search and add-product menu actions, and checks store purchases against the backend. When the
 * view is created, requestHomeData fetches home info and the first page of sections, while
 * onViewCreated subscribes to the local database tables and rebuilds the adapter's list each time
 * both emit. Scrolling loads more section pages, and category data is re-fetched only when the
 * server reports newer categories than the stored timestamp. Network subscriptions go into subs
 * and the database subscription into dbSubs; both are cleared in onDestroyView. The host activity
 * must implement HomeFragmentListener and supplies the shared BillingViewModel.
 */
package com.evderia.thinkdirtyapp.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

import com.android.billingclient.api.Purchase
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.ExpandedListActivity
import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.homeSections.HomeAdapter
import com.evderia.thinkdirtyapp.adapter.productList.HorizontalProductListAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentHomeBinding
import com.evderia.thinkdirtyapp.interfaces.homeSections.HomeSectionListener
import com.evderia.thinkdirtyapp.interfaces.sponsored_label.SponsoredLabelListener
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections
import com.evderia.thinkdirtyapp.model.db.productCategories.DBProductCategories
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.home.HomeAPI
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.model.rest.productCategories.SectionProductCategoriesResponse
import com.evderia.thinkdirtyapp.model.rest.productCategories.SectionProductCategory
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes
import com.evderia.thinkdirtyapp.model.viewmodels.billing.BillingViewModel
import com.evderia.thinkdirtyapp.repositories.ProductCategories.ProductCategoriesRepository
import com.evderia.thinkdirtyapp.repositories.home.HomeRepository
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.HomeScreenSectionsRepository
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.TrackBlogPostRepository
import com.evderia.thinkdirtyapp.repositories.iap.IAPRepository
import com.evderia.thinkdirtyapp.repositories.recommender.MlRecommenderRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.ui.editProfile.ProfilePhotoHelper
import com.evderia.thinkdirtyapp.ui.recently_added.RecentlyAddedActivity
import com.evderia.thinkdirtyapp.ui.search.ProductSearchActivity
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import com.evderia.thinkdirtyapp.ui.submit_product.SubmitProductActivity
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.action_tooltip.ActionToolTip
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.picasso.ImageHelper
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Acts as the listener for the adapter's callbacks, for the sponsored-label popup, for section
 * taps and for the horizontal product lists. It is also the Picasso Target that receives the
 * current user's profile picture.
 */
class HomeFragment : BaseFragment(),
    HomeAdapter.HomeAdapterListener,
    Target,
    SponsoredLabelListener,
    HomeSectionListener,
    HorizontalProductListAdapter.HorizontalProductListListener {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read before createView or after onDestroy, which is where _binding is set and
     * cleared.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var homeRepository: HomeRepository

    @Inject
    lateinit var productCategoriesRepository: ProductCategoriesRepository

    @Inject
    lateinit var dbProductCategories: DBProductCategories

    @Inject
    lateinit var homeScreenSectionsRepository: HomeScreenSectionsRepository

    @Inject
    lateinit var dbHomeScreenSections: DBHomeScreenSections

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var dbProducts: DBProducts

    @Inject
    lateinit var profilePhotoHelper: ProfilePhotoHelper

    @Inject
    lateinit var tdPrefs: TdPrefs

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var trackBlogPostRepository: TrackBlogPostRepository

    @Inject
    lateinit var iapRepository: IAPRepository

    @Inject
    lateinit var mlRecommenderRepository: MlRecommenderRepository

    /**
     * Holds network and purchase subscriptions so onDestroyView can dispose them together.
     */
    val subs = CompositeDisposable()
    /**
     * Kept apart from subs so the database subscription can be replaced alone: doOnSubscribe
     * clears it before adding the new one.
     */
    private val dbSubs = CompositeDisposable()

    private var listener: HomeFragmentListener? = null

    private var homeAdapter: HomeAdapter? = null
    private lateinit var linearLayoutManager: LinearLayoutManager

    private var productCategories: SectionProductCategoriesResponse? = null
    private var homeScreenSections: List<HomeScreenSection>? = null
    private var homeApi: HomeAPI? = null

    /**
     * Section page number, starting at 1. onLoadMore updates it, and requestHomeData reads it the
     * next time it runs.
     */
    private var page = 1

    /**
     * Mixed list given to the adapter: index 0 is the categories response and each later entry is
     * a HomeScreenSection.
     */
    private val data= mutableListOf<Any>()

    /**
     * Scoped to the host activity, so billing state and purchases are shared with it rather than
     * owned by this fragment.
     */
    private val billingViewModel: BillingViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is required to implement the listener; any other host fails here at attach
        // time.
        if (context is HomeFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement listener")
        }

    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Injection must happen before requestHomeData, because that call reads the injected
        // repositories and prefs.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)

        requestHomeData()

        linearLayoutManager = LinearLayoutManager(binding.root.context)

        setHasOptionsMenu(true)

        // The fragment is passed four times, once for each listener role the adapter takes. The
        // adapter is built here but attached to the list only in onViewCreated.
        homeAdapter = HomeAdapter(
            userPrefs,
            tdPrefs,
            analytics,
            childFragmentManager,
            this,
            this,
            this,
            this
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only logs the connection state; nothing else depends on it here.
        billingViewModel.billingConnectionState.observe(viewLifecycleOwner) {

            if (!it)
                Timber.d("Billing not connected")

            else
                Timber.d("Billing connected")
        }

        // Collects purchases while the view is alive. The coroutine is tied to the view lifecycle,
        // so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

            billingViewModel.purchases.collect {

                if (it.isNotEmpty()) {

                    Timber.d("Found a subscription")

                    // Each purchase sets the premium user property, then the user tier decides
                    // what happens: registered users get validation, guests are sent to sign-in,
                    // and any other tier is ignored.
                    it.forEach { purchase ->

                        analytics.setUserProperties(Analytics.UserProperties.user_premium_status, Analytics.PremiumStatus.premium.name)

                        when (userPrefs.userTier) {

                            UserPrefs.UserTier.registered -> {

                                // With no premium tag stored, only purchases whose first product
                                // id contains one of the two unlock-categories ids are validated.
                                // The check is a substring match. Once a tag exists, every
                                // purchase is validated.
                                if (userPrefs.premiumTag.isEmpty()) {

                                    if (purchase.products[0].contains(
                                            "com.evderia.unlock_categories"
                                        ) || purchase.products[0].contains(
                                            "com.evderia.dev.unlock_categories"
                                        )
                                    ) {

                                        validatePurchase(purchase)
                                    }

                                } else {

                                    validatePurchase(purchase)
                                }
                            }

                            UserPrefs.UserTier.guest -> {

                                Timber.d("User not signed in. Redirecting to sign in page...")
                                val intent = Intent(binding.root.context, SignInOptionsActivity::class.java)
                                // NEW_TASK together with CLEAR_TASK starts sign-in in a fresh task
                                // and removes the current activities, so Back does not come back
                                // here.
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                intent.putExtra("sign_in_type", SignInOptionsActivity.SignInType.Premium)
                                startActivity(intent)
                            }

                            else -> {}
                        }
                    }

                } else {

                    Timber.d("No subscriptions found")
                }
            }
        }

        // Emits only after both database sources have emitted once. After that, each emission from
        // either source re-runs the combiner with the other's latest value. An empty result keeps
        // the previously stored field, so an empty emission never wipes the displayed list.
        Observable.combineLatest(
            dbProductCategories.getProductCategoriesFromDB(),
            dbHomeScreenSections.getHomeScreenSectionsFromDB(),
            { productCategories, homeScreenSections ->

                if (productCategories.isNotEmpty())
                    this.productCategories = SectionProductCategoriesResponse(productCategories)

                if (homeScreenSections.isNotEmpty())
                    this.homeScreenSections = homeScreenSections
            }
        )
            .doOnSubscribe {
                // Disposes any earlier database subscription, leaving only this one active.
                dbSubs.clear()
                dbSubs.add(it)

                // The list stays hidden behind the shimmer placeholder until requestHomeData gets
                // a Success or Error for sections.
                binding.ptrLayout.visibility = View.INVISIBLE
                binding.shimmerView.root.visibility = View.VISIBLE

                binding.shimmerView.root.startShimmer()
            }
            .doOnNext {

                val productCategories = this.productCategories
                val homeScreenSections = this.homeScreenSections

                // The list is rebuilt only when both fields are set and there are sections. For
                // example, 5 categories and 3 sections give data of size 4: the categories wrapper
                // followed by the 3 sections.
                if (productCategories != null && homeScreenSections != null) {
                    if (homeScreenSections.isNotEmpty()) {
                        data.clear()
                        data.add(productCategories)
                        data.addAll(homeScreenSections)

                        homeAdapter?.setData(data)
                    }
                }
            }
            .subscribe()

        binding.homeSectionMainList.layoutManager = linearLayoutManager
        binding.homeSectionMainList.adapter = homeAdapter

        // Pulling only runs the refresh animation for PTR_DURATION and then stops it; no data is
        // requested here.
        binding.pullToRefresh.setOnRefreshListener {

            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

                delay(PullToRefreshView.PTR_DURATION)
                // Null-safe access, since the binding may already be cleared when the delay ends.
                _binding?.pullToRefresh?.setRefreshing(false)
            }
        }

        binding.homeSectionMainList.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(linearLayoutManager) {

            // Fired by the endless listener as the user nears the end of the list, with the next
            // page number.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {

                this@HomeFragment.page = page

                homeScreenSectionsRepository.requestHomeScreenSections(page)
                    .subscribe(object :
                        SimpleObserver<HomeScreenSectionsRepository.HomeScreenSectionsData>() {

                        override fun onSubscribe(d: Disposable) {

                            subs.add(d)
                        }

                        override fun onNext(t: HomeScreenSectionsRepository.HomeScreenSectionsData) {
                            super.onNext(t)

                            // This observer reacts only to Error, with a snackbar; other states do
                            // nothing here.
                            when (t.state) {

                                BaseResponse.State.Error -> {

                                    tdSnackbar.create(R.string.request_error)
                                }

                                else -> {}
                            }
                        }

                    })
            }
        })

        binding.actionTooltip.root.setOnClickListener {

            // Tapping the tooltip overlay dismisses it.
            ActionToolTip.dismiss(binding.actionTooltip)
        }
    }

    private fun requestHomeData() {

        // Runs both requests together and combines their latest results, so the combiner waits
        // until each source has emitted once. The home data block handles the current user and the
        // category refresh; the sections block ends the shimmer on Success or Error.
        Observable.combineLatest<HomeRepository.HomeAPIData, HomeScreenSectionsRepository.HomeScreenSectionsData, Unit?>(
            homeRepository.requestHomeAPI(),
            homeScreenSectionsRepository.requestHomeScreenSections(page),
            { homeData, homeScreenSectionsData ->

                when {
                    homeData?.state == BaseResponse.State.Success -> {

                        homeApi = homeData.data

                        // When a current user is present, the profile picture is loaded with this
                        // fragment as target (see onBitmapLoaded) and the host updates the
                        // notification count.
                        homeApi?.currentUser?.let {

                            ImageHelper.urlToBitmap(
                                this@HomeFragment,
                                it.picUrl
                            )
                            listener?.setNotificationCount()
                        }

                        // A stored value of 0 means categories were never saved.
                        val lastUpdate =
                            tdPrefs.getProductCategoriesLastUpdate() != 0

                        // Uses non-short-circuit or, so all three checks are evaluated. Categories
                        // are fetched when the stored timestamp is older than the server's, when
                        // none was stored, or when the table is empty. Example: stored 100, server
                        // 120 → fetch; stored 120, server 120, table filled → no fetch.
                        if ((tdPrefs.getProductCategoriesLastUpdate() < homeApi!!.lastUpdateToCategories) or !lastUpdate or (dbProductCategories.isDbEmpty())) {

                            requestProductCategories()
                        }
                    }
                }

                when (homeScreenSectionsData?.state) {

                    BaseResponse.State.Success -> {

                        binding.shimmerView.root.stopShimmer()
                        binding.shimmerView.root.visibility = View.GONE
                        binding.ptrLayout.visibility = View.VISIBLE

                        // Tooltips and the notification are shown only after sections load
                        // successfully, not on error.
                        listener?.showToolTips()
                        listener?.showFirebaseNotification()
                    }

                    BaseResponse.State.Error -> {

                        binding.shimmerView.root.stopShimmer()
                        binding.shimmerView.root.visibility = View.GONE
                        binding.ptrLayout.visibility = View.VISIBLE

                        tdSnackbar.create(R.string.request_error)
                    }

                    else -> {}
                }
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                subs.add(it)
            }
            .doOnError {

                // An unknown host is shown as no internet; every other error shows the generic
                // request error.
                when(it) {

                    is UnknownHostException -> {

                        tdSnackbar.create("No internet connection")
                    }

                    else -> {

                        tdSnackbar.create(R.string.request_error)
                    }
                }
            }
            .subscribe({}, {})
    }

    /**
     * Only called after homeApi has been assigned from a successful home response, which the
     * success branch relies on.
     */
    private fun requestProductCategories() {

        productCategoriesRepository.requestProductCategories()
            .subscribe(object :
                SimpleObserver<ProductCategoriesRepository.ProductCategoriesData>() {

                override fun onSubscribe(d: Disposable) {

                    subs.add(d)
                }

                override fun onNext(t: ProductCategoriesRepository.ProductCategoriesData) {
                    super.onNext(t)

                    when (t.state) {

                        BaseResponse.State.Success -> {

                            // Saves the server's category timestamp, so the next home response
                            // with the same value skips the fetch at the check above.
                            tdPrefs.setProductCategoriesLastUpdate(
                                this@HomeFragment.homeApi!!.lastUpdateToCategories)
                        }

                        BaseResponse.State.Error -> {

                            tdSnackbar.create(R.string.request_error)
                        }

                        else -> {}
                    }
                }

            })
    }

    /**
     * Sends the purchase with the stored premium tag to the backend. Only after the backend
     * accepts it is the purchase acknowledged with the store.
     */
    fun validatePurchase(purchase: Purchase) {

        Timber.d(purchase.products[0])

        iapRepository.validateReceipt(purchase, userPrefs.premiumTag)
            .subscribe(object : SimpleObserver<IAPRepository.IAPRepositoryData>() {
                override fun onSubscribe(d: Disposable) {

                    subs.add(d)
                }

                override fun onNext(iapData: IAPRepository.IAPRepositoryData) {
                    super.onNext(iapData)

                    when (iapData.state) {
                        BaseResponse.State.Success -> {

                            Timber.d("Validated purchase with backend")

                            // Already-acknowledged purchases are skipped, so repeated purchase
                            // emissions do not acknowledge twice.
                            if (!purchase.isAcknowledged) {

                                billingViewModel.billingWrapper.acknowledgePurchases(purchase)
                            }
                        }

                        BaseResponse.State.Error -> {

                            Timber.d("Error validating purchase")

                            // On failure the purchase is left unacknowledged and the user is told
                            // validation failed.
                            tdSnackbar.create(R.string.purchase_validation_error)
                        }

                        else -> {}
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Search and add-product each log an analytics event before opening their screen; any
        // other item goes to the superclass.
        return when (item.itemId) {

            R.id.search -> {

                analytics.logSearchButtonSelected()
                startActivity(Intent(binding.root.context, ProductSearchActivity::class.java))
                true
            }

            R.id.add_product -> {

                analytics.logAddProductButtonTapped()
                startActivity(Intent(binding.root.context, SubmitProductActivity::class.java))
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {

        // clear rather than dispose, so both composites stay usable if the view is created again
        // while the fragment instance lives on.
        subs.clear()
        dbSubs.clear()

        super.onDestroyView()
    }

    override fun onDestroy() {

        // The binding is kept until here, not just until onDestroyView, and is released after the
        // tooltip animation is cleared.
        binding.actionTooltip.root.clearAnimation()
        _binding = null
        super.onDestroy()
    }

    override fun onCategoryClicked(sectionProductCategory: SectionProductCategory) {

        // The second argument is true when the category is free, meaning it is not locked.
        analytics.logCategorySelected(sectionProductCategory.name, !sectionProductCategory.lockForFreeUsers)

        // Opens category search when the category is free or the user's premium allows locked
        // categories. Example: locked and no unlock right → premium dialog instead.
        if (!sectionProductCategory.lockForFreeUsers || userPrefs.userPremium.canUnlockLockedCategories) {

            val intent = Intent(binding.root.context, ProductSearchActivity::class.java)
            intent.putExtra("category_selected", true)
            intent.putExtra("category_id", sectionProductCategory.id)
            intent.putExtra("category_name", sectionProductCategory.name)
            intent.putExtra("category_image_url", sectionProductCategory.logoUrl)
            startActivity(intent)

        } else {

            val premiumPageDialog = PremiumPageDialog()
            premiumPageDialog.show(childFragmentManager, PremiumFeatureTypes.ProductCategories)
        }
    }

    override fun onShowSponsoredLabelPopUp() {

        // The popup text comes from remote config under this key and is cast to String.
        val sponsoredLabelPopUp =
            tdPrefs.remoteConfigData["sponsored_label_text"] as String
        ActionToolTip.show(binding.actionTooltip, sponsoredLabelPopUp)
    }

    /**
     * The no-argument variant does nothing; section "view all" taps use the overload below.
     */
    override fun onViewAllSelected() {


    }

    /**
     * Picasso callback for the profile picture requested in requestHomeData; the bitmap is saved
     * to a file through the photo helper.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {

        profilePhotoHelper.saveBitmapToFile(bitmap!!)
    }

    /**
     * Failed or pending loads are ignored.
     */
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {


    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {


    }

    /**
     * SNAP_TO_START aligns the top of item 0 with the top of the list instead of scrolling only
     * until it becomes visible.
     */
    fun scrollListToTop() {

        val smoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(binding.root.context) {

                override fun getVerticalSnapPreference(): Int {

                    return SNAP_TO_START
                }
            }

        smoothScroller.targetPosition = 0
        linearLayoutManager.startSmoothScroll(smoothScroller)
    }

    /**
     * Lets the host anchor a tooltip on the first category. Returns null when the adapter does not
     * exist yet.
     */
    fun toolTipView(): View? {

        return homeAdapter?.getFirstCategoryView()
    }

    /** HOME SECTION LISTENER **/

    override fun onHomeSectionSelected(sectionType: HomeScreenSection.Type, id: Long) {

        // Every tap is logged, but only blog-post sections are also reported to the tracking
        // repository; a tracking failure shows a snackbar.
        analytics.logHomeScreenSectionTapped(id, sectionType)

        if (sectionType == HomeScreenSection.Type.blogPosts) {

            trackBlogPostRepository.trackBlogPost(id)
                .subscribe(object : SimpleCompletableObserver() {
                    override fun onSubscribe(d: Disposable) {

                        subs.add(d)
                    }

                    override fun onError(e: Throwable) {

                        tdSnackbar.create(R.string.request_error)
                    }

                })
        }
    }

    override fun onViewAllSelected(
        sectionType: HomeScreenSection.Type,
        listId: Long,
        behaviour: HomeScreenSection.Behaviour?
    ) {

        analytics.logSectionViewAllTapped(sectionType, listId)

        // A section without a behaviour opens the expanded list with its id and type. Any
        // behaviour opens the recently-added screen, keyed by the behaviour's name.
        when (behaviour) {

            null -> {

                val intent = Intent(binding.root.context, ExpandedListActivity::class.java)
                intent.putExtra("list_id", listId)
                intent.putExtra("section_type", sectionType)
                startActivity(intent)
            }

            else -> {

                val intent = Intent(binding.root.context, RecentlyAddedActivity::class.java)
                intent.putExtra("behaviour", behaviour.name)
                startActivity(intent)
            }
        }
    }

    /**
     * Callbacks the host activity must provide: setNotificationCount runs when a current user is
     * present, and showToolTips and showFirebaseNotification run after sections load successfully.
     */
    interface HomeFragmentListener {

        fun setNotificationCount()
        fun showToolTips()
        fun showFirebaseNotification()
    }
}
