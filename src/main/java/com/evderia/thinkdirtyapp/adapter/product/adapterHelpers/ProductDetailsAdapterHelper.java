/*
 * Binds the header row of the product details list: brand, name, volume, the like, list and review
 * counters, the review summary and an optional store description. setupDetails first hides every
 * optional view, then wires each tap area to a ProductDetailsListener method, and then shows a
 * view only when the item has data for it. The context supplies strings, colors and the default
 * shop label. ProductDetailsHolder keeps the row binding plus the nested review-summary binding,
 * and it sets the summary's text sizes and centering once, when the holder is built.
 */
package com.evderia.thinkdirtyapp.adapter.Product.adapterHelpers;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.Product.ProductDetailsAdapter;
import com.evderia.thinkdirtyapp.databinding.ListitemProductDetailsBinding;
import com.evderia.thinkdirtyapp.databinding.ReviewSummaryStartViewBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.Brand;
import com.evderia.thinkdirtyapp.model.rest.products.ShopifyProduct;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductDetailsItem;
import com.evderia.thinkdirtyapp.util.ProductReviewsUtil;
import com.evderia.thinkdirtyapp.util.StringUtil;

public class ProductDetailsAdapterHelper {

    private final Context context;
    private final ProductDetailsAdapter.ProductDetailsListener listener;

