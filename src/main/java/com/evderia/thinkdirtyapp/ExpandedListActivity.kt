/*
 * Shows one home-screen section as a full vertical list, picked by a section id and section type
 * that the launching intent carries. onCreate reads the section from the database, fills the
 * shared `data` list with its items, sets the toolbar title and sponsored badge, and installs the
 * adapter that matches the type. The products type goes through loadProducts instead, which runs a
 * second query and pairs each product with a section item by position. The activity is also the
 * adapters' listener, handling taps, likes, list additions, reviews and the sponsored tooltip.
 * Subscriptions collect in `subs`, which onDestroy clears.
 */
package com.evderia.thinkdirtyapp

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.adapter.homeSections.assortedItems.AssortedItemListSectionAdapter
import com.evderia.thinkdirtyapp.adapter.homeSections.blogs.BlogPostListSectionAdapter
import com.evderia.thinkdirtyapp.adapter.homeSections.brands.BrandListSectionAdapter
import com.evderia.thinkdirtyapp.adapter.homeSections.products.HomeProductListSectionAdapter
import com.evderia.thinkdirtyapp.adapter.homeSections.smallAssortedItems.SmallAssortedItemListSectionAdapter
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivityAllHomeSectionsBinding
import com.evderia.thinkdirtyapp.interfaces.homeSections.HomeSectionListener
import com.evderia.thinkdirtyapp.interfaces.sponsored_label.SponsoredLabelListener
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.TrackBlogPostRepository
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.util.action_tooltip.ActionToolTip
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The adapters created in onCreate and loadProducts receive this activity as their listener
 * arguments, so the callbacks below run for items in whichever adapter is installed.
 */
