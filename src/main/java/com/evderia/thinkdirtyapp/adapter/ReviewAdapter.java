/*
 * Drives a RecyclerView of a product's reviews: one summary header followed by a row per review.
 * Items live in a flat List<Object>. A Reviews entry becomes the header and every other entry is
 * bound as a Review; reviewsDataToItems builds that list shape from repository data. The header
 * shows the review count, average, buy-again share, star-distribution bars and a sort control, and
 * releasing its rating bar opens the review screen for productId. Each row shows the author,
 * picture, date, text, tags and vote counts. A vote tap updates the Review object and the row at
 * once, then reports through Listener.likeReview. Because holders are recycled, bind steps reset
 * the picture, the recommendation label and the tag rows left by earlier items.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.ActivityReviewProduct;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.model.rest.productReviews.RatingDistribution;
import com.evderia.thinkdirtyapp.model.rest.productReviews.Review;
import com.evderia.thinkdirtyapp.model.rest.productReviews.ReviewStats;
import com.evderia.thinkdirtyapp.model.rest.productReviews.ReviewTag;
import com.evderia.thinkdirtyapp.model.rest.productReviews.Reviews;
import com.evderia.thinkdirtyapp.model.rest.productReviews.User;
import com.evderia.thinkdirtyapp.model.rest.productReviews.UserReview;
import com.evderia.thinkdirtyapp.repositories.ReviewsRepository;
import com.evderia.thinkdirtyapp.ui.Snackbar.TdSnackBar;
import com.evderia.thinkdirtyapp.util.CircleTransform;
import com.evderia.thinkdirtyapp.util.ProductReviewsUtil;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.functions.Func1;

public class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to build the intent for the review screen; that intent is started through the
     * application context instead.
     */
    Context context;
    protected UserPrefs userPrefs;
    /**
     * Receives vote and sort requests from click handlers, so it must be non-null before any row
     * or the sort control is tapped.
     */
    protected Listener listener;

    /**
     * Label shown in the header's sort control. Only setData sets it, so appendData keeps the
     * current one.
     */
    private String sortByText;

    /**
     * Sent to the review screen as the "product_id" extra when the header rating bar is released.
     */
    private long productId;

    private static final int TYPE_REVIEW_HEADER = 0;
    private static final int TYPE_REVIEW_LIST = 1;

    /**
     * Holds one Reviews header object followed by Review items. Any entry that is not a Reviews is
     * cast to Review when bound, so an entry of another type fails there.
     */
    private List<Object> data = new ArrayList<>();

    /**
     * Converts repository data into the list shape this adapter expects: the Reviews object first,
     * then a copy of its reviews. reviewsData.data must be a Reviews. A null review list yields a
     * list holding only the header.
     */
    public static Func1<ReviewsRepository.ReviewsData,List<Object>> reviewsDataToItems = new Func1<ReviewsRepository.ReviewsData, List<Object>>() {
        @Override
        public List<Object> call(ReviewsRepository.ReviewsData reviewsData) {
            List<Object> items = new ArrayList<>();
            items.add((Reviews) reviewsData.data);
            if (((Reviews) reviewsData.data).getReviews() != null)
                items.addAll(new ArrayList<>(((Reviews) reviewsData.data).getReviews()));

            return items;
        }

    };

    public interface Listener {
        /**
         * foundUseful is true for a helpful vote and false for a not-helpful vote. By the time
         * this is called, the adapter has already updated the counts and icons on screen.
         */
        void likeReview(long REVIEW_ID, boolean foundUseful);
        /**
         * Raised by a tap on the header's sort control.
         */
        void showSortDialog();
    }

    public ReviewAdapter(long productId, Context context, Listener listener) {
        this.productId = productId;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces every item and the sort label, then redraws the whole list. The entries are added
     * to the adapter's own list, so later changes to newData do not show.
     */
    public void setData(final List<Object> newData, String sortByText){
        this.data.clear();
        this.data.addAll(newData);
        this.sortByText = sortByText;
        notifyDataSetChanged();
    }

    /**
     * Adds items after the current ones and keeps the existing header and sort label.
     */
    public void appendData(final List<Object> newData) {
        this.data.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the Reviews summary is a header. Every other entry, including null, is treated as a
        // review row.
        if (data.get(position) instanceof Reviews) {
            return TYPE_REVIEW_HEADER;
        }

        return TYPE_REVIEW_LIST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_REVIEW_HEADER: {
                // attachToRoot is false because RecyclerView attaches the row itself. The parent
                // is still passed so the layout's params are applied.
                View root = inflater.inflate(R.layout.listitem_reviews_header, parent, false);
                return new ReviewHeaderHolder(root);
            }
            case TYPE_REVIEW_LIST: {
                View root = inflater.inflate(R.layout.listitem_user_product_review, parent, false);
                return new ReviewListItemHolder(root);
            }
            default: {
                // Reached only if getItemViewType returns something other than the two constants
                // above.
                throw new IllegalStateException("We don't support this viewType" + viewType);
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final Resources resources = holder.itemView.getResources();



        if(holder.getItemViewType() == TYPE_REVIEW_HEADER) {
            final Reviews reviews = (Reviews) data.get(position);
            final ReviewHeaderHolder reviewHolder = (ReviewHeaderHolder) holder;

            // The stats, their rating distribution and their recommended distribution must be
            // non-null. Only the single star counts and the average rating are null-checked below.
            ReviewStats reviewStats = reviews.getStats();

            RatingDistribution distribution = reviewStats.getRatingDistribution();

            final UserReview userReview = reviews.getUserReview();

            long reviewsCount = reviewStats.getReviewsCount();

            Float avgProductRating = 0F;

            if (reviewStats.getAverageReviewRating() != null)
                avgProductRating = reviews.getStats().getAverageReviewRating();

            // The buy-again share is computed from the recommended and not-recommended counts. It
            // drives both the buy-again text and the emoticon.
            int buyAgainPercent = ProductReviewsUtil.RecommendationPercentage(reviews.getStats().getRecommendedDistribution().getRecommended_count(), reviews.getStats().getRecommendedDistribution().getNot_recommended_count());

            // Each star bar defaults to 0 when its count is missing. ratingDistributionCalc also
            // yields 0 when there are no reviews.
            int oneStarRatingPercent = 0;

            if(distribution.getOne_star_rating_count() != null)
                oneStarRatingPercent = ratingDistributionCalc(distribution.getOne_star_rating_count(), reviewsCount);

            int twoStarsRatingPercent = 0;

            if(distribution.getTwo_star_rating_count() != null)
                twoStarsRatingPercent = ratingDistributionCalc(distribution.getTwo_star_rating_count(), reviewsCount);

            int threeStarsRatingPercent = 0;

            if(distribution.getThree_star_rating_count() != null)
                threeStarsRatingPercent = ratingDistributionCalc(distribution.getThree_star_rating_count(), reviewsCount);

            int fourStarsRatingPercent = 0;

            if(distribution.getFour_star_rating_count() != null)
                fourStarsRatingPercent = ratingDistributionCalc(distribution.getFour_star_rating_count(), reviewsCount);

            int fiveStarsRatingPercent = 0;

            if(distribution.getFive_star_rating_count() != null)
                fiveStarsRatingPercent = ratingDistributionCalc(distribution.getFive_star_rating_count(), reviewsCount);

            // With no reviews, the header shows a fixed text and hides the buy-again row and,
            // further down, the sort control.
            String reviewText = reviewsCount > 0 ? String.format(resources.getString(R.string.reviews_count), reviewsCount) : "No reviews yet";
            reviewHolder.reviewsCountText.setText(reviewText);
            reviewHolder.buyAgainLayout.setVisibility(reviewsCount > 0 ? View.VISIBLE : View.GONE);
            reviewHolder.buyAgainText.setText(String.format(resources.getString(R.string.buy_again), String.valueOf(buyAgainPercent)));
            ProductReviewsUtil.setEmoticon(reviewHolder.emoText, buyAgainPercent);
            reviewHolder.productAverageRating.setVisibility(View.VISIBLE);
            // Formatted with Locale.US so the decimal separator is a point. For example, 4.5f
            // shows as "4.5", and a missing average shows as "0.0".
            reviewHolder.productAverageRating.setText(String.format(Locale.US,"%s", avgProductRating));

            if(userReview != null && userReview.getRating() != null) {

                // Given a single value, the animator starts from the bar's current rating and
                // moves to the user's rating through RatingBar.setRating.
                ObjectAnimator animation = ObjectAnimator.ofFloat(reviewHolder.ratingBar, "rating", userReview.getRating());
                animation.setDuration(500); // 0.5 second
                animation.start();

            } else {
                // Reset so a rebound header does not keep a rating from an earlier bind.
                reviewHolder.ratingBar.setRating(0);
            }

            // The handler consumes every touch event, so the bar cannot be dragged to a new value;
            // releasing it opens the review screen instead.
            reviewHolder.ratingBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent ev) {

                    if (ev.getAction() == MotionEvent.ACTION_UP) {
                        Intent intent = new Intent(context, ActivityReviewProduct.class);
                        intent.putExtra("product_id", productId);
                        // The extra is added only when the user has rated, so it is true whenever
                        // it is present and absent otherwise.
                        if(userReview != null && userReview.getRating() != null) {
                            intent.putExtra("reviewed_by_user", userReview.getRating() != null);
                        }
                        // The activity is started from the application context, which is not an
                        // Activity, so Android requires the new-task flag.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        FacebookSdk.getApplicationContext().startActivity(intent);
                    }

                    return true;
                }
            });

            reviewHolder.oneStarPB.setProgress(oneStarRatingPercent);
            reviewHolder.twoStarsPB.setProgress(twoStarsRatingPercent);
            reviewHolder.threeStarsPB.setProgress(threeStarsRatingPercent);
            reviewHolder.fourStarsPB.setProgress(fourStarsRatingPercent);
            reviewHolder.fiveStarsPB.setProgress(fiveStarsRatingPercent);

            reviewHolder.reviewSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.showSortDialog();
                }
            });

            // The sort control and its label appear only when there are reviews to sort.
            if(reviewsCount > 0L) {
                reviewHolder.reviewSort.setVisibility(View.VISIBLE);
                reviewHolder.sortByText.setText(sortByText);
            } else
                reviewHolder.reviewSort.setVisibility(View.GONE);

        } else {

            // A null entry in data arrives here as a row. It keeps the placeholder picture, gets
            // no tags, and its vote handlers only show a message.
            final Review review = (Review) data.get(position);
            final ReviewListItemHolder listHolder = (ReviewListItemHolder) holder;

            // The placeholder goes in first, so a recycled row does not show the previous author's
            // picture while the new one loads.
            listHolder.userImage.setImageResource(R.drawable.profile_placeholder_circular);

            if (review != null) {
                // user must be non-null for a non-null review; only its picture URL is checked.
                User user = review.getUser();
                if(user.getPicUrl() != null) {

                    // The picture is cropped to a circle, with a circular placeholder shown while
                    // it downloads. Tagging the request with the row's context lets Picasso pause
                    // or cancel that context's requests as a group.
                    Picasso.get()
                            .load(user.getPicUrl())
                            .transform(new CircleTransform())
                            .placeholder(setCircularImage(R.drawable.profile_placeholder_circular))
                            .tag(listHolder.itemView.getContext())
                            .fit()
                            .into(listHolder.userImage);
                } else {
                    // Without a URL, the placeholder resource itself goes through the same circle
                    // transform.
                    Picasso.get()
                            .load(R.drawable.profile_placeholder_circular)
                            .transform(new CircleTransform())
                            .tag(listHolder.itemView.getContext())
                            .fit()
                            .into(listHolder.userImage);
                }

                // Tapping a row lifts the line limit on the comment so the full text shows.
                listHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listHolder.reviewComment.setMaxLines(Integer.MAX_VALUE);
                    }
                });

                listHolder.username.setText(user.getUsername());
                listHolder.reviewTitle.setText(review.getTitle() != null ? review.getTitle() : "(No Title)");
                // Shows the month abbreviation and four-digit year in English whatever the device
                // locale. getCreatedAt must be non-null.
                SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy", Locale.US);
                listHolder.reviewDate.setText(sdf.format(review.getCreatedAt()).toString());
                listHolder.ratingBar.setRating(review.getRating());
                listHolder.platform.setText(review.getPlatform());

                // Null means the reviewer gave no recommendation either way, so the label is
                // hidden.
                if(review.getRecommended() != null) {
                    listHolder.recommendation.setVisibility(View.VISIBLE);
                    listHolder.recommendation.setText(review.getRecommended() ? R.string.recommended : R.string.not_recommended);
                } else {
                    // Hidden rather than cleared. A recycled holder that later gets a
                    // recommendation is made visible again by the branch above.
                    listHolder.recommendation.setVisibility(View.GONE);
                }

                listHolder.reviewComment.setText(review.getReview() != null ? review.getReview() : "(No Comment)");

                // A missing count shows as empty text rather than zero. The vote handlers below
                // treat it as zero.
                listHolder.helpfulCount.setText(review.getUsefulReviewFeedbacksCount() != null ? String.format(Locale.US, "%d",review.getUsefulReviewFeedbacksCount()) : "");
                listHolder.notHelpfulCount.setText(review.getNotUsefulReviewFeedbacksCount() != null ? String.format(Locale.US, "%d", review.getNotUsefulReviewFeedbacksCount()) : "");

                // Each icon is changed only when its flag is known.
                if(review.getFoundUseful() != null) {
                    listHolder.helpfulIcon.setImageResource(review.getFoundUseful() ? R.drawable.thumbs_up_selected: R.drawable.thumbs_up_not_selected );
                }

                if(review.getFoundNotUseful() != null) {
                    listHolder.notHelpfulIcon.setImageResource(review.getFoundNotUseful() ? R.drawable.thumbs_down_selected: R.drawable.thumbs_down_not_selected );
                }

            } else {
                listHolder.userImage.setImageDrawable(null);
                listHolder.userImage.setImageResource(R.drawable.profile_placeholder_circular);
            }

            // Both vote handlers act on the Review object held by the adapter, so the updated
            // counts and flags stay in place on the next bind. getOwnReview is unboxed, so it
            // must be non-null once the review is.
            listHolder.helpfulLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(review == null || review.getOwnReview()) {
                        TdSnackBar.make(FacebookSdk.getApplicationContext(), v, "Cannot like own review");
                        return;
                    }

                    // Voting helpful again does nothing, so the vote cannot be taken back here.
                    // Otherwise the vote is sent first, and the row is updated without waiting for
                    // a reply.
                    if(!Boolean.TRUE.equals(review.getFoundUseful())) {
                        listener.likeReview(review.getId(),true);
                        // Missing counts become 0 so the arithmetic below can unbox them.
                        review.setUsefulReviewFeedbacksCount(review.getUsefulReviewFeedbacksCount() != null ? review.getUsefulReviewFeedbacksCount() : 0);
                        review.setNotUsefulReviewFeedbacksCount(review.getNotUsefulReviewFeedbacksCount() != null ? review.getNotUsefulReviewFeedbacksCount() : 0);
                        listHolder.helpfulIcon.setImageResource(R.drawable.thumbs_up_selected);
                        listHolder.notHelpfulIcon.setImageResource(R.drawable.thumbs_down_not_selected);

                        // The shown value is the old count plus one, and the stored count is then
                        // raised to match. Example: helpful 3 and not helpful 2 with a prior
                        // not-helpful vote ends as 4 and 1, with only foundUseful set.
                        listHolder.helpfulCount.setText(String.valueOf(review.getUsefulReviewFeedbacksCount()+1));
                        review.setUsefulReviewFeedbacksCount(review.getUsefulReviewFeedbacksCount()+1);

                        // The opposite count drops by one only when this user's earlier vote was
                        // the opposite one, since the new vote replaces it.
                        listHolder.notHelpfulCount.setText(Boolean.TRUE.equals(review.getFoundNotUseful()) ? String.valueOf(review.getNotUsefulReviewFeedbacksCount()-1): String.valueOf( review.getNotUsefulReviewFeedbacksCount()));

                        review.setNotUsefulReviewFeedbacksCount(Boolean.TRUE.equals(review.getFoundNotUseful()) ? review.getNotUsefulReviewFeedbacksCount()-1: review.getNotUsefulReviewFeedbacksCount());


                        // The flags are set last because the two lines above read foundNotUseful
                        // before it changes.
                        review.setFoundUseful(true);
                        review.setFoundNotUseful(false);
                    }
                }
            });

            listHolder.notHelpfulLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(review == null || review.getOwnReview()) {
                        TdSnackBar.make(FacebookSdk.getApplicationContext(), v, "Cannot unlike own review");
                        return;
                    }

                    // Mirrors the helpful handler with the roles swapped. A repeated not-helpful
                    // vote is ignored, and a previous helpful vote takes one off the helpful
                    // count.
                    if(!Boolean.TRUE.equals(review.getFoundNotUseful())) {

                        listener.likeReview(review.getId(),false);
                        review.setUsefulReviewFeedbacksCount(review.getUsefulReviewFeedbacksCount() != null ? review.getUsefulReviewFeedbacksCount() : 0);
                        review.setNotUsefulReviewFeedbacksCount(review.getNotUsefulReviewFeedbacksCount() != null ? review.getNotUsefulReviewFeedbacksCount() : 0);
                        listHolder.helpfulIcon.setImageResource(R.drawable.thumbs_up_not_selected);
                        listHolder.notHelpfulIcon.setImageResource(R.drawable.thumbs_down_selected);

                        listHolder.notHelpfulCount.setText(String.valueOf(review.getNotUsefulReviewFeedbacksCount() + 1));
                        review.setNotUsefulReviewFeedbacksCount(review.getNotUsefulReviewFeedbacksCount() + 1);

                        listHolder.helpfulCount.setText(Boolean.TRUE.equals(review.getFoundUseful()) ? String.valueOf(review.getUsefulReviewFeedbacksCount() - 1) : String.valueOf(review.getUsefulReviewFeedbacksCount()));
                        review.setUsefulReviewFeedbacksCount(Boolean.TRUE.equals(review.getFoundUseful()) ? review.getUsefulReviewFeedbacksCount() - 1 : review.getUsefulReviewFeedbacksCount());


                        // Set after the counts for the same reason as in the helpful handler: the
                        // decrement above checks foundUseful.
                        review.setFoundNotUseful(true);
                        review.setFoundUseful(false);
                    }
                }
            });

            // A null review is shown with no tags, the same as a review without tags.
            if (review != null && review.getReviewTags() != null && review.getReviewTags().size() > 0) {

                // Only the first four tags are shown; any extra tags are ignored. Slots that the
                // current review does not fill are hidden first, so a recycled holder does not
                // keep showing tags from an earlier review.
                listHolder.lowerTags.setVisibility(View.GONE);
                listHolder.tag1.setVisibility(View.GONE);
                listHolder.tag2.setVisibility(View.GONE);
                listHolder.tag3.setVisibility(View.GONE);
                listHolder.tag4.setVisibility(View.GONE);
                // Example: three tags fill tag1 and tag2 in the upper row and tag3 in the lower
                // row, which is shown only from the third tag on; tag4 stays hidden. An index
                // above 3 matches no case.
                for (int x = 0; x < review.getReviewTags().size(); x++) {
                    switch (x) {
                        case 0:
                            listHolder.upperTags.setVisibility(View.VISIBLE);
                            listHolder.tag1.setVisibility(View.VISIBLE);
                            listHolder.tag1.setText(review.getReviewTags().get(x).getName());

                            break;
                        case 1:
                            listHolder.upperTags.setVisibility(View.VISIBLE);
                            listHolder.tag2.setVisibility(View.VISIBLE);
                            listHolder.tag2.setText(review.getReviewTags().get(x).getName());

                            break;
                        case 2:
                            listHolder.upperTags.setVisibility(View.VISIBLE);
                            listHolder.lowerTags.setVisibility(View.VISIBLE);
                            listHolder.tag3.setVisibility(View.VISIBLE);
                            listHolder.tag3.setText(review.getReviewTags().get(x).getName());

                            break;
                        case 3:
                            listHolder.upperTags.setVisibility(View.VISIBLE);
                            listHolder.tag4.setVisibility(View.VISIBLE);
                            listHolder.tag4.setText(review.getReviewTags().get(x).getName());
                            break;
                    }
                }
            } else {
                // Both rows and all four slots are hidden, so a recycled holder shows no earlier
                // tags.
                listHolder.upperTags.setVisibility(View.GONE);
                listHolder.lowerTags.setVisibility(View.GONE);
                listHolder.tag1.setVisibility(View.GONE);
                listHolder.tag2.setVisibility(View.GONE);
                listHolder.tag3.setVisibility(View.GONE);
                listHolder.tag4.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Gives the share of all reviews that have one star value, as a whole percentage. perRating *
     * 100 is divided by a long using integer division, so the result is already truncated before
     * Math.round: 2 of 3 reviews gives 66. With no reviews it returns 0 rather than dividing by
     * zero.
     */
    private int ratingDistributionCalc(int perRating, long totalRatings) {
        if(totalRatings > 0) {
            return Math.round((perRating * 100 / totalRatings));
        } else return 0;
    }

    /**
     * Decodes a drawable resource with the application's resources and rounds its corners by half
     * its longer side, which gives a circle for a square bitmap. The resource must be one that
     * BitmapFactory can decode, since src is used directly.
     */
    private RoundedBitmapDrawable setCircularImage(int image) {


        Resources res = FacebookSdk.getApplicationContext().getResources();
        Bitmap src = BitmapFactory.decodeResource(res, image);
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(res, src);
        dr.setCornerRadius(Math.max(src.getWidth(), src.getHeight()) / 2.0f);
        return dr;
    }

    /**
     * Holds one review row's views. ButterKnife.bind fills the annotated fields through
     * ReviewAdapter$ReviewListItemHolder_ViewBinding, which assigns them directly, so they cannot
     * be private.
     */
    static class ReviewListItemHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.userImage) ImageView userImage;
        @BindView(R.id.userName) TextView username;
        @BindView(R.id.userReviewTitle) TextView reviewTitle;
        @BindView(R.id.reviewDate) TextView reviewDate;
        @BindView(R.id.userRatingBar) RatingBar ratingBar;
        @BindView(R.id.recommendation) TextView recommendation;
        @BindView(R.id.userReviewComment) TextView reviewComment;
        @BindView(R.id.helpful) LinearLayout helpfulLayout;
        @BindView(R.id.notHelpful) LinearLayout notHelpfulLayout;
        @BindView(R.id.userLocation) TextView userLocation;
        @BindView(R.id.helpfulCount) TextView helpfulCount;
        @BindView(R.id.notHelpfulCount) TextView notHelpfulCount;
        @BindView(R.id.helpfulIcon) ImageView helpfulIcon;
        @BindView(R.id.notHelpfulIcon) ImageView notHelpfulIcon;
        @BindView(R.id.upperTags) LinearLayout upperTags;
        @BindView(R.id.lowerTags) LinearLayout lowerTags;
        @BindView(R.id.tag1) TextView tag1;
        @BindView(R.id.tag2) TextView tag2;
        @BindView(R.id.tag3) TextView tag3;
        @BindView(R.id.tag4) TextView tag4;
        @BindView(R.id.platform) TextView platform;

        public ReviewListItemHolder(View root) {
            super(root);

            ButterKnife.bind(this, root);
        }
    }

    /**
     * Holds the header row's views, filled the same way through
     * ReviewAdapter$ReviewHeaderHolder_ViewBinding.
     */
    static class ReviewHeaderHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.buyAgainLayout) LinearLayout buyAgainLayout;
        @BindView(R.id.ratingEmoText) TextView emoText;
        @BindView(R.id.productAverageRating) TextView productAverageRating;
        @BindView(R.id.reviewsCount) TextView reviewsCountText;
        @BindView(R.id.percentageBuyAgain) TextView buyAgainText;
        @BindView(R.id.ratingBar) RatingBar ratingBar;
        @BindView(R.id.oneStarProgress) ProgressBar oneStarPB;
        @BindView(R.id.twoStarsProgress) ProgressBar twoStarsPB;
        @BindView(R.id.threeStarsProgress) ProgressBar threeStarsPB;
        @BindView(R.id.fourStarsProgress) ProgressBar fourStarsPB;
        @BindView(R.id.fiveStarsProgress) ProgressBar fiveStarsPB;
        @BindView(R.id.review_sort) LinearLayout reviewSort;
        @BindView(R.id.sortByText) TextView sortByText;

        public ReviewHeaderHolder(View root) {
            super(root);

            ButterKnife.bind(this, root);
        }
    }
}
