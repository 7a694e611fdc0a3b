/*
 * Binds product data into two kinds of list rows: a compact horizontal card and a vertical row
 * with like, list, review and shop actions. A caller builds one helper per row with its adapter
 * position and the listener that matches its data, then calls the matching setup method on each
 * bind. Both vertical setup methods attach click handlers and then share setupViews, which resets
 * the row and branches on product type. The liked, listed and reviewed states come from id sets in
 * UserPrefs. The filled icons are chosen at bind time, and the click handlers read those sets
 * again when tapped.
 */
package com.evderia.thinkdirtyapp.adapter.AdapterHelpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.ActivityProductPage;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.ListitemHorizontalProductBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalProductBinding;
import com.evderia.thinkdirtyapp.databinding.ReviewSummaryStartViewBinding;
import com.evderia.thinkdirtyapp.model.rest.history.V4_Scans;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.Brand;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.ImageSizeDivisor;
import com.evderia.thinkdirtyapp.util.ProductReviewsUtil;
import com.evderia.thinkdirtyapp.util.RatingUtil;
import com.evderia.thinkdirtyapp.util.StatsUtil;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

public class ProductListAdapterHelper {
    /**
     * Adapter position fixed at construction and handed back unchanged to every listener callback,
     * so the listener can update that row.
     */
    private final int position;
    /**
     * Set only by the two constructors that take it; the product overload of
     * setupVerticalProductListItem calls it.
     */
    private VerticalProductListListener verticalProductListListener;
    /**
     * Set only by the ScanListener constructor; the scan overload of setupVerticalProductListItem
     * calls it.
     */
    private ScanListener scanListener;
    private final Context context;
    private final Analytics analytics;
    private final UserPrefs userPrefs;
    /**
     * Passed to the product page as INTENT_FROM_SEARCH by both vertical row click handlers; only
     * the second constructor can set it to true.
     */
    private final boolean fromSearch;

    /**
     * Product-list constructor: fromSearch is false and scanListener stays null.
     */
    public ProductListAdapterHelper(Context context, Analytics analytics, int position, UserPrefs userPrefs,
                                    VerticalProductListListener listener) {
        this.context = context;
        this.analytics = analytics;
        this.userPrefs = userPrefs;
        this.fromSearch = false;
        verticalProductListListener = listener;
        this.position = position;
    }

    public ProductListAdapterHelper(Context context, Analytics analytics, int position, UserPrefs userPrefs,
                                    boolean fromSearch, VerticalProductListListener listener) {
        this.context = context;
        this.analytics = analytics;
        this.userPrefs = userPrefs;
        verticalProductListListener = listener;
        this.position = position;
        this.fromSearch = fromSearch;
    }

    /**
     * Scan-history constructor: verticalProductListListener stays null.
     */
    public ProductListAdapterHelper(Context context, Analytics analytics, int position,
                                    UserPrefs userPrefs, ScanListener listener) {
        this.context = context;
        this.analytics = analytics;
        this.userPrefs = userPrefs;
        this.fromSearch = false;
        scanListener = listener;
        this.position = position;
    }

    /**
     * Sets no listener, so both listener fields stay null.
     */
    public ProductListAdapterHelper(Context context, Analytics analytics, int position,
                                    UserPrefs userPrefs) {
        this.context = context;
        this.analytics = analytics;
        this.userPrefs = userPrefs;
        this.fromSearch = false;
        this.position = position;
    }

