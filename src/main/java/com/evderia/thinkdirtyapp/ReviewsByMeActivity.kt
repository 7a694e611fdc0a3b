/*
 * Shows reviews from the reviews repository in a paged RecyclerView, sorted by an order taken from
 * the launching intent that the user can change through a sort dialog. initializeVariables
 * inflates the binding, injects the repository and analytics, and builds the dialog and adapter;
 * onCreate then wires them to the list and requests page 1. Every page is appended to one shared
 * reviews list, which is cleared whenever page 1 is requested, and an endless scroll listener
 * requests the following pages. Request subscriptions collect in a CompositeDisposable that is
 * cleared in onDestroy.
 */
package com.evderia.thinkdirtyapp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView
import com.evderia.thinkdirtyapp.adapter.adapterHelpers.ReviewListHelper
import com.evderia.thinkdirtyapp.adapter.reviews.UserReviewsAdapter
import com.evderia.thinkdirtyapp.databinding.ActivityReviewsByMeBinding
import com.evderia.thinkdirtyapp.dialogs.SortUserReviewsDialog
import com.evderia.thinkdirtyapp.model.BaseRepoData
import com.evderia.thinkdirtyapp.model.rest.productReviews.Review
import com.evderia.thinkdirtyapp.repositories.ReviewsRepository
import com.evderia.thinkdirtyapp.repositories.ReviewsRepository.SortByReviews
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.analytics.Analytics

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class ReviewsByMeActivity : BaseActivity(), SortUserReviewsDialog.SortUserReviewsListener,
    ReviewListHelper.UserReviewsListener {

    private var adapter: UserReviewsAdapter? = null
    private lateinit var binding: ActivityReviewsByMeBinding
    private var dialogSortReviewsByMe: SortUserReviewsDialog? = null

    @Inject
    lateinit var reviewsRepository: ReviewsRepository

    @Inject
    lateinit var analytics: Analytics

    /**
     * Holds every request subscription so that onDestroy can stop them before they touch views
     * that no longer exist.
     */
    private val subs = CompositeDisposable()

    /**
     * The scroll listener gets this same manager, so the positions it reads to decide on loading
     * more come from the list it watches.
     */
    private val linearLayoutManager = LinearLayoutManager(this)
    private var sortByReviews: SortByReviews = SortByReviews.most_recent
    /**
     * If the extra is absent the order falls back to most_recent; the cast expects the extra to be
     * a SortByReviews, as newInstance puts it.
     */
    private fun getSortBy(): SortByReviews {
        val serializableExtra = intent.getSerializableExtra(SORT_BY)
        return serializableExtra?.let { serializableExtra as SortByReviews }
            ?:SortByReviews.most_recent

    }

    /**
     * Pages are appended here and the adapter is handed this whole list after each successful
     * page.
     */
    private val reviews = mutableListOf<Review>()

    private val tdProgressDialog: TdProgressDialog =TdProgressDialog()

    override fun initializeVariables(): View {
        binding = ActivityReviewsByMeBinding.inflate(layoutInflater)

        ApplicationEvdeRia.getApp(this)
            .environmentSubComponent.inject(
                this
            )
        // The sort order has to be known before the dialog is built, because the dialog receives
        // it as its starting choice.
        sortByReviews = getSortBy()
        dialogSortReviewsByMe = SortUserReviewsDialog(sortByReviews, this)

        adapter = UserReviewsAdapter(analytics, this)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A pull only hides the refresh indicator once the animation duration has passed; it does
        // not request reviews again.
        binding.pullToRefresh.setOnRefreshListener {
            binding.pullToRefresh.postDelayed(
                { binding.pullToRefresh.isRefreshing = false },
                PullToRefreshView.TOTAL_ANIMATION_DURATION
            )
        }
        binding.reviewsList.layoutManager = linearLayoutManager

        binding.reviewsList.adapter = adapter

        requestReviews(1)

        binding.reviewsList.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                requestReviews(page)
            }

        })


    }

    /**
     * All the work happens in the doOn callbacks, and subscribe is called with no consumers.
     */
    private fun requestReviews(page: Int) {
        reviewsRepository.requestAllUserReviews(sortByReviews, page)
            .doOnSubscribe { disposable: Disposable ->
                subs.add(disposable)
                // First page shows the shimmer placeholder, later pages a progress dialog
                if (page == 1) {
                    // Clearing on page 1 means a new sort or a first load starts from empty
                    // instead of appending to the old order.
                    reviews.clear()
                    binding.pullToRefresh.visibility = View.INVISIBLE
                    binding.shimmerView.root.visibility = View.VISIBLE
                    binding.shimmerView.root.startShimmer()
                } else {
                    tdProgressDialog.show(supportFragmentManager, TdProgressDialog.TAG)
                }
            }
            .doOnNext { data ->
                if (data.state == BaseRepoData.State.SUCCESS) {
                    reviews.addAll(data.data.reviews)
                    // For example, if page 1 succeeds with zero reviews, the list stays empty and
                    // the empty layout is shown.
                    if (reviews.isNotEmpty()) {


                        binding.emptyLayout.visibility = View.GONE
                        adapter?.setData(reviews)
                    } else {
                        binding.emptyLayout.visibility = View.VISIBLE
                    }
                }
            }
            .doOnComplete {
                // Both loading indicators are reset here for any page, but only when the stream
                // completes.
                binding.shimmerView.root.stopShimmer()
                binding.shimmerView.root.visibility = View.GONE
                binding.pullToRefresh.visibility = View.VISIBLE
                tdProgressDialog.dismiss()
            }
            .subscribe()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_user_reviews, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.sort_list) {
            dialogSortReviewsByMe?.show(supportFragmentManager, SortUserReviewsDialog.tag)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so that no callback runs against a torn-down binding.
        subs.clear()
        super.onDestroy()
    }

    override fun sortReviewList(sortBy: SortByReviews) {
        // The new order is stored before page 1 is requested again, so the request and later pages
        // use it.
        sortByReviews = sortBy
        requestReviews(1)
    }

    override fun onEditReview(productId: Long) {
        val intent = Intent(this, ActivityReviewProduct::class.java)
        val bundle = Bundle()
        // ActivityReviewProduct receives a flag and the product id as extras under these keys.
        bundle.putBoolean("reviewed_by_user", true)
        bundle.putLong("product_id", productId)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    companion object {
        const val SORT_BY = "sort_reviews_by"
        /**
         * Builds the intent carrying the sort order that getSortBy reads back under SORT_BY.
         */
        fun newInstance(context: Context, sortByReviews: SortByReviews): Intent {
            val intent = Intent(context, ReviewsByMeActivity::class.java)
            intent.putExtra(SORT_BY, sortByReviews)
            return intent
        }
    }
}
