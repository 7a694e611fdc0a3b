/*
 * Shows a product's reviews as one mixed list: a header row, review rows and an optional "view
 * more" row, with each row's layout chosen from its item's runtime type. The list handed to
 * setData is usually built by one of the two companion mappers, which put the header first and
 * then the user's own review ahead of everyone else's. Binding the header row stores its review
 * count, and the "view more" row later reads that count for its label, so it relies on the header,
 * at position 0, being bound first. Taps on rows go out through ProductReviewsListener.
 */
package com.evderia.thinkdirtyapp.adapter.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemProductReviewItemBinding
import com.evderia.thinkdirtyapp.databinding.ListitemProductReviewsHeaderBinding
import com.evderia.thinkdirtyapp.databinding.ListitemViewMoreProductReviewsBinding
import com.evderia.thinkdirtyapp.model.rest.reviews.ProductReviewBrand
import com.evderia.thinkdirtyapp.model.rest.reviews.Review
import com.evderia.thinkdirtyapp.model.view.product_model.ProductReviewHeaderItem
import com.evderia.thinkdirtyapp.model.view.product_reviews.ReviewsSummary
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.view_helpers.ProductReviewsAdapterHelper
import com.evderia.thinkdirtyapp.util.view_helpers.ReviewListHelper
import rx.functions.Func2

