/*
 * Binds one product review row and wires its click handlers. There are two constructors. One
 * serves a list of a user's own reviews and takes a UserReviewsListener. The other serves a
 * product's review list and takes a ProductReviewsListener and a brand. setupVerticalList first
 * resets the row's default views, then fills them from the review. A brand taken from the review's
 * owner replaces the one passed to the constructor. Last, it sets listeners that route edits to
 * whichever listener was supplied and send rating taps to the product listener.
 */
package com.evderia.thinkdirtyapp.adapter.adapterHelpers;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.product.ProductReviewAdapter;
import com.evderia.thinkdirtyapp.databinding.ListitemProductReviewItemBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.Brand;
import com.evderia.thinkdirtyapp.model.rest.productReviews.ProductReviewBrand;
import com.evderia.thinkdirtyapp.model.rest.productReviews.Review;
import com.evderia.thinkdirtyapp.model.rest.productReviews.User;
import com.evderia.thinkdirtyapp.util.CircleTransform;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.TimeUtil;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import java.util.Locale;

public class ReviewListHelper {
    private final ListitemProductReviewItemBinding binding;
    private final Review review;
    /**
     * Not final because setupVerticalList overwrites it with the brand from the review's owner
     * when one is present.
     */
    private ProductReviewBrand productReviewBrand;
    /**
     * Set only by the product-review constructor; the rating handlers call it directly.
     */
    private ProductReviewAdapter.ProductReviewsListener productReviewsListener;
    /**
     * Set only by the user-review constructor; the edit handler uses it in preference to
     * productReviewsListener whenever it is non-null.
     */
    private UserReviewsListener userReviewsListener;
    private final Analytics analytics;

    public interface UserReviewsListener {
        /**
         * Receives the id of the product the edited review belongs to, taken from the review's
         * owner.
         */
        public void onEditReview(Long productId);
    }

    /**
     * With this constructor the product listener and the brand stay null, so a brand can come only
     * from the review's owner.
     */
    public ReviewListHelper(Analytics analytics, ListitemProductReviewItemBinding binding, Review review, UserReviewsListener userReviewsListener) {
        this.binding = binding;
        this.review = review;
        this.userReviewsListener = userReviewsListener;
        this.analytics = analytics;
    }
    public ReviewListHelper(Analytics analytics, ListitemProductReviewItemBinding binding, Review review, ProductReviewAdapter.ProductReviewsListener productReviewsListener, ProductReviewBrand productReviewBrand) {
        this.binding = binding;
        this.review = review;
        this.productReviewBrand = productReviewBrand;
        this.productReviewsListener = productReviewsListener;
        this.analytics = analytics;
    }

