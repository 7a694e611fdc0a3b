/*
 * Lists product categories in a bottom sheet, each row showing a name and a logo. Categories
 * locked for free users get a premium ring, and for non-premium users also a lock icon and a
 * dimmed row. Rows bind from the adapter's own copy of the items, and a tap passes the category
 * and its logo URL to the listener when one was given. Colours and drawables come from the Context
 * passed to the constructor.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.ListitemBottomSheetProductCategoryBinding;
import com.evderia.thinkdirtyapp.model.rest.productCategories.V4_Category_Item;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoriesSearchAdapter extends RecyclerView.Adapter<ProductCategoriesSearchAdapter.Holder> {

    private final Context context;
    private final UserPrefs userPrefs;
    private final List<V4_Category_Item> items = new ArrayList<>();
    private final ProductCategoriesListener listener;

    public interface ProductCategoriesListener {
        void onCategoryClicked(V4_Category_Item category, String categoryImageUrl);
    }

    public ProductCategoriesSearchAdapter(Context context, UserPrefs userPrefs, ProductCategoriesListener listener) {
        this.context = context;
        this.listener = listener;
        this.userPrefs = userPrefs;
    }

    public void setData(List<V4_Category_Item> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(ListitemBottomSheetProductCategoryBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        V4_Category_Item tdCategory = items.get(position);
        holder.productCategoryBinding.categoryName.setText(tdCategory.getName());
        // The placeholder is set directly first, so a recycled row whose item has no logo URL
        // doesn't keep the previous item's image. Picasso runs only for a non-null URL.
        holder.productCategoryBinding.categoryImage.setImageResource(R.drawable.product_placeholder);
        if (tdCategory.getLogoUrl() != null) {
            // Tagging the request with the row's context lets Picasso pause, resume or cancel all
            // requests carrying that tag together.
            Picasso.get().load(tdCategory.getLogoUrl()).placeholder(R.drawable.product_placeholder).tag(holder.itemView.getContext()).fit().into(holder.productCategoryBinding.categoryImage);
        }
        // The ring is cleared before the check so an unlocked category never inherits it from a
        // recycled locked row.
        holder.productCategoryBinding.categoryImage.setBackground(null);
        if (tdCategory.getLockForFreeUsers()) {
            holder.productCategoryBinding.categoryImage.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.premium_ring, null));
        }
        // The text colour is set on every bind, so each row shows the same white name.
        holder.productCategoryBinding.categoryName.setTextColor(context.getResources().getColor(R.color.tdWhite));
        holder.productCategoryBinding.lock.setVisibility(View.GONE);
        holder.productCategoryBinding.categoryContainer.setAlpha(1F);
        // Lock visibility and alpha are reset first, so a recycled row does not stay dimmed after
        // a locked category.
        if (tdCategory.getLockForFreeUsers() && !userPrefs.isPremium()) {
            holder.productCategoryBinding.lock.setVisibility(View.VISIBLE);
            holder.productCategoryBinding.categoryContainer.setAlpha(0.7F);
        }
        // The constructor accepts a null listener. Rows then still bind, but taps do nothing.
        holder.productCategoryBinding.categoryLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCategoryClicked(tdCategory, tdCategory.getLogoUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        final ListitemBottomSheetProductCategoryBinding productCategoryBinding;

        public Holder(ListitemBottomSheetProductCategoryBinding productCategoryBinding) {
            super(productCategoryBinding.getRoot());
            this.productCategoryBinding = productCategoryBinding;
        }
    }

}