    public ProductDetailsAdapterHelper(Context context, ProductDetailsAdapter.ProductDetailsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setupDetails(ProductDetailsHolder holder, ProductDetailsItem productDetailsItem) {
        //start hidden views
        holder.reviewSummaryStartViewBinding.emoji.setVisibility(View.GONE);
        holder.reviewSummaryStartViewBinding.recommendedPercentage.setVisibility(View.GONE);
        holder.reviewSummaryStartViewBinding.buyAgain.setVisibility(View.GONE);

        holder.productDetailsBinding.productDescription.setVisibility(View.GONE);
        holder.productDetailsBinding.shopifyDescription.setVisibility(View.GONE);
        holder.productDetailsBinding.upvoteLayout.setVisibility(View.GONE);
        holder.productDetailsBinding.inkindTitle2.setVisibility(View.GONE);
        holder.productDetailsBinding.buyingOptionsButton.setVisibility(View.GONE);

        holder.productDetailsBinding.mainShopButtonPrice.setVisibility(View.GONE);
        holder.reviewSummaryStartViewBinding.ratingCount.setVisibility(View.GONE);
        holder.productDetailsBinding.volumeLayout.setVisibility(View.GONE);
        holder.productDetailsBinding.volumeText.setVisibility(View.GONE);
        holder.productDetailsBinding.volumeUnitText.setVisibility(View.GONE);

        //interactions
        //likes
        holder.productDetailsBinding.likesLayout.setOnClickListener(view -> {
            // Passes the state the user asks for, which is the opposite of the current liked flag.
            // The item's flag is not changed here; the heart icon and count color below are set
            // only when setupDetails runs.
            listener.onLikeBtnPressed(!productDetailsItem.getHasLikedProduct());
        });
        //bookmarks
        holder.productDetailsBinding.listsLayout.setOnClickListener(view -> {
            listener.onListBtnPressed();
        });
        //reviews
        holder.productDetailsBinding.reviewsLayout.setOnClickListener(view -> {
            listener.onReviewBtnPressed();
        });
        holder.productDetailsBinding.shareLayout.setOnClickListener(view -> {
            listener.onShareBtnPressed();
        });
        holder.productDetailsBinding.mainShopButton.setOnClickListener(view -> {
            listener.onShopBtnPressed();
        });

        holder.productDetailsBinding.buyingOptionsButton.setOnClickListener(view -> {
            listener.onBuyingOptionsBtnPressed();
        });

        holder.productDetailsBinding.shopifyDescription.setOnClickListener(view -> {
            // The expanded flag is stored on the item, not on the view, and each tap flips it
            // before the line limit is chosen.
            productDetailsItem.setShopifyExpanded(!productDetailsItem.isShopifyExpanded());
            // Starts from the collapsed settings (3 lines, ellipsis at the end) and overrides them
            // only when the new flag is expanded. For example, the first tap on a collapsed
            // description sets the flag to true, so maxLines becomes Integer.MAX_VALUE and the
            // ellipsis is removed.
            int maxLines = 3;
            holder.productDetailsBinding.shopifyDescription.setEllipsize(TextUtils.TruncateAt.END);
            if (productDetailsItem.isShopifyExpanded()) {
                maxLines = Integer.MAX_VALUE;
                holder.productDetailsBinding.shopifyDescription.setEllipsize(null);
            }
            holder.productDetailsBinding.shopifyDescription.setMaxLines(maxLines);
        });


        //regular setup
        Brand brand = new Brand(productDetailsItem.getBrand(), productDetailsItem.getSponsored(), productDetailsItem.getPreScreened());
        // The brand row is filled from the name, sponsored and pre-screened values, and then its
        // text size is set to 18 on the same layout.
        brand.setupBrand(holder.productDetailsBinding.brandLayout);
        brand.setTextSize(holder.productDetailsBinding.brandLayout, 18);

        //shop button text
        holder.productDetailsBinding.mainShopButtonTitle.setText(context.getString(R.string.shop_now));

        //check if need to change the label
        if (!StringUtil.isNullOrEmpty(productDetailsItem.getCallToActionButtonText())) {
            // A non-empty call-to-action text from the item replaces the default shop label set
            // just above. A null or empty text keeps the default.
            holder.productDetailsBinding.mainShopButtonTitle.setText(productDetailsItem.getCallToActionButtonText());
        }

        //product name
        holder.productDetailsBinding.nameText.setText(productDetailsItem.getName());

        //volume
        if (productDetailsItem.getVolume() != null) {
            // The volume views appear only when a volume exists. The unit text gets a leading
            // space, so units "ml" become " ml" and sit apart from the number in the adjacent
            // view.
            holder.productDetailsBinding.volumeText.setText(String.valueOf(productDetailsItem.getVolume()));

            holder.productDetailsBinding.volumeLayout.setVisibility(View.VISIBLE);
            holder.productDetailsBinding.volumeText.setVisibility(View.VISIBLE);
            // Units are never shown without a volume, because this check sits inside the volume
            // branch.
            if (!StringUtil.isNullOrEmpty(productDetailsItem.getVolumeUnits())) {
                String volumeUnitText = " " + productDetailsItem.getVolumeUnits();
                holder.productDetailsBinding.volumeUnitText.setText(volumeUnitText);
                holder.productDetailsBinding.volumeUnitText.setVisibility(View.VISIBLE);
            }
        }

        //likes
        if (!productDetailsItem.getHasLikedProduct()) {
            // Each of the three counters uses the same rule: an outline icon and white count text
            // when the user has not acted, and a filled icon with teal text when they have.
            holder.productDetailsBinding.likesImage.setImageResource(R.drawable.heart);
            holder.productDetailsBinding.likesCount.setTextColor(context.getResources().getColor(R.color.tdWhite));
        } else {
            holder.productDetailsBinding.likesImage.setImageResource(R.drawable.ic_heart_filled);
            holder.productDetailsBinding.likesCount.setTextColor(context.getResources().getColor(R.color.tdTeal));
        }
        //bookmarks
        if (!productDetailsItem.getHasBookmarkedProduct()) {
            holder.productDetailsBinding.listsIcon.setImageResource(R.drawable.ic_bookmark);
            holder.productDetailsBinding.listsCount.setTextColor(context.getResources().getColor(R.color.tdWhite));
        } else {
            holder.productDetailsBinding.listsIcon.setImageResource(R.drawable.ic_bookmark_filled);
            holder.productDetailsBinding.listsCount.setTextColor(context.getResources().getColor(R.color.tdTeal));
        }
        //reviews
        if (!productDetailsItem.getHasReviewedProduct()) {
            holder.productDetailsBinding.reviewsImage.setImageResource(R.drawable.ic_reviews);
            holder.productDetailsBinding.reviewsCount.setTextColor(context.getResources().getColor(R.color.tdWhite));
        } else {
            holder.productDetailsBinding.reviewsImage.setImageResource(R.drawable.ic_reviews_filled);
            holder.productDetailsBinding.reviewsCount.setTextColor(context.getResources().getColor(R.color.tdTeal));
        }

        //reviews
        if (productDetailsItem.getReviewsCount() > 0) {
            //average rating
            holder.reviewSummaryStartViewBinding.ratingBar.setRating(productDetailsItem.getAverageUserRating());
            // Whole-number averages drop the decimal. For 4.0, 4.0 % 1 == 0, so Math.round gives 4
            // and the text is "4". For 4.5 there is a remainder, so the text is "4.5".
            String averageRating = productDetailsItem.getAverageUserRating() % 1 == 0 ? String.valueOf(Math.round(productDetailsItem.getAverageUserRating())) : String.valueOf(productDetailsItem.getAverageUserRating());
            holder.reviewSummaryStartViewBinding.averageRating.setText(averageRating);
            //recommend
            String recommendText = productDetailsItem.getRecommendedPercentage() + "%";
            holder.reviewSummaryStartViewBinding.recommendedPercentage.setText(recommendText);
            String reviewText = "(" + productDetailsItem.getReviewsCount() + ")";
            holder.reviewSummaryStartViewBinding.ratingCount.setText(reviewText);
            //emoji
            ProductReviewsUtil.setEmoticon(holder.reviewSummaryStartViewBinding.emoji, productDetailsItem.getRecommendedPercentage());

            holder.reviewSummaryStartViewBinding.ratingCount.setVisibility(View.VISIBLE);
            holder.reviewSummaryStartViewBinding.emoji.setVisibility(View.VISIBLE);
            holder.reviewSummaryStartViewBinding.recommendedPercentage.setVisibility(View.VISIBLE);
            holder.reviewSummaryStartViewBinding.buyAgain.setVisibility(View.VISIBLE);
        } else {
            // With a review count of zero or less, the stars reset to 0 and the average text
            // becomes the no-reviews string. The emoji, percentage, buy-again and count views stay
            // hidden from the resets at the top.
            holder.reviewSummaryStartViewBinding.ratingBar.setRating(0);
            holder.reviewSummaryStartViewBinding.averageRating.setText(context.getString(R.string.no_reviews));
        }

        //shopify
        if (productDetailsItem.getShopifyProduct() != null) {
            ShopifyProduct shopifyProduct = productDetailsItem.getShopifyProduct();
            // The store description appears only when a store product exists and its description
            // is non-empty; otherwise it stays hidden from the reset.
            if (!StringUtil.isNullOrEmpty(shopifyProduct.getDescription())) {
                holder.productDetailsBinding.shopifyDescription.setText(shopifyProduct.getDescription());
                holder.productDetailsBinding.shopifyDescription.setVisibility(View.VISIBLE);
            }
        }

        //count
        holder.productDetailsBinding.likesCount.setText(String.valueOf(productDetailsItem.getLikesCount()));
        holder.productDetailsBinding.listsCount.setText(String.valueOf(productDetailsItem.getBookmarksCount()));
        holder.productDetailsBinding.reviewsCount.setText(String.valueOf(productDetailsItem.getReviewsCount()));
    }

    public static class ProductDetailsHolder extends RecyclerView.ViewHolder {
        public ListitemProductDetailsBinding productDetailsBinding;
        public ReviewSummaryStartViewBinding reviewSummaryStartViewBinding;

        public ProductDetailsHolder(@NonNull ListitemProductDetailsBinding productDetailsBinding) {
            super(productDetailsBinding.getRoot());
            this.productDetailsBinding = productDetailsBinding;
            // The review summary is a nested binding exposed by the details binding, not a
            // separately inflated view.
            this.reviewSummaryStartViewBinding = productDetailsBinding.reviewSummaryStartView;

            //make changes for detail page
            this.reviewSummaryStartViewBinding.container.setGravity(Gravity.CENTER);
            this.reviewSummaryStartViewBinding.averageRating.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            this.reviewSummaryStartViewBinding.ratingCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            this.reviewSummaryStartViewBinding.emoji.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            this.reviewSummaryStartViewBinding.recommendedPercentage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            this.reviewSummaryStartViewBinding.buyAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }
}
