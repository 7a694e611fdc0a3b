/*
 * Feeds a RecyclerView of product reviews from one mixed list that holds a ProductReviewHeaderItem
 * row and Review rows, and the class of each element picks the layout used to inflate and bind it.
 * Callers build that list with reviewsDataToItems and load it with setData, together with the
 * brand whose reply details appear on each review. After that, appendData extends the list and
 * updateData swaps single reviews. onBindViewHolder resets every conditional view of a recycled
 * row before filling it, and forwards edit and vote taps to the ProductReviewsListener. The
 * isVerticalList flag is fixed at construction and switches between full-length vertical rows and
 * clipped two-line rows that also update vote state locally.
 */
package com.evderia.thinkdirtyapp.adapter.Product;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.Product.adapterHelpers.ProductReviewsAdapterHelper;
import com.evderia.thinkdirtyapp.databinding.ListitemProductReviewItemBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemProductReviewsHeaderBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.Brand;
import com.evderia.thinkdirtyapp.model.rest.productReviews.ProductReviewBrand;
import com.evderia.thinkdirtyapp.model.rest.productReviews.Review;
import com.evderia.thinkdirtyapp.model.rest.productReviews.Reviews;
import com.evderia.thinkdirtyapp.model.rest.productReviews.User;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductReviewHeaderItem;
import com.evderia.thinkdirtyapp.util.CircleTransform;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.functions.Func2;

