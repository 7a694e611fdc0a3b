/*
 * Binds one product review to a list row, either on a product page or on the user's own reviews
 * screen. setupVerticalList first hides the optional views and resets the avatar. If a review is
 * present, it fills text, rating, platform, helpful counts, brand reply and tags, and wires the
 * click handlers. Edits go to UserReviewsListener if it was given, otherwise to
 * ProductReviewsListener, and ratings always go to ProductReviewsListener. The productReviewBrand
 * field can be replaced by the review owner's brand before the reply section reads it.
 */
package com.evderia.thinkdirtyapp.util.view_helpers

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.product.ProductReviewAdapter
import com.evderia.thinkdirtyapp.databinding.ListitemProductReviewItemBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.BrandDataVM
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.rest.reviews.ProductReviewBrand
import com.evderia.thinkdirtyapp.model.rest.reviews.Review
import com.evderia.thinkdirtyapp.util.StatsUtil
import com.evderia.thinkdirtyapp.util.TimeUtil
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.picasso.CircleTransform

/**
 * Being a data class, equality and hashCode cover every constructor property, including the
 * binding and both listeners.
 */
data class ReviewListHelper(
    private val analytics: Analytics,
    private val binding: ListitemProductReviewItemBinding,
    private val review: Review?,
    private val userReviewsListener: UserReviewsListener? = null,
    private val productReviewsListener: ProductReviewAdapter.ProductReviewsListener? = null,
    private var productReviewBrand: ProductReviewBrand? = null
) {

    /**
     * Each call first puts the optional views back to hidden, so nothing from an earlier bind on
     * the same binding shows for a review that lacks it.
     */
    fun setupVerticalList() {
        binding.userImage.setImageResource(R.drawable.profile_placeholder_circular)
        binding.platform.visibility = View.GONE
        binding.brandReplyLayout.visibility = View.GONE
        binding.reviewId.visibility = View.GONE
        binding.tag1.visibility = View.GONE
        binding.tag2.visibility = View.GONE
        binding.tag3.visibility = View.GONE
        binding.editText.visibility = View.GONE

        // The block is labelled so the tag section can return early with return@review without
        // leaving the method.
        review?.let review@{
            val user = review.user
            user.username?.let { username ->
                binding.userImage.setOnClickListener {
                    analytics
                        .logReviewsAvatarSelected(username)
                }
            }

            // The edit control is made visible only for the user's own review. On the user-reviews
            // path, review.owner must be non-null, or the !! throws on click.
            binding.editText.setOnClickListener {
                if (userReviewsListener != null) // these are my own reviews list screen
                    userReviewsListener.onEditReview(review.owner!!.product)
                else                            // this is a product page
                    productReviewsListener?.onEditReview()
            }

            // A like is sent as onRateReview(id, true) only when the review isn't the user's own
            // and isn't already marked useful. A second tap on an already-liked review does
            // nothing.
            binding.likeLayout.setOnClickListener {
                if (!review.ownReview) {
                    if (!review.foundUseful)
                        productReviewsListener?.onRateReview(
                            review.id,
                            true
                        )
                } else
                    Toast.makeText(
                        binding.root.context,
                        "Cannot rate own review",
                        Toast.LENGTH_SHORT
                    ).show()
            }

            // This mirrors the like handler with false, and it is skipped when foundNotUseful is
            // already set.
            binding.dislikeLayout.setOnClickListener {
                if (!review.ownReview) {
                    if (!review.foundNotUseful)
                        productReviewsListener?.onRateReview(
                            review.id,
                            false
                        )
                } else
                    Toast.makeText(
                        binding.root.context,
                        "Cannot rate own review",
                        Toast.LENGTH_SHORT
                    ).show()
            }

            // A remote picture is circle-cropped, with the placeholder shown while it loads.
            // Without a URL, the placeholder itself is loaded through Picasso so it gets the same
            // circle transform.
            if (user.picUrl != null) {
                Picasso.get()
                    .load(user.picUrl)
                    .transform(CircleTransform())
                    .placeholder(R.drawable.profile_placeholder_circular)
                    .centerInside()
                    .fit()
                    .into(binding.userImage)
            } else {
                Picasso.get()
                    .load(R.drawable.profile_placeholder_circular)
                    .transform(CircleTransform())
                    .centerCrop()
                    .fit()
                    .into(binding.userImage)
            }
            if (review.ownReview)
                binding.editText.visibility = View.VISIBLE

            binding.userName.text = user.username
            // A null title shows the literal "(No Title)".
            binding.userReviewTitle.text = review.title ?: "(No Title)"
            binding.reviewDate.text = TimeUtil.getRelativeTimeMinToYears(review.createdAt)
            binding.userRatingBar.rating = review.rating.toFloat()
            binding.recommendation.setText(if (review.recommended) R.string.recommended else R.string.not_recommended)

            // The logo image is set only for "ios" or "android", but the view is made visible for
            // any non-null platform value.
            review.platform?.let {
                if (it == "ios")
                    binding.platform.setImageResource(R.drawable.ios_logo)
                else if (it == "android")
                    binding.platform.setImageResource(R.drawable.android_logo)
                binding.platform.visibility = View.VISIBLE
            }

            // Both null and empty review text fall back to the no_comment string.
            review.review.let {
                if (!it.isNullOrEmpty())
                    binding.userReviewComment.text = it
                else
                    binding.userReviewComment.setText(R.string.no_comment)
            }

            binding.helpfulCount.text =
                StatsUtil.formatNumbersForDisplay(review.usefulReviewFeedbacksCount)
            binding.notHelpfulCount.text =
                StatsUtil.formatNumbersForDisplay(review.notUsefulReviewFeedbacksCount)

            // The unfilled icon and white count are applied first, so a row bound earlier to a
            // liked review is cleared before the override below.
            binding.helpfulIcon.setImageResource(R.drawable.thumbs_up)
            binding.helpfulCount.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.tdWhite
                )
            )
            if (review.foundUseful) {
                binding.helpfulIcon.setImageResource(R.drawable.thumbs_up_filled)
                binding.helpfulCount.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.tdTeal
                    )
                )
            }

            // This repeats the reset-then-override pattern of the helpful side for the not-helpful
            // side.
            binding.notHelpfulIcon.setImageResource(R.drawable.thumbs_down)
            binding.notHelpfulCount.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.tdWhite
                )
            )
            if (review.foundNotUseful) {
                binding.notHelpfulIcon.setImageResource(R.drawable.thumbs_down_filled)
                binding.notHelpfulCount.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.tdTeal
                    )
                )
            }

            // A brand on the review's owner is used for the reply below.
            review.owner?.let {
                // When the owner exists, this replaces any brand passed to the constructor, even
                // with null. For example, if brand A is passed in but owner.brand is null, the
                // reply shows no brand header or logo.
                productReviewBrand = it.brand
            }

            // setup the brand reply if one exists
            review.reviewReply?.let { reply ->
                binding.replyBody.text = reply.body
                // The reply layout is shown only when a reply exists; otherwise it stays hidden
                // from the initial reset.
                binding.brandReplyLayout.visibility = View.VISIBLE
                binding.replyDate.text = TimeUtil.getRelativeTimeMinToYears(reply.createdAt)

                // The brand header and logo are filled only when a brand is known. The reply body
                // and date are set regardless.
                productReviewBrand?.let {
                    ProductBrandHelper.setupBrand(
                        binding.brandLayout,
                        BrandDataVM(
                            it.name,
                            it.sponsored,
                            it.preScreened
                        )
                    )

                    // The logo is requested only for a non-empty URL. A failed load shows the
                    // reply placeholder.
                    if (!it.logoUrl.isNullOrEmpty()) {
                        Picasso.get()
                            .load(it.logoUrl)
                            .transform(CircleTransform())
                            .placeholder(R.drawable.reply_brand_placeholder)
                            .error(R.drawable.reply_brand_placeholder)
                            .into(binding.replyLogo)
                    }
                }
            }

            // setup tags if they exist
            if (review.reviewTags.isNullOrEmpty())
                // With no tags, all three tag views keep the hidden state set at the top.
                return@review

            // Only indices 0 to 2 map to views. With five tags, tag1 to tag3 show the first three,
            // and indices 3 and 4 match no branch.
            for (i in review.reviewTags.indices) {
                when (i) {
                    0 -> {
                        binding.tag1.visibility = View.VISIBLE
                        binding.tag1.text = review.reviewTags[i].name
                    }
                    1 -> {
                        binding.tag2.visibility = View.VISIBLE
                        binding.tag2.text = review.reviewTags[i].name
                    }
                    2 -> {
                        binding.tag3.visibility = View.VISIBLE
                        binding.tag3.text = review.reviewTags[i].name
                    }
                }
            }

        }


            ?: run {
                // This runs only when review is null, because the let block otherwise ends in
                // Unit. The drawable is cleared before the placeholder is set.
                binding.userImage.setImageDrawable(null)
                binding.userImage.setImageResource(R.drawable.profile_placeholder_circular)
            }
    }

    /**
     * Used on the user's own reviews screen. It receives the product taken from the review's owner
     * when the edit control is tapped.
     */
    interface UserReviewsListener {
        fun onEditReview(product: Product)
    }
}
