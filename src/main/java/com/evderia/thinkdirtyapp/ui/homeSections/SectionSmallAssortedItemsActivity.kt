/*
 * Shows one assorted-items home section: a square image pager with a sponsored label and a shop
 * button on top, and below it a single list that joins a header adapter and a product list
 * adapter. requestAssortedItems asks the repository for a page and drives only the loading
 * indicators; it does not read the results. The screen is filled from two database streams that
 * getAssortedItemFromDb combines, and each time both have emitted, setData copies them into the
 * views and adapters. The binding and both adapters are set in initializeVariables, which must
 * have run before onCreate's body touches them.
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
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.homeSections.HomeSectionViewPagerAdapter
import com.evderia.thinkdirtyapp.adapter.homeSections.assortedItems.AssortedItemsHeaderAdapter
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivitySectionSmallAssortedItemsBinding
import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem.HomeScreenSectionAssortedItem
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionAssortedItemsRepository
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.ui.brand.BrandPageActivity
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.ImagePagerIndicator
import com.evderia.thinkdirtyapp.util.action_tooltip.ActionToolTip
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * Implements both adapters' listener interfaces, so taps on the header and on product rows all
 * come back to this activity.
 */
class SectionSmallAssortedItemsActivity: BaseActivity(),
    AssortedItemsHeaderAdapter.AssortedItemsHeaderListener,
    VerticalProductListAdapter.VerticalProductListListener {

    companion object {
        /**
         * Intent extra key for the section id. beautyBoxId reads it and falls back to -1 when it
         * is absent.
         */
        const val SMALL_ASSORTED_ITEMS_ID = "small_assorted_items_id"
    }

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var dbProducts: DBProducts
    @Inject lateinit var dbSectionAssortedItems: DBSectionAssortedItems
    @Inject lateinit var likesRepository: LikesRepository
    @Inject lateinit var sectionAssortedItemsRepository: SectionAssortedItemsRepository
    @Inject lateinit var tdPrefs: TdPrefs
    @Inject lateinit var userPrefs: UserPrefs

    private lateinit var binding: ActivitySectionSmallAssortedItemsBinding
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var sectionAssortedItemsHeaderAdapter: AssortedItemsHeaderAdapter
    private lateinit var verticalProductListAdapter: VerticalProductListAdapter

    private var assortedItem: HomeScreenSectionAssortedItem? = null
    private var subs = CompositeDisposable()
    /**
     * The endless scroll listener reads positions from this same manager, so the RecyclerView and
     * the listener must share it.
     */
    private val linearLayoutManager = LinearLayoutManager(this)
    private val viewPagerAdapter = HomeSectionViewPagerAdapter()
    /**
     * Filled only once, on the first setData call that finds it empty. The page change callback
     * also reads its size as the page total.
     */
    private val imageUrls: MutableList<String> = ArrayList()
    /**
     * Stays empty until setData finds a non-empty adUrl, and the shop button stays hidden until
     * then.
     */
    private var adUrl = ""
    /**
     * A getter, so the intent is read again on every access.
     */
    private val beautyBoxId get() = intent.getLongExtra(SMALL_ASSORTED_ITEMS_ID, -1)
    private var adUrlForDisplay = ""
    /**
     * Replaced as a whole on each database emission that carries a product list.
     */
    private val products = mutableListOf<Product>()
    /**
     * One dialog instance is shared by every page load after the first.
     */
    private val tdProgressDialog = ProgressDialog()

    override fun initializeVariables(): View {
        binding = ActivitySectionSmallAssortedItemsBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this)
            .environmentSubComponent.inject(this)

        sectionAssortedItemsHeaderAdapter = AssortedItemsHeaderAdapter(
            userPrefs, analytics, this)
        verticalProductListAdapter = VerticalProductListAdapter(this, userPrefs, analytics,
            ProductPageActivity.ViewSource.None, supportFragmentManager, this)
        // The header adapter comes first, so its row sits above the products. onLoadMore subtracts
        // its item count from the total.
        concatAdapter = ConcatAdapter(sectionAssortedItemsHeaderAdapter, verticalProductListAdapter)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Place the sponsored label just below the square image pager, in the bottom end corner
        val params = FrameLayout.LayoutParams(binding.sponsored.root.layoutParams)
        // Screen width plus 12dp. If screenWidthPx is 1080 and the 12dp comes back as 36px, the
        // top margin is 1116.
        params.topMargin = tdPrefs.screenWidthPx + LayoutParamsUtil.dpToPx(applicationContext, 12f).toInt()
        params.bottomMargin = LayoutParamsUtil.dpToPx(applicationContext, 12f).toInt()
        params.marginEnd = LayoutParamsUtil.dpToPx(applicationContext, 12f).toInt()
        params.gravity = Gravity.BOTTOM or Gravity.END
        binding.sponsored.root.layoutParams = params

        // These views stay hidden until data arrives. doOnComplete reveals sectionLayout, and
        // setData reveals the shop button.
        binding.sectionLayout.visibility = View.GONE
        binding.imageIndicator.visibility = View.GONE
        binding.discountPercentage.visibility = View.GONE
        binding.discountPercentageBorder.visibility = View.GONE
        binding.shopButton.visibility = View.GONE
        // Default label. setData replaces it when the item has a callToActionText.
        binding.shopButton.text = getString(R.string.shop_now)

        binding.sponsored.root.setOnClickListener {
            // This throws if the remote config has no "sponsored_label_text" entry.
            val message = tdPrefs.remoteConfigData["sponsored_label_text"]!!
            ActionToolTip.show(binding.actionTooltip, message)
        }

        binding.actionTooltip.root.setOnClickListener {
            ActionToolTip.dismiss(binding.actionTooltip)
        }

        binding.imageViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pager positions start at 0 and the indicator counts from 1, so position 0 of 3
                // images shows as 1 of 3.
                ImagePagerIndicator.setIndicator(position + 1, imageUrls.size, binding.imageIndicator)
            }
        })

        binding.shareButton.setOnClickListener {
            assortedItem?.let {
                // Does nothing until the first database emission has set assortedItem.
                TdDynamicLinks.shareLink(this, TdDynamicLinks.ShareType.HomeSectionSmallAssortedItems, it)
            }
        }

        binding.imageViewPager.adapter = viewPagerAdapter

        binding.backBtn.setOnClickListener {
            finishAfterTransition()
        }

        binding.shopButton.setOnClickListener {
            analytics.logSectionShopButtonTapped(beautyBoxId, adUrl)
            onAdUrlPressed(adUrl, adUrlForDisplay)
        }

        binding.assortedItemProductRecyclerview.layoutManager = linearLayoutManager
        binding.assortedItemProductRecyclerview.adapter = concatAdapter

        // The first page request and the database subscription start together, so data already
        // stored can appear before the request completes.
        requestAssortedItems(1)
        getAssortedItemFromDb()

        binding.assortedItemProductRecyclerview.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // Pages hold 10 items; only ask for more once the loaded pages are full
                val shownPages = (totalItemsCount - sectionAssortedItemsHeaderAdapter.itemCount)/10
                // Pages hold 10 items, so the count of full pages shows how many have loaded. The
                // header row is not counted. page is the page to ask for next. With 15 items and
                // page 3, 15/10 = 1 < 2 and nothing is fetched, because the last page came back
                // short. With 20 items and page 3, 20/10 = 2 >= 2 and page 3 is requested.
                if (shownPages >= page - 1) {
                    requestAssortedItems(page)
                }
            }
        })
    }

    private fun requestAssortedItems(page: Int) {
        // Page 1 shows the shimmer placeholder and later pages show the progress dialog. On
        // completion the shimmer is hidden and the dialog is dismissed, whichever page it was.
        sectionAssortedItemsRepository.requestSectionAssortedItem(beautyBoxId, page,
            DBProductListOrdering.SectionName.HOME_SECTION_SMALL_ASSORTED_ITEMS)
            .doOnSubscribe {
                if (page == 1) {
                    binding.shimmerView.root.visibility = View.VISIBLE
                    binding.shimmerView.root.startShimmer()
                } else {
                    tdProgressDialog.show(supportFragmentManager, ProgressDialog.tag)
                }
            }
            .doOnComplete {
                binding.shimmerView.root.stopShimmer()
                binding.shimmerView.root.visibility = View.GONE
                // The section is revealed only when a request completes, not when database data
                // arrives.
                binding.sectionLayout.visibility = View.VISIBLE
                tdProgressDialog.dismiss()
            }.subscribe()
    }

    private fun getAssortedItemFromDb() {
        // combineLatest waits until both streams have emitted once. After that it re-runs this
        // block whenever either stream emits, pairing the new value with the other stream's
        // latest.
        val dbDisposable = Observable.combineLatest(
            dbSectionAssortedItems.getHomeScreenSectionAssortedItemFromDb(beautyBoxId),
            dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.HOME_SECTION_SMALL_ASSORTED_ITEMS, beautyBoxId)
        ) { item, products ->

            if (item != null) {
                // A null item keeps the previous assortedItem, so a later null emission does not
                // clear the screen.
                assortedItem = item
            }

            if (products != null) {
                this.products.clear()
                this.products.addAll(products)
            }

            // setData runs only when both values in this pair are non-null, which is what lets it
            // assert assortedItem with !!.
            if (item != null && products != null) {
                setData()
            }
        }
            .doOnSubscribe { firstDisposable ->
                subs.add(firstDisposable)
            }
            .subscribe({ }, { })
    }

    /**
     * Runs again on every qualifying emission, so each step here must hold up when repeated. The
     * image list is guarded by its empty check, and the other steps simply overwrite.
     */
    private fun setData() {

        if (assortedItem!!.sponsored) {
            binding.sponsored.root.visibility = View.VISIBLE
        } else {
            binding.sponsored.root.visibility = View.GONE
        }

        // Images are loaded only once. Later emissions do not change the pager, even if the item's
        // images change.
        if (imageUrls.isEmpty()) {

            val landingPageImages = assortedItem!!.landingPageImages
            if (!landingPageImages.isNullOrEmpty()) {
                for (images in landingPageImages) {
                    // Each image's imageUrl must be non-null, or this assertion throws.
                    imageUrls.add(images.imageUrl!!)
                }
            }

            // Resets the indicator to the first image, to match the pager's starting page.
            ImagePagerIndicator.setIndicator(1, imageUrls.size, binding.imageIndicator)
            viewPagerAdapter.setData(imageUrls)
        }

        // adUrl must be non-null, or this assertion throws. An empty adUrl leaves the shop button
        // hidden.
        val adUrl = assortedItem!!.adUrl!!
        if (adUrl.isNotEmpty()) {
            binding.shopButton.visibility = View.VISIBLE
            this.adUrl = adUrl
            // If no display URL is given, the display URL is the ad URL itself.
            adUrlForDisplay = if (!assortedItem!!.adUrlForDisplay.isNullOrEmpty()) {
                assortedItem!!.adUrlForDisplay!!
            } else {
                this.adUrl
            }

            if (!assortedItem!!.callToActionText.isNullOrEmpty()) {
                // Locale.ROOT keeps the uppercasing the same whatever the device's language.
                binding.shopButton.text = assortedItem!!.callToActionText!!.uppercase(Locale.ROOT)
            }
        }

        sectionAssortedItemsHeaderAdapter.setData(assortedItem!!)

        // An empty list is never passed on, so the adapter keeps the rows it already shows.
        if (products.isNotEmpty()) {
            verticalProductListAdapter.setData(products)
        }
    }

    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {
        // isLiked picks like or unlike. The same flag is also passed on to the repository call.
        val likeDisposable = if (isLiked) {
            likesRepository.likeProduct(product, isLiked)
        } else {
            likesRepository.unlikeProduct(product, isLiked)
        }

        // The subscription goes into subs so onDestroy can dispose it. A failure shows a request
        // error snackbar.
        likeDisposable.subscribe(object : SimpleCompletableObserver() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                tdSnackbar.create(R.string.request_error)
            }
        })
    }

    override fun addToList(product: Product, position: Int, productImageDrawable: Drawable?) {
        ListBottomSheetDialog(binding.root, product, productImageDrawable)
            .show(supportFragmentManager, ListBottomSheetDialog.tag)
    }

    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {
        val intent = Intent(this, ReviewProductActivity::class.java)
        val bundle = Bundle()
        // The review screen gets the product id and whether this user has already reviewed it,
        // under these two keys.
        bundle.putBoolean("reviewed_by_user", reviewedByUser)
        bundle.putLong("product_id", product.id)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onAdUrlPressed(adUrl: String, adUrlForDisplay: String) {
        // Only adUrl is opened; adUrlForDisplay is ignored. If no app handles ACTION_VIEW for the
        // URI, startActivity throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adUrl)))
    }

    override fun showBlockerDialog() {
        SignUpDialog().show(supportFragmentManager, SignUpDialog.tag)
    }

    override fun onBrandLayoutPressed() {
        // Requires assortedItem and its brand to be non-null, or these assertions throw.
        analytics.logBrandNameSelection(assortedItem!!.brand!!.id, assortedItem!!.brand!!.brandName)
        startActivity(BrandPageActivity.newInstance(this, assortedItem!!.brand!!.id))
    }

    override fun onDestroy() {
        binding.actionTooltip.root.clearAnimation()
        // clear() disposes the database and like subscriptions while leaving the container usable.
        // It runs before super.onDestroy.
        subs.clear()
        super.onDestroy()
    }
}
