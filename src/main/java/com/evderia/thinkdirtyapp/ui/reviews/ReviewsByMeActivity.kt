/*
 * Shows a paged list of reviews fetched from ReviewsRepository.requestAllUserReviews, sorted in
 * the order passed in the launching intent. initializeVariables builds the binding, runs injection
 * and creates the sort dialog and the adapter. onCreate then wires up the list and asks for page
 * 1, and an endless scroll listener asks for each later page. Every emission carries a state that
 * switches between the shimmer placeholder, a progress dialog, the filled list and the empty
 * layout. Choosing a new order in the sort dialog reloads from page 1. Every request's Disposable
 * is kept in subs until onDestroy.
 */
package com.evderia.thinkdirtyapp.ui.reviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.reviews.UserReviewsAdapter
import com.evderia.thinkdirtyapp.databinding.ActivityReviewsByMeBinding
import com.evderia.thinkdirtyapp.model.BaseResponse.State
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.rest.reviews.Review
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository.ReviewsData
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository.SortByReviews
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.dialogs.sorting.SortUserReviewsDialog
import com.evderia.thinkdirtyapp.ui.dialogs.sorting.SortUserReviewsDialog.SortUserReviewsListener
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.view_helpers.ReviewListHelper.UserReviewsListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements both listener interfaces so the sort dialog and the adapter can call back into this
 * activity.
 */
class ReviewsByMeActivity : BaseActivity(), SortUserReviewsListener, UserReviewsListener {

    private var adapter: UserReviewsAdapter? = null

    @Inject
    lateinit var analytics: Analytics

    internal lateinit var binding: ActivityReviewsByMeBinding

    private var dialogSortReviewsByMe: SortUserReviewsDialog? = null

    @Inject
    lateinit var reviewsRepository: ReviewsRepository

    @Inject
    lateinit var userPrefs: UserPrefs
    /**
     * Collects the Disposable of every request so that onDestroy can cut them all off, and late
     * responses no longer touch the destroyed views.
     */
    private val subs = CompositeDisposable()
    /**
     * Shared by the RecyclerView and the endless scroll listener, which reads scroll positions
     * from it to decide when the next page is due.
     */
    private val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
    private var sortByReviews = SortByReviews.most_recent
    /**
     * Accumulates reviews across pages; it is emptied only when a page-1 request goes in flight.
     */
    private val reviews: MutableList<Review> = ArrayList()
    private val tdProgressDialog = ProgressDialog()

    /**
     * Returns the SORT_BY extra cast to SortByReviews, or most_recent when the intent has no such
     * extra.
     */
    private fun getSortBy(): SortByReviews {
        return if (intent.getSerializableExtra(SORT_BY) != null) {
            intent.getSerializableExtra(SORT_BY) as SortByReviews
        } else SortByReviews.most_recent
    }

    companion object {
        const val SORT_BY = "sort_reviews_by"

        /**
         * Builds the intent that getSortBy reads back, so callers can open the screen with a
         * chosen order.
         */
        fun newInstance(context: Context, sortByReviews: SortByReviews): Intent {
            val intent = Intent(context, ReviewsByMeActivity::class.java)
            intent.putExtra(SORT_BY, sortByReviews)
            return intent
        }
    }

    /**
     * Injection must come before the adapter is built, because analytics and userPrefs are
     * lateinit and would throw if read first. The sort order is read before the dialog is created
     * so the dialog starts on the same choice. The binding set here must exist before onCreate
     * touches it after super.onCreate.
     */
    override fun initializeVariables(): View {
        binding = ActivityReviewsByMeBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)

        sortByReviews = getSortBy()
        dialogSortReviewsByMe = SortUserReviewsDialog(sortByReviews, this)
        adapter = UserReviewsAdapter(analytics, this, userPrefs)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pulling only hides the refresh spinner after PTR_DURATION; it does not request data
        // again.
        binding.pullToRefresh.setOnRefreshListener {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(PullToRefreshView.PTR_DURATION)
                binding.pullToRefresh.isRefreshing = false
            }
        }

        binding.reviewsList.layoutManager = linearLayoutManager
        binding.reviewsList.adapter = adapter
        // Page 1 is requested directly; after that the scroll listener passes each further page
        // number to onLoadMore.
        requestReviews(1)
        binding.reviewsList.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                requestReviews(page)
            }
        })
    }

    private fun requestReviews(page: Int) {
        reviewsRepository.requestAllUserReviews(sortByReviews, page)
            .subscribe(object : SimpleObserver<ReviewsData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(reviewsData: ReviewsData) {
                    super.onNext(reviewsData)
                    when (reviewsData.state) {
                        State.InFlight -> {
                            // A first-page load replaces the whole screen with the shimmer, while
                            // later pages keep the list visible and show a progress dialog on top.
                            if (page == 1) {
                                reviews.clear()
                                binding.pullToRefresh.visibility = View.INVISIBLE
                                binding.shimmerView.root.visibility = View.VISIBLE
                                binding.shimmerView.root.startShimmer()
                            } else {
                                tdProgressDialog.show(supportFragmentManager, ProgressDialog.tag)
                            }
                        }
                        State.Success -> {
                            binding.shimmerView.root.stopShimmer()
                            binding.shimmerView.root.visibility = View.GONE
                            binding.pullToRefresh.visibility = View.VISIBLE
                            tdProgressDialog.dismiss()
                            // New reviews are appended to the ones already held. If the total is
                            // still zero, the empty layout is shown and the adapter is not handed
                            // the list.
                            reviews.addAll(reviewsData.data.reviews)
                            if (reviews.isNotEmpty()) {
                                binding.emptyLayout.visibility = View.GONE
                                adapter?.setData(reviews)
                            } else {
                                binding.emptyLayout.visibility = View.VISIBLE
                            }
                        }
                        // Restores the normal views and closes the dialog, but keeps whatever
                        // reviews were already loaded.
                        State.Error -> {
                            binding.shimmerView.root.stopShimmer()
                            binding.shimmerView.root.visibility = View.GONE
                            binding.pullToRefresh.visibility = View.VISIBLE
                            tdProgressDialog.dismiss()
                        }
                        else -> {}
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_user_reviews, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The dialog reports the chosen order back through sortReviewList.
        if (item.itemId == R.id.sort_list) {
            dialogSortReviewsByMe?.show(supportFragmentManager, SortUserReviewsDialog.tag)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        subs.clear()
        super.onDestroy()
    }

    /**
     * Reloading from page 1 clears the held list as soon as that request is in flight.
     */
    override fun sortReviewList(sortBy: SortByReviews) {
        sortByReviews = sortBy
        requestReviews(1)
    }

    /**
     * Opens ReviewProductActivity in edit mode, with reviewed_by_user set to true and the
     * product's id.
     */
    override fun onEditReview(product: Product) {
        val intent = Intent(this, ReviewProductActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("reviewed_by_user", true)
        bundle.putLong("product_id", product.id)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
