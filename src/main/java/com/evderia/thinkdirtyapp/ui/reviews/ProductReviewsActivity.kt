/*
 * Shows a product's reviews in a scrolling list that is driven by local database streams rather
 * than by network responses. After dependencies are injected, the activity observes the stored
 * product for the toolbar and the stored review summary together with the review list for the
 * adapter. Paging, sorting and rating calls only start repository requests, and the screen changes
 * when those database streams emit again. Stream subscriptions are gathered in one
 * CompositeDisposable that is cleared in onDestroy, and adapter callbacks lead to analytics
 * events, the review editor or the methodology web page.
 */
package com.evderia.thinkdirtyapp.ui.reviews

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.adapter.product.ProductReviewAdapter
import com.evderia.thinkdirtyapp.databinding.ActivityProductReviewsBinding
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.rest.reviews.Review
import com.evderia.thinkdirtyapp.model.view.ProductToolbar
import com.evderia.thinkdirtyapp.model.view.product_reviews.ReviewsSummary
import com.evderia.thinkdirtyapp.repositories.reviews.RateReviewRepository
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.sorting.SortProductReviewsDialog
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.rating.ProductRatingUtil
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ProductReviewsActivity: BaseActivity(),
    ProductReviewAdapter.ProductReviewsListener,
    ProductRatingUtil.ProductRatingUtilListener {

    private lateinit var binding: ActivityProductReviewsBinding

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var reviewsRepository: ReviewsRepository
    @Inject
    lateinit var rateReviewRepository: RateReviewRepository
    /**
     * Written only inside the combineLatest callback, and only when the list is non-empty, so it
     * holds the last summary that arrived with reviews.
     */
    private var reviewsSummary: ReviewsSummary? = null
    @Inject
    lateinit var dbProducts: DBProducts
    @Inject
    lateinit var dbReviews: DBReviews
    @Inject
    lateinit var dbReviewsSummary: DBReviewsSummary

    @Inject
    lateinit var tdPrefs: TdPrefs
    @Inject
    lateinit var userPrefs: UserPrefs

    /**
     * Kept alongside reviewsSummary so both are handed to the adapter's header-and-list builder as
     * one matching pair.
     */
    private var reviewList: List<Review>? = null
    private var reviewAdapter: ProductReviewAdapter? = null
    private var product: Product? = null

    /**
     * The same instance goes to the RecyclerView and to the scroll listener, so the listener reads
     * item positions from the manager that actually lays out the list.
     */
    private val linearLayoutManager = LinearLayoutManager(this)
    private val subs = CompositeDisposable()

    /**
     * Read from the intent on every access; when the extra is missing it yields -1, and that value
     * is passed unchanged to the database and repository calls.
     */
    private val productId
        get() = intent.getLongExtra("product_id", -1L)

    override fun initializeVariables(): View {
        binding = ActivityProductReviewsBinding.inflate(layoutInflater)
        // Injection must come before the adapter is built, because the adapter takes userPrefs and
        // analytics, and reading a lateinit property before it is set throws.
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        reviewAdapter = ProductReviewAdapter(
            isProductDetails = false,
            userPrefs = userPrefs,
            analytics = analytics,
            productReviewsListener = this
        )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getReviewData()
        getProductData()

        binding.reviewsList.adapter = reviewAdapter
        binding.reviewsList.layoutManager = linearLayoutManager
        binding.reviewsList.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // Integer division treats each page as ten reviews. With 20 items and page 2,
                // 20/10 = 2 >= 2, so the request is made; with 15 items, 15/10 = 1 < 2, so a short
                // page stops further loading.
                if (totalItemsCount / 10 >= page) {
                    // Only the request is started here; new reviews reach the screen through the
                    // database stream observed in getReviewData.
                    reviewsRepository.requestReviews(productId, page, userPrefs.getReviewsSortByPref()).subscribe()
                }
            }
        })
    }

    private fun getProductData() {
        dbProducts.getProductFromDB(productId).subscribe(object : SimpleObserver<Product>() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            // Runs on every emission from the database, replacing the cached product and
            // rebuilding the toolbar each time.
            override fun onNext(product: Product) {
                super.onNext(product)
                this@ProductReviewsActivity.product = product
                ProductToolbar.setupProductToolbar(
                    binding.toolbarLayout,
                    product,
                    this@ProductReviewsActivity
                )
            }
        })
    }

    private fun getReviewData() {
        // combineLatest waits until both sources have emitted once, then pairs the newest value of
        // each whenever either one emits again.
        Observable.combineLatest(
            dbReviewsSummary.getReviewStatsFromDB(productId),
            dbReviews.getReviewsByProductIdFromDB(productId),
            { reviewsSummary: ReviewsSummary, reviewList: List<Review> ->
                if (reviewList.isNotEmpty()) {
                    this@ProductReviewsActivity.reviewsSummary = reviewsSummary
                    this@ProductReviewsActivity.reviewList = reviewList
                    reviewAdapter?.setData(
                        ProductReviewAdapter.reviewsToHeaderAndListComplete.call(
                            this@ProductReviewsActivity.reviewsSummary,
                            this@ProductReviewsActivity.reviewList
                        ),
                        reviewsSummary.productReviewBrand
                    )
                }
                // combineLatest requires to return something
                Unit
            }
        )
            .doOnSubscribe { d -> subs.add(d) }
            .doOnError { tdSnackbar.create(R.string.request_error) }
            .subscribe({}, {})
    }

    private fun showMethodology() {
        // The safe call means nothing happens until getProductData has stored a product.
        product?.run {
            analytics.logMethodologySelection(id, name, brand)
            startActivity(
                WebViewActivity.newInstance(
                    this@ProductReviewsActivity,
                    getString(R.string.td_rating_system),
                    tdPrefs.remoteConfigData["methodology_url"]!!
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every stored subscription while leaving the container usable.
        subs.clear()
    }

    override fun onViewAllReview() {}

    override fun onReviewProduct(rating: Float) {
        product!!.run {
            analytics.logReviewProductButtonTapped(this)
            // The rating chosen in the list is passed through as the starting value for a new
            // review.
            ReviewProductActivity.newInstance(
                activity = this@ProductReviewsActivity,
                shouldEdit = false,
                productId = productId,
                rating = rating
            )
        }
    }

    override fun onEditReview() {
        product!!.run {
            analytics.logEditReviewButtonTapped(this)
            // Editing opens the same screen with shouldEdit set and a zero rating instead of a
            // user-chosen one.
            ReviewProductActivity.newInstance(
                activity = this@ProductReviewsActivity,
                shouldEdit = true,
                productId = productId,
                rating = 0f
            )
        }
    }

    override fun onRateReview(reviewId: Long, isLiked: Boolean) {
        // Only the request is started; any change in the rating appears through the database
        // stream observed in getReviewData.
        rateReviewRepository.requestRateReview(reviewId, isLiked, productId)
            .subscribe()
    }

    override fun onSortReview() {
        SortProductReviewsDialog(userPrefs, object : SortProductReviewsDialog.SortProductReviewsListener {
            override fun sortReviewList() {
                // A new sort order reloads from the first page using the preference the dialog has
                // just saved.
                reviewsRepository.requestReviews(
                    productId = productId,
                    page = 1,
                    sortBy = userPrefs.getReviewsSortByPref()
                ).subscribe()
            }
        }).show(supportFragmentManager, SortProductReviewsDialog.tag)
    }

    /**
     * Selecting the rating opens the methodology page, which depends on the product having been
     * loaded.
     */
    override fun onRatingSelected() {
        showMethodology()
    }
}
