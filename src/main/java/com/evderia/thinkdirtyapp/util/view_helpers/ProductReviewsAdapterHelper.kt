/*
 * Fills the header row of a product's review list. It shows the total review count, the average
 * rating, the buy-again percentage with an emoji, the current sort label, one progress bar per
 * star level and a rating bar the user can tap to rate. Every optional part is reset first, and
 * the statistics are filled only when at least one review exists. Rating-bar changes and sort
 * clicks are passed on to the supplied listener.
 */
package com.evderia.thinkdirtyapp.util.view_helpers

import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.product.ProductReviewAdapter
import com.evderia.thinkdirtyapp.databinding.ListitemProductReviewsHeaderBinding
import com.evderia.thinkdirtyapp.model.view.product_model.ProductReviewHeaderItem
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.reviews.ProductReviewsUtil

object ProductReviewsAdapterHelper {

    fun setupReviewHeader(
        context: Context,
        userPrefs: UserPrefs,
        binding: ListitemProductReviewsHeaderBinding,
        productReviewHeaderItem: ProductReviewHeaderItem,
        listener: ProductReviewAdapter.ProductReviewsListener
    ) {
        // Resets every optional part to a known state before deciding what to show, so values from
        // an earlier call on the same binding do not stay on screen.
        binding.emojiText.visibility = View.GONE
        binding.reviewsCount.visibility = View.GONE
        binding.percentageBuyAgain.visibility = View.GONE
        binding.reviewSort.visibility = View.GONE
        binding.userRatingLayout.visibility = View.VISIBLE
        // The star labels are string resources parsed as HTML in legacy mode, so any markup in
        // them is rendered as formatting.
        binding.fiveStars.text = HtmlCompat.fromHtml(context.getString(R.string.five_stars), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.fourStars.text = HtmlCompat.fromHtml(context.getString(R.string.four_stars), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.threeStars.text = HtmlCompat.fromHtml(context.getString(R.string.three_stars), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.twoStars.text = HtmlCompat.fromHtml(context.getString(R.string.two_stars), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.oneStar.text = HtmlCompat.fromHtml(context.getString(R.string.one_star), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Sort preference key to its label; the empty key is the default newest-first order
        val sortMap: MutableMap<String, String> = HashMap()
        sortMap[""] = context.getString(R.string.newest_first)
        sortMap["most_useful_first"] = context.getString(R.string.most_useful_first)
        sortMap["oldest_first"] = context.getString(R.string.oldest_first)

        binding.userRating.setOnRatingBarChangeListener { _, rating, _ ->

            if (rating > 0) {
                listener.onReviewProduct(rating)
            }

        }

        binding.reviewSort.setOnClickListener {
            listener.onSortReview()
        }
        // The no-reviews text is the default and is swapped for the buy-again label only when the
        // count is positive.
        binding.buyAgainText.setText(R.string.no_reviews)
        // The count is joined to a label, so 12 reviews gives "12 " followed by the total-reviews
        // string; it is shown even when the count is zero.
        val reviewCountTotal = "${productReviewHeaderItem.reviewsCount} ${context.getString(R.string.total_reviews)}"
        binding.reviewsCount.text = reviewCountTotal
        binding.reviewsCount.visibility = View.VISIBLE
        // With zero reviews, the average, emoji, percentage, sort label and bars are skipped,
        // leaving the emoji and percentage hidden.
        if (productReviewHeaderItem.reviewsCount > 0) {
            binding.productAverageRating.text = productReviewHeaderItem.averageReviewRating.toString()
            ProductReviewsUtil.getEmoji(binding.emojiText, productReviewHeaderItem.recommendedPercentage)
            binding.buyAgainText.setText(R.string.buy_again)
            binding.percentageBuyAgain.text = productReviewHeaderItem.recommendedPercentage.toString()
            // The stored preference key selects the label, and the empty key gives newest first; a
            // key missing from the map yields null text.
            binding.sortByText.text = sortMap[userPrefs.reviewsSortByPref]
            binding.userRating.rating = 0F
            // A non-zero rating from this user hides the rating input, so it is offered only to
            // users who have not rated yet.
            if (productReviewHeaderItem.userReviewRating != 0) {
                binding.userRatingLayout.visibility = View.GONE
            }
            // Each bar's value is worked out from that star level's count and the total; this
            // branch runs only when the total is above zero.
            val oneStarPercentage = ProductReviewsUtil.getProgressPercentage(productReviewHeaderItem.oneStarCount, productReviewHeaderItem.reviewsCount)
            val twoStarPercentage = ProductReviewsUtil.getProgressPercentage(productReviewHeaderItem.twoStarCount, productReviewHeaderItem.reviewsCount)
            val threeStarPercentage = ProductReviewsUtil.getProgressPercentage(productReviewHeaderItem.threeStarCount, productReviewHeaderItem.reviewsCount)
            val fourStarPercentage = ProductReviewsUtil.getProgressPercentage(productReviewHeaderItem.fourStarCount, productReviewHeaderItem.reviewsCount)
            val fiveStarPercentage = ProductReviewsUtil.getProgressPercentage(productReviewHeaderItem.fiveStarCount, productReviewHeaderItem.reviewsCount)

            binding.oneStarProgress.progress = oneStarPercentage
            binding.twoStarsProgress.progress = twoStarPercentage
            binding.threeStarsProgress.progress = threeStarPercentage
            binding.fourStarsProgress.progress = fourStarPercentage
            binding.fiveStarsProgress.progress = fiveStarPercentage
            // The emoji and percentage are made visible only here, after their values have been
            // set.
            binding.emojiText.visibility = View.VISIBLE
            binding.percentageBuyAgain.visibility = View.VISIBLE
        }
    }

}