    /**
     * Hides the optional parts, then shows each one again only when the review has data for it. A
     * null review gets just the placeholder avatar. The click listeners are wired in both cases.
     */
    public void setupVerticalList() {
        //setup vew defaults
        binding.userImage.setImageResource(R.drawable.profile_placeholder_circular);
        binding.platform.setVisibility(View.GONE);
        binding.brandReplyLayout.setVisibility(View.GONE);
        binding.reviewId.setVisibility(View.GONE);
        binding.tag1.setVisibility(View.GONE);
        binding.tag2.setVisibility(View.GONE);
        binding.tag3.setVisibility(View.GONE);
        binding.editText.setVisibility(View.GONE);

        if (review != null) {
            User revUser = review.getUser();
            // A user with a picture URL gets that picture cropped to a circle, with the
            // placeholder shown while it loads. Otherwise the placeholder drawable itself is
            // loaded through Picasso with the same circle transform.
            if (revUser.getPicUrl() != null) {
                Picasso.get()
                        .load(revUser.getPicUrl()).transform(new CircleTransform())
                        .placeholder(R.drawable.profile_placeholder_circular)
                        .centerInside().fit()
                        .into(binding.userImage);
            } else {
                Picasso.get()
                        .load(R.drawable.profile_placeholder_circular)
                        .transform(new CircleTransform())
                        .centerCrop().fit()
                        .into(binding.userImage);
            }
            // Only the reader's own review shows the edit control, which was hidden above.
            if (review.ownReview) {
                binding.editText.setVisibility(View.VISIBLE);
            }

            binding.userName.setText(revUser.getUsername());
            binding.userReviewTitle.setText(review.getTitle() != null ? this.review.getTitle() : "(No Title)");
            binding.reviewDate.setText(TimeUtil.getRelativeTimeMinToYears(review.getCreatedAt()));
            binding.userRatingBar.setRating(review.getRating().floatValue());
            // A null platform leaves the logo hidden.
            if (this.review.getPlatform() != null) {
                // Anything other than "android" shows the iOS logo
                switch (review.getPlatform()) {
                    case "android":
                        binding.platform.setImageResource(R.drawable.android_logo);
                        break;
                    case "ios":
                    default:
                        binding.platform.setImageResource(R.drawable.ios_logo);
                }
                binding.platform.setVisibility(View.VISIBLE);
            }
            // Set the recommended / not recommended text
            if (review.getRecommended() != null) {
                // The recommendation has three states: true shows recommended, false shows not
                // recommended, and null hides the text.
                binding.recommendation.setText(review.getRecommended() ? R.string.recommended : R.string.not_recommended);
                binding.recommendation.setVisibility(View.VISIBLE);
            } else {
                binding.recommendation.setVisibility(View.GONE);
            }
            // Set the review
            if (!StringUtil.isNullOrEmpty(review.getReview())) {
                binding.userReviewComment.setText(review.getReview());
            } else {
                binding.userReviewComment.setText(R.string.no_comment);
            }
            // Set the feedback counts
            binding.helpfulCount.setText(review.getUsefulReviewFeedbacksCount() != null ? String.format(Locale.US, "%d", review.getUsefulReviewFeedbacksCount()) : "");
            binding.notHelpfulCount.setText(review.getNotUsefulReviewFeedbacksCount() != null ? String.format(Locale.US, "%d", review.getNotUsefulReviewFeedbacksCount()) : "");

            // The outline icon and white color are set first, so a filled icon left on this row
            // from earlier data is replaced. A true flag then switches to the filled icon and teal
            // color, while null counts as not marked.
            binding.helpfulIcon.setImageResource(R.drawable.thumbs_up);
            binding.helpfulCount.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.tdWhite));
            if (review.getFoundUseful() != null && review.getFoundUseful()) {
                binding.helpfulIcon.setImageResource(R.drawable.thumbs_up_filled);
                binding.helpfulCount.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.tdTeal));
            }

            binding.notHelpfulIcon.setImageResource(R.drawable.thumbs_down);
            binding.notHelpfulCount.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.tdWhite));
            if (review.getFoundNotUseful() != null && review.getFoundNotUseful()) {
                binding.notHelpfulIcon.setImageResource(R.drawable.thumbs_down_filled);
                binding.notHelpfulCount.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.tdTeal));
            }

            // Set the review reply if set
            if (review.getReviewReply() != null) {
                binding.replyBody.setText(review.getReviewReply().getBody());
                binding.brandReplyLayout.setVisibility(View.VISIBLE);
                binding.replyDate.setText(TimeUtil.getRelativeTimeMinToYears(review.getReviewReply().getCreatedAt()));
            }
            // The owner's brand wins over the constructor brand. With no owner brand, the
            // constructor value is kept, which is null for the user-review constructor.
            if (review.getOwner() != null && review.getOwner().getBrand() != null) {
                productReviewBrand = review.getOwner().getBrand();
            }
            // Set the brand reply details
            if (productReviewBrand != null) {
                // The brand's name, sponsored flag and pre-screened flag are passed to setupBrand,
                // which fills brandLayout.
                new Brand(
                        productReviewBrand.getName(),
                        productReviewBrand.getSponsored(),
                        productReviewBrand.getPreScreened()
                ).setupBrand(binding.brandLayout);

                // A null or empty logo URL leaves replyLogo untouched.
                if (!StringUtil.isNullOrEmpty(productReviewBrand.getLogoUrl())) {
                    Picasso.get().load(productReviewBrand.getLogoUrl())
                            .transform(new CircleTransform())
                            .placeholder(R.drawable.reply_brand_placeholder)
                            .error(R.drawable.reply_brand_placeholder)
                            .into(binding.replyLogo);
                }
            }
            // Set the tags if we have any
            if (review.getReviewTags() != null && review.getReviewTags().size() > 0) {
                // Only indexes 0 to 2 have a case in the switch, so five tags show the first three
                // and ignore the rest.
                for (int v = 0; v < review.getReviewTags().size(); v++) {
                    switch (v) {
                        case 0:
                            binding.tag1.setVisibility(View.VISIBLE);
                            binding.tag1.setText(review.getReviewTags().get(v).getName());
                            break;
                        case 1:
                            binding.tag2.setVisibility(View.VISIBLE);
                            binding.tag2.setText(review.getReviewTags().get(v).getName());
                            break;
                        case 2:
                            binding.tag3.setVisibility(View.VISIBLE);
                            binding.tag3.setText(review.getReviewTags().get(v).getName());
                            break;
                    }
                }
            }
        } else {
            // The drawable is cleared before the placeholder is set, so the row shows no leftover
            // user picture.
            binding.userImage.setImageDrawable(null);
            binding.userImage.setImageResource(R.drawable.profile_placeholder_circular);
        }

        // The click listeners below are set even when review is null. The edit handler
        // then dereferences review, so it depends on review being non-null.
        binding.userImage.setOnClickListener(v -> {
            if (review != null) {
                analytics.logReviewsAvatarSelected(review.getUser().getUsername());
            }
        });

        // Routes to userReviewsListener with the product id from the review's owner when that
        // listener exists. Otherwise it calls productReviewsListener with no arguments.
        binding.editText.setOnClickListener((v) -> {
            if (userReviewsListener != null) {
                userReviewsListener.onEditReview(review.getOwner().getProduct().getId());
            } else {
                this.productReviewsListener.onEditReview();
            }
        });
        // Sends a useful rating only for someone else's review that the reader has not already
        // marked useful, so a second tap does nothing. The reader's own review gets a toast
        // instead.
        binding.likeLayout.setOnClickListener(v -> {
            if (review != null && !review.getOwnReview()) {
                if (!Boolean.TRUE.equals(review.getFoundUseful())) {
                    this.productReviewsListener.onRateReview(review.getId(), true);
                }
            } else {
                Toast.makeText(this.binding.getRoot().getContext(), "Cannot rate own review", Toast.LENGTH_SHORT).show();
            }
        });
        // Works like the like handler but sends false, and it is skipped when the review is
        // already marked not useful.
        binding.dislikeLayout.setOnClickListener(v -> {
            if (review != null && !review.getOwnReview()) {
                if (!Boolean.TRUE.equals(review.getFoundNotUseful())) {
                    this.productReviewsListener.onRateReview(review.getId(), false);
                }
            } else {
                Toast.makeText(this.binding.getRoot().getContext(), "Cannot rate own review", Toast.LENGTH_SHORT).show();
            }

        });

    }
}