    /**
     * Fills a horizontal product card. Views whose visibility depends on the data are first
     * hidden, so a recycled card never keeps an earlier product's name, badge or rating. tdPrefs
     * decides the card width.
     */
    public void setupHorizontalProductListItem(V4_Product product, ListitemHorizontalProductBinding binding,
                                               TdPrefs tdPrefs) {
        //default values
        binding.sponsoredImage.setVisibility(View.GONE);
        binding.name.setVisibility(View.GONE);
        binding.tdRating.setVisibility(View.GONE);

        // Tapping the card logs the selection and opens the product page.
        binding.rootView.setOnClickListener(view -> {
            analytics.logProductSelection(product.getId(), product.getName(), product.getBrand());
            //clicking on the product image will take them to the product page
            Intent intent = new Intent(view.getContext(), ActivityProductPage.class);
            //if this is a regular product or a no ingredient product
            switch (product.getProductType()) {
                // Only these two types get the id and type extras; the missing break just ends the
                // switch. Any other type, such as in_kind_product, starts the page with no extras.
                case "product":
                case "no_ingredient_product":
                    intent.putExtra(ActivityProductPage.INTENT_PRODUCT_ID, product.getId());
                    intent.putExtra(ActivityProductPage.INTENT_PRODUCT_TYPE, product.getProductType());
            }
            view.getContext().startActivity(intent);
        });

        // The card width comes from ImageSizeDivisor for the products category, and the height
        // wraps its content. Because the root's layout params are replaced, the width is applied
        // again on every bind.
        int imageWidth = ImageSizeDivisor.getImageWidth(tdPrefs, ImageSizeDivisor.Category.products);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(imageWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        binding.rootView.setLayoutParams(params);

        // centerCrop with fit fills the sized image view, and the same placeholder covers both
        // loading and a failed or null URL.
        Picasso.get().load(product.getImageUrl()).centerCrop().fit()
                .placeholder(R.drawable.ic_horizontal_product_placeholder)
                .error(R.drawable.ic_horizontal_product_placeholder)
                .into(binding.image);

        // Name wins over title1; if both are null or empty the name view stays hidden from the
        // default above.
        if (!StringUtil.isNullOrEmpty(product.getName())) {
            binding.name.setText(product.getName());
            binding.name.setVisibility(View.VISIBLE);
        } else if (!StringUtil.isNullOrEmpty(product.getTitle1())) {
            binding.name.setText(product.getTitle1());
            binding.name.setVisibility(View.VISIBLE);
        }

        // Brand gets the sponsored and pre-screened flags together with the brand, so its own
        // layout can reflect them.
        Brand brand = new Brand(product.getBrand(), product.getSponsored(), product.getPreScreened());
        brand.setupBrand(binding.brandLayout);

        // Sponsored takes precedence over pre-screened: the same image is tinted teal for
        // sponsored, or gray only when not sponsored. Null flags count as false. Otherwise the
        // image stays hidden.
        if (product.getSponsored() != null && product.getSponsored()) {
            binding.sponsoredImage.setColorFilter(ContextCompat.getColor(context, R.color.tdTeal));
            binding.sponsoredImage.setVisibility(View.VISIBLE);
        } else if (product.getPreScreened() != null && product.getPreScreened()) {
            binding.sponsoredImage.setColorFilter(ContextCompat.getColor(context, R.color.tdGray));
            binding.sponsoredImage.setVisibility(View.VISIBLE);
        }

        ReviewSummaryStartViewBinding reviewSummaryBinding = binding.reviewSummaryStartView;
        // A null or zero review count takes the else branch.
        if (product.getReviewsCount() != null && product.getReviewsCount() > 0) {
            // Whole-number averages are shown without a decimal, e.g. 4.0 becomes "4" while 4.5
            // stays "4.5". As in the vertical row, a null average is skipped.
            if (product.getAverageReviewRating() != null) {
                String average = product.getAverageReviewRating() % 1 == 0 ? String.valueOf(Math.round(product.getAverageReviewRating()))
                        : String.valueOf(product.getAverageReviewRating());
                reviewSummaryBinding.averageRating.setText(average);

                reviewSummaryBinding.ratingBar.setRating(product.getAverageReviewRating());
            }

            String reviewCount = "(" + product.getReviewsCount() + ")";
            reviewSummaryBinding.ratingCount.setText(reviewCount);

            reviewSummaryBinding.emoji.setVisibility(View.VISIBLE);
            reviewSummaryBinding.recommendedPercentage.setVisibility(View.VISIBLE);

            // getRecommendedDistribution is used without a null check, so any product with reviews
            // must carry a distribution. The percentage drives both the "N%" text and the emoticon
            // chosen.
            int percent = ProductReviewsUtil.RecommendationPercentage(
                    product.getRecommendedDistribution().getRecommended_count(),
                    product.getRecommendedDistribution().getNot_recommended_count());

            String recommended = percent + "%";
            reviewSummaryBinding.recommendedPercentage.setText(recommended);
            ProductReviewsUtil.setEmoticon(reviewSummaryBinding.emoji, percent);

        } else {
            reviewSummaryBinding.emoji.setVisibility(View.GONE);
            reviewSummaryBinding.recommendedPercentage.setVisibility(View.GONE);
            // With no reviews the stars, average, emoji, percentage and prompt text are reset, so a
            // recycled row does not show an earlier product's values.
            reviewSummaryBinding.ratingBar.setRating(0f);
            reviewSummaryBinding.averageRating.setText("");
            // The buyAgain text is replaced only in this branch; the reviewed branch never sets
            // it.
            reviewSummaryBinding.buyAgain.setText(context.getString(R.string.first_review));
        }

        // No break is needed before the closing brace of the last case. Any type not listed keeps
        // tdRating hidden from the top of the method.
        switch (product.getProductType()) {
            case "product":
                // A missing hazard is passed as -1, while no-ingredient products pass null, so
                // RatingUtil can tell the two cases apart.
                if (product.getHazard() != null) {
                    RatingUtil.setRating(context, binding.tdRating, product.getHazard());
                } else {
                    RatingUtil.setRating(context, binding.tdRating, -1);
                }
                binding.tdRating.setVisibility(View.VISIBLE);
                break;
            case "no_ingredient_product":
                RatingUtil.setRating(context, binding.tdRating, null);
                binding.tdRating.setVisibility(View.VISIBLE);
                break;
            case "in_kind_product":
                binding.tdRating.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Binds a vertical row for a scan-history entry. If the scan's UPC has no product, it returns
     * before attaching any listener or touching any view. Every action goes to scanListener, so
     * the helper must have been built with the ScanListener constructor.
     */
    public void setupVerticalProductListItem(V4_Scans scan, ListitemVerticalProductBinding binding) {
        final V4_Product product = scan.getUpc().getProduct();
        if (product == null) {
            return;
        }

        // Same navigation as the horizontal card, plus the fromSearch flag.
        binding.getRoot().setOnClickListener(view -> {
            analytics.logProductSelection(product.getId(), product.getName(), product.getBrand());
            //clicking on the product image will take them to the product page
            Intent intent = new Intent(view.getContext(), ActivityProductPage.class);
            //if this is a regular product or a no ingredient product
            switch (product.getProductType()) {
                case "product":
                case "no_ingredient_product":
                    intent.putExtra(ActivityProductPage.INTENT_PRODUCT_ID, product.getId());
                    intent.putExtra(ActivityProductPage.INTENT_PRODUCT_TYPE, product.getProductType());
                    intent.putExtra(ActivityProductPage.INTENT_FROM_SEARCH, fromSearch);
            }
            view.getContext().startActivity(intent);
        });

        // Unlike the product overload, this shop handler logs no analytics event.
        binding.shopButton.setOnClickListener(view -> scanListener.showShopDialog(product));

        //toggle review state
        binding.reviewsLayout.setOnClickListener(view -> {
            // The fake-user check runs at tap time, so a change to the user in UserPrefs after
            // binding still takes effect. hasReviewed is passed as the current state, not its
            // inverse.
            if (!userPrefs.isFakeUser()) {
                scanListener.reviewProduct(product, hasReviewed(product.getId()), position);
            } else {
                scanListener.showBlockerDialog();
            }
        });

        binding.likesLayout.setOnClickListener(view -> {
            if (userPrefs.isFakeUser()) {
                scanListener.showBlockerDialog();
            } else {
                // The liked state is inverted here, so the listener gets the state to switch to: a
                // product already liked is passed false, meaning unlike. The whole scan is passed,
                // not just the product.
                scanListener.likeProduct(scan, !hasLikedProduct(product.getId()), position);
            }
        });

        //toggle lists state
        binding.listsLayout.setOnClickListener(view -> {
            if (userPrefs.isFakeUser()) {
                scanListener.showBlockerDialog();
            } else {
                // No drawable is passed here, unlike the product overload.
                scanListener.addToList(product, position);
            }
        });

        setupViews(product, binding);
    }

    /**
     * Binds a vertical row for a plain product. It matches the scan overload, but uses
     * verticalProductListListener and logs analytics for shop and review taps. A null product
     * returns at once.
     */
    public void setupVerticalProductListItem(V4_Product product, ListitemVerticalProductBinding binding) {
        if (product == null) {
            return;
        }

        binding.getRoot().setOnClickListener(view -> {
            analytics.logProductSelection(product.getId(), product.getName(), product.getBrand());
            //clicking on the product image will take them to the product page
            Intent intent = new Intent(view.getContext(), ActivityProductPage.class);
            //if this is a regular product or a no ingredient product
            switch (product.getProductType()) {
                case "product":
                case "no_ingredient_product":
                    intent.putExtra(ActivityProductPage.INTENT_PRODUCT_ID, product.getId());
                    intent.putExtra(ActivityProductPage.INTENT_PRODUCT_TYPE, product.getProductType());
                    intent.putExtra(ActivityProductPage.INTENT_FROM_SEARCH, fromSearch);
            }
            view.getContext().startActivity(intent);
        });

        // The tap is logged before the dialog opens, so the event is recorded whatever the dialog
        // then does.
        binding.shopButton.setOnClickListener(view -> {
            analytics.logShopButtonTapped(product.getId(), product.getName(), product.getBrand());
            verticalProductListListener.showShopDialog(product);
        });

        //toggle review state
        binding.reviewsLayout.setOnClickListener(view -> {
            // The review tap is logged before the fake-user check, so blocked users are counted as
            // well.
            analytics.logReviewProductButtonTapped(product.getId());
            if (!userPrefs.isFakeUser()) {
                verticalProductListListener.reviewProduct(product, hasReviewed(product.getId()), position);
            } else {
                verticalProductListListener.showBlockerDialog();
            }
        });

        binding.likesLayout.setOnClickListener(view -> {
            if (userPrefs.isFakeUser()) {
                verticalProductListListener.showBlockerDialog();
            } else {
                // Passes the inverted liked state, so true means like and false means unlike.
                verticalProductListListener.likeProduct(product, !hasLikedProduct(product.getId()), position);
            }
        });

        //toggle lists state
        binding.listsLayout.setOnClickListener(view -> {
            if (userPrefs.isFakeUser()) {
                verticalProductListListener.showBlockerDialog();
            } else {
                // The image is read when tapped, so the listener gets whatever Picasso has shown
                // by then: the placeholder or the loaded picture.
                verticalProductListListener.addToList(product, position, binding.productImage.getDrawable());
            }
        });

        setupViews(product, binding);
    }

    /**
     * Shared view setup for both vertical overloads. It first hides or resets every view that
     * depends on the data, then fills text and counts, then lets the product type decide the
     * rating and the action bar. The order matters: the type branch runs last and can override the
     * title set earlier.
     */
    private void setupViews(V4_Product product, ListitemVerticalProductBinding binding) {
        //reset all the views
        binding.productImage.setImageResource(R.drawable.product_placeholder);
        binding.productTitle.setVisibility(View.GONE);
        binding.shopButton.setVisibility(View.GONE);
        binding.reviewsBreakdownLayout.setVisibility(View.GONE);
        binding.rating.setVisibility(View.GONE);
        binding.userActionLayout.setVisibility(View.GONE); //default to not showing
        //load placeholder if image url is null
        Picasso.get().load(product.getImageUrl())
                .placeholder(R.drawable.ic_badge_placeholder)
                .centerInside().fit()
                .error(R.drawable.ic_badge_placeholder)
                .into(binding.productImage);

        //setup views
        binding.productID.setVisibility(View.GONE);
        // The default label is set on every bind, before the optional override, so a recycled row
        // does not keep another product's call-to-action text.
        binding.shopButton.setText(context.getString(R.string.shop));
        binding.shopButton.setVisibility(View.VISIBLE);
        if (!StringUtil.isNullOrEmpty(product.getCallToActionText())) {
            binding.shopButton.setText(product.getCallToActionText());
        }

        if (!StringUtil.isNullOrEmpty(product.getName())) {
            binding.productTitle.setText(product.getName());
            binding.productTitle.setVisibility(View.VISIBLE);
        } else if (!StringUtil.isNullOrEmpty(product.getTitle1())) {
            binding.productTitle.setText(product.getTitle1());
            binding.productTitle.setVisibility(View.VISIBLE);
        }

        Brand brand = new Brand(product.getBrand(), product.getSponsored(), product.getPreScreened());
        brand.setupBrand(binding.brandLayout);

        // Counts default to "0" for null values. Non-null counts are narrowed to int before
        // StatsUtil formats them for display.
        binding.likesCount.setText("0");
        if (product.getLikesCount() != null) {
            binding.likesCount.setText(StatsUtil.formatNumbersForDisplay(product.getLikesCount().intValue()));
        }
        binding.listsCount.setText("0");
        if (product.getListsCount() != null) {
            binding.listsCount.setText(StatsUtil.formatNumbersForDisplay(product.getListsCount().intValue()));
        }

        ReviewSummaryStartViewBinding reviewSummaryBinding = binding.reviewSummaryStartView;
        // The bracketed count and the action-bar review count are both reset before the null
        // check.
        reviewSummaryBinding.ratingCount.setText("0");
        binding.reviewsCount2.setText("0");
        // A count of zero still reaches reviewsCount2 below and shows as formatted zero, but the
        // breakdown layout stays hidden. Only a count above zero fills the summary and shows it.
        if (product.getReviewsCount() != null) {
            if (product.getReviewsCount() > 0) {
                String reviewCount = "(" + product.getReviewsCount() + ")";
                reviewSummaryBinding.ratingCount.setText(reviewCount);

                if (product.getAverageReviewRating() != null) {
                    String average = product.getAverageReviewRating() % 1 == 0 ? String.valueOf(Math.round(product.getAverageReviewRating()))
                            : String.valueOf(product.getAverageReviewRating());
                    reviewSummaryBinding.averageRating.setText(average);

                    reviewSummaryBinding.ratingBar.setRating(product.getAverageReviewRating());
                }

                // As in the horizontal card, the distribution must be present whenever there are
                // reviews.
                int percent = ProductReviewsUtil.RecommendationPercentage(
                        product.getRecommendedDistribution().getRecommended_count(),
                        product.getRecommendedDistribution().getNot_recommended_count());

                String recommended = percent + "%";
                reviewSummaryBinding.recommendedPercentage.setText(recommended);
                ProductReviewsUtil.setEmoticon(reviewSummaryBinding.emoji, percent);

                binding.reviewsBreakdownLayout.setVisibility(View.VISIBLE);
            }
            binding.reviewsCount2.setText(StatsUtil.formatNumbersForDisplay(product.getReviewsCount().intValue()));
        }

        // The type decides whether the hazard rating and the like, list and review bar appear.
        // Both stay hidden from the reset above unless a branch shows them.
        switch (product.getProductType()) {
            case "no_ingredient_product":
                setupNoIngredientProductView(product, binding);
                break;
            case "in_kind_product":
                // In-kind rows always show title1 here, replacing any name set earlier, even when
                // title1 is empty.
                binding.productTitle.setText(product.getTitle1());
                binding.productTitle.setVisibility(View.VISIBLE);

                binding.rating.setVisibility(View.GONE); //no user actions on in-kind
                binding.userActionLayout.setVisibility(View.GONE); //no user actions on in-kind
                break;
            case "product":
            // Any unrecognised type falls into the full product view.
            default:
                // regular products and unknown types get the full view
                setupFullProductView(product, binding);
                break;
        }
    }

    /**
     * Regular product: a missing hazard becomes -1 for RatingUtil. The three toggles set icon,
     * color and font for reviews, lists and likes, then the rating and action bar are shown.
     */
    private void setupFullProductView(V4_Product product, ListitemVerticalProductBinding binding) {
        if (product.getHazard() != null) {
            RatingUtil.setRating(context, binding.rating, product.getHazard());
        } else {
            RatingUtil.setRating(context, binding.rating, -1);
        }
        setReviewToggle(product.getId(), binding);
        setListState(product.getId(), binding);
        setLikesState(product.getId(), binding);
        binding.rating.setVisibility(View.VISIBLE);
        binding.userActionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * No-ingredient product: RatingUtil gets null instead of a hazard, with the same toggles and
     * visibility as the full view.
     */
    private void setupNoIngredientProductView(V4_Product product, ListitemVerticalProductBinding binding) {
        RatingUtil.setRating(context, binding.rating, null);
        setReviewToggle(product.getId(), binding);
        setListState(product.getId(), binding);
        setLikesState(product.getId(), binding);
        binding.rating.setVisibility(View.VISIBLE);
        binding.userActionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the unfilled icon, white color and book font first, then switches to the filled icon,
     * teal and medium font only when reviewed. Because the unfilled state is always written, a
     * recycled row never keeps the filled look. The list and like toggles below follow the same
     * pattern.
     */
    private void setReviewToggle(long productId, ListitemVerticalProductBinding binding) {
        binding.reviewsIcon.setImageResource(R.drawable.ic_reviews);
        binding.reviewsCount2.setTextColor(context.getResources().getColor(R.color.tdWhite));
        binding.reviewsCount2.setTypeface(ResourcesCompat.getFont(context, R.font.gotham_book));
        if (hasReviewed(productId)) {
            binding.reviewsIcon.setImageResource(R.drawable.ic_reviews_filled);
            binding.reviewsCount2.setTextColor(context.getResources().getColor(R.color.tdTeal));
            binding.reviewsCount2.setTypeface(ResourcesCompat.getFont(context, R.font.gotham_medium));
        }
    }

    private void setListState(long productId, ListitemVerticalProductBinding binding) {
        binding.listsIcon.setImageResource(R.drawable.ic_bookmark);
        binding.listsCount.setTextColor(context.getResources().getColor(R.color.tdWhite));
        binding.listsCount.setTypeface(ResourcesCompat.getFont(context, R.font.gotham_book));
        if (hasBookmarkedProduct(productId)) {
            binding.listsIcon.setImageResource(R.drawable.ic_bookmark_filled);
            binding.listsCount.setTextColor(context.getResources().getColor(R.color.tdTeal));
            binding.listsCount.setTypeface(ResourcesCompat.getFont(context, R.font.gotham_medium));
        }
    }

    private void setLikesState(long productId, ListitemVerticalProductBinding binding) {
        binding.likesIcon.setImageResource(R.drawable.heart);
        binding.likesCount.setTextColor(context.getResources().getColor(R.color.tdWhite));
        binding.likesCount.setTypeface(ResourcesCompat.getFont(context, R.font.gotham_book));
        if (hasLikedProduct(productId)) {
            binding.likesIcon.setImageResource(R.drawable.ic_heart_filled);
            binding.likesCount.setTextColor(context.getResources().getColor(R.color.tdTeal));
            binding.likesCount.setTypeface(ResourcesCompat.getFont(context, R.font.gotham_medium));
        }
    }

    /**
     * Scans the stored reviewed ids one by one and parses each as a long. A null or empty set
     * returns false, and a stored id that is not numeric makes Long.parseLong throw
     * NumberFormatException. For example, stored ids "12" and "40" with productId 40 return true
     * on the second entry.
     */
    public boolean hasReviewed(long productId) {
        if ((userPrefs.getReviewedProductIds() != null) && (userPrefs.getReviewedProductIds().size() > 0)) {
            for (String reviewedProductId : userPrefs.getReviewedProductIds()) {
                if (Long.parseLong(reviewedProductId) == productId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same linear scan over the listed-product ids that drive the bookmark icon.
     */
    public boolean hasBookmarkedProduct(long productId) {
        if ((userPrefs.getListedProductIds() != null) && (userPrefs.getListedProductIds().size() > 0)) {
            for (String listProductId : userPrefs.getListedProductIds()) {
                if (Long.parseLong(listProductId) == productId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan over liked ids. The result sets the heart icon at bind time and, inverted, the
     * like state sent to the listener.
     */
    public boolean hasLikedProduct(long productId) {
        if ((userPrefs.getLikedProductIds() != null) && (userPrefs.getLikedProductIds().size() > 0)) {
            for (String likesProductId : userPrefs.getLikedProductIds()) {
                if (Long.parseLong(likesProductId) == productId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Callbacks for product rows. Position is the value given to the helper's constructor.
     */
    public interface VerticalProductListListener {
        void showShopDialog(V4_Product product);
        void showBlockerDialog();
        void reviewProduct(V4_Product product, boolean hasReviewed, int position);
        /**
         * shouldLike is the new state being requested, not the current one.
         */
        void likeProduct(V4_Product product, boolean shouldLike, int position);
        /**
         * drawable is the row image as it is shown at the moment of the tap.
         */
        void addToList(V4_Product product, int position, Drawable drawable);
    }

    /**
     * Callbacks for scan-history rows. They differ from the product listener in taking the whole
     * scan when liking and no image when adding to a list.
     */
    public interface ScanListener {
        void showShopDialog(V4_Product product);
        void showBlockerDialog();
        void reviewProduct(V4_Product product, boolean hasReviewed, int position);
        void likeProduct(V4_Scans scan, boolean shouldLike, int position);
        void addToList(V4_Product product, int position);
    }
}
