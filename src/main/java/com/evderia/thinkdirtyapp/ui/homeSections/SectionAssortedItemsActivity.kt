/*
 * Shows one assorted-items home section: an image pager, logo, discount badge, share and shop
 * buttons, then a header row followed by a list mixing products and in-kind products. Network page
 * requests only drive the loading indicators. The content arrives through a combined database
 * stream, which calls setData whenever the section, its products or its in-kind products change.
 * Adapter callbacks for likes, lists, reviews, ad links and brand taps are handled here. Every
 * subscription goes into one composite that is cleared in onDestroy.
 */
package com.evderia.thinkdirtyapp.ui.homeSections

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.homeSections.HomeSectionViewPagerAdapter
import com.evderia.thinkdirtyapp.adapter.homeSections.assortedItems.AssortedItemsHeaderAdapter
import com.evderia.thinkdirtyapp.adapter.homeSections.assortedItems.AssortedItemsHeaderAdapter.AssortedItemsHeaderListener
import com.evderia.thinkdirtyapp.adapter.homeSections.assortedItems.AssortedProductsAdapter
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter.VerticalProductListListener
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivitySectionAssortedItemsBinding
import com.evderia.thinkdirtyapp.interfaces.sponsored_label.SponsoredLabelListener
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem.HomeScreenSectionAssortedItem
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem.HomeScreenSectionAssortedItemItem
import com.evderia.thinkdirtyapp.model.rest.products.InKindProduct
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionAssortedItemsRepository
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.brand.BrandPageActivity
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog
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
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the listener for the header adapter, the product rows and the sponsored label, so each
 * of those adapters receives this activity as its callback.
 */
