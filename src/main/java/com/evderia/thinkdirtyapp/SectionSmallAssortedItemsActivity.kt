/*
 * Shows one small assorted-items home section, chosen by the id passed in the intent, as a header
 * image pager, an optional shop button and a paged product list that joins a header adapter and a
 * product adapter in one ConcatAdapter. Network requests go through the repository, and their own
 * results are ignored; what appears on screen comes from a combined database stream. Each page
 * fetched by the endless scroll listener therefore reaches the list through getAssortedItemFromDb,
 * which calls setData. onCreate reads binding after super.onCreate, so initializeVariables must
 * have run by then, or the lateinit access throws. The database subscription is held in sub and
 * disposed in onDestroy.
 */
package com.evderia.thinkdirtyapp

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.evderia.thinkdirtyapp.adapter.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.adapter.ViewPagerAdapter
import com.evderia.thinkdirtyapp.adapter.sectionAssortedItems.SectionAssortedItemsHeaderAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivitySectionSmallAssortedItemsBinding
import com.evderia.thinkdirtyapp.dialogs.SignUpDialog
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts
import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem.HomeScreenSectionAssortedItem
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionAssortedItemsRepository
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.ImagePagerIndicator
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Locale

import javax.inject.Inject

class SectionSmallAssortedItemsActivity : BaseActivity(),
    SectionAssortedItemsHeaderAdapter.SectionAssortedItemsListener,
    VerticalProductListAdapter.VerticalProductListListener {

    companion object{
        /**
         * Intent extra key for the section id; beautyBoxId falls back to -1 when the extra is
         * absent.
         */
        const val BEAUTY_BOX_ID = "beauty_box_id"
    }

    private lateinit var binding: ActivitySectionSmallAssortedItemsBinding

    @Inject
    lateinit var sectionAssortedItemsRepository: SectionAssortedItemsRepository

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var likesRepository: V4_LikesRepository

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var dbSectionAssortedItems: DBSectionAssortedItems

    @Inject
    lateinit var dbProducts: DBProducts

    private lateinit var sectionAssortedItemsHeaderAdapter: SectionAssortedItemsHeaderAdapter
    private lateinit var verticalProductListAdapter: VerticalProductListAdapter
    private lateinit var concatAdapter: ConcatAdapter

    /**
     * Holds the combined database subscription so onDestroy can dispose it.
     */
    private var sub: Disposable? = null
    /**
     * Latest header item from the database; it is only replaced by non-null emissions, and setData
     * requires it to be set.
     */
    private var assortedItem: HomeScreenSectionAssortedItem? = null
    /**
     * Shared by the RecyclerView and the endless scroll listener, which reads positions from it.
     */
    private val linearLayoutManager = LinearLayoutManager(this)

    private val viewPagerAdapter = ViewPagerAdapter()
    /**
     * Filled once by setData; its size is the page count shown by the image indicator.
     */
    private val imageUrls = mutableListOf<String>()
    /**
     * Set only when the item has a non-empty adUrl; until then the shop button stays hidden, so
     * these empty values are never sent.
     */
    private var adUrl = ""
    private var adUrlForDisplay = ""

    /**
     * Mirror of the latest product list from the database, cleared and refilled on each non-null
     * emission.
     */
    private val products = mutableListOf<V4_Product>()
    private val tdProgressDialog = TdProgressDialog()
    /**
     * Getter, so the intent is read again on every use rather than cached.
     */
    private val beautyBoxId get() = intent.getLongExtra(BEAUTY_BOX_ID, -1)

    override fun initializeVariables(): View {
        binding = ActivitySectionSmallAssortedItemsBinding.inflate(layoutInflater)
        // Injection must come before the adapters are built, because they take userPrefs and
        // analytics.
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        sectionAssortedItemsHeaderAdapter = SectionAssortedItemsHeaderAdapter(this, userPrefs, analytics, this)
        verticalProductListAdapter = VerticalProductListAdapter(this, userPrefs, analytics, ActivityProductPage.ViewFrom.None, this)

        // Header adapter first, so its rows sit above the product rows in the single list.
        concatAdapter = ConcatAdapter(sectionAssortedItemsHeaderAdapter, verticalProductListAdapter)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Everything starts hidden; doOnTerminate reveals sectionLayout and setData reveals the
        // shop button.
        binding.sectionLayout.visibility = View.GONE
        binding.imageIndicator.visibility = View.GONE
        binding.discountPercentage.visibility = View.GONE
        binding.discountPercentageBorder.visibility = View.GONE
        binding.shopButton.visibility = View.GONE
        // Default label, replaced by callToActionText when the item supplies one.
        binding.shopButton.text = getString(R.string.shop_now)

        binding.imageViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // ViewPager positions are zero-based and the indicator is one-based, so position 0
                // of 3 images shows 1 of 3.
                ImagePagerIndicator.setIndicator(position+1, imageUrls.size, binding.imageIndicator)
            }
        })
        binding.imageViewPager.adapter = viewPagerAdapter

        binding.backBtn.setOnClickListener {  finishAfterTransition() }
        binding.shopButton.setOnClickListener {
            analytics.logSectionShopButtonTapped(beautyBoxId, adUrl)
            onAdUrlPressed(adUrl, adUrlForDisplay)
        }

        binding.assortedItemProductRecyclerview.layoutManager = linearLayoutManager
        binding.assortedItemProductRecyclerview.adapter = concatAdapter

        // Fetch page 1 and open the database stream; the stream, not the request, fills the
        // screen.
        requestAssortedItems(1)
        getAssortedItemFromDb()

        binding.assortedItemProductRecyclerview.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager){
            // For example, with 20 items loaded and page 3 requested, 20 / 10 = 2 >= 2, so it
            // requests; with 15 items, 15 / 10 = 1 < 2, so it skips.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // Only request the next page when the previous pages were full (10 items per page)
                if(totalItemsCount / 10 >= page - 1) requestAssortedItems(page)
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun requestAssortedItems(page: Int){
        // The value and any error are both discarded by subscribe, so failures only end the
        // loading views.
        sectionAssortedItemsRepository.requestSectionAssortedItem(beautyBoxId,page, DBProductListOrdering.SectionName.HOME_SECTION_SMALL_ASSORTED_ITEMS)
            .doOnSubscribe {
                // Page 1 shows the inline shimmer; later pages show a modal progress dialog
                // instead.
                if(page == 1){
                    binding.shimmerView.root.visibility = View.VISIBLE
                    binding.shimmerView.root.startShimmer()
                }else{
                    tdProgressDialog.show(supportFragmentManager, TdProgressDialog.TAG)
                }
            }
            .doOnTerminate{
                // Completion or failure hides both loading views whatever the page, and only then
                // reveals the section layout.
                binding.shimmerView.root.stopShimmer()
                binding.shimmerView.root.visibility = View.GONE
                binding.sectionLayout.visibility = View.VISIBLE
                tdProgressDialog.dismiss()
            }.subscribe({}, {})
    }

    @SuppressLint("CheckResult")
    private fun getAssortedItemFromDb(){

        // combineLatest emits only after both sources have emitted once, then again on every later
        // emission from either.
        Observable.combineLatest(
            dbSectionAssortedItems.getHomeScreenSectionAssortedItemFromDb(beautyBoxId),
            dbProducts.getAssortedItemsFromDB(DBProductListOrdering.SectionName.HOME_SECTION_SMALL_ASSORTED_ITEMS, beautyBoxId)
        ){ homeScreenSectionAssortedItem, assortedItems ->
            if (homeScreenSectionAssortedItem != null){
                // A null emission keeps the previous item and products rather than clearing them.
                assortedItem = homeScreenSectionAssortedItem
            }
            if (assortedItems != null){
                products.clear()
                products.addAll(assortedItems)
            }
            // setData runs only when both values in this emission are non-null, which makes the
            // later assortedItem!! hold.
            if(homeScreenSectionAssortedItem != null && assortedItems != null) setData()

        }.doOnSubscribe { sub = it }.subscribe({}, {})
    }

    private fun setData() {
        // Non-null because the only caller assigns assortedItem before calling setData.
        val localAssortedItem = assortedItem!!
        //Header data
        if (imageUrls.isEmpty()){
            localAssortedItem.landingPageImages?.let {  list ->
                if (list.isNotEmpty()){
                    list.forEach {
                        imageUrls.add(it.imageUrl)
                    }
                }
            }
            // Points the indicator at the first page of the new count, e.g. 1 of 4.
            ImagePagerIndicator.setIndicator(1, imageUrls.size, binding.imageIndicator)
            viewPagerAdapter.setData(imageUrls)
        }

        //Buttons
        if (!localAssortedItem.adUrl.isNullOrEmpty()){

            binding.shopButton.visibility = View.VISIBLE

            adUrl = localAssortedItem.adUrl
            // Falls back to the raw URL, so an item with adUrl "x" and no display text shows "x"
            // as the title.
            adUrlForDisplay = if (!localAssortedItem.adUrlForDisplay.isNullOrEmpty()) {
                localAssortedItem.adUrlForDisplay
            } else {
                localAssortedItem.adUrl
            }

            if (!localAssortedItem.callToActionText.isNullOrEmpty()){
                // Locale.ROOT keeps the casing independent of the device language, such as Turkish
                // dotted i.
                binding.shopButton.text = localAssortedItem.callToActionText
                    .uppercase(Locale.ROOT)
            }

        }

        sectionAssortedItemsHeaderAdapter.setData(localAssortedItem)

        // An empty list leaves whatever the adapter already shows.
        if (products.isNotEmpty()) {
            verticalProductListAdapter.setData(products)
        }

    }

    override fun showShopDialog(product: V4_Product) {
        ShopBottomSheetDialog(product).show(supportFragmentManager, ShopBottomSheetDialog.tag)
    }

    override fun likeProduct(product: V4_Product, isLiked: Boolean, position: Int) {
        // The new like state picks the repository call; any result or error is ignored.
        val observable = if (isLiked) likesRepository.likeProduct(product, isLiked)
        else likesRepository.unlikeProduct(product, isLiked)
        observable.subscribe({}, {})
    }

    override fun addToList(product: V4_Product, position: Int, productImageDrawable: Drawable?) {
        ListBottomSheetDialog(binding.root, product, productImageDrawable).show(supportFragmentManager,
            ListBottomSheetDialog.tag)
    }

    override fun reviewProduct(product: V4_Product, reviewedByUser : Boolean, position: Int) {
        // Passes the user's review flag and the product id to the review screen as extras.
        startActivity(Intent(this, ActivityReviewProduct::class.java).apply {
            putExtras(Bundle().apply {
                putBoolean("reviewed_by_user", reviewedByUser)
                putLong("product_id", product.id)
            })
        })
    }

    /**
     * Also called by the shop button with the fields set in setData; opens the URL in the web view
     * with the display text as its title.
     */
    override fun onAdUrlPressed(adUrl: String, adUrlForDisplay: String) {
        startActivity(Intent(this, WebViewActivity::class.java).apply {
            putExtra("intent_url_extra", adUrl)
            putExtra("intent_title_extra", adUrlForDisplay)
        })
    }

    override fun showBlockerDialog() {
        SignUpDialog().show(supportFragmentManager, SignUpDialog.tag)
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so no later database emission reaches the views.
        sub?.dispose()
        super.onDestroy()
    }
}
