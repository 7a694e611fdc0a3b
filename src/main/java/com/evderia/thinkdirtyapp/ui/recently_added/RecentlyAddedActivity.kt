/*
 * Shows a vertical, scroll-paged list of products, but only when the launching intent's behaviour
 * extra names the reverse-chronological home section. On create it sends a search request for the
 * current page and subscribes to the product list that DBProducts returns for the search section.
 * The adapter is filled only from that database stream; search responses just switch between
 * shimmer, progress dialog and list. Scrolling near the end raises the page field and repeats the
 * search, while like, review and add-to-list taps come back from the adapter through the listener
 * interface. Every subscription goes into one CompositeDisposable that is cleared on destroy.
 */
package com.evderia.thinkdirtyapp.ui.recently_added

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivityRecentlyAddedBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.rest.search.ProductSearchRequest
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.scroll.ScrollUtil
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class RecentlyAddedActivity :
    BaseActivity(),
    VerticalProductListAdapter.VerticalProductListListener {

    /**
     * These fields are set by the inject call in initializeVariables, so nothing may read them
     * before that runs.
     */
    @Inject lateinit var dbProducts: DBProducts
    @Inject lateinit var likesRepository: LikesRepository
    @Inject lateinit var searchProductsRepository: SearchProductsRepository
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var userPrefs: UserPrefs

    private lateinit var binding: ActivityRecentlyAddedBinding
    /**
     * Holds every subscription made by this activity so onDestroy can drop them together.
     */
    private val subs = CompositeDisposable()
    /**
     * Page sent with the next search; it starts at 1, and page 1 selects the full-screen shimmer
     * instead of the progress dialog.
     */
    private var page = 1
    /**
     * Read from the intent on each access; it is null when the extra is missing.
     */
    private val behaviour: String?
        get() = intent.getStringExtra(BEHAVIOUR)

    private lateinit var adapter: VerticalProductListAdapter

    override fun initializeVariables(): View {
        binding = ActivityRecentlyAddedBinding.inflate(layoutInflater)
        // Injection has to come before the adapter is built, because userPrefs and analytics are
        // passed into it.
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        adapter = VerticalProductListAdapter(
            this,
            userPrefs,
            analytics,
            ProductPageActivity.ViewSource.None,
            supportFragmentManager,
            this,
        )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val gridLayoutManager = LinearLayoutManager(this)
        binding.list.layoutManager = gridLayoutManager
        binding.list.adapter = adapter

        // Any other behaviour value, or a missing extra, leaves the list empty with no request, no
        // database read and no scroll listener.
        if (behaviour == HomeScreenSection.Behaviour.ReverseChronologicalOrder.name) {
            requestProducts()
            getProducts()
            binding.list.addOnScrollListener(
                object : EndlessRecyclerViewScrollListener(gridLayoutManager) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int) {
                        // The listener passes its own page count, which is copied into the field
                        // only when ScrollUtil reports more pages, so the next request asks for
                        // that page.
                        if (ScrollUtil.hasNextPage(page, totalItemsCount)) {
                            this@RecentlyAddedActivity.page = page
                            requestProducts()
                        }
                    }
                }
            )
        }
    }

    fun requestProducts() {
        searchProductsRepository.searchProducts(
            ProductSearchRequest(
                categoryId = 4,
                page = page,
            )
        ) { tdSnackbar.create(it) }
            .subscribe(object : SimpleObserver<SearchProductsRepository.SearchProductsData>() {

                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(
                    resp: SearchProductsRepository.SearchProductsData
                ) {
                    super.onNext(resp)
                    // On the first page, InFlight hides the list behind the shimmer; later pages
                    // keep the list visible and show the progress dialog instead. Success and
                    // Error both restore the list, so a failed request still clears the loading
                    // views. Other states change nothing.
                    when (resp.state) {
                        BaseResponse.State.InFlight -> {
                            if (page == 1) {
                                binding.list.visibility = View.GONE
                                binding.shimmerView.root.startShimmer()
                                binding.shimmerView.root.visibility = View.VISIBLE
                            } else {
                                progressDialog.show(supportFragmentManager)
                            }
                        }
                        BaseResponse.State.Success,
                        BaseResponse.State.Error -> {
                            binding.shimmerView.root.stopShimmer()
                            binding.shimmerView.root.visibility = View.GONE
                            progressDialog.dismiss()
                            binding.list.visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }
            })
    }

    private fun getProducts() {
        dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.SEARCH, null)
            .doOnSubscribe { d: Disposable ->
                subs.add(d)
            }
            .doOnError {
                // The empty error callback passed to subscribe keeps the error from going
                // unhandled after this snackbar is shown.
                tdSnackbar.create(R.string.request_error)
            }
            .doOnNext { products ->
                if (!products.isNullOrEmpty()) {
                    adapter.setData(products)
                }
            }
            .subscribe({}, {})
    }

    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {
        // The isLiked flag picks between the like and unlike calls. Only a failure is reported to
        // the user, and position is not used.
        val likeOrUnlikeProductSingle = if (isLiked) {
            likesRepository.likeProduct(product, isLiked)
        } else {
            likesRepository.unlikeProduct(product, isLiked)
        }
        likeOrUnlikeProductSingle.subscribe(object : SimpleCompletableObserver() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                tdSnackbar.create(R.string.request_error)
            }
        })
    }

    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {
        // The review screen receives the reviewed flag and the product id as extras keyed
        // reviewed_by_user and product_id.
        val context = binding.root.context
        val intent = Intent(context, ReviewProductActivity::class.java)
        val reviewBundle = Bundle()
        reviewBundle.putBoolean("reviewed_by_user", reviewedByUser)
        reviewBundle.putLong("product_id", product.id)
        intent.putExtras(reviewBundle)
        startActivity(intent)
    }

    override fun addToList(product: Product, position: Int, productImageDrawable: Drawable?) {
        // The product image drawable may be null and is passed through as it is.
        ListBottomSheetDialog(binding.root, product, productImageDrawable).show(supportFragmentManager, ListBottomSheetDialog.tag)
    }

    override fun onDestroy() {
        // Clearing disposes pending requests, so their callbacks cannot touch views after destroy,
        // and the container itself stays reusable.
        subs.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Intent extra key that behaviour reads.
         */
        const val BEHAVIOUR = "behaviour"
    }
}
