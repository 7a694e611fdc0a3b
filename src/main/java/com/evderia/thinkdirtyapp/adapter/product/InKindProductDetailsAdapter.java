/*
 * Shows an in-kind product's detail page as a list of two kinds of rows: a header with the
 * product's details and a collapsible list of ingredients. The static getInKindDetailsData
 * function turns a V4_Product into the item list, and setData replaces the adapter's contents with
 * it. Each item's class picks its layout, and that layout id is also used as the view type for
 * creating and binding holders. Clicks on the upvote, upvote info and shop controls are passed to
 * the InKindProductDetailsListener given at construction.
 */
package com.evderia.thinkdirtyapp.adapter.Product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.Product.adapterHelpers.ProductDetailsAdapterHelper;
import com.evderia.thinkdirtyapp.databinding.ListitemIngredientBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemInkindProductIngredientsBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemProductDetailsBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.Brand;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.model.view.productModel.IKPIngredientsItem;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductDetailsItem;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

public class InKindProductDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds items of mixed types, ProductDetailsItem or IKPIngredientsItem, in display order;
     * getItemViewType maps each item's class to its row layout.
     */
    private final List<Object> data = new ArrayList<>();
    private final InKindProductDetailsListener listener;

    public InKindProductDetailsAdapter(InKindProductDetailsListener listener) {
        this.listener = listener;
    }


    /**
     * Copies the given list into the adapter's own list and redraws every row, so later changes to
     * the caller's list do not affect what is shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Object> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        if (item instanceof ProductDetailsItem)
            return R.layout.listitem_product_details;
        else if (item instanceof IKPIngredientsItem)
            return R.layout.listitem_inkind_product_ingredients;
        // An item of any other class falls back to the superclass view type, which
        // onCreateViewHolder does not handle and rejects with IllegalStateException.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == R.layout.listitem_product_details) {
            return new ProductDetailsAdapterHelper.ProductDetailsHolder(ListitemProductDetailsBinding.inflate(inflater, parent, false));
        } else if (viewType == R.layout.listitem_inkind_product_ingredients) {
            return new IKPIngredientViewHolder(ListitemInkindProductIngredientsBinding.inflate(inflater, parent, false));
        }
        throw new IllegalStateException("View type not supported " + viewType);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is worked out again from the item, so the cast on the holder below matches
        // the holder onCreateViewHolder built for that same type.
        int viewType = getItemViewType(position);
        if (viewType == R.layout.listitem_product_details) {
            ProductDetailsAdapterHelper.ProductDetailsHolder productDetailsHolder = (ProductDetailsAdapterHelper.ProductDetailsHolder) holder;
            ProductDetailsItem product = (ProductDetailsItem) data.get(position);
            ListitemProductDetailsBinding productDetailsBinding = productDetailsHolder.productDetailsBinding;

            //hide irrelevant views
            productDetailsBinding.nameText.setVisibility(View.GONE);
            productDetailsBinding.volumeText.setVisibility(View.GONE);
            productDetailsBinding.volumeUnitText.setVisibility(View.GONE);
            //show relevant views
            productDetailsBinding.upvoteLayout.setVisibility(View.VISIBLE);
            // These five views, like the name and volume views above, are hidden on every bind and
            // made visible below only when the item has text for them, so a recycled holder never
            // keeps text from an earlier product.
            productDetailsBinding.inkindTitle2.setVisibility(View.GONE);
            productDetailsBinding.reviewsBreakdownLayout.setVisibility(View.GONE);
            productDetailsBinding.productDescription.setVisibility(View.GONE);
            productDetailsBinding.shopifyDescription.setVisibility(View.GONE);
            productDetailsBinding.userActionLayout.setVisibility(View.GONE);


            // Listeners are attached again on each bind and forward straight to the listener
            // passed to the constructor.
            productDetailsBinding.upvoteThumbLayout.setOnClickListener(v -> listener.onUpVotePressed());
            productDetailsBinding.upvoteInfo.setOnClickListener(v -> listener.onUpVoteInfoPressed());
            productDetailsBinding.mainShopButton.setOnClickListener(v -> listener.onIKPShopBtnPressed());

            //set up upvote count
            productDetailsBinding.upvoteCount.setText(String.valueOf(product.getUpvoteCount()));
            //show brand
            Brand brand = new Brand(product.getBrand(), product.getSponsored(), product.getPreScreened());
            // The brand view is built from the brand together with the sponsored and pre-screened
            // flags, then its text size is set to 18 after setup has run.
            brand.setupBrand(productDetailsBinding.brandLayout);
            brand.setTextSize(productDetailsBinding.brandLayout, 18);

            //populate fields
            //show name
            if (!StringUtil.isNullOrEmpty(product.getName())) {
                productDetailsBinding.nameText.setText(product.getName());
                productDetailsBinding.nameText.setVisibility(View.VISIBLE);
            }
            //show volume
            if (product.getVolume() != null) {
                productDetailsBinding.volumeText.setText(String.valueOf(product.getVolume()));
                productDetailsBinding.volumeText.setVisibility(View.VISIBLE);
            }
            //show volume units
            if (!StringUtil.isNullOrEmpty(product.getVolumeUnits())) {
                // A leading space keeps the unit apart from the number in the volume view, so
                // volume 50 with unit "ml" reads "50 ml".
                String volumeUnit = " " + product.getVolumeUnits();
                productDetailsBinding.volumeUnitText.setText(volumeUnit);
                productDetailsBinding.volumeUnitText.setVisibility(View.VISIBLE);
            }
            //show inkind title 2
            if (!StringUtil.isNullOrEmpty(product.getInKindTitle2())) {
                productDetailsBinding.inkindTitle2.setText(product.getInKindTitle2());
                productDetailsBinding.inkindTitle2.setVisibility(View.VISIBLE);
            }
            //show product description
            if (!StringUtil.isNullOrEmpty(product.getProductDescription())) {
                productDetailsBinding.productDescription.setText(product.getProductDescription());
                productDetailsBinding.productDescription.setVisibility(View.VISIBLE);
            }
            //show shopify description
            if (product.getShopifyProduct() != null && !StringUtil.isNullOrEmpty(product.getShopifyProduct().getDescription())) {
                productDetailsBinding.shopifyDescription.setText(product.getShopifyProduct().getDescription());
                productDetailsBinding.shopifyDescription.setVisibility(View.VISIBLE);
            }
        } else if (viewType == R.layout.listitem_inkind_product_ingredients) {
            IKPIngredientViewHolder ingredientsViewHolder = (IKPIngredientViewHolder) holder;
            IKPIngredientsItem ingredientsItem = (IKPIngredientsItem) data.get(position);
            ListitemInkindProductIngredientsBinding inkindProductIngredientsBinding = ingredientsViewHolder.inkindProductIngredientsBinding;

            // Tapping the header toggles the ingredient container, checking its current visibility
            // rather than any stored state, so each tap flips between shown and hidden.
            inkindProductIngredientsBinding.ingredientsLayout.setOnClickListener(v -> {
                if (inkindProductIngredientsBinding.ingredientContainerLayout.getVisibility() == View.VISIBLE) {
                    // The arrow turns to 180 degrees over 500 ms when the list collapses and back
                    // to 0 when it expands.
                    inkindProductIngredientsBinding.ingredientArrow.animate().setDuration(500).rotation(180).start();
                    inkindProductIngredientsBinding.ingredientContainerLayout.setVisibility(View.GONE);
                } else {
                    inkindProductIngredientsBinding.ingredientArrow.animate().setDuration(500).rotation(0).start();
                    inkindProductIngredientsBinding.ingredientContainerLayout.setVisibility(View.VISIBLE);
                }
            });

            // Ingredient rows from a previous bind are removed first, so a rebind of the same
            // holder shows each ingredient once.
            inkindProductIngredientsBinding.ingredientContainerLayout.removeAllViews();
            for (String ingredient : ingredientsItem.getIngredients()) {
                // Ingredients come from a comma split with no trimming, so each one is trimmed
                // here; "Water, Glycerin" yields "Water" and "Glycerin".
                createIKPIngredient(ingredientsViewHolder.itemView.getContext(), inkindProductIngredientsBinding.ingredientContainerLayout, ingredient.trim());
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Implemented by the host screen to handle clicks bound in onBindViewHolder.
     */
    public interface InKindProductDetailsListener {
        void onUpVotePressed();

        void onUpVoteInfoPressed();

        void onBuyingOptionsPressed();

        void onIKPShopBtnPressed();
    }

    public static class IKPIngredientViewHolder extends RecyclerView.ViewHolder {
        ListitemInkindProductIngredientsBinding inkindProductIngredientsBinding;

        public IKPIngredientViewHolder(@NonNull ListitemInkindProductIngredientsBinding productIngredientsBinding) {
            super(productIngredientsBinding.getRoot());
            this.inkindProductIngredientsBinding = productIngredientsBinding;
        }
    }

    /**
     * Inflates one ingredient row, gives it full width and wrapped height with vertical margins,
     * and adds it to the container in call order.
     */
    private void createIKPIngredient(@NonNull Context context, ViewGroup viewGroup, String ingredient) {
        ListitemIngredientBinding ingredientBinding = ListitemIngredientBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        View root = ingredientBinding.getRoot();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Five dp is converted to pixels for the current screen density and applied to the row's
        // top and bottom margins only.
        int margins = (int) LayoutParamsUtil.dpToPx(context, 5);
        layoutParams.setMargins(0, margins, 0, margins);

        root.setLayoutParams(layoutParams);

        ingredientBinding.ingredientName.setText(ingredient);
        // The row's details section is hidden, so only the ingredient name shows.
        ingredientBinding.ingredientDetails.getRoot().setVisibility(View.GONE);

        viewGroup.addView(root);
    }

    /**
     * The product details item always comes first; the ingredients item is added only when the
     * ingredient string is non-empty, built from it split on commas, so a product without
     * ingredients yields a one-item list.
     */
    public static Func2<UserPrefs, V4_Product, List<Object>> getInKindDetailsData = (userPrefs, product) -> {
        List data = new ArrayList<>();
        data.add(ProductDetailsItem.map(product));

        //add ingredients
        if (!StringUtil.isNullOrEmpty(product.getIngredients()))
            data.add(IKPIngredientsItem.map(product.getIngredients().split(",")));

        return data;
    };
}
