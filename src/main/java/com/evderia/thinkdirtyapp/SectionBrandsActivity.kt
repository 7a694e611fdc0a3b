/*
 * Shows one home-screen brand section: an image carousel, a logo, a discount badge, a shop button,
 * a header row and a paged list of the brand's products. Each page is requested through
 * SectionBrandsRepository, but the values it emits are ignored. The screen is instead redrawn from
 * two database streams, the section record and its product list, which getSectionBrandsFromDb
 * combines and setData renders. onCreate uses the binding, adapters and injected fields that
 * initializeVariables sets up, so that method must run first. Taps in the header and product rows
 * come back through the two adapter listener interfaces and open dialogs or other activities.
 */
package com.evderia.thinkdirtyapp

import android.graphics.drawable.Drawable
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.adapter.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.adapter.ViewPagerAdapter
import com.evderia.thinkdirtyapp.adapter.sectionBrands.SectionBrandsHeaderAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivitySectionBrandsBinding
import com.evderia.thinkdirtyapp.dialogs.SignUpDialog
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts
import com.evderia.thinkdirtyapp.model.db.homeSections.brandsSection.DBSectionBrand
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBrand.HomeScreenSectionBrand
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository
import com.evderia.thinkdirtyapp.repositories.Lists.ListsRepository
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionBrandsRepository
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog
import com.evderia.thinkdirtyapp.util.CircleTransform
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class SectionBrandsActivity : BaseActivity(), SectionBrandsHeaderAdapter.SectionBrandsHeaderListener,
    VerticalProductListAdapter.VerticalProductListListener {
    @Inject
    lateinit var tdPrefs: TdPrefs

    @Inject
    lateinit var sectionBrandsRepository: SectionBrandsRepository

    @Inject
    lateinit var listsRepository: ListsRepository

    @Inject
    lateinit var likesRepository: V4_LikesRepository

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var dbSectionBrand: DBSectionBrand

    @Inject
    lateinit var dbProducts: DBProducts

    private lateinit var sectionBrandsHeaderAdapter: SectionBrandsHeaderAdapter
    private lateinit var verticalProductListAdapter: VerticalProductListAdapter
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var binding: ActivitySectionBrandsBinding

    /**
     * Holds only the database subscription from getSectionBrandsFromDb, so onDestroy can dispose
     * it; the per-page network subscriptions are not kept.
     */
    private var sub: Disposable? = null

    private var homeScreenSectionBrand: HomeScreenSectionBrand? = null
    /**
     * Stays empty until setData finds an ad URL; until then the shop button that reads it stays
     * hidden.
     */
    private var adUrl = ""
    private var adUrlForDisplay = ""

    /**
     * The same manager is passed to the endless scroll listener, which uses it to detect when the
     * list end is near.
     */
    private val linearLayoutManager = LinearLayoutManager(this)
    private val imageUrls = mutableListOf<String>()
    private val viewPagerAdapter = ViewPagerAdapter()

    private var products: MutableList<V4_Product> = mutableListOf()

    private val tdProgressDialog: TdProgressDialog = TdProgressDialog()

    /**
     * Read from the launching intent on every access; it is -1 when the caller put no Long under
     * BRAND_ID.
     */
    private val sectionBrandId: Long
        get() {
            return intent.getLongExtra(BRAND_ID, -1L)
        }

    override fun initializeVariables(): View {
        binding = ActivitySectionBrandsBinding.inflate(layoutInflater)

        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)

        val sectionBrandsHeaderAdapter =
            SectionBrandsHeaderAdapter(
                this,
                userPrefs,
                analytics,
                this
            )
        // The local val shadows the property, so the lateinit field that setData uses is only set
        // through this explicit assignment.
        sectionBrandsHeaderAdapter.let { this.sectionBrandsHeaderAdapter = it }

        verticalProductListAdapter = VerticalProductListAdapter(
            this,
            userPrefs,
            analytics,
            ActivityProductPage.ViewFrom.None,
            this
        )

        // The header adapter comes first, so the header rows sit above the products in the one
        // RecyclerView.
        concatAdapter = ConcatAdapter(sectionBrandsHeaderAdapter, verticalProductListAdapter)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A 20dp start margin for the logo, converted to pixels.
        val dpMax = LayoutParamsUtil.dpToPx(this, 20f)

        val layoutParams = FrameLayout.LayoutParams(binding.logo.layoutParams)
        // Division binds before subtraction, so a 1080px-wide screen and a 200px logo give a top
        // margin of 1080 - 100 = 980.
        layoutParams.topMargin = tdPrefs.screenWidthPx - binding.logo.layoutParams.width / 2
        layoutParams.marginStart = dpMax.toInt()

        binding.logo.layoutParams = layoutParams

        // Every section view starts hidden; setData and the page-1 completion reveal only the
        // parts the data supports.
        binding.sectionLayout.visibility = View.GONE
        binding.logo.visibility = View.GONE
        binding.imageIndicator.visibility = View.GONE
        binding.discountPercentage.visibility = View.GONE
        binding.discountPercentageBorder.visibility = View.GONE
        binding.shopButton.visibility = View.GONE

        binding.imageViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Update the indicator text
                val indicatorText = "${position + 1} / ${imageUrls.size}"
                binding.imageIndicator.text = indicatorText
            }
        })

        binding.shareButton.setOnClickListener {
            homeScreenSectionBrand?.let {
                TdDynamicLinks.shareLink(
                    this,
                    TdDynamicLinks.ShareType.homeSectionBrands,
                    it
                )
            }
        }

        binding.shopButton.setOnClickListener {
            analytics.logSectionShopButtonTapped(sectionBrandId, adUrl)
            onAdUrlPressed(adUrl, adUrlForDisplay)
        }

        binding.imageViewPager.adapter = viewPagerAdapter

        binding.backBtn.setOnClickListener {
            finishAfterTransition()
        }

        binding.brandsProductRecyclerview.layoutManager = linearLayoutManager
        binding.brandsProductRecyclerview.adapter = concatAdapter

        // The network request and the database stream start together, so cached rows can render
        // before the request finishes.
        requestSectionBrands(1)
        getSectionBrandsFromDb()

        binding.brandsProductRecyclerview.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // Pages hold 10 items; only request the next page when the current one was filled
                val loadedPages = totalItemsCount / 10
                // For example, with page 3 and 20 items loaded, 2 >= 2 and page 3 is requested;
                // with only 15 items, 1 < 2 and nothing is requested.
                if (loadedPages >= page - 1) {
                    requestSectionBrands(page)
                }
            }
        })
    }

    /**
     * Shows a loading state for the request and hides it when the request ends; the data itself
     * reaches the screen through the database stream.
     */
    private fun requestSectionBrands(page: Int) {
        sectionBrandsRepository.requestSectionBrand(
            sectionBrandId,
            page,
            DBProductListOrdering.SectionName.HOME_SECTION_BRANDS
        )
            .doOnSubscribe {
                // The first page shows the shimmer placeholder; any later page shows a blocking
                // progress dialog instead.
                if (page == 1) {
                    binding.shimmerView.root.visibility = View.VISIBLE
                    binding.shimmerView.root.startShimmer()
                } else tdProgressDialog.show(
                    supportFragmentManager,
                    TdProgressDialog.TAG
                )
            }
            .doOnComplete {
                binding.shimmerView.root.stopShimmer()
                binding.shimmerView.root.visibility = View.GONE
                // The section layout is revealed only on success; on error the loading state is
                // cleared but the layout stays hidden.
                binding.sectionLayout.visibility = View.VISIBLE

                tdProgressDialog.dismiss()
            }
            .subscribe({ }, {
                binding.shimmerView.root.stopShimmer()
                binding.shimmerView.root.visibility = View.GONE
                tdProgressDialog.dismiss()
            })
    }

    /**
     * combineLatest emits nothing until both streams have emitted once, then emits again whenever
     * either one changes. Errors are swallowed, so a failed stream leaves the screen as it was.
     */
    private fun getSectionBrandsFromDb() {
        Observable.combineLatest(
            dbSectionBrand.getHomeScreenSectionBrandFromDb(sectionBrandId),
            dbProducts.getProductListFromDB(
                DBProductListOrdering.SectionName.HOME_SECTION_BRANDS,
                sectionBrandId
            )
        ) { sectionBrand, products ->
            if (sectionBrand != null) {
                homeScreenSectionBrand = sectionBrand
            }
            if (products != null) {
                // Each emission replaces the product list entirely rather than appending to it, so
                // the database list decides what is shown across all loaded pages.
                this.products.clear()
                this.products.addAll(products)
            }
            // Rendering waits until both values are present, though a non-null value from either
            // is stored as soon as it arrives.
            if (sectionBrand != null && products != null) {
                setData()
            }
        }
            .doOnSubscribe { disposable ->
                sub = disposable
            }
            .subscribe({ }, { })
    }

    /**
     * Can run many times, once per database emission, so each step either overwrites views or
     * guards itself against repeating.
     */
    private fun setData() {
        homeScreenSectionBrand?.let { homeScreenSectionBrand ->
            if (!homeScreenSectionBrand.logoUrl.isNullOrEmpty()) {
                binding.logo.visibility = View.VISIBLE
                Picasso.get().load(homeScreenSectionBrand.logoUrl)
                    .transform(CircleTransform())
                    .placeholder(R.drawable.ic_brand_placeholder)
                    .error(R.drawable.ic_brand_placeholder)
                    .centerCrop()
                    .fit()
                    .into(binding.logo)
            }

            if (!homeScreenSectionBrand.adUrl.isNullOrEmpty()) {
                binding.shopButton.text = getString(R.string.shop_now)

                // "Shop Now" is the default label; a non-empty call-to-action text replaces it, in
                // upper case.
                if (!homeScreenSectionBrand.callToActionText.isNullOrEmpty()) {
                    binding.shopButton.text = homeScreenSectionBrand.callToActionText.uppercase()
                }

                binding.shopButton.visibility = View.VISIBLE

                adUrl = homeScreenSectionBrand.adUrl
                adUrlForDisplay = homeScreenSectionBrand.adUrlForDisplay
            }

            // The carousel is filled only on the first call, so later emissions neither duplicate
            // the images nor reset the pager.
            if (imageUrls.isEmpty()) {
                imageUrls.add(homeScreenSectionBrand.thumbnailImageUrl)
                if (!homeScreenSectionBrand.landingPageImages.isNullOrEmpty()) {
                    homeScreenSectionBrand.landingPageImages.forEach {
                        imageUrls.add(it.imageUrl)
                    }
                }
                // The thumbnail always comes first; with two landing images the indicator starts
                // at "1 / 3", and a single image shows no indicator.
                if (imageUrls.size > 1) {
                    binding.imageIndicator.text = "1 / ${imageUrls.size}"
                    binding.imageIndicator.visibility = View.VISIBLE
                }
                viewPagerAdapter.setData(imageUrls)
            }

            if (homeScreenSectionBrand.discountPercentage != null) {
                // A value of 15 shows "15% OFF" inside its border view.
                binding.discountPercentage.text = "${homeScreenSectionBrand.discountPercentage}% OFF"
                binding.discountPercentage.visibility = View.VISIBLE
                binding.discountPercentageBorder.visibility = View.VISIBLE
            }

            sectionBrandsHeaderAdapter.setData(homeScreenSectionBrand)
        }

        // An empty list is never passed on, so the adapter keeps its previous rows when no
        // products come back.
        if (products.isNotEmpty()) {
            verticalProductListAdapter.setData(products)
        }
    }

    /**
     * Serves both the shop button and the header adapter's callback. The URL and display title go
     * to WebViewActivity under these extra keys.
     */
    override fun onAdUrlPressed(adUrl: String, adUrlForDisplay: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("intent_url_extra", adUrl)
        intent.putExtra("intent_title_extra", adUrlForDisplay)
        startActivity(intent)
    }

    override fun showShopDialog(product: V4_Product) {
        val shopBottomSheetDialog = ShopBottomSheetDialog(product)
        shopBottomSheetDialog.show(supportFragmentManager, ShopBottomSheetDialog.tag)
    }

    /**
     * isLiked is the new state, passed unchanged to the repository call.
     */
    override fun likeProduct(product: V4_Product, isLiked: Boolean, position: Int) {
        // The like state picks which repository call runs; a failure of either is ignored here.
        if (isLiked) likesRepository.likeProduct(product, isLiked).subscribe({ }, { })
        else likesRepository.unlikeProduct(product, isLiked).subscribe({ }, { })
    }

    override fun addToList(product: V4_Product, position: Int, productImageDrawable: Drawable?) {
        val listBottomSheetDialog = ListBottomSheetDialog(
            binding.root, product, productImageDrawable
        )
        listBottomSheetDialog.show(supportFragmentManager, ListBottomSheetDialog.tag)
    }

    /**
     * ActivityReviewProduct receives the product id and whether this user has already reviewed it.
     */
    override fun reviewProduct(product: V4_Product, reviewedByUser: Boolean, position: Int) {
        val i = Intent(this, ActivityReviewProduct::class.java)
        val extras = Bundle()
        extras.putBoolean("reviewed_by_user", reviewedByUser)
        extras.putLong("product_id", product.id)
        i.putExtras(extras)
        startActivity(i)
    }

    /**
     * Called by the adapters when an action needs the sign-up prompt instead.
     */
    override fun showBlockerDialog() {
        val signUpDialog = SignUpDialog()
        signUpDialog.show(supportFragmentManager, SignUpDialog.tag)
    }

    override fun onDestroy() {
        // Disposing before super stops database emissions from touching views while the activity
        // is torn down.
        sub?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Callers must store a Long under this key; any other type makes sectionBrandId return -1.
         */
        const val BRAND_ID = "brand_id"
    }
}