class ProductReviewAdapter(
        private val isProductDetails: Boolean,
        private val userPrefs: UserPrefs,
        private val analytics: Analytics,
        private val productReviewsListener: ProductReviewsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds ProductReviewHeaderItem, Review and ViewMoreProductReviews objects in display order;
     * any other type has no layout and fails when its holder is created.
     */
    private val data: MutableList<Any> = mutableListOf()
    private var productReviewBrand: ProductReviewBrand? = null
    /**
     * Set only when the header row is bound. Until then it is 0, and the "view more" label would
     * read "(-5)".
     */
    private var reviewsCount: Int = 0

    fun setData(data: List<Any>, productReviewBrand: ProductReviewBrand?) {
        this.data.clear()
        this.data.addAll(data)

        this.productReviewBrand = productReviewBrand
        notifyDataSetChanged()
    }

    /**
     * Layout resource ids double as view types, so onCreateViewHolder and onBindViewHolder can
     * switch on the same values. An unknown item falls through to the base value, which
     * onCreateViewHolder rejects with IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is ProductReviewHeaderItem -> R.layout.listitem_product_reviews_header
            is Review -> R.layout.listitem_product_review_item
            is ViewMoreProductReviews -> R.layout.listitem_view_more_product_reviews
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.listitem_product_review_item -> {
                val binding = ListitemProductReviewItemBinding.inflate(layoutInflater, parent, false)
                ReviewListItemHolder(binding)
            }
            R.layout.listitem_product_reviews_header -> {
                val binding = ListitemProductReviewsHeaderBinding.inflate(layoutInflater, parent, false)
                ReviewHeaderHolder(binding)
            }
            R.layout.listitem_view_more_product_reviews -> {
                val binding = ListitemViewMoreProductReviewsBinding.inflate(layoutInflater, parent, false)
                ViewMoreProductReviewsHolder(binding)
            }
            else -> {
                throw IllegalStateException("View type not supported $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the item at this position, and the holder is then cast
        // to match it.
        val viewType = getItemViewType(position)
        when (viewType) {
            R.layout.listitem_product_review_item -> {
                val review = data[position] as Review
                val binding = (holder as ReviewListItemHolder).binding

                // A fresh helper is built on every bind, so nothing it sets up is kept between
                // binds.
                ReviewListHelper(analytics, binding, review, null, productReviewsListener, productReviewBrand).setupVerticalList()
            }
            R.layout.listitem_product_reviews_header -> {
                val reviewHolder = holder as ReviewHeaderHolder
                val reviewsSummary = data[position] as ProductReviewHeaderItem
                this.reviewsCount = reviewsSummary.reviewsCount

                ProductReviewsAdapterHelper.setupReviewHeader(reviewHolder.itemView.context, userPrefs = userPrefs, binding = reviewHolder.binding, productReviewHeaderItem = reviewsSummary, listener = productReviewsListener)
                // This branch can only make the sort control visible. When isProductDetails is
                // true, it keeps whatever visibility the layout or the helper gave it.
                if(!isProductDetails) {
                    reviewHolder.binding.reviewSort.visibility = View.VISIBLE
                }
            }
            R.layout.listitem_view_more_product_reviews -> {
                val binding = (holder as ViewMoreProductReviewsHolder).binding

                // The label counts the reviews left beyond the five shown: a header count of 12
                // gives "(7) " followed by the string resource.
                val description = binding.root.context.run {
                    "(${reviewsCount - MAX_REVIEWS_COUNT}) ${getString(R.string.view_more_reviews)}"
                }
                binding.viewMoreReviews.text = description
                binding.viewMoreReviews.setOnClickListener { productReviewsListener.onViewAllReview() }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ReviewListItemHolder(val binding: ListitemProductReviewItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ReviewHeaderHolder(val binding: ListitemProductReviewsHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class ViewMoreProductReviewsHolder(val binding: ListitemViewMoreProductReviewsBinding) : RecyclerView.ViewHolder(binding.root)

    interface ProductReviewsListener {
        fun onRateReview(reviewId: Long, isLiked: Boolean)
        fun onEditReview()
        fun onReviewProduct(rating: Float)
        fun onSortReview()
        fun onViewAllReview()
    }

    class ViewMoreProductReviews

    companion object {
        /**
         * The summary mapper shows at most this many review rows, and it adds the "view more" row
         * only when the fetched review list is longer than this.
         */
        private const val MAX_REVIEWS_COUNT = 5

        @JvmField
        var reviewsToHeaderAndListSummary = Func2<ReviewsSummary, List<Review>, List<Any>> { reviewSummary, reviewsList ->
            val list = ArrayList<Any>()

            list.add(ProductReviewHeaderItem.reviewHeaderMapper(reviewSummary))

            if (reviewsList.isNotEmpty()) {

                // The user's own review comes from the summary and goes right after the header.
                // Own reviews inside reviewsList are skipped by the loop below, so it is not
                // listed twice.
                if (reviewSummary.userReview.ownReview) {
                    list.add(reviewSummary.userReview)
                }

                var i = 0
                // The list includes the header, so "size <= 5" stops it at six items: the header
                // and five reviews. Example: 10 reviews, none of them own, gives header + r0..r4
                // (size 6), and then the loop ends. With 2 reviews, the second bound stops it
                // after header, r0 and r1.
                while (list.size <= MAX_REVIEWS_COUNT && list.size <= reviewsList.size && i < reviewsList.size) {
                    if (!reviewsList[i].ownReview)
                        list.add(reviewsList[i])

                    i++
                }

                // This compares the fetched count, not the number of rows added, so 6 or more
                // fetched reviews always end the list with the "view more" row.
                if (reviewsList.size > MAX_REVIEWS_COUNT) {
                    list.add(ViewMoreProductReviews())
                }
            }

            list
        }

        /**
         * Same ordering as the summary mapper but with no cap and no "view more" row: every review
         * not marked as the user's own follows the header.
         */
        var reviewsToHeaderAndListComplete = Func2<ReviewsSummary, List<Review>, List<Any>> { reviewsSummary, reviewsList ->
            val list = ArrayList<Any>()
            list.add(ProductReviewHeaderItem.reviewHeaderMapper(reviewsSummary))
            if (reviewsList.isNotEmpty()) {

                if (reviewsSummary.userReview.ownReview) {
                    list.add(reviewsSummary.userReview)
                }

                for (index in 0 until reviewsList.size) {
                    if (!reviewsList[index].ownReview)
                        list.add(reviewsList[index])
                }
            }
            list
        }
    }
}
