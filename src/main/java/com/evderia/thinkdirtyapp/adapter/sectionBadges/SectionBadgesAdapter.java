/*
 * Shows a badge section as a vertical list whose rows are either a HomeScreenSectionBadge header
 * or a V4_Product, held together in one untyped list. setData copies the given items into the
 * adapter's own list and redraws everything. getItemViewType maps each item's class to a layout
 * resource id, onCreateViewHolder inflates the matching binding for that id, and onBindViewHolder
 * casts the item back and fills the view. Product rows are filled by ProductListAdapterHelper
 * using the context, analytics, user prefs and listener passed to the constructor.
 */
package com.evderia.thinkdirtyapp.adapter.sectionBadges;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.AdapterHelpers.ProductListAdapterHelper;
import com.evderia.thinkdirtyapp.adapter.viewHolders.ProductListViewHolder;
import com.evderia.thinkdirtyapp.databinding.ListitemSectionBadgeHeaderBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalProductBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBadge.HomeScreenSectionBadge;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class SectionBadgesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final UserPrefs userPrefs;
    private final Analytics analytics;
    /**
     * Headers and products in display order; it is package-private, so code in the same package
     * can reach it. Every entry must be a HomeScreenSectionBadge or a V4_Product, or
     * getItemViewType throws when the row is laid out.
     */
    List<Object> data = new ArrayList<>();
    private final ProductListAdapterHelper.VerticalProductListListener listListener;


    public SectionBadgesAdapter(Context context, Analytics analytics, UserPrefs userPrefs, ProductListAdapterHelper.VerticalProductListListener listListener) {
        this.context = context;
        this.analytics = analytics;
        this.userPrefs = userPrefs;
        this.listListener = listListener;
    }

    /**
     * Clears and refills the adapter's own list instead of keeping the caller's list, so later
     * changes to the caller's list do not reach the adapter; an empty list leaves no rows. The
     * full notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<Object> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can pick a binding by
     * comparing viewType with the same ids. For example, a V4_Product at position 1 yields
     * R.layout.listitem_vertical_product.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        if (item instanceof HomeScreenSectionBadge) return R.layout.listitem_section_badge_header;
        else if (item instanceof V4_Product) return R.layout.listitem_vertical_product;
        else throw new IllegalStateException("unknown view type");
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than the header layout gets a product holder; this works because
        // getItemViewType returns only these two ids and throws for anything else.
        if (viewType == R.layout.listitem_section_badge_header) {
            ListitemSectionBadgeHeaderBinding binding = ListitemSectionBadgeHeaderBinding.inflate(inflater, parent, false);
            return new HeaderHolder(binding);
        }else {
            ListitemVerticalProductBinding verticalProductBinding = ListitemVerticalProductBinding.inflate(inflater, parent, false);
            return new ProductListViewHolder.VerticalProductListHolder(verticalProductBinding);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == R.layout.listitem_section_badge_header) {
            HomeScreenSectionBadge sectionBadge = (HomeScreenSectionBadge) data.get(position);
            HeaderHolder headerHolder = (HeaderHolder) holder;

            // Both texts are hidden first because a recycled holder may still show an earlier
            // badge's values; each is shown again only when this badge has non-empty text, so a
            // null or empty headline stays hidden.
            headerHolder.sectionBadgeHeaderBinding.headline.setVisibility(View.GONE);
            headerHolder.sectionBadgeHeaderBinding.description.setVisibility(View.GONE);

            if (!StringUtil.isNullOrEmpty(sectionBadge.getHeadline())) {
                headerHolder.sectionBadgeHeaderBinding.headline.setText(sectionBadge.getHeadline());
                headerHolder.sectionBadgeHeaderBinding.headline.setVisibility(View.VISIBLE);
            }

            if (!StringUtil.isNullOrEmpty(sectionBadge.getDescription())) {
                headerHolder.sectionBadgeHeaderBinding.description.setText(sectionBadge.getDescription());
                headerHolder.sectionBadgeHeaderBinding.description.setVisibility(View.VISIBLE);
            }

        } else if (getItemViewType(position) == R.layout.listitem_vertical_product) {
            V4_Product product = (V4_Product) data.get(position);
            ProductListViewHolder.VerticalProductListHolder productListHolder = (ProductListViewHolder.VerticalProductListHolder) holder;
            // A new helper is built on every bind and given this row's position as it stands at
            // bind time, together with the shared listener.
            ProductListAdapterHelper adapterHelper = new ProductListAdapterHelper(context, analytics, position, userPrefs, listListener);
            adapterHelper.setupVerticalProductListItem(product, productListHolder.verticalProductBinding);

        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Keeps the header binding so that binds reach its views directly.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        ListitemSectionBadgeHeaderBinding sectionBadgeHeaderBinding;

        public HeaderHolder(@NonNull ListitemSectionBadgeHeaderBinding sectionBadgeHeaderBinding) {
            super(sectionBadgeHeaderBinding.getRoot());
            this.sectionBadgeHeaderBinding=sectionBadgeHeaderBinding;
        }
    }
}
