/*
 * Shows one badge's landing screen: a header, an image carousel and a paged product list, all
 * keyed by the badge id from the launching intent. Network pages are requested through the
 * repository, and their state updates only switch the shimmer, progress dialog and section
 * visibility. The displayed content comes from two local database streams that
 * getProductsListFromDb combines, and it calls setData once both have delivered. Header and
 * product adapters are joined in a ConcatAdapter, so the header scrolls as the first rows of the
 * list. Every subscription goes into one CompositeDisposable, which is cleared in onDestroy.
 */
package com.evderia.thinkdirtyapp.ui.homeSections

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.homeSections.HomeSectionViewPagerAdapter
import com.evderia.thinkdirtyapp.adapter.homeSections.badges.BadgesHeaderAdapter
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivitySectionBadgesBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.homeSections.badgeSection.DBSectionBadge
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBadge.HomeScreenSectionBadge
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionBadgesRepository
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.ImagePagerIndicator
import com.evderia.thinkdirtyapp.util.action_tooltip.ActionToolTip
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks
import com.evderia.thinkdirtyapp.util.picasso.CircleTransform
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.scroll.ScrollUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class SectionBadgesActivity : BaseActivity(), VerticalProductListAdapter.VerticalProductListListener {

    /**
     * Holds the disposables of the repository request, the database stream and each like or unlike
     * call, so one clear in onDestroy stops them all.
     */
    private val subs = CompositeDisposable()
    /**
     * The same manager instance must go to both the RecyclerView and the endless scroll listener,
     * because the listener reads item positions from it to detect the end of the list.
     */
    private val linearLayoutManager = LinearLayoutManager(this)
    private lateinit var verticalProductListAdapter: VerticalProductListAdapter
    private var sectionBadgesHeaderAdapter = BadgesHeaderAdapter()
    private lateinit var binding: ActivitySectionBadgesBinding
    private val viewPagerAdapter = HomeSectionViewPagerAdapter()
    /**
     * Filled once, on the first setData call that finds it empty; its size is also the total shown
     * by the page indicator.
     */
    private val imageUrls = mutableListOf<String>()
    /**
     * Stays null until the badge database stream emits, so tapping share before then does nothing.
     */
    private var homeScreenSectionBadge: HomeScreenSectionBadge? = null
    /**
     * Replaced as a whole on each product list emission rather than appended to.
     */
    private val products = mutableListOf<Product>()
    private val tdProgressDialog = ProgressDialog()
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * Read from the intent on every access; a missing extra gives -1, which is passed unchanged to
     * the repository and to both database queries.
     */
    private val badgeId: Long get() = intent.getLongExtra(BADGE_ID, -1L)

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var dbSectionBadge: DBSectionBadge

    @Inject
    lateinit var dbProducts: DBProducts

    @Inject
    lateinit var sectionBadgesRepository: SectionBadgesRepository

    @Inject
    lateinit var likesRepository: LikesRepository

    @Inject
    lateinit var tdPrefs: TdPrefs


    /**
     * Injection has to run before the product adapter is built, because its constructor takes the
     * injected userPrefs and analytics. The binding is set here because onCreate reads it right
     * after super.onCreate.
     */
    override fun initializeVariables(): View {
        binding = ActivitySectionBadgesBinding.inflate(layoutInflater)
        val mContext = this
        val component = ApplicationEvdeRia.getApp(mContext).environmentSubComponent
        component.inject(this@SectionBadgesActivity)
        verticalProductListAdapter = VerticalProductListAdapter(mContext,
            userPrefs,
            analytics,
            ProductPageActivity.ViewSource.None,
            supportFragmentManager,
            this)
        // The header adapter is listed first, so its rows come before the product rows.
        concatAdapter = ConcatAdapter(sectionBadgesHeaderAdapter, verticalProductListAdapter)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding.apply {

            // These stay hidden until data arrives; setData reveals the name and logo only when
            // they have non-empty values, and the request callback reveals sectionLayout.
            name.visibility = View.GONE
            sectionLayout.visibility = View.GONE
            logo.visibility = View.GONE
            imageIndicator.visibility = View.GONE

            sponsored.root.setOnClickListener {
                // The tooltip text is read from the remote config map at tap time, not when the
                // screen loads.
                val label = tdPrefs.remoteConfigData["sponsored_label_text"] as String
                ActionToolTip.show(actionTooltip, label)
            }
            actionTooltip.root.setOnClickListener {

                ActionToolTip.dismiss(actionTooltip)
            }

            imageViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // ViewPager2 positions start at zero and the indicator counts from one, so the
                    // second image (position 1) shows as 2 of imageUrls.size.
                    val count = position + 1
                    ImagePagerIndicator.setIndicator(count, imageUrls.size, imageIndicator)
                }
            })
            imageViewPager.adapter = viewPagerAdapter


            backBtn.setOnClickListener { finishAfterTransition() }

            shareButton.setOnClickListener {
                homeScreenSectionBadge?.let {
                    TdDynamicLinks.shareLink(
                        this@SectionBadgesActivity,
                        TdDynamicLinks.ShareType.HomeSectionBadges,
                        it
                    )
                }
            }

            list.layoutManager = linearLayoutManager
            list.adapter = concatAdapter
            // The first page is requested before the database stream is observed, so anything
            // already stored locally can render while the request is in flight.
            requestSectionBadges(1)
            getProductsListFromDb()

            list.addOnScrollListener(object : EndlessRecyclerViewScrollListener(
                linearLayoutManager) {
                // The listener supplies the next page number, and ScrollUtil decides from it and
                // the current item count whether another request is made.
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    if (ScrollUtil.hasNextPage(page, totalItemsCount)) {
                        requestSectionBadges(page)
                    }
                }
            })
        }

    }

    private fun requestSectionBadges(page: Int) {
        sectionBadgesRepository.requestSectionBadge(badgeId,
            page,
            DBProductListOrdering.SectionName.HOME_SECTION_BADGES)
            .subscribe(object : SimpleObserver<SectionBadgesRepository.SectionBadgesData>() {

                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(sectionBadgesData: SectionBadgesRepository.SectionBadgesData) {
                    super.onNext(sectionBadgesData)

                    // Only the loading UI reacts to state here; the payload itself is not read in
                    // this method.
                    when (sectionBadgesData.state) {
                        BaseResponse.State.InFlight -> {
                            // First page shows the shimmer, later pages a progress dialog
                            if (page == 1) {
                                binding.shimmerView.root.visibility = View.VISIBLE
                                binding.shimmerView.root.startShimmer()
                            } else {
                                tdProgressDialog.show(supportFragmentManager, ProgressDialog.tag)
                            }
                        }
                        // Success and Error are handled alike: loading visuals stop and the
                        // section is shown either way. The dialog is dismissed even on page 1,
                        // where it was never shown.
                        BaseResponse.State.Success, BaseResponse.State.Error -> {
                            binding.shimmerView.root.stopShimmer()
                            binding.shimmerView.root.visibility = View.GONE
                            binding.sectionLayout.visibility = View.VISIBLE
                            tdProgressDialog.dismiss()
                        }
                        else -> {}
                    }
                }
            })
    }


    companion object {
        const val BADGE_ID = "badge_id"
    }


    private fun getProductsListFromDb() {
        // combineLatest emits nothing until both sources have emitted at least once. After that, a
        // new emission from either source is paired with the latest value of the other.
        Observable.combineLatest<Any, Any, Pair<Any, Any>>(
            dbSectionBadge.getHomeScreenBadgeFromDb(badgeId),
            dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.HOME_SECTION_BADGES,
                badgeId),
            { item1, item2 ->
                Pair(item1, item2)
            })
            .doOnSubscribe { subs.add(it) }
            .subscribe({
                // item1 is treated as the badge details and item2 as the product list, matching
                // the order of the two sources above.
                val (item1, item2) = it
                item1?.let { badgeDetails ->
                    this.homeScreenSectionBadge = badgeDetails as HomeScreenSectionBadge
                }
                item2?.let { productResponse ->
                    this.products.clear()
                    this.products.addAll(productResponse as List<Product>)
                }
                // setData runs only when both values are present, which is what allows its
                // non-null assertion on the badge.
                if (item1 != null && item2 != null) {
                    setData()
                }
            }, { })

    }

    /**
     * Runs on every combined emission. The header and product list take the newest data each time,
     * but the carousel is filled only once. For example, a first emission with 3 landing images
     * sets the indicator to 1 of 3, and later emissions leave the carousel untouched.
     */
    private fun setData() {
        val data = homeScreenSectionBadge!!
        data.apply {
            if (sponsored) {
                binding.sponsored.root.visibility = View.VISIBLE
            } else {
                binding.sponsored.root.visibility = View.GONE
            }
            if (!thumbnailImageUrl.isNullOrEmpty()) {

                Picasso.get()
                    .load(thumbnailImageUrl)
                    .transform(CircleTransform())
                    .placeholder(R.drawable.ic_badge_placeholder)
                    .centerCrop()
                    .fit()
                    .into(binding.logo)

                binding.logo.visibility = View.VISIBLE
            }
            if (!name.isNullOrEmpty()) {
                binding.name.text = name
                binding.name.visibility = View.VISIBLE
            }


            if (imageUrls.isEmpty()) {
                // With no landing images, the list stays empty and the indicator below is set with
                // a total of 0.
                if (!landingPageImages.isNullOrEmpty()) {

                    landingPageImages!!.forEach {
                        imageUrls.add(it.imageUrl!!)
                    }

                }
                ImagePagerIndicator.setIndicator(1, imageUrls.size, binding.imageIndicator)
                viewPagerAdapter.setData(imageUrls)
            }

            // Inside apply, this is the badge itself, so the header adapter receives the whole
            // badge object.
            sectionBadgesHeaderAdapter.setData(this)

            // An empty product list leaves whatever the adapter was showing before.
            if (products.isNotEmpty()) {
                verticalProductListAdapter.setData(products)
            }
        }
    }

    /**
     * isLiked selects whether the like or the unlike call is made. On failure only a snackbar is
     * shown; this method does not revert the row's like state.
     */
    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {

        val observable: Completable = if (isLiked) {
            likesRepository.likeProduct(product, isLiked)
        } else {
            likesRepository.unlikeProduct(product, isLiked)
        }

        observable.subscribe(object : SimpleCompletableObserver() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                tdSnackbar.create(R.string.request_error)
            }
        })

    }

    /**
     * The activity root is handed to the dialog as the view on which its snackbars appear.
     */
    override fun addToList(product: Product, position: Int, productImageDrawable: Drawable?) {

        val snackBarView = binding.root
        ListBottomSheetDialog(snackBarView,
            product,
            productImageDrawable).show(supportFragmentManager, ListBottomSheetDialog.tag)


    }

    /**
     * Opens the review screen with the reviewed flag and the product id as extras, under the keys
     * reviewed_by_user and product_id.
     */
    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {

        val intent = Intent(this@SectionBadgesActivity, ReviewProductActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("reviewed_by_user", reviewedByUser)
        bundle.putLong("product_id", product.id)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * The tooltip animation and all subscriptions are cleared before super.onDestroy, so no
     * callback runs afterwards against views of the destroyed activity.
     */
    override fun onDestroy() {

        binding.actionTooltip.root.clearAnimation()
        subs.clear()
        super.onDestroy()
    }
}