class ExpandedListActivity : BaseActivity(),
    HomeSectionListener,
    VerticalProductListAdapter.VerticalProductListListener, SponsoredLabelListener {

    @Inject
    lateinit var analytics: Analytics

    /**
     * Only the adapter matching the section type is ever assigned; the others stay null.
     */
    private var homeSectionBrandAdapter: BrandListSectionAdapter? = null
    private var homeSectionBlogPostAdapter: BlogPostListSectionAdapter? = null
    private var assortedItemListSectionAdapter: AssortedItemListSectionAdapter? = null
    private var homeSectionSmallAssortedItemsAdapter: SmallAssortedItemListSectionAdapter? = null
    /**
     * Besides holding the adapter, a non-null value here stops later section emissions from
     * starting the product query again.
     */
    private var homeProductListSectionAdapter: HomeProductListSectionAdapter? = null

    /**
     * Attached to the list only when a section id is present.
     */
    private val linearLayoutManager = LinearLayoutManager(this)
    private lateinit var binding: ActivityAllHomeSectionsBinding
    /**
     * Holds disposables from each doOnSubscribe and each observer's onSubscribe, so onDestroy can
     * end them all together.
     */
    private val subs = CompositeDisposable()
    /**
     * Replaced as a whole on each non-empty product emission.
     */
    private val products = mutableListOf<Product>()
    /**
     * The current section's items, typed Any so the list can go straight to the adapters' setData;
     * loadProducts casts its entries back to HomeScreenSectionItem.
     */
    private val data = mutableListOf<Any>()

    @Inject
    lateinit var dbHomeScreenSections: DBHomeScreenSections

    @Inject
    lateinit var dbProducts: DBProducts

    @Inject
    lateinit var trackBlogPostRepository: TrackBlogPostRepository

    @Inject
    lateinit var likesRepository: LikesRepository

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var tdPrefs: TdPrefs

    override fun initializeVariables(): View {
        binding = ActivityAllHomeSectionsBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        return binding.root
    }

    /**
     * Re-read from the intent on every access; casting to a non-null type throws if the extra is
     * missing.
     */
    private val sectionType: HomeScreenSection.Type
        get() = intent.getSerializableExtra(SECTION_TYPE) as HomeScreenSection.Type

    /**
     * Yields -1 when the intent has no LIST_ID, and onCreate then loads nothing.
     */
    private val sectionId: Long
        get() = intent.getLongExtra(LIST_ID, -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.actionTooltip.root.setOnClickListener { ActionToolTip.dismiss(binding.actionTooltip) }
        // Local copy so the intent is read once for the check.
        val sectionId = sectionId
        if (sectionId != -1L) {
            binding.list.layoutManager = linearLayoutManager
            // Every emission of the section rebuilds the list; on error a snackbar is shown, and
            // subscribe gets an empty error handler so the error is not raised as unhandled.
            dbHomeScreenSections.getHomeScreenSectionFromDB(sectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { d: Disposable -> subs.add(d) }
                .doOnError { throwable: Throwable? ->
                    tdSnackbar.create(
                        R.string.request_error
                    )
                }
                .doOnNext { section ->
                    data.clear()
                    // Cleared first, so a repeat emission replaces the items rather than appending
                    // to them.
                    data.addAll(section.homeScreenSectionItems)
                    // The toolbar shows the section's name, and the sponsored badge follows the
                    // section's flag on each emission.
                    binding.toolbarTitle.text = section.name
                    if (section.sponsored) {
                        binding.sponsored.root.visibility = View.VISIBLE
                    } else {
                        binding.sponsored.root.visibility = View.GONE
                    }
                    // Branches on the type from the intent, not on the loaded section; for the
                    // non-product types a fresh adapter is built on each emission and bound to the
                    // shared data list.
                    when (sectionType) {
                        HomeScreenSection.Type.brands -> {
                            homeSectionBrandAdapter =
                                BrandListSectionAdapter(true, tdPrefs, this, this)
                            binding.list.adapter = homeSectionBrandAdapter
                            homeSectionBrandAdapter!!.setData(data, sectionId)
                        }

                        // The products are loaded once the section's items are here.
                        HomeScreenSection.Type.products -> if (homeProductListSectionAdapter == null) loadProducts()
                        // Assorted items and beauty boxes share one adapter type.
                        HomeScreenSection.Type.assortedItems, HomeScreenSection.Type.beautyBoxes -> {
                            assortedItemListSectionAdapter =
                                AssortedItemListSectionAdapter(true, tdPrefs, this, this)
                            binding.list.adapter = assortedItemListSectionAdapter
                            assortedItemListSectionAdapter!!.setData(data, sectionId)
                        }

                        HomeScreenSection.Type.blogPosts -> {
                            homeSectionBlogPostAdapter =
                                BlogPostListSectionAdapter(true, tdPrefs, this, this)
                            binding.list.adapter = homeSectionBlogPostAdapter
                            homeSectionBlogPostAdapter!!.setData(data, sectionId)
                        }

                        HomeScreenSection.Type.smallAssortedItems -> {
                            homeSectionSmallAssortedItemsAdapter =
                                SmallAssortedItemListSectionAdapter(true, tdPrefs, this, this)
                            binding.list.adapter = homeSectionSmallAssortedItemsAdapter
                            homeSectionSmallAssortedItemsAdapter!!.setData(data, sectionId)
                        }

                        else -> {}
                    }
                }
                .subscribe({ }, { })
        }
    }

    /**
     * Products are not built from the section items. They come from a separate product query keyed
     * by the same section id, started once the section's items are loaded (each product takes the
     * sponsored flag of the section item at its position).
     */
    private fun loadProducts() {
        // The adapter is installed before the query runs, so the list shows it empty until
        // products arrive.
        homeProductListSectionAdapter =
            HomeProductListSectionAdapter(
                true,
                tdPrefs,
                userPrefs,
                this,
                analytics,
                supportFragmentManager,
                this,
                this
            )
        binding.list.adapter = homeProductListSectionAdapter
        // Products for this screen are looked up under HOME_SECTION_PRODUCTS with the same section
        // id.
        dbProducts.getProductListFromDB(
            DBProductListOrdering.SectionName.HOME_SECTION_PRODUCTS, sectionId
        )
            .doOnSubscribe { d: Disposable -> subs.add(d) }
            .doOnNext { products: List<Product> ->
                if (products.isNotEmpty()) {
                    // An empty emission skips this block, keeping the previous products and
                    // adapter contents.
                    this.products.clear()
                    this.products.addAll(products)
                    // This local list shadows the field; this.data below still refers to the
                    // section's items.
                    val data: MutableList<HomeScreenSectionItem> = ArrayList()
                    // Index i of the product list is used to read this.data[i]: the section's
                    // items are loaded before this query starts.
                    for (i in products.indices) {
                        val product = products[i]
                        // Precondition: this.data must have at least as many entries as there are
                        // products. For example, with three products and section items flagged
                        // false, true, false, the built items carry false, true, false in that
                        // order.
                        val item = HomeScreenSectionItem()
                        // Take the sponsored flag from the section item at the same position
                        item.setSponsored((this.data[i] as HomeScreenSectionItem).getSponsored())
                        item.product = product
                        data.add(item)
                    }
                    homeProductListSectionAdapter!!.setData(data, sectionId)
                }
            }
            .subscribe({ }, { })
    }

    /**
     * Every tap is logged, but a tracking call is sent only when this screen's own type is
     * blogPosts; the sectionType parameter is not used for that check.
     */
    override fun onHomeSectionSelected(sectionType: HomeScreenSection.Type, id: Long) {
        analytics.logHomeScreenSectionTapped(id, sectionType)
        if (this.sectionType == HomeScreenSection.Type.blogPosts) {
            // A failed tracking call shows the request error snackbar.
            trackBlogPostRepository.trackBlogPost(id)
                .subscribe(object : SimpleCompletableObserver() {
                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        tdSnackbar.create(R.string.request_error)
                    }
                })
        }
    }

    /**
     * Does nothing on this screen.
     */
    override fun onViewAllSelected(
        sectionType: HomeScreenSection.Type, listId: Long,
        behaviour: HomeScreenSection.Behaviour?
    ) {
    }

    /**
     * isLiked picks the like or the unlike Completable, and a single observer then subscribes to
     * whichever was chosen; position is not used.
     */
    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {
        if (isLiked) {
            likesRepository.likeProduct(product, isLiked)
        } else {
            likesRepository.unlikeProduct(product, isLiked)
        }
            .subscribe(object : SimpleCompletableObserver() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                // Any failure shows the request error snackbar; no list state is changed here.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    tdSnackbar.create(R.string.request_error)
                }
            })
    }

    /**
     * Opens the list bottom sheet over this screen, passing the tapped product and its image if
     * one is loaded.
     */
    override fun addToList(product: Product, position: Int, productImageDrawable: Drawable?) {
        val listBottomSheetDialog =
            ListBottomSheetDialog(binding.root, product, productImageDrawable)
        listBottomSheetDialog.show(supportFragmentManager, ListBottomSheetDialog.tag)
    }

    /**
     * The review screen gets the product id and whether the user has already reviewed it, under
     * the keys "product_id" and "reviewed_by_user".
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
     * Repositories are cleared and subscriptions disposed before super.onDestroy runs.
     */
    override fun onDestroy() {
        likesRepository.clear()
        trackBlogPostRepository.clear()
        subs.clear()
        binding.actionTooltip.root.clearAnimation()
        super.onDestroy()
    }

    /**
     * The tooltip text comes from remote config; the !! throws if the "sponsored_label_text" key
     * is absent.
     */
    override fun onShowSponsoredLabelPopUp() {
        ActionToolTip.show(
            binding.actionTooltip,
            tdPrefs.remoteConfigData.get("sponsored_label_text")!!
        )
    }

    /**
     * Intent extra keys that callers must set: LIST_ID as a long and SECTION_TYPE as a
     * serializable HomeScreenSection.Type.
     */
    companion object {
        const val LIST_ID: String = "list_id"
        const val SECTION_TYPE: String = "section_type"
    }
}
