/*
 * Shows one assorted-items home section: a header with a circular logo, an image pager, a discount
 * badge and a shop button, followed by a paged product list. Pages are requested from the
 * repository as the list scrolls, but the request's emitted values are ignored. The screen is
 * drawn only from two database streams, combined in getAssortedItemFromDb, each of which calls
 * setData. onCreate uses the binding, adapters and injected fields that initializeVariables
 * creates, so initializeVariables must run first. onDestroy disposes the database subscription.
 */
package com.evderia.thinkdirtyapp

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.adapter.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.adapter.ViewPagerAdapter
import com.evderia.thinkdirtyapp.adapter.sectionAssortedItems.SectionAssortedItemsHeaderAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivitySectionAssortedItemsBinding
import com.evderia.thinkdirtyapp.dialogs.SignUpDialog
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts
import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem.HomeScreenSectionAssortedItem
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionAssortedItemsRepository
import com.evderia.thinkdirtyapp.ui.TdSnackbar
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
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the listener for both the header adapter and the product list adapter, so taps inside
 * either list arrive at the overrides below.
 */
class SectionAssortedItemsActivity : BaseActivity(),
    SectionAssortedItemsHeaderAdapter.SectionAssortedItemsListener,
    VerticalProductListAdapter.VerticalProductListListener{

    companion object{
        /**
         * Intent extra key for the section id; assortedItemId falls back to -1 when the extra is
         * absent.
         */
        const val ASSORTED_ITEM_ID = "assorted_item_id"
    }

    private lateinit var binding: ActivitySectionAssortedItemsBinding


    @Inject
    lateinit var sectionAssortedItemsRepository: SectionAssortedItemsRepository
    @Inject
    lateinit var dbSectionAssortedItems: DBSectionAssortedItems
    @Inject
    lateinit var dbProducts: DBProducts
    @Inject
    lateinit var userPrefs: UserPrefs
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var tdPrefs: TdPrefs
    @Inject
    lateinit var likesRepository: V4_LikesRepository


    private var tdSnackbar: TdSnackbar? = null

    /**
     * Created at field initialisation and shared by the RecyclerView and the endless scroll
     * listener, which reads this manager's positions to decide when to load more.
     */
    private val linearLayoutManager = LinearLayoutManager(this)
    private var sectionAssortedItemsHeaderAdapter: SectionAssortedItemsHeaderAdapter? = null
    private var verticalProductListAdapter: VerticalProductListAdapter? = null
    private var concatAdapter: ConcatAdapter? = null


    /**
     * A getter, so every access reads the intent again rather than caching the id.
     */
    private val assortedItemId get() = intent.getLongExtra(ASSORTED_ITEM_ID, -1)
    private var homeScreenSectionAssortedItem: HomeScreenSectionAssortedItem? = null
    private val viewPagerAdapter = ViewPagerAdapter()
    /**
     * Filled once, in setData; the page-change callback reads its size for the indicator's total.
     */
    private val imageUrls = mutableListOf<String>()
    /**
     * Copied from the section item in setData; the shop button stays hidden while this is empty.
     */
    private var adUrl =""
    private var adUrlForDisplay = ""
    private val products = mutableListOf<V4_Product>()
    private  val tdProgressDialog = TdProgressDialog()
    /**
     * Holds only the combined database subscription, so that onDestroy can dispose it.
     */
    private var sub: Disposable? = null


    override fun initializeVariables(): View {
        binding = ActivitySectionAssortedItemsBinding.inflate(layoutInflater)

        // Injection has to happen before the adapters below receive userPrefs and analytics;
        // reading an unset lateinit field throws UninitializedPropertyAccessException.
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        tdSnackbar = TdSnackbar(layoutInflater, binding.root)

        sectionAssortedItemsHeaderAdapter = SectionAssortedItemsHeaderAdapter(
            this,
            userPrefs,
            analytics,
            this
        )
        verticalProductListAdapter = VerticalProductListAdapter(
            this,
            userPrefs,
            analytics,
            ActivityProductPage.ViewFrom.None,
            this
        )

        // The header adapter comes first, so its rows sit above the product rows in the single
        // RecyclerView.
        concatAdapter = ConcatAdapter(
            sectionAssortedItemsHeaderAdapter!!,
            verticalProductListAdapter!!
        )

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


            val params = FrameLayout.LayoutParams(binding.logo.layoutParams)
            // Division binds before subtraction: a 1080 px screen and a 200 px logo give 1080 -
            // 100 = 980 px of top margin, which centres the logo vertically on that line.
            params.topMargin = tdPrefs.getScreenWidthPx() - binding.logo.layoutParams.width / 2
            params.gravity = Gravity.CENTER_HORIZONTAL
            binding.logo.layoutParams = params

        // Header parts start hidden. setData reveals only the parts the item has data for, and
        // sectionLayout appears once the first request completes.
        binding.sectionLayout.visibility = View.GONE
        binding.logo.visibility = View.GONE
        binding.imageIndicator.visibility = View.GONE
        binding.discountPercentage.visibility = View.GONE
        binding.discountPercentageBorder.visibility = View.GONE
        binding.shopButton.visibility = View.GONE

        binding.imageViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // ViewPager2 positions start at 0, so position 0 of 3 images is passed as 1 of 3.
                ImagePagerIndicator.setIndicator(
                    (position + 1), imageUrls.size,binding.imageIndicator
                )
            }
        })
        binding.shareButton.setOnClickListener {
            // The item is set only after the database delivers it, so taps before then do nothing.
            if(homeScreenSectionAssortedItem != null){
                TdDynamicLinks.shareLink(
                    this@SectionAssortedItemsActivity,
                    TdDynamicLinks.ShareType.homeSectionAssortedItems,
                    homeScreenSectionAssortedItem)
            }
        }
        binding.shopButton.text = getString(R.string.shop_now)
        binding.shopButton.setOnClickListener {
            analytics.logSectionShopButtonTapped(assortedItemId, adUrl)
            this.onAdUrlPressed(adUrl, adUrlForDisplay)
        }
        binding.backBtn.setOnClickListener {
            finishAfterTransition()
        }
        binding.imageViewPager.adapter = viewPagerAdapter
        binding.assortedItemProductRecyclerview.layoutManager = linearLayoutManager
        binding.assortedItemProductRecyclerview.adapter = concatAdapter

        // Page 1 goes to the network while the database streams supply the data that is drawn.
        requestAssortedItems(1)
        getAssortedItemFromDb()
       binding.assortedItemProductRecyclerview.addOnScrollListener(object: EndlessRecyclerViewScrollListener(linearLayoutManager){
           override fun onLoadMore(page: Int, totalItemsCount: Int) {
               // Only ask for another page while the loaded ones came back full
               if((totalItemsCount/10) >= page - 1){
                   requestAssortedItems(page)
               }

           }

       })
    }

    /**
     * The first page shows the shimmer placeholder and later pages show a modal progress dialog.
     * Both are cleared on completion or on error, and an error's message goes to the snackbar.
     */
    private fun requestAssortedItems(page: Int) {
        sectionAssortedItemsRepository.requestSectionAssortedItem(assortedItemId, page, DBProductListOrdering.SectionName.HOME_SECTION_ASSORTED_ITEMS)
            .doOnSubscribe {
                if (page ==1){
                    binding.shimmerView.root.visibility = View.VISIBLE
                    binding.shimmerView.root.startShimmer()
                }else{
                    tdProgressDialog.show(supportFragmentManager, TdProgressDialog.TAG)
                }

            }
            .doOnComplete {
                binding.shimmerView.root.stopShimmer()
                binding.shimmerView.root.visibility = View.GONE
                // This runs only on success, so a failed first page leaves the section layout
                // hidden.
                binding.sectionLayout.visibility = View.VISIBLE
                tdProgressDialog.dismiss()
            }.subscribe({}, {
                binding.shimmerView.root.stopShimmer()
                binding.shimmerView.root.visibility = View.GONE
                tdProgressDialog.dismiss()
                tdSnackbar?.create(it.message)
            })
    }

    /**
     * combineLatest waits until each database stream has emitted once. After that, every emission
     * from either stream is paired with the latest value of the other, so setData can run many
     * times.
     */
    private fun getAssortedItemFromDb() {
        Observable.combineLatest(
            dbSectionAssortedItems.getHomeScreenSectionAssortedItemFromDb(assortedItemId),
            dbProducts.getAssortedItemsFromDB(DBProductListOrdering.SectionName.HOME_SECTION_ASSORTED_ITEMS, assortedItemId),
            BiFunction<HomeScreenSectionAssortedItem, List<V4_Product>, Unit>(
                fun(assortedItem: HomeScreenSectionAssortedItem, productList: List<V4_Product>) : Unit{
                    if(assortedItem != null){
                        homeScreenSectionAssortedItem = assortedItem
                    }

                    if(productList != null){
                        // The list is replaced rather than appended to, so each emission holds the
                        // full current product set.
                        products.clear()
                        products.addAll(productList)
                    }

                    if(homeScreenSectionAssortedItem != null && productList != null){
                        setData()
                    }
                }
            ))
            .doOnSubscribe {  sub = it}
            .doOnError{sub = null; tdSnackbar?.create(it.message) }
            .subscribe({}, {})
    }

    /**
     * The section item must be non-null, or the !! throws. Inside apply, bare names such as adUrl
     * and adUrlForDisplay resolve to the item's properties, not the activity's, which is why the
     * activity's fields are written through this@SectionAssortedItemsActivity.
     */
    private fun setData(){
        homeScreenSectionAssortedItem!!.apply {
            if(!thumbnailImageUrl.isNullOrEmpty()){
                binding.logo.visibility = View.VISIBLE
                Picasso.get()
                    .load(homeScreenSectionAssortedItem!!.thumbnailImageUrl)
                    .transform(CircleTransform())
                    .centerCrop()
                    .fit()
                    .error( R.drawable.ic_brand_placeholder)
                    .placeholder(R.drawable.ic_brand_placeholder)
                    .into(binding.logo)
            }

            // Images load only on the first call, so later emissions never change the pager, even
            // when the item's images differ.
            if (imageUrls.isEmpty()){
                if(!landingPageImages.isNullOrEmpty()){
                    for(image in homeScreenSectionAssortedItem!!.landingPageImages){
                        imageUrls.add(image.imageUrl)
                    }
                }
                ImagePagerIndicator.setIndicator(1, imageUrls.size,binding.imageIndicator)
                viewPagerAdapter.setData(imageUrls)
            }

            if(discountPercentage != null){
                // For example, a discountPercentage of 25 is shown as "25% OFF".
                binding.discountPercentage.text = "$discountPercentage% OFF"
                binding.discountPercentage.visibility = View.VISIBLE
                binding.discountPercentageBorder.visibility = View.VISIBLE
            }

            if (!adUrl.isNullOrEmpty()){
                binding.shopButton.visibility = View.VISIBLE
                this@SectionAssortedItemsActivity.adUrl = homeScreenSectionAssortedItem!!.adUrl
                // When the item has no display URL, the raw ad URL is used as the web view's
                // title.
                this@SectionAssortedItemsActivity.adUrlForDisplay = if(!adUrlForDisplay.isNullOrEmpty()){
                    homeScreenSectionAssortedItem!!.adUrlForDisplay
                }else{
                    homeScreenSectionAssortedItem!!.adUrl
                }
                if(!callToActionText.isNullOrEmpty()){
                    // Locale.ROOT keeps the casing independent of the device language; in Turkish,
                    // for example, "i" would otherwise become a dotted capital.
                    binding.shopButton.text =  homeScreenSectionAssortedItem!!.callToActionText.uppercase(Locale.ROOT)
                }

            }

            // Here this is the section item, so the header adapter receives the whole item.
            sectionAssortedItemsHeaderAdapter?.setData(this)

            // An empty product list skips the update, leaving whatever the adapter showed before.
            if(!products.isNullOrEmpty()){
                verticalProductListAdapter?.setData(products)
            }
        }
    }

    override fun showShopDialog(product: V4_Product) {
       ShopBottomSheetDialog(product).show(supportFragmentManager, ShopBottomSheetDialog.tag)
    }

    /**
     * isLiked chooses between the like and unlike calls. Failures show in the snackbar, and
     * nothing on screen is updated here.
     */
    override fun likeProduct(product: V4_Product, isLiked: Boolean, position: Int) {
        if (isLiked) {
            likesRepository.likeProduct(product, isLiked).subscribe({}, { tdSnackbar?.create(it.message) })
        } else {
            likesRepository.unlikeProduct(product, isLiked).subscribe({}, { tdSnackbar?.create(it.message) })
        }
    }

    override fun addToList(product: V4_Product, position: Int, productImageDrawable: Drawable?) {
        ListBottomSheetDialog(binding.root, product, productImageDrawable).show(
            supportFragmentManager,
            ListBottomSheetDialog.tag
        )
    }

    /**
     * Opens the review screen with the product id and whether the user has already reviewed it,
     * under these string keys.
     */
    override fun reviewProduct(product: V4_Product, reviewedByUser: Boolean, position: Int) {
        startActivity(Intent(this, ActivityReviewProduct::class.java).apply {
            putExtras(
                Bundle().apply {
                    putBoolean("reviewed_by_user", reviewedByUser)
                    putLong("product_id", product.id)
                }
            )
        })
    }

    /**
     * Also reached from the shop button with the URLs that setData stored. The display URL becomes
     * the web view's title extra.
     */
    override fun onAdUrlPressed(adUrl: String, adUrlForDisplay: String) {
       startActivity(Intent(this, WebViewActivity::class.java).apply {
           putExtra("intent_url_extra", adUrl)
           putExtra("intent_title_extra", adUrlForDisplay)
       })
    }

    /**
     * Adapter callback that opens the sign-up dialog.
     */
    override fun showBlockerDialog() {
        SignUpDialog().show(supportFragmentManager, SignUpDialog.tag)
    }

    override fun onDestroy() {
        // Disposing before the views go away stops further database emissions from calling setData
        // on a destroyed screen.
        sub?.dispose()
        super.onDestroy()
    }
}
