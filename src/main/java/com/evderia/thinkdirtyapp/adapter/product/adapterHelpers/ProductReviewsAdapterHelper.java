/*
 * Fills the product reviews header: star labels, total count, average rating, recommend
 * percentage, per-star progress bars and the row that lets the user rate the product.
 * setupReviewHeader first hides or resets views and installs the rating and sort callbacks, then
 * writes the total count. Only when the product has at least one review does it fill in the
 * average, emoji, buy-again percentage, sort label and bars. Taps go to
 * ProductReviewAdapter.ProductReviewsListener, and the helper keeps no state between calls.
 */
package com.evderia.thinkdirtyapp.adapter.product.adapterHelpers;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.product.ProductReviewAdapter;
import com.evderia.thinkdirtyapp.databinding.ListitemProductReviewsHeaderBinding;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductReviewHeaderItem;
import com.evderia.thinkdirtyapp.util.ProductReviewsUtil;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.HashMap;

/**
 * An adapter helper that populate reviews view
 */
public class ProductReviewsAdapterHelper {

    /**
     * Set the reviews header view.
     *
     * @param context                   the context
     * @param userPrefs                 the shared preferences
     * @param headerViewHolder          the reviews header view binding
     * @param productReviewHeaderItem   the model object
     * @param productReviewsListener    the listener callback
     */
    public void setupReviewHeader(Context context, UserPrefs userPrefs, ListitemProductReviewsHeaderBinding headerViewHolder, ProductReviewHeaderItem productReviewHeaderItem, ProductReviewAdapter.ProductReviewsListener productReviewsListener) {
        // hide views
        headerViewHolder.emojiText.setVisibility(View.GONE);
        // Views are reset at the start because the same binding may be filled again for another
        // header; the rating row is shown by default and hidden later only if the user has already
        // rated.
        headerViewHolder.reviewsCount.setVisibility(View.GONE);
        headerViewHolder.percentageBuyAgain.setVisibility(View.GONE);
        headerViewHolder.reviewSort.setVisibility(View.GONE);
        headerViewHolder.userRatingLayout.setVisibility(View.VISIBLE);

        // star labels
        headerViewHolder.fiveStars.setText(Html.fromHtml(context.getString(R.string.five_stars)));
        // The star labels come from string resources parsed with Html.fromHtml, so any markup in
        // them is rendered rather than shown as text.
        headerViewHolder.fourStars.setText(Html.fromHtml(context.getString(R.string.four_stars)));
        headerViewHolder.threeStars.setText(Html.fromHtml(context.getString(R.string.three_stars)));
        headerViewHolder.twoStars.setText(Html.fromHtml(context.getString(R.string.two_stars)));
        headerViewHolder.oneStar.setText(Html.fromHtml(context.getString(R.string.one_star)));

        // Maps the stored sort preference to its label; a stored value that is not one of the
        // three keys gives null and leaves the sort label empty.
        HashMap<String, String> sortBy = new HashMap<>();
        sortBy.put("", context.getString(R.string.newest_first));
        sortBy.put("most_useful_first", context.getString(R.string.most_useful_first));
        sortBy.put("oldest_first", context.getString(R.string.oldest_first));

        // user rating listener
        headerViewHolder.userRating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // A rating of 0 is ignored, so the reset to 0 further down, which the RatingBar also
            // reports to this listener, does not start a review.
            if (rating > 0) {
                productReviewsListener.onReviewProduct(rating);
            }
        });

        // sort
        headerViewHolder.reviewSort.setOnClickListener(view -> productReviewsListener.onSortReview());

        // Default text for a product with no reviews; it is replaced by the buy-again text when
        // the count is above zero.
        headerViewHolder.buyAgainText.setText(R.string.no_reviews);

        // The total line is shown even at zero reviews, e.g. 0 followed by the total_reviews
        // string.
        String totalReviewsCount = productReviewHeaderItem.getReviewsCount() + " " + context.getString(R.string.total_reviews);
        headerViewHolder.reviewsCount.setText(totalReviewsCount);
        headerViewHolder.reviewsCount.setVisibility(View.VISIBLE);

        // if there are some reviews
        if (productReviewHeaderItem.getReviewsCount() > 0) {
            // average rating
            headerViewHolder.productAverageRating.setText(String.valueOf(productReviewHeaderItem.getAverageReviewRating()));

            // set emoji
            ProductReviewsUtil.setEmoticon(headerViewHolder.emojiText, productReviewHeaderItem.getRecommendedPercentage());

            // set percentage buy again and text
            headerViewHolder.buyAgainText.setText(R.string.buy_again);
            headerViewHolder.percentageBuyAgain.setText(String.valueOf(productReviewHeaderItem.getRecommendedPercentage()));

            headerViewHolder.sortByText.setText(sortBy.get(userPrefs.getReviewsSortByPref()));

            // user rating
            headerViewHolder.userRating.setRating(0);
            // if user already review that product
            if (productReviewHeaderItem.getUserReviewRating() != null && productReviewHeaderItem.getUserReviewRating() != 0) {
                // hide user rating
                headerViewHolder.userRatingLayout.setVisibility(View.GONE);
            }
            /// progress bars percentage
            int one = ProductReviewsUtil.getProgress(productReviewHeaderItem.getOneStarCount(), productReviewHeaderItem.getReviewsCount());
            // Each bar gets its star count scaled against the total by
            // ProductReviewsUtil.getProgress; this branch runs only when the total is above zero,
            // so getProgress never receives a zero total from here.
            int two = ProductReviewsUtil.getProgress(productReviewHeaderItem.getTwoStarCount(), productReviewHeaderItem.getReviewsCount());
            int three = ProductReviewsUtil.getProgress(productReviewHeaderItem.getThreeStarCount(), productReviewHeaderItem.getReviewsCount());
            int four = ProductReviewsUtil.getProgress(productReviewHeaderItem.getFourStarCount(), productReviewHeaderItem.getReviewsCount());
            int five = ProductReviewsUtil.getProgress(productReviewHeaderItem.getFiveStarCount(), productReviewHeaderItem.getReviewsCount());

            headerViewHolder.oneStarProgress.setProgress(one);
            headerViewHolder.twoStarsProgress.setProgress(two);
            headerViewHolder.threeStarsProgress.setProgress(three);
            headerViewHolder.fourStarsProgress.setProgress(four);
            headerViewHolder.fiveStarsProgress.setProgress(five);

            // The emoji and percentage become visible only here, after they have been filled, so
            // they stay hidden for a product with no reviews.
            headerViewHolder.emojiText.setVisibility(View.VISIBLE);
            headerViewHolder.percentageBuyAgain.setVisibility(View.VISIBLE);
        }
    }
}
