/*
 * Shows one home-screen badge section: a header with the badge logo, name and swipeable landing
 * images, followed by an endlessly scrolling list of the badge's products. onCreate sets up the
 * views, then starts two independent flows. requestSectionBadges pages through the repository only
 * to drive loading UI, since its emitted values are ignored. getProductsListFromDb combines the
 * stored badge and product streams and calls setData once both have arrived. Product-row callbacks
 * from the list adapter open shop, list, review and sign-up dialogs or screens, or send like and
 * unlike requests.
 */
package com.evderia.thinkdirtyapp

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.adapter.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.adapter.ViewPagerAdapter
import com.evderia.thinkdirtyapp.adapter.sectionBadges.SectionBadgesHeaderAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivitySectionBadgesBinding
import com.evderia.thinkdirtyapp.dialogs.SignUpDialog
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts
import com.evderia.thinkdirtyapp.model.db.homeSections.badgeSection.DBSectionBadge
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBadge.HomeScreenSectionBadge
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionBadgesRepository
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog
import com.evderia.thinkdirtyapp.util.CircleTransform
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.ImagePagerIndicator
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * Acts as the product rows' listener, so each row action below is routed here from
 * VerticalProductListAdapter.
 */
class SectionBadgesActivity :
    BaseActivity(),
    VerticalProductListAdapter.VerticalProductListListener {

    companion object{
        /**
         * Intent extra key holding the badge id as a Long; getBadgeId reads it for every
         * repository and database query.
         */
        const val BADGE_ID = "badge_id"
    }

    private lateinit var binding: ActivitySectionBadgesBinding
    private lateinit var concatAdapter: ConcatAdapter

    /**
     * Creates the view binding and injects dependencies before the adapters, because the product
     * adapter's constructor needs the injected userPrefs and analytics.
     */
    override fun initializeVariables(): View {
        binding = ActivitySectionBadgesBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)

        verticalProductListAdapter = VerticalProductListAdapter(
            this, userPrefs, analytics, ActivityProductPage.ViewFrom.None, this
        )

        // The header adapter comes first, so the badge header is row 0 and product rows follow;
        // the scroll listener's item count therefore includes the header.
        concatAdapter = ConcatAdapter(sectionBadgesHeaderAdapter, verticalProductListAdapter!!)

        return binding.root
    }

    private fun getBadgeId() : Long{
        // When the extra is absent the id is -1, and that value is passed to the queries
        // unchanged.
        return intent.getLongExtra(BADGE_ID, -1)
    }

    // List Adapter
    private var sub: Disposable?= null
    private var verticalProductListAdapter: VerticalProductListAdapter? = null
    private var sectionBadgesHeaderAdapter = SectionBadgesHeaderAdapter()
    /**
     * Shared by the RecyclerView and the endless scroll listener, which both need the same manager
     * to measure scroll position.
     */
    private val linearLayoutManager = LinearLayoutManager(this)
    private val viewPagerAdapter = ViewPagerAdapter()

    /**
     * Filled once from the badge's landing images and reused as the pager's data and the
     * indicator's total count.
     */
    private val imageUrls: MutableList<String> = mutableListOf()
    /**
     * Holds the latest product list from the database; each emission replaces its contents.
     */
    private val products: MutableList<V4_Product> = mutableListOf()

    /**
     * Set from the database stream; share is a no-op and setData is not called until it is
     * non-null.
     */
    private var homeScreenSectionBadge : HomeScreenSectionBadge? = null

    // Dialog
    private val tdProgressDialog = TdProgressDialog()

    @Inject
    lateinit var dbProducts: DBProducts

    @Inject
    lateinit var sectionBadgesRepository: SectionBadgesRepository

    @Inject
    lateinit var dbSectionBadge: DBSectionBadge

    @Inject
    lateinit var tdPrefs: TdPrefs

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var likesRepository: V4_LikesRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val parameters: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(binding.logo.layoutParams)
        parameters.topMargin = tdPrefs.screenWidthPx - binding.logo.layoutParams.width / 2
        // Header parts stay hidden until setData finds data for them, so a badge without a logo or
        // name never shows empty views.
        binding.name.visibility = View.GONE
        binding.sectionLayout.visibility = View.GONE
        binding.logo.visibility = View.GONE
        binding.imageIndicator.visibility = View.GONE
        binding.imageViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The indicator takes a 1-based index, as setData passes 1 for the first image;
                // e.g. selecting pager position 2 of 5 images shows 3 of 5.
                ImagePagerIndicator.setIndicator(
                    position + 1,
                    imageUrls.size,
                    binding.imageIndicator
                )
            }
        })
        binding.imageViewPager.adapter = viewPagerAdapter

        binding.backBtn.setOnClickListener {
            finishAfterTransition()
        }

        binding.shareButton.setOnClickListener {
            homeScreenSectionBadge?.let { TdDynamicLinks.shareLink(this, TdDynamicLinks.ShareType.homeSectionBadges,  it) }
        }
        binding.list.layoutManager = linearLayoutManager
        binding.list.adapter = concatAdapter

        // Page 1 is requested at once; later pages come only from the scroll listener below.
        requestSectionBadges(1)
        // Reads whatever the database already holds, so stored content can appear while the
        // network page is still loading.
        getProductsListFromDb()

        binding.list.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // Pages hold 10 rows, so the next page is requested only once the loaded rows fill
                // every earlier page. For example, 30 rows allow page 4, but 25 rows give 25 / 10
                // = 2 < 3, so a short last page stops further requests. The count covers every row
                // in the concat adapter, header included.
                if (totalItemsCount / 10 >= page - 1)
                    requestSectionBadges(page)
            }
        })
    }

    private fun requestSectionBadges(page: Int) {
        sectionBadgesRepository.requestSectionBadge(
            getBadgeId(),
            page,
            DBProductListOrdering.SectionName.HOME_SECTION_BADGES)
            .doOnSubscribe {
                // The first page shows the shimmer placeholder in the list area; later pages show
                // a modal progress dialog instead.
                if (page == 1) {
                    binding.shimmerView.root.visibility = View.VISIBLE
                    binding.shimmerView.root.startShimmer()
                } else {
                    tdProgressDialog.show(
                        supportFragmentManager,
                        TdProgressDialog.TAG
                    )
                }
            }
            .doOnComplete {
                binding.shimmerView.root.stopShimmer()
                binding.shimmerView.root.visibility = View.GONE
                // Only a successful load reveals the section layout; the error handler hides the
                // loaders but leaves it hidden.
                binding.sectionLayout.visibility = View.VISIBLE
                tdProgressDialog.dismiss()
            }
            .subscribe({ }, {
                binding.shimmerView.root.stopShimmer()
                binding.shimmerView.root.visibility = View.GONE
                tdProgressDialog.dismiss()
            })
    }

    private fun getProductsListFromDb() {
        // combineLatest emits only after both the badge and the product streams have each emitted
        // at least once, then again on every later emission of either, so setData may run many
        // times.
        Observable.combineLatest(
            dbSectionBadge.getHomeScreenBadgeFromDb(getBadgeId()),
            dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.HOME_SECTION_BADGES, getBadgeId()),
            BiFunction { badge: HomeScreenSectionBadge?, products: List<V4_Product>?  ->
                badge?.let { this.homeScreenSectionBadge = it }
                // Clearing before adding keeps the list equal to the latest emission instead of
                // appending duplicates.
                products?.let {
                    this.products.clear()
                    this.products.addAll(it) }

                if (badge != null && products != null) setData()
            })
            .doOnSubscribe {
                // Keeps this subscription so onDestroy can stop the database streams with the
                // activity.
                sub = it
            }.subscribe({ }, { })
    }

    private fun setData() {
        // Callers guarantee the badge is non-null, since setData is only invoked after the check
        // in the combine function.
        homeScreenSectionBadge!!.apply {
            if (!this.thumbnailImageUrl.isNullOrEmpty()) {
                Picasso.get()
                    .load(this.thumbnailImageUrl)
                    .transform(CircleTransform())
                    .placeholder(R.drawable.ic_badge_placeholder)
                    .centerCrop()
                    .fit()
                    .into(binding.logo)
                binding.logo.visibility = View.VISIBLE
            }

            if (!this.name.isNullOrEmpty()) {
                binding.name.text = this.name
                binding.name.visibility = View.VISIBLE
            }

            // Images are loaded only on the first call; later emissions skip this block, so a
            // badge with 3 landing images keeps 3 pager pages rather than 6, 9 and so on.
            if (imageUrls.isEmpty()) {
                if (!this.landingPageImages.isNullOrEmpty()) {
                    for (image in landingPageImages!!)
                        imageUrls.add(image.imageUrl)
                }
                // Resets the indicator to the first image, matching the pager's starting position.
                ImagePagerIndicator.setIndicator(1, imageUrls.size, binding.imageIndicator)
                viewPagerAdapter.setData(imageUrls)
            }
            sectionBadgesHeaderAdapter.setData(this)
            // An empty emission leaves the adapter's current rows in place rather than clearing
            // them.
            if (products.isNotEmpty())
                verticalProductListAdapter?.setData(products)
        }
    }

    override fun showShopDialog(product: V4_Product) {
        ShopBottomSheetDialog(product).show(
            supportFragmentManager,
            ShopBottomSheetDialog.tag
        )
    }

    override fun likeProduct(product: V4_Product, isLiked: Boolean, position: Int) {
        // Chooses the like or unlike request from the new state; the row position is not used and
        // both results are ignored.
        if(isLiked) likesRepository.likeProduct(product,isLiked)
                    .subscribe({ }, { })
        else likesRepository.unlikeProduct(product, isLiked)
                    .subscribe({ }, { })
    }

    override fun addToList(product: V4_Product, position: Int, productImageDrawable: Drawable?) {
        ListBottomSheetDialog(binding.root, product, productImageDrawable)
            .show(supportFragmentManager, ListBottomSheetDialog.tag)
    }

    override fun reviewProduct(product: V4_Product, reviewedByUser: Boolean, position: Int) {
        val intent = Intent(this, ActivityReviewProduct::class.java)
        val bundle = Bundle()
        // ActivityReviewProduct receives the product id and whether the user has already reviewed
        // it as extras.
        bundle.putBoolean("reviewed_by_user", reviewedByUser)
        bundle.putLong("product_id", product.id)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun showBlockerDialog() {
        SignUpDialog().show(supportFragmentManager, SignUpDialog.tag)
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops further database emissions from touching the
        // binding.
        sub?.dispose()
        super.onDestroy()
    }
}