class SectionAssortedItemsActivity :
    BaseActivity(), AssortedItemsHeaderListener, VerticalProductListListener,
    SponsoredLabelListener {
    /**
     * Each injected field below is set by the inject call in initializeVariables and must not be
     * read before that call.
     */
    @Inject
    lateinit var sectionAssortedItemsRepository: SectionAssortedItemsRepository

    @Inject
    lateinit var dbSectionAssortedItems: DBSectionAssortedItems

    @Inject
    lateinit var dbProducts: DBProducts

    @Inject
    lateinit var dbInKindProducts: DBInKindProducts

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var likesRepository: LikesRepository

    @Inject
    lateinit var tdPrefs: TdPrefs

    /**
     * Collects the page requests, the database stream and the like/unlike calls so that onDestroy
     * can release them together.
     */
    private val subs = CompositeDisposable()

    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var sectionAssortedItemsHeaderAdapter: AssortedItemsHeaderAdapter
    private lateinit var assortedProductsAdapter: AssortedProductsAdapter
    /**
     * Shared by the recycler view and the endless scroll listener, which reads positions from this
     * same manager to decide when to load the next page.
     */
    private val linearLayoutManager = LinearLayoutManager(this)
    private lateinit var binding: ActivitySectionAssortedItemsBinding

    private val viewPagerAdapter = HomeSectionViewPagerAdapter()

    /**
     * Read from the launching intent on every access and is -1 when the extra is absent; used as
     * the key for requests, database queries and analytics.
     */
    private val assortedItemId: Long
        get() = intent.getLongExtra(
            ASSORTED_ITEM_ID,
            -1
        )

    /**
     * Latest section row from the database; stays null until the first emission, so share, setData
     * and the brand tap all depend on it being loaded.
     */
    private var homeScreenSectionAssortedItem: HomeScreenSectionAssortedItem? = null

    /**
     * Filled only once, because setData adds images only while this list is empty, so later
     * database emissions never change the pager.
     */
    private val imageUrls: MutableList<String> = ArrayList()
    /**
     * Both stay empty until setData finds a non-empty ad URL, and the shop button stays hidden in
     * that case.
     */
    private var adUrl: String = ""
    private var adUrlForDisplay: String = ""

    /**
     * Both lists are replaced wholesale on each database emission that carries a non-null list.
     */
    private val products: MutableList<Product> = ArrayList()
    private val ikps: MutableList<InKindProduct> = ArrayList()
    /**
     * Merged list handed to the products adapter, with all products first and then all in-kind
     * products.
     */
    private val assortedItems: MutableList<HomeScreenSectionAssortedItemItem> = ArrayList()
    private val tdProgressDialog: ProgressDialog = ProgressDialog()

    /**
     * Injection must run before the adapters are built, since they take the injected prefs and
     * analytics. The header adapter is listed first in the ConcatAdapter so it renders above the
     * products.
     */
    override fun initializeVariables(): View {
        binding = ActivitySectionAssortedItemsBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        sectionAssortedItemsHeaderAdapter = AssortedItemsHeaderAdapter(userPrefs, analytics, this)
        assortedProductsAdapter = AssortedProductsAdapter(
            userPrefs,
            analytics,
            supportFragmentManager,
            this
        )
        concatAdapter =
            ConcatAdapter(sectionAssortedItemsHeaderAdapter, assortedProductsAdapter)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kotlin division binds tighter than subtraction, so with a 1080 px screen and a 200 px
        // logo the top margin is 1080 - 100 = 980.
        val layoutParams = FrameLayout.LayoutParams(binding.logo.layoutParams)
        layoutParams.topMargin = tdPrefs.screenWidthPx - binding.logo.layoutParams.width / 2
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        binding.logo.layoutParams = layoutParams
        // All header pieces start hidden; setData reveals only those the loaded section has data
        // for.
        binding.sectionLayout.visibility = View.GONE
        binding.logo.visibility = View.GONE
        binding.imageIndicator.visibility = View.GONE
        binding.discountPercentage.visibility = View.GONE
        binding.discountPercentageBorder.visibility = View.GONE
        binding.shopButton.visibility = View.GONE
        binding.sponsored.root.setOnClickListener {
            val title = tdPrefs.remoteConfigData["sponsored_label_text"] as String
            ActionToolTip.show(binding.actionTooltip, title)
        }
        binding.actionTooltip.root.setOnClickListener {
            ActionToolTip.dismiss(binding.actionTooltip)
        }
        binding.imageViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The pager position is zero-based, while the indicator counts from one, so page 0 of
            // 4 images is set as 1 of 4.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                ImagePagerIndicator.setIndicator(
                    position + 1,
                    imageUrls.size,
                    binding.imageIndicator
                )
            }
        })
        binding.shareButton.setOnClickListener {
            // Does nothing until the section row has loaded from the database.
            homeScreenSectionAssortedItem?.let {
                TdDynamicLinks.shareLink(
                    this@SectionAssortedItemsActivity, TdDynamicLinks.ShareType.HomeSectionAssortedItems,
                    it
                )
            }
        }
        binding.shopButton.text = getString(R.string.shop_now)
        // Logs the tap before opening the link; the button is only visible once setData has set a
        // non-empty adUrl.
        binding.shopButton.setOnClickListener {
            analytics.logSectionShopButtonTapped(assortedItemId, adUrl)
            onAdUrlPressed(adUrl, adUrlForDisplay)
        }
        binding.backBtn.setOnClickListener { finishAfterTransition() }
        binding.imageViewPager.adapter = viewPagerAdapter
        binding.assortedItemProductRecyclerview.layoutManager = linearLayoutManager
        binding.assortedItemProductRecyclerview.adapter = concatAdapter
        // The first page is requested and the database stream is subscribed right after, so cached
        // rows can render while the network call refreshes them.
        requestAssortedItems(1)
        getAssortedItemFromDb()

        //endless scroll
        binding.assortedItemProductRecyclerview.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(linearLayoutManager) {
            // Asks ScrollUtil whether another page exists before requesting it, so scrolling past
            // the last page sends no request.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                if (ScrollUtil.hasNextPage(page, totalItemsCount)) {
                    requestAssortedItems(page)
                }
            }
        })
    }

    /**
     * Renders nothing itself; fresh data reaches the screen through the database stream. Page 1
     * shows the shimmer placeholder, and later pages show a progress dialog instead. Success and
     * Error are handled the same way: stop the shimmer, reveal the section and dismiss the dialog.
     * Any other state is ignored.
     */
    private fun requestAssortedItems(page: Int) {
        sectionAssortedItemsRepository
            .requestSectionAssortedItem(
                assortedItemId,
                page,
                DBProductListOrdering.SectionName.HOME_SECTION_ASSORTED_ITEMS
            )
            .subscribe(object : SimpleObserver<SectionAssortedItemsRepository.SectionAssortedItemsData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(assortedItemsData: SectionAssortedItemsRepository.SectionAssortedItemsData) {
                    super.onNext(assortedItemsData)
                    val state = assortedItemsData.state
                    when (state) {
                        BaseResponse.State.InFlight -> {
                            if (page == 1) {
                                binding.shimmerView.root.visibility = View.VISIBLE
                                binding.shimmerView.root.startShimmer()

                            } else {
                                tdProgressDialog.show(
                                    supportFragmentManager,
                                    ProgressDialog.tag
                                )
                            }

                        }
                        BaseResponse.State.Success -> {
                            binding.shimmerView.root.stopShimmer()
                            binding.shimmerView.root.visibility = View.GONE
                            binding.sectionLayout.visibility = View.VISIBLE
                            tdProgressDialog.dismiss()
                        }
                        BaseResponse.State.Error -> {
                            binding.shimmerView.root.stopShimmer()
                            binding.shimmerView.root.visibility = View.GONE
                            binding.sectionLayout.visibility = View.VISIBLE
                            tdProgressDialog.dismiss()
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    private fun getAssortedItemFromDb() {
        // combineLatest emits only after all three sources have emitted once, then again on any
        // change. A null value from a source keeps the previously stored data instead of clearing
        // it.
        Observable.combineLatest(
            dbSectionAssortedItems.getHomeScreenSectionAssortedItemFromDb(assortedItemId),
            dbProducts.getProductListFromDB(
                DBProductListOrdering.SectionName.HOME_SECTION_ASSORTED_ITEMS,
                assortedItemId
            ),
            dbInKindProducts.getAssortedIKPFromDB(
                DBProductListOrdering.SectionName.HOME_SECTION_ASSORTED_ITEMS,
                assortedItemId
            )
        ) { assortedItem: HomeScreenSectionAssortedItem?, products: List<Product>?, ikps: List<InKindProduct>? ->
            assortedItem?.let {
                homeScreenSectionAssortedItem = it
            }
            products?.let {
                this.products.clear()
                this.products.addAll(it)
            }
            ikps?.let {
                this.ikps.clear()
                this.ikps.addAll(it)
            }
            // setData is skipped until a section row exists, so products alone never render.
            if (homeScreenSectionAssortedItem != null) {
                setData()
            }
        }
            .doOnSubscribe { disposable: Disposable -> subs.add(disposable) }
            .doOnError { tdSnackbar.create(R.string.request_error) }
            .subscribe({ }, { })
    }

    /**
     * Applies the stored section and lists to the header views and adapters. Each call can run
     * many times as the database emits again.
     */
    private fun setData() {
        homeScreenSectionAssortedItem?.let { assortedItem ->
            val isSponsored = assortedItem.sponsored
            // A sponsored section keeps the logo space (INVISIBLE) and shows the sponsored label;
            // otherwise the logo is removed. A thumbnail URL in the next step makes the logo
            // VISIBLE in either case.
            if (isSponsored) {
                binding.logo.visibility = View.INVISIBLE
                binding.sponsored.root.visibility = View.VISIBLE
            } else {
                binding.logo.visibility = View.GONE
                binding.sponsored.root.visibility = View.INVISIBLE
            }

            if (!assortedItem.thumbnailImageUrl.isNullOrEmpty()) {
                binding.logo.visibility = View.VISIBLE
                Picasso.get()
                    .load(homeScreenSectionAssortedItem?.thumbnailImageUrl)
                    .transform(CircleTransform())
                    .centerCrop()
                    .fit()
                    .error(R.drawable.ic_brand_placeholder)
                    .placeholder(R.drawable.ic_brand_placeholder)
                    .into(binding.logo)
            }

            // With two landing images this adds two URLs, then sets the indicator to 1 of 2 and
            // hands the list to the pager adapter.
            if (imageUrls.isEmpty()) {
                assortedItem.landingPageImages?.let { images ->
                    for (image in images) {
                        imageUrls.add(image.imageUrl!!)
                    }
                }
                ImagePagerIndicator.setIndicator(1, imageUrls.size, binding.imageIndicator)
                viewPagerAdapter.setData(imageUrls)
            }

            // For a discount of 25 the badge reads "25% OFF". A later null discount leaves an
            // earlier badge visible.
            assortedItem.discountPercentage?.let {
                binding.discountPercentage.text = "$it% OFF"
                binding.discountPercentage.visibility = View.VISIBLE
                binding.discountPercentageBorder.visibility = View.VISIBLE
            }

            if (assortedItem.adUrl!!.isNotEmpty()) {
                binding.shopButton.visibility = View.VISIBLE
                adUrl = assortedItem.adUrl!!
                // The display URL falls back to adUrl when the section gives none.
                adUrlForDisplay = if (!assortedItem.adUrlForDisplay.isNullOrEmpty()) {
                    assortedItem.adUrlForDisplay!!
                } else {
                    adUrl
                }
                if (assortedItem.callToActionText.isNullOrEmpty().not()) {
                    // Uppercasing with Locale.ROOT keeps the button text the same regardless of
                    // the device language.
                    binding.shopButton.text = assortedItem.callToActionText!!.uppercase(Locale.ROOT)
                }

            }

            sectionAssortedItemsHeaderAdapter.setData(assortedItem)

            // With two products and one in-kind product the adapter receives three items, in the
            // order product, product, in-kind product. When both lists are empty, the adapter
            // keeps its previous list.
            if (products.isNotEmpty() || ikps.isNotEmpty()) {
                assortedItems.clear()
                for (product in products) {
                    val item =
                        HomeScreenSectionAssortedItemItem(
                            product.id,
                            product,
                            null
                        )
                    assortedItems.add(item)
                }
                for (inKindProduct in ikps) {
                    val item =
                        HomeScreenSectionAssortedItemItem(
                            inKindProduct.id,
                            null,
                            inKindProduct
                        )
                    assortedItems.add(item)
                }
                assortedProductsAdapter.setData(assortedItems)
            }
        }
    }

    /**
     * Chooses the like or unlike call from isLiked; the position argument is not used here.
     * Failures only show a snackbar.
     */
    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {
        val liked: Completable =
            if (isLiked) {
                likesRepository.likeProduct(product, isLiked)
            } else {
                likesRepository.unlikeProduct(product, isLiked)
            }
        liked.subscribe(object : SimpleCompletableObserver() {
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
     * Passes the row's loaded image drawable, which may be null, to the list picker sheet.
     */
    override fun addToList(product: Product, position: Int, productImageDrawable: Drawable?) {
        ListBottomSheetDialog(binding.root, product, productImageDrawable).show(
            supportFragmentManager,
            ListBottomSheetDialog.tag
        )
    }

    /**
     * ReviewProductActivity receives the review flag and the product id under the extra keys
     * "reviewed_by_user" and "product_id".
     */
    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {
        val intent = Intent(this, ReviewProductActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("reviewed_by_user", reviewedByUser)
        bundle.putLong("product_id", product.id)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Opens only adUrl in a VIEW intent; the display URL is not used by this handler.
     */
    override fun onAdUrlPressed(adUrl: String, adUrlForDisplay: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adUrl)))
    }

    override fun showBlockerDialog() {
        SignUpDialog().show(
            supportFragmentManager,
            SignUpDialog.tag
        )
    }

    /**
     * Requires both the section row and its brand to be loaded before a tap; the brand id is
     * logged and then used to open the brand page.
     */
    override fun onBrandLayoutPressed() {
        val brand = homeScreenSectionAssortedItem!!.brand!!
        analytics.logBrandNameSelection(
            brand.id,
            brand.brandName
        )
        startActivity(
            BrandPageActivity.newInstance(
                this,
                brand.id
            )
        )
    }

    /**
     * Shows the same tooltip as a tap on the sponsored label, using the remote-config text.
     */
    override fun onShowSponsoredLabelPopUp() {
        val title = tdPrefs.remoteConfigData["sponsored_label_text"] as String
        ActionToolTip.show(binding.actionTooltip, title)
    }

    /**
     * clear() disposes every tracked subscription before the superclass teardown runs.
     */
    override fun onDestroy() {
        binding.actionTooltip.root.clearAnimation()
        subs.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Callers must put the section id under this key as a Long, since assortedItemId reads it
         * with getLongExtra.
         */
        const val ASSORTED_ITEM_ID = "assorted_item_id"
    }
}