public class ProductReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds header and Review objects in display order; any other type maps to the default view
     * type and makes onCreateViewHolder throw.
     */
    private final List<Object> data = new ArrayList<>();
    /**
     * Formats review and reply creation times as an abbreviated month plus a four-digit year,
     * using US month names whatever the device locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM yyyy", Locale.US);
    protected UserPrefs userPrefs;
    private final ProductDetailsAdapter.ProductReviewsListener productReviewsListener;
    private final Analytics analytics;
    /**
     * True for the full review list: rows get unlimited lines, 10 dp margins and a visible sort
     * control, and vote taps only notify the listener instead of changing the local Review.
     */
    private final boolean isVerticalList;
    /**
     * Brand whose name, badges and logo fill each review's reply section; when null, that setup is
     * skipped.
     */
    private ProductReviewBrand productReviewBrand;

    public ProductReviewAdapter(boolean isVerticalList, UserPrefs userPrefs, Analytics analytics, final ProductDetailsAdapter.ProductReviewsListener productReviewsListener) {
        this.productReviewsListener = productReviewsListener;
        this.userPrefs = userPrefs;
        this.analytics = analytics;
        this.isVerticalList = isVerticalList;
    }

    /**
     * Replaces all rows and the brand in one step and redraws everything; elements are added to
     * the adapter's own list, so later changes to the passed list do not reach the adapter.
     */
    public void setData(List<Object> data, ProductReviewBrand productReviewBrand) {
        this.data.clear();
        this.data.addAll(data);
        this.productReviewBrand = productReviewBrand;
        notifyDataSetChanged();
    }

    /**
     * Adds further reviews after the existing rows and keeps the header and brand; it requests a
     * full redraw rather than an insert range.
     */
    public void appendData(List<Review> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Swaps in a Review at an index already in the list (List.set throws IndexOutOfBoundsException
     * otherwise) and rebinds only that row.
     */
    public void updateData(Review review, int position) {
        this.data.set(position, review);
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Layout resource IDs double as view types, so onCreateViewHolder and onBindViewHolder can
        // switch on the same constants; e.g. a Review at index 1 yields
        // listitem_product_review_item.
        Object item = data.get(position);
        if (item instanceof ProductReviewHeaderItem) {
            return R.layout.listitem_product_reviews_header;
        } else if (item instanceof Review) {
            return R.layout.listitem_product_review_item;
        } else {
            // Any other element falls back to the base adapter's type, which matches no case in
            // onCreateViewHolder.
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case R.layout.listitem_product_review_item:
                ListitemProductReviewItemBinding listitemProductReviewItemBinding = ListitemProductReviewItemBinding.inflate(inflater, parent, false);
                return new ReviewListItemHolder(listitemProductReviewItemBinding);
            case R.layout.listitem_product_reviews_header:
                ListitemProductReviewsHeaderBinding listitemProductReviewsHeaderBinding = ListitemProductReviewsHeaderBinding.inflate(inflater, parent, false);
                return new ReviewHeaderHolder(listitemProductReviewsHeaderBinding);
            default:
                // Reached only for an element that is neither a header nor a Review.
                throw new IllegalStateException("Viewtype not supported " + viewType);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Re-derives the type from the element rather than from the holder, so the casts below
        // match the holder created for that same type.
        int type = getItemViewType(position);
        switch (type) {
            case R.layout.listitem_product_review_item:
                Review review = (Review) data.get(position);
                ReviewListItemHolder reviewHolder = (ReviewListItemHolder) holder;
                ListitemProductReviewItemBinding listitemBinding = reviewHolder.productReviewItemBinding;

                // Rows are recycled, so the avatar is reset to the placeholder before any image
                // load replaces it.
                listitemBinding.userImage.setImageResource(R.drawable.profile_placeholder_circular);
                //Default invisibles
                listitemBinding.platform.setVisibility(View.GONE);
                listitemBinding.brandReplyLayout.setVisibility(View.GONE);
                listitemBinding.reviewId.setVisibility(View.GONE);
                listitemBinding.tag1.setVisibility(View.GONE);
                listitemBinding.tag2.setVisibility(View.GONE);
                listitemBinding.tag3.setVisibility(View.GONE);
                listitemBinding.editText.setVisibility(View.GONE);

                // Ellipsis and line limits are set on every bind because a recycled row keeps
                // whatever the previous bind left.
                listitemBinding.userReviewComment.setEllipsize(TextUtils.TruncateAt.END);
                listitemBinding.replyBody.setEllipsize(TextUtils.TruncateAt.END);

                // Two lines in non-vertical rows; the vertical branch raises this to
                // Integer.MAX_VALUE, which in effect removes the limit.
                int maxLinesNumber = 2;

                if (isVerticalList) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // 10 dp is converted to pixels for this screen's density before it is used as
                    // the margin on all four sides.
                    int margin = (int) LayoutParamsUtil.dpToPx(holder.itemView.getContext(), 10);
                    params.setMargins(margin, margin, margin, margin);
                    holder.itemView.setLayoutParams(params);
                    maxLinesNumber = Integer.MAX_VALUE;
                    listitemBinding.userReviewComment.setEllipsize(null);
                    listitemBinding.replyBody.setEllipsize(null);
                }

                listitemBinding.userReviewComment.setMaxLines(maxLinesNumber);
                listitemBinding.replyBody.setMaxLines(maxLinesNumber);

                // Bind data to view
                if (review != null) {
                    User user = review.getUser();
                    // With a picture URL, the avatar loads cropped to a circle. The request is
                    // tagged with the row's context so Picasso can pause or cancel such requests
                    // as a group, and fit() sizes the bitmap to the ImageView.
                    if (user.getPicUrl() != null) {
                        Picasso.get()
                                .load(user.getPicUrl())
                                .transform(new CircleTransform())
                                .placeholder(R.drawable.profile_placeholder_circular)
                                .tag(holder.itemView.getContext())
                                .fit()
                                .into(listitemBinding.userImage);
                    } else {
                        // Without a URL, the placeholder drawable still goes through
                        // CircleTransform, so both cases render round.
                        Picasso.get()
                                .load(R.drawable.profile_placeholder_circular)
                                .transform(new CircleTransform())
                                .tag(holder.itemView.getContext())
                                .fit()
                                .into(listitemBinding.userImage);
                    }

                    // Only the current user's own review shows the edit control; otherwise it
                    // stays hidden from the reset above.
                    if (review.getOwnReview()) {
                        listitemBinding.editText.setVisibility(View.VISIBLE);
                    }
                    listitemBinding.userName.setText(user.getUsername());
                    // Missing titles and empty comments get visible fallback text instead of a
                    // blank line.
                    listitemBinding.userReviewTitle.setText(review.getTitle() != null ? review.getTitle() : "(No Title)");
                    listitemBinding.reviewDate.setText(dateFormat.format(review.getCreatedAt()));
                    listitemBinding.userRatingBar.setRating(review.getRating());
                    // A null platform leaves the icon hidden; any value other than android,
                    // including unknown strings, shows the iOS logo.
                    if (review.getPlatform() != null) {
                        switch (review.getPlatform()) {
                            case "ios":
                                listitemBinding.platform.setImageResource(R.drawable.ios_logo);
                                break;
                            case "android":
                                listitemBinding.platform.setImageResource(R.drawable.android_logo);
                                break;
                            default:
                                listitemBinding.platform.setImageResource(R.drawable.ios_logo);
                                break;
                        }
                        listitemBinding.platform.setVisibility(View.VISIBLE);
                    }
                    if (review.getRecommended() != null) {
                        listitemBinding.recommendation.setText(review.getRecommended() ? R.string.recommended : R.string.not_recommended);
                        listitemBinding.recommendation.setVisibility(View.VISIBLE);
                    } else {
                        // Recommendation is hidden for a review with no recommendation and shown
                        // again above when a recycled row binds one that has it.
                        listitemBinding.recommendation.setVisibility(View.GONE);
                    }
                    if (!StringUtil.isNullOrEmpty(review.getReview())) {
                        listitemBinding.userReviewComment.setText(review.getReview());
                    } else {
                        listitemBinding.userReviewComment.setText("(No Comment)");
                    }
                    // Null counts show as empty text rather than 0; non-null values are formatted
                    // with US digits.
                    listitemBinding.helpfulCount.setText(review.getUsefulReviewFeedbacksCount() != null
                            ? String.format(Locale.US, "%d", review.getUsefulReviewFeedbacksCount())
                            : "");
                    listitemBinding.notHelpfulCount.setText(review.getNotUsefulReviewFeedbacksCount() != null
                            ? String.format(Locale.US, "%d", review.getNotUsefulReviewFeedbacksCount())
                            : "");

                    // Icons and count colors are first reset to the unvoted look, then switched to
                    // the filled icon and teal when the user's vote flag is TRUE; a null flag
                    // counts as not voted.
                    listitemBinding.helpfulIcon.setImageResource(R.drawable.thumbs_up);
                    listitemBinding.helpfulCount.setTextColor(ResourcesCompat.getColor(reviewHolder.itemView.getResources(), R.color.tdWhite, null));

                    if (review.getFoundUseful() != null && review.getFoundUseful()) {
                        listitemBinding.helpfulIcon.setImageResource(R.drawable.thumbs_up_filled);
                        listitemBinding.helpfulCount.setTextColor(ResourcesCompat.getColor(reviewHolder.itemView.getResources(), R.color.tdTeal, null));
                    }

                    listitemBinding.notHelpfulIcon.setImageResource(R.drawable.thumbs_down);
                    listitemBinding.notHelpfulCount.setTextColor(ResourcesCompat.getColor(reviewHolder.itemView.getResources(), R.color.tdWhite, null));

                    if (review.getFoundNotUseful() != null && review.getFoundNotUseful()) {
                        listitemBinding.notHelpfulIcon.setImageResource(R.drawable.thumbs_down_filled);
                        listitemBinding.notHelpfulCount.setTextColor(ResourcesCompat.getColor(reviewHolder.itemView.getResources(), R.color.tdTeal, null));
                    }

                    // A reply makes the brand reply block visible with its body and, when set, its
                    // date; without a reply the block stays hidden from the reset above.
                    if (review.getReviewReply() != null) {
                        listitemBinding.replyBody.setText(review.getReviewReply().getBody());
                        listitemBinding.brandReplyLayout.setVisibility(View.VISIBLE);
                        if (review.getReviewReply().getCreatedAt() != null) {
                            listitemBinding.replyDate.setText(dateFormat.format(review.getReviewReply().getCreatedAt()));
                        }
                    }
                    if (productReviewBrand != null) {
                        // The brand badges are rebuilt from the product's brand on every review
                        // row, not from the review itself. The logo loads only for a non-empty URL
                        // and falls back to the reply placeholder while loading or on error.
                        Brand brand = new Brand(productReviewBrand.getName(), productReviewBrand.getSponsored(), productReviewBrand.getPreScreened());
                        brand.setupBrand(listitemBinding.brandLayout);
                        if (!StringUtil.isNullOrEmpty(productReviewBrand.getLogoUrl())) {
                            Picasso.get()
                                    .load(productReviewBrand.getLogoUrl())
                                    .transform(new CircleTransform())
                                    .placeholder(R.drawable.reply_brand_placeholder)
                                    .error(R.drawable.reply_brand_placeholder)
                                    .into(listitemBinding.replyLogo);
                        }
                    }

                    // Only the first three tags fill tag1 to tag3; e.g. with five tags, indices 0
                    // to 2 are shown and 3 and 4 match no case. Unused tag views stay hidden from
                    // the reset.
                    if (review.getReviewTags() != null && review.getReviewTags().size() > 0) {
                        for (int i = 0; i < review.getReviewTags().size(); i++) {
                            switch (i) {
                                case 0:
                                    listitemBinding.tag1.setVisibility(View.VISIBLE);
                                    listitemBinding.tag1.setText(review.getReviewTags().get(i).getName());
                                    break;
                                case 1:
                                    listitemBinding.tag2.setVisibility(View.VISIBLE);
                                    listitemBinding.tag2.setText(review.getReviewTags().get(i).getName());
                                    break;
                                case 2:
                                    listitemBinding.tag3.setVisibility(View.VISIBLE);
                                    listitemBinding.tag3.setText(review.getReviewTags().get(i).getName());
                                    break;
                            }
                        }
                    }
                } else {
                    // With a null review only the avatar is set; clearing the drawable first drops
                    // any image the recycled view still held.
                    listitemBinding.userImage.setImageDrawable(null);
                    listitemBinding.userImage.setImageResource(R.drawable.profile_placeholder_circular);
                }

                // we want to be able to click on avatars in the list items
                listitemBinding.userImage.setOnClickListener(view -> {
                    // Logs the avatar tap with the reviewer's username; the tap does nothing else.
                    analytics.logReviewsAvatarSelected(review.getUser().getUsername());
                });

                listitemBinding.editText.setOnClickListener(view -> {
                    // Passes the review's current rating to onReviewProduct.
                    productReviewsListener.onReviewProduct(review.getRating());
                });

                // Mark review as helpful
                listitemBinding.likeLayout.setOnClickListener(view -> {
                    // A null review only reaches this branch as null; the own-review message is
                    // shown for both cases. A null vote flag below counts as not set.
                    if ((review == null || review.getOwnReview())) {
                        Toast.makeText(holder.itemView.getContext(), "Cannot rate own review", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A tap when the review is already marked helpful does nothing, so a vote
                    // cannot be taken back from here.
                    if (!Boolean.TRUE.equals(review.getFoundUseful())) {
                        // Once the guards pass, the listener receives the review id, the vote
                        // direction and the position captured at bind time, whatever the list
                        // orientation.
                        productReviewsListener.onRateReview(review.getId(), true, position);
                        // Only non-vertical lists change the Review locally and rebind; a vertical
                        // row keeps its old look until its data is replaced.
                        if (!isVerticalList) {
                            review.setFoundUseful(true);
                            notifyItemChanged(position);
                            // Switching from not helpful to helpful moves one vote: e.g. counts 3
                            // up / 2 down with "not useful" set become 4 up / 1 down. A null
                            // count is treated as 0 when raised and left as is when lowered.
                            review.setUsefulReviewFeedbacksCount(review.getUsefulReviewFeedbacksCount() != null ? review.getUsefulReviewFeedbacksCount() + 1 : 1);
                            if (Boolean.TRUE.equals(review.getFoundNotUseful())) {
                                review.setFoundNotUseful(false);
                                if (review.getNotUsefulReviewFeedbacksCount() != null) {
                                    review.setNotUsefulReviewFeedbacksCount(review.getNotUsefulReviewFeedbacksCount() - 1);
                                }
                            }
                            notifyItemChanged(position);
                        }
                    }

                });

                // Mark review as not helpful
                listitemBinding.dislikeLayout.setOnClickListener(view -> {
                    // Same guard and message as the helpful tap.
                    if ((review == null || review.getOwnReview())) {
                        Toast.makeText(holder.itemView.getContext(), "Cannot rate own review", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Mirror of the helpful tap: e.g. counts of 3 up / 2 down with "useful" set
                    // become 2 up / 3 down, and a repeat tap on an existing not-helpful vote does
                    // nothing.
                    if (!Boolean.TRUE.equals(review.getFoundNotUseful())) {
                        productReviewsListener.onRateReview(review.getId(), false, position);
                        if (!isVerticalList) {
                            review.setFoundNotUseful(true);
                            // A null not-helpful count becomes 1, while a null helpful count is
                            // left null rather than lowered.
                            review.setNotUsefulReviewFeedbacksCount(review.getNotUsefulReviewFeedbacksCount() != null ? review.getNotUsefulReviewFeedbacksCount() + 1 : 1);
                            if (Boolean.TRUE.equals(review.getFoundUseful())) {
                                review.setFoundUseful(false);
                                if (review.getUsefulReviewFeedbacksCount() != null) {
                                    review.setUsefulReviewFeedbacksCount(review.getUsefulReviewFeedbacksCount() - 1);
                                }
                            }
                            // One rebind after all changes redraws icons, colors and counts from
                            // the updated Review.
                            notifyItemChanged(position);
                        }
                    }

                });
                break;

            case R.layout.listitem_product_reviews_header:
                ReviewHeaderHolder headerHolder = (ReviewHeaderHolder) holder;
                // The helper fills the header from the mapped header item and receives the
                // listener and user prefs; a new helper is made on each header bind.
                ProductReviewsAdapterHelper adapterHelper = new ProductReviewsAdapterHelper();
                ProductReviewHeaderItem headerItem = (ProductReviewHeaderItem) data.get(position);
                adapterHelper.setupReviewHeader(headerHolder.itemView.getContext(), userPrefs, headerHolder.productReviewsHeaderBinding,
                        headerItem, productReviewsListener);
                // The sort control is made visible only in the vertical list; otherwise it keeps
                // its visibility from the layout or from the previous bind.
                if (isVerticalList) {
                    headerHolder.productReviewsHeaderBinding.reviewSort.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Turns a Reviews response into the adapter's row list. The mapped header always comes first,
     * followed by the reviews in response order; a null or empty review list yields the header
     * alone.
     */
    public static Func2<UserPrefs, Reviews, List<Object>> reviewsDataToItems = (userPrefs, model) -> {
        List<Object> items = new ArrayList<>();
        ProductReviewHeaderItem headerItem = ProductReviewHeaderItem.ReviewHeaderMapper(model);
        items.add(headerItem);
        if (model.getReviews() != null && model.getReviews().size() > 0) {
            items.addAll(model.getReviews());
        }
        return items;
    };

    /**
     * Keeps the header binding so onBindViewHolder can reach its views without lookups.
     */
    public static class ReviewHeaderHolder extends RecyclerView.ViewHolder {
        public ListitemProductReviewsHeaderBinding productReviewsHeaderBinding;

        public ReviewHeaderHolder(ListitemProductReviewsHeaderBinding listitemBinding) {
            super(listitemBinding.getRoot());
            this.productReviewsHeaderBinding = listitemBinding;
        }
    }

    /**
     * Keeps the review row binding so onBindViewHolder can reach its views without lookups.
     */
    static class ReviewListItemHolder extends RecyclerView.ViewHolder {
        ListitemProductReviewItemBinding productReviewItemBinding;

        public ReviewListItemHolder(ListitemProductReviewItemBinding listitemBinding) {
            super(listitemBinding.getRoot());
            this.productReviewItemBinding = listitemBinding;
        }
    }

}
