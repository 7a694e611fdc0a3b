/*
 * Shows a product's page as one RecyclerView list of mixed section objects: details, ingredient
 * summary, advice, certifier or award badges, review header, reviews and picks.
 * getProductDetailsData builds the first sections from a V4_Product, setData replaces the whole
 * list, and appendData and updateData add or replace one section at a time. getItemViewType maps
 * each item's class to a layout resource id. onCreateViewHolder uses that id to inflate the
 * matching binding and holder, and onBindViewHolder uses it to cast holder and item and hand them
 * to a helper for that section. User actions flow back to the owner through the two listener
 * interfaces.
 */
package com.evderia.thinkdirtyapp.adapter.Product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.Product.adapterHelpers.ProductAdviceAdapterHelper;
import com.evderia.thinkdirtyapp.adapter.Product.adapterHelpers.ProductBadgesAdapterHelper;
import com.evderia.thinkdirtyapp.adapter.Product.adapterHelpers.ProductDetailsAdapterHelper;
import com.evderia.thinkdirtyapp.adapter.Product.adapterHelpers.ProductIngredientsAdapterHelper;
import com.evderia.thinkdirtyapp.adapter.Product.adapterHelpers.ProductOurPicksAdapterHelper;
import com.evderia.thinkdirtyapp.adapter.Product.adapterHelpers.ProductReviewsAdapterHelper;
import com.evderia.thinkdirtyapp.databinding.ListitemProductAdviceBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemProductBadgesBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemProductDetailsBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemProductIngredientsBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemProductOurpicksBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemProductReviewsBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemProductReviewsHeaderBinding;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.model.view.productModel.BadgeItem;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductAdviceItem;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductAwardsList;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductCertifiersList;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductDetailsItem;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductIngredientsItem;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductRecommendationsList;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductReviewHeaderItem;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductReviewsList;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func3;

