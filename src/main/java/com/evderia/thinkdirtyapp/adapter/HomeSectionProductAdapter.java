/*
 * Backs a horizontal home-screen product row whose elements are products, section items that wrap
 * a product, or a trailing view-all marker. The static converters cap a product list at twenty
 * entries and may append the marker, and setData takes their mixed output. getItemViewType maps
 * each element type to a layout id, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder either passes the product to ProductListAdapterHelper or wires the view-all
 * button to the listener.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.AdapterHelpers.ProductListAdapterHelper;
import com.evderia.thinkdirtyapp.adapter.viewHolders.ProductListViewHolder;
import com.evderia.thinkdirtyapp.databinding.ListitemHorizontalProductBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemViewAllBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductRecommendationsList;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class HomeSectionProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds mixed element types; any element other than a HomeScreenSectionItem, V4_Product or
     * ViewAll makes getItemViewType throw.
     */
    private final List<Object> data = new ArrayList<>();
    private final UserPrefs userPrefs;
    private final Analytics analytics;
    private final HomeSectionProductListener listener;
    private final TdPrefs tdPrefs;
    /**
     * Scratch field shared across binds. It is set from the current element before a product row
     * is set up, and a view-all row leaves it unchanged.
     */
    private V4_Product v4Product;

    public HomeSectionProductAdapter(UserPrefs userPrefs, Analytics analytics, TdPrefs tdPrefs, HomeSectionProductListener listener) {
        this.userPrefs = userPrefs;
        this.analytics = analytics;
        this.listener = listener;
        this.tdPrefs = tdPrefs;
    }

    public void setData(List<Object> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = data.get(position);
        if (object instanceof HomeScreenSectionItem || object instanceof V4_Product) {
            return R.layout.listitem_horizontal_product;
        } else if (object instanceof ViewAll) {
            return R.layout.listitem_view_all;
        } else throw new IllegalStateException("unknown view type");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Every view type other than the view-all layout gets the horizontal product holder.
        if (viewType == R.layout.listitem_view_all) {
            return new ProductListViewHolder.ViewAllHolder(ListitemViewAllBinding.inflate(inflater, parent, false));
        } else {
            return new ProductListViewHolder.HorizontalProductListHolder(ListitemHorizontalProductBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object object = data.get(position);

        Context context = holder.itemView.getContext();
        if (object instanceof HomeScreenSectionItem) {
            // A section item is unwrapped to its product, so both product shapes bind the same
            // way.
            v4Product = ((HomeScreenSectionItem) data.get(position)).getProduct();
        } else if (object instanceof V4_Product) {
            v4Product = (V4_Product) data.get(position);
        }

        if (getItemViewType(position) == R.layout.listitem_horizontal_product) {
            ProductListViewHolder.HorizontalProductListHolder holderHorizontal = (ProductListViewHolder.HorizontalProductListHolder) holder;
            // A new helper is built on each bind and carries this row's position.
            new ProductListAdapterHelper(context, analytics, position, userPrefs).setupHorizontalProductListItem(v4Product, holderHorizontal.horizontalProductBinding, tdPrefs);
        } else if (getItemViewType(position) == R.layout.listitem_view_all) {
            ProductListViewHolder.ViewAllHolder holderViewAll = (ProductListViewHolder.ViewAllHolder) holder;
            holderViewAll.viewAllBinding.viewAllButton.setOnClickListener(v -> listener.onViewAllPressed());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface HomeSectionProductListener {
        void onViewAllPressed();
    }

    /**
     * A marker with no state; only its type matters to getItemViewType.
     */
    private static class ViewAll {
    }

    /**
     * Copies at most the first twenty products and appends a ViewAll only when there are more than
     * twenty. For example, 25 products yield 21 items, while exactly 20 yield 20 items and no
     * marker. A null list gives an empty list.
     */
    public static Func1<List<V4_Product>, List<Object>> itemsToObject = productRecommendations -> {
        List<Object> items = new ArrayList<>();

        if (productRecommendations != null) {
            if (productRecommendations.size() > 20) {
                for (int i = 0; i <20; i++) {
                    items.add(productRecommendations.get(i));
                }
                items.add(new ViewAll());
            } else {
                items.addAll(productRecommendations);
            }
        }

        return items;
    };

    /**
     * Applies the same cap to a recommendations wrapper, but the threshold is above nineteen. For
     * example, 20 products give 20 items plus a ViewAll, while 19 give 19 items and no marker. A
     * null product list inside the wrapper gives an empty list.
     */
    public static Func1<ProductRecommendationsList, List<Object>> productsToObject = productRecommendations -> {
        List<Object> items = new ArrayList<>();
        List<V4_Product> products = productRecommendations.getRecommendedProducts();

        if (products != null) {
            if (products.size() > 19) {
                for (int i = 0; i <20; i++) {
                    items.add(products.get(i));
                }
                items.add(new ViewAll());
            } else {
                items.addAll(products);
            }
        }

        return items;
    };
}
