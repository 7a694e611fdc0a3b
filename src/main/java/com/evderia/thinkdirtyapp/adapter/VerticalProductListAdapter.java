/*
 * Shows a plain list of V4_Product rows and wires each row's buttons. The data lives here and
 * reaches BaseVerticalProductListAdapter through getProduct. bindViews adds the click handlers,
 * using userPrefs from the base class to check premium status, fake-user status and the user's
 * likes and reviews. Actions go to the VerticalProductListListener, and analytics is logged for
 * selection, shop and review taps.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evderia.thinkdirtyapp.ActivityProductPage;
import com.evderia.thinkdirtyapp.ExpirationActivity;
import com.evderia.thinkdirtyapp.PremiumFeaturesActivity;
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalProductBinding;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class VerticalProductListAdapter extends BaseVerticalProductListAdapter<BaseVerticalProductListAdapter.VerticalProductListHolder> {
    private final List<V4_Product> productList = new ArrayList<>();
    private final VerticalProductListListener listener;
    private final Analytics analytics;
    private final ActivityProductPage.ViewFrom viewFrom;

    public VerticalProductListAdapter(Context context, UserPrefs userPrefs,
                                      Analytics analytics, ActivityProductPage.ViewFrom viewFrom,
                                      VerticalProductListListener listener) {
        super(context, userPrefs, viewFrom);
        this.analytics = analytics;
        this.viewFrom = viewFrom;
        this.listener = listener;
    }

    public void setData(List<V4_Product> data) {
        productList.clear();
        productList.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VerticalProductListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new VerticalProductListHolder(ListitemVerticalProductBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    @Override
    protected V4_Product getProduct(int position) {
        return productList.get(position);
    }

    @Override
    protected void bindViews(@NonNull VerticalProductListHolder holder, int position) {
        final ListitemVerticalProductBinding productBinding = holder.verticalProductBinding;
        final V4_Product product = getProduct(position); 

        productBinding.getRoot().setOnClickListener(v -> {
            analytics.logProductSelection(product.getId(), product.getName(), product.getBrand());

            Intent intent = new Intent(v.getContext(), ActivityProductPage.class);

            // The first two types add the view source and fall through to the shared case, so they
            // also get the id and type. "in_kind_product" gets only the id and type, and any other
            // type opens the page with no extras.
            switch (product.getProductType()) {
                case "product":
                case "no_ingredient_product":
                    intent.putExtra(ActivityProductPage.INTENT_VIEW_SOURCE, viewFrom);
                case "in_kind_product":
                    intent.putExtra(ActivityProductPage.INTENT_PRODUCT_ID, product.getId());
                    intent.putExtra(ActivityProductPage.INTENT_PRODUCT_TYPE, product.getProductType());
                    break;
            }

            v.getContext().startActivity(intent);
        });

        // Non-premium users go to the premium features screen. Premium users open the expiry
        // screen with the existing expiry's id if the product has one, and otherwise with the
        // product id, name and list product id.
        productBinding.addEditExpiry.setOnClickListener(v -> {
            if (!userPrefs.isPremium()) {
                v.getContext().startActivity(new Intent(v.getContext(), PremiumFeaturesActivity.class));
            } else {
                Intent intent = new Intent(v.getContext(), ExpirationActivity.class);
                if (product.getListProductExpiry() != null)
                    intent.putExtra("expiry_id", product.getListProductExpiry().getId());
                else {
                    intent.putExtra("product_id", product.getId());
                    intent.putExtra("product_name", product.getName());
                    intent.putExtra("list_product_id", product.getListProductId());
                }
                v.getContext().startActivity(intent);
            }
        });

        productBinding.shopButton.setOnClickListener(v -> {
            analytics.logShopButtonTapped(product.getId(), product.getName(), product.getBrand());
            listener.showShopDialog(product);
        });

        // The tap is logged before the fake-user check, so it is counted even when only the
        // blocker dialog appears.
        productBinding.reviewsLayout.setOnClickListener(v -> {
            analytics.logReviewProductButtonTapped(product.getId());

            if (!userPrefs.isFakeUser())
                listener.reviewProduct(product, hasReviewed(userPrefs, product.getId()), position);
            else
                listener.showBlockerDialog();
        });

        productBinding.likesLayout.setOnClickListener(v -> {
            if (userPrefs.isFakeUser())
                listener.showBlockerDialog();
            else {
                // Sends the state asked for: true when the product is not liked yet, false when it
                // is.
                listener.likeProduct(product, !hasLikedProduct(userPrefs, product.getId()), position);
            }
        });

        productBinding.listsLayout.setOnClickListener(v -> {
            if (userPrefs.isFakeUser()) {
                listener.showBlockerDialog();
            } else {
                // Hands over the drawable currently in the row's image view along with the
                // product.
                listener.addToList
                        (product, position, productBinding.productImage.getDrawable());
            }
        });
    }

    /**
     * Callbacks for row actions; position is the adapter position captured when the row was bound.
     */
    public interface VerticalProductListListener {
        void reviewProduct(V4_Product product, boolean hasReviewed, int position);

        void addToList(V4_Product product, int position, Drawable drawable);

        void likeProduct(V4_Product product, boolean isliked, int position);

        void showShopDialog(V4_Product product);

        void showBlockerDialog();
    }
}