public class ProductDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned backing list; it holds items of the section classes tested in getItemViewType, in
     * display order.
     */
    private final List<Object> data = new ArrayList<>();
    /**
     * The advice and badge helpers are single shared instances reused on every bind. The details,
     * reviews and picks helpers are built fresh inside onBindViewHolder.
     */
    private final ProductAdviceAdapterHelper productAdviceAdapterHelper = new ProductAdviceAdapterHelper();
    private final ProductBadgesAdapterHelper productBadgesAdapterHelper = new ProductBadgesAdapterHelper();
    private final ProductDetailsListener productDetailsListener;
    private final ProductReviewsListener productReviewsListener;
    private final UserPrefs userPrefs;
    private final TdPrefs tdPrefs;
    private final Analytics analytics;
    private final long productId;
    /**
     * Stays true once the ingredient charts have animated, so rebinding that row while scrolling
     * redraws the charts without replaying the animation for the life of this adapter.
     */
    private boolean hasAnimatedCharts = false;

    /**
     * Replaced on each bind of the ingredients row, so it refers to the helper of the most recent
     * bind.
     */
    private ProductIngredientsAdapterHelper productIngredientsAdapterHelper;

    /**
     * Only stores its collaborators. productId is used solely when building the picks helper, and
     * the listeners are passed to the section helpers on bind.
     */
    public ProductDetailsAdapter(long productId, UserPrefs userPrefs, Analytics analytics, final TdPrefs tdPrefs,
                                 ProductDetailsListener productDetailsListener, ProductReviewsListener productReviewsListener) {
        this.productDetailsListener = productDetailsListener;
        this.productReviewsListener = productReviewsListener;
        this.analytics = analytics;
        this.userPrefs = userPrefs;
        this.productId = productId;
        this.tdPrefs = tdPrefs;
    }

    /**
     * Returns an empty list for a null product. Otherwise the order is details, ingredients only
     * if non-empty, advice always, then certifiers and awards each only if their mapped list is
     * non-null and non-empty. For example, a product with no ingredients, two certifiers and no
     * awards gives [details, advice, certifiers]. Review header, reviews and picks are never
     * produced here; they can only enter through setData, appendData or updateData.
     */
    public static Func3<Context, UserPrefs, V4_Product, List<Object>> getProductDetailsData =
            (context, prefs, product) -> {
                List<Object> list = new ArrayList<>();

                if (product != null) {
                    list.add(ProductDetailsItem.map(product, prefs));

                    final List ingredients = product.getIngredients();
                    if (ingredients != null && ingredients.size() > 0) {
                        list.add(ProductIngredientsItem.map(ingredients));
                    }

                    // Advice is added without a check, so every non-null product gets an advice
                    // row.
                    list.add(ProductAdviceItem.map(context, product.getOurTake(), product.getSponsored()));

                    // Certifiers and awards are mapped first and then tested on the mapped list,
                    // so a mapping that produces no entries adds no badge row.
                    final ProductCertifiersList certifiers = ProductCertifiersList.map(product.getCertifiers());
                    if (certifiers.getCertifiers() != null && certifiers.getCertifiers().size() > 0) {
                        list.add(certifiers);
                    }
                    final ProductAwardsList awards = ProductAwardsList.map(product.getAwards());
                    if (awards.getAwards() != null && awards.getAwards().size() > 0) {
                        list.add(awards);
                    }
                }

                return list;
            };

    /**
     * Copies the given elements into the owned list, so later changes to the caller's list do not
     * affect the adapter, and then redraws every row.
     */
    public void setData(List<Object> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Always adds at the end of the list but notifies the given position, so callers should pass
     * the list size before the call for the animation to match the data.
     */
    public void appendData(int position, Object data) {
        this.data.add(data);
        notifyItemInserted(position);
    }

    /**
     * Replaces the item in place and redraws that row only. The position must already exist, or
     * List.set throws IndexOutOfBoundsException.
     */
    public void updateData(int position, Object data) {
        this.data.set(position, data);
        notifyItemChanged(position);
    }

    /**
     * Layout ids double as view types, so the value returned here is also the layout
     * onCreateViewHolder inflates.
     */
    @Override
    public int getItemViewType(int position) {
        Object productListItem = data.get(position);

        if (productListItem instanceof ProductDetailsItem) {
            return R.layout.listitem_product_details;
        }
        if (productListItem instanceof ProductIngredientsItem) {
            return R.layout.listitem_product_ingredients;
        }
        if (productListItem instanceof ProductAdviceItem) {
            return R.layout.listitem_product_advice;
        }
        // Certifiers and awards share one badge layout and holder; onBindViewHolder tells them
        // apart again by instanceof.
        if (productListItem instanceof ProductCertifiersList
                || productListItem instanceof ProductAwardsList) {
            return R.layout.listitem_product_badges;
        }
        if (productListItem instanceof ProductReviewHeaderItem) {
            return R.layout.listitem_product_reviews_header;
        }
        if (productListItem instanceof ProductReviewsList) {
            return R.layout.listitem_product_reviews;
        }
        if (productListItem instanceof ProductRecommendationsList) {
            return R.layout.listitem_product_ourpicks;
        }
        // An item of any other class falls to the default view type, which matches no case in
        // onCreateViewHolder and ends in its IllegalStateException.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        switch (viewType) {
            case R.layout.listitem_product_details:
                // Each binding is inflated with attachToParent false, because RecyclerView
                // attaches the holder's view itself.
                return new ProductDetailsAdapterHelper.ProductDetailsHolder(
                        ListitemProductDetailsBinding.inflate(inflater, viewGroup, false));

            case R.layout.listitem_product_ingredients:
                return new ProductIngredientsAdapterHelper.IngredientSummaryHolder(
                        ListitemProductIngredientsBinding.inflate(inflater, viewGroup, false));

            case R.layout.listitem_product_advice:
                return new ProductAdviceAdapterHelper.ProductAdviceHolder(
                        ListitemProductAdviceBinding.inflate(inflater, viewGroup, false));

            case R.layout.listitem_product_badges:
                return new ProductBadgesAdapterHelper.ProductBadgeHolder(
                        ListitemProductBadgesBinding.inflate(inflater, viewGroup, false));

            case R.layout.listitem_product_reviews_header:
                return new ProductReviewAdapter.ReviewHeaderHolder(
                        ListitemProductReviewsHeaderBinding.inflate(inflater, viewGroup, false));

            case R.layout.listitem_product_reviews:
                return new ProductReviewsAdapterHelper.ReviewListHolder(
                        ListitemProductReviewsBinding.inflate(inflater, viewGroup, false));

            case R.layout.listitem_product_ourpicks:
                return new ProductOurPicksAdapterHelper.ProductOurPicksHolder(
                        ListitemProductOurpicksBinding.inflate(inflater, viewGroup, false));

        }

        // Reached only for a view type without a case above.
        throw new IllegalStateException("Viewtype not supported " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Recomputes the view type from the item at this position, so the cast of the holder and
        // the cast of the item in each case always agree on the section class.
        final Context context = viewHolder.itemView.getContext();

        switch (getItemViewType(position)) {
            case R.layout.listitem_product_details:
                final ProductDetailsAdapterHelper.ProductDetailsHolder detailsHolder = (ProductDetailsAdapterHelper.ProductDetailsHolder) viewHolder;
                final ProductDetailsItem detailsItem = (ProductDetailsItem) data.get(position);
                // Built on every bind, with the view's context and the details listener.
                ProductDetailsAdapterHelper productDetailsAdapterHelper = new ProductDetailsAdapterHelper(context, productDetailsListener);
                productDetailsAdapterHelper.setupDetails(detailsHolder, detailsItem);
                break;

            case R.layout.listitem_product_ingredients:
                final ProductIngredientsAdapterHelper.IngredientSummaryHolder ingredientSummaryHolder = (ProductIngredientsAdapterHelper.IngredientSummaryHolder) viewHolder;
                final ProductIngredientsItem ingredientsItem = (ProductIngredientsItem) data.get(position);
                // Each bind wires this helper to the holder's own binding.
                productIngredientsAdapterHelper = new ProductIngredientsAdapterHelper(context, ingredientSummaryHolder.productIngredientsBinding, productDetailsListener);
                productIngredientsAdapterHelper.setupDetails(ingredientsItem);
                if (!hasAnimatedCharts) {
                    hasAnimatedCharts = true;
                    productIngredientsAdapterHelper.animateCharts();
                }
                break;

            case R.layout.listitem_product_advice:
                final ProductAdviceAdapterHelper.ProductAdviceHolder productAdviceHolder = (ProductAdviceAdapterHelper.ProductAdviceHolder) viewHolder;
                final ProductAdviceItem productAdviceItem = (ProductAdviceItem) data.get(position);
                productAdviceAdapterHelper.setupAdvice(productAdviceHolder, productAdviceItem);
                break;

            case R.layout.listitem_product_badges:
                final ProductBadgesAdapterHelper.ProductBadgeHolder productBadgeHolder = (ProductBadgesAdapterHelper.ProductBadgeHolder) viewHolder;
                // The shared badge layout needs a second class check to choose which setup
                // overload to call. An item of any other class leaves the holder unbound.
                if (data.get(position) instanceof ProductCertifiersList) {
                    final ProductCertifiersList certifiers = (ProductCertifiersList) data.get(position);
                    productBadgesAdapterHelper.setup(productBadgeHolder, certifiers, productDetailsListener);
                } else if (data.get(position) instanceof ProductAwardsList) {
                    final ProductAwardsList awards = (ProductAwardsList) data.get(position);
                    productBadgesAdapterHelper.setup(productBadgeHolder, awards, productDetailsListener);
                }
                break;

            case R.layout.listitem_product_reviews_header:
                // The header and the review list each use a new ProductReviewsAdapterHelper per
                // bind. The header holder class comes from ProductReviewAdapter, not from this
                // helper.
                final ProductReviewsAdapterHelper reviewsHeaderAdapterHelper = new ProductReviewsAdapterHelper();
                final ProductReviewAdapter.ReviewHeaderHolder reviewHeaderHolder = (ProductReviewAdapter.ReviewHeaderHolder) viewHolder;
                final ProductReviewHeaderItem reviewHeaderItem = (ProductReviewHeaderItem) data.get(position);
                reviewsHeaderAdapterHelper.setupReviewHeader(context, userPrefs, reviewHeaderHolder.productReviewsHeaderBinding,
                        reviewHeaderItem, productReviewsListener);
                break;

            case R.layout.listitem_product_reviews:
                final ProductReviewsAdapterHelper reviewAdapterHelper = new ProductReviewsAdapterHelper();
                final ProductReviewsAdapterHelper.ReviewListHolder reviewListHolder = (ProductReviewsAdapterHelper.ReviewListHolder) viewHolder;
                final ProductReviewsList reviewsListItem = (ProductReviewsList) data.get(position);
                // The total review count is read from the first item, so a reviews row needs a
                // ProductDetailsItem at index 0. Any other first item makes this cast throw
                // ClassCastException.
                final int reviewsCount = ((ProductDetailsItem) data.get(0)).getReviewsCount();
                reviewAdapterHelper.setupReviewList(reviewListHolder.productReviewsBinding, analytics, reviewsListItem, reviewsCount, userPrefs, productReviewsListener);
                break;

            case R.layout.listitem_product_ourpicks:
                // The picks helper is given this product's id. setup is always called with the
                // boolean argument false.
                final ProductOurPicksAdapterHelper ourPicksAdapterHelper = new ProductOurPicksAdapterHelper(context, analytics, productId);
                final ProductOurPicksAdapterHelper.ProductOurPicksHolder ourPicksHolder = (ProductOurPicksAdapterHelper.ProductOurPicksHolder) viewHolder;
                final ProductRecommendationsList ourPicksList = (ProductRecommendationsList) data.get(position);
                ourPicksAdapterHelper.setup(userPrefs, tdPrefs, false, ourPicksHolder.productOurpicksBinding, ourPicksList);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Callbacks for actions in the details, ingredients and badge rows. The same instance is
     * passed to every helper that takes it.
     */
    public interface ProductDetailsListener {
        void onBadgePressed(BadgeItem badgeItem);

        void onBuyingOptionsBtnPressed();

        void onViewAllIngredientPressed();

        /**
         * The boxed Boolean allows a null like status in addition to true and false.
         */
        void onLikeBtnPressed(Boolean likeStatus);

        void onReviewBtnPressed();

        void onListBtnPressed();

        void onShopBtnPressed();

        void onShareBtnPressed();
    }

    /**
     * Callbacks for the review header and review list rows, handed to the reviews helper on each
     * bind.
     */
    public interface ProductReviewsListener {

        void onReviewProduct(float rating);

        void onSortReview();

        void onViewAllReview();

        /**
         * Carries the review id, the like choice and a position value, passed through unchanged
         * from the reviews helper.
         */
        void onRateReview(long reviewID, boolean like, int headerPosition);
    }
}
