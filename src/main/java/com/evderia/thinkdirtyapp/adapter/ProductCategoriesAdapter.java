/*
 * Shows product categories as fixed-width tiles with a name and a logo. Categories locked for free
 * users also get a premium ring plus a lock or unlock icon, chosen by the user's premium state.
 * Tile width comes from TdPrefs, logos load through Picasso, and a tap passes the category and its
 * logo URL to the listener. The binding of the holder last bound at position 0 is remembered so
 * getFirstCategoryView can return that tile's view.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.ListitemProductCategoryBinding;
import com.evderia.thinkdirtyapp.model.rest.productCategories.V4_Category_Item;
import com.evderia.thinkdirtyapp.repositories.SearchProductRepository;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductCategoriesAdapter extends RecyclerView.Adapter<ProductCategoriesAdapter.Holder> {

    private final List<V4_Category_Item> items = new ArrayList<>();
    private final HomeProductCategoriesListener listener;
    private final UserPrefs userPrefs;
    private final TdPrefs tdPrefs;
    /**
     * Binding of the holder most recently bound at position 0; null until that position has been
     * bound once.
     */
    private ListitemProductCategoryBinding firstItemBinding;

    /**
     * Set by field injection through ProductCategoriesAdapter_MembersInjector. The constructor
     * doesn't assign it.
     */
    @Inject
    SearchProductRepository searchProductRepository;

    public interface HomeProductCategoriesListener {
        void onCategoryTapped(V4_Category_Item category, String categoryImageUrl);
    }

    public ProductCategoriesAdapter(TdPrefs tdPrefs, HomeProductCategoriesListener listener, UserPrefs userPrefs) {
        this.listener = listener;
        this.userPrefs = userPrefs;
        this.tdPrefs = tdPrefs;
    }

    public void setData(List<V4_Category_Item> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns null before position 0 has been bound.
     */
    public View getFirstCategoryView() {
        return (firstItemBinding != null) ? firstItemBinding.getRoot() : null;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(ListitemProductCategoryBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Overwritten each time position 0 is bound, so it follows whichever holder RecyclerView
        // uses for that position.
        if (position == 0) {
            this.firstItemBinding = holder.productCategoryBinding;
        }
        V4_Category_Item tdCategory = items.get(position);
        holder.productCategoryBinding.categoryName.setText(tdCategory.getName());

        // The width comes from prefs and the height wraps the content.
        LinearLayout.LayoutParams myLayoutParams =
                new LinearLayout.LayoutParams(tdPrefs.getProductCategoriesWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        holder.productCategoryBinding.categoryLayout.setLayoutParams(myLayoutParams);

        // The ring and lock are cleared first, so a recycled tile that showed a locked category
        // doesn't carry them over to an unlocked one.
        holder.productCategoryBinding.categoryImage.setBackground(null);
        holder.productCategoryBinding.lock.setVisibility(View.GONE);
        // A locked category always shows the lock view. Premium users get the unlock icon and
        // other users get the lock icon.
        if (tdCategory.getLockForFreeUsers()) {
            // The ring drawable comes from the application context that FacebookSdk provides, not
            // from the view's context.
            holder.productCategoryBinding.categoryImage.setBackground(ResourcesCompat.getDrawable(FacebookSdk.getApplicationContext().getResources(), R.drawable.premium_ring, null));
            if (!userPrefs.isPremium()) {
                holder.productCategoryBinding.lock.setImageResource(R.drawable.ic_premium_lock);
            } else {

                holder.productCategoryBinding.lock.setImageResource(R.drawable.ic_premium_unlock);
            }
            holder.productCategoryBinding.lock.setVisibility(View.VISIBLE);
        }
        // fit() delays the load until the ImageView has been measured. The placeholder and error
        // images are the same drawable.
        Picasso.get().load(tdCategory.getLogoUrl())
                .placeholder(R.drawable.product_placeholder)
                .centerInside()
                .fit()
                .error(R.drawable.product_placeholder)
                .into(holder.productCategoryBinding.categoryImage);

        holder.itemView.setOnClickListener(v -> this.listener.onCategoryTapped(tdCategory, tdCategory.getLogoUrl()));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        final ListitemProductCategoryBinding productCategoryBinding;

        public Holder(ListitemProductCategoryBinding itemView) {
            super(itemView.getRoot());
            productCategoryBinding = itemView;
        }
    }

}
