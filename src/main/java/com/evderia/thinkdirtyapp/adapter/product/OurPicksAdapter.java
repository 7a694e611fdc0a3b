/*
 * Shows a list of recommended products, either as horizontal cards or, for an expanded list, as
 * vertical rows, with an optional trailing "view all" cell. The static getOurPicksData function
 * builds the item list from a ProductRecommendationsList, capping it at 20 products plus a ViewAll
 * marker, and setData or appendData loads items into the adapter. Each item's class, together with
 * isExpandedList, picks the layout id used as view type. Binding of product rows is handed to a
 * new ProductListAdapterHelper per bind, while a tap on the view-all cell goes to the
 * OurPicksListener.
 */
package com.evderia.thinkdirtyapp.adapter.Product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.AdapterHelpers.ProductListAdapterHelper;
import com.evderia.thinkdirtyapp.adapter.viewHolders.ProductListViewHolder.HorizontalProductListHolder;
import com.evderia.thinkdirtyapp.adapter.viewHolders.ProductListViewHolder.VerticalProductListHolder;
import com.evderia.thinkdirtyapp.adapter.viewHolders.ProductListViewHolder.ViewAllHolder;
import com.evderia.thinkdirtyapp.databinding.ListitemHorizontalProductBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalProductBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemViewAllBinding;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductRecommendationsList;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class OurPicksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Object> data = new ArrayList<>();
    private final OurPicksListener listener;
    /**
     * When true every product is shown with the vertical row layout; when false with the
     * horizontal card layout.
     */
    private final boolean isExpandedList;
    private final UserPrefs userPrefs;
    private final Analytics analytics;
    private TdPrefs tdPrefs;
    private ProductListAdapterHelper.VerticalProductListListener verticalProductListListener;

    /**
     * This constructor sets tdPrefs, which horizontal cards use, and leaves
     * verticalProductListListener null.
     */
    public OurPicksAdapter(UserPrefs userPrefs, Analytics analytics, TdPrefs tdPrefs, boolean isExpandedList, OurPicksListener listener) {
        this.listener = listener;
        this.analytics = analytics;
        this.userPrefs = userPrefs;
        this.isExpandedList = isExpandedList;
        this.tdPrefs = tdPrefs;
    }

    /**
     * This constructor sets verticalProductListListener, which vertical rows use, and leaves
     * tdPrefs null.
     */
    public OurPicksAdapter(UserPrefs userPrefs, Analytics analytics, boolean isExpandedList, OurPicksListener listener, ProductListAdapterHelper.VerticalProductListListener verticalProductListListener ) {
        this.listener = listener;
        this.analytics = analytics;
        this.userPrefs = userPrefs;
        this.isExpandedList = isExpandedList;
        this.verticalProductListListener = verticalProductListListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Object> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Adds the products after whatever is already in the list, without replacing it, and then
     * redraws every row.
     */
    public void appendData(List<V4_Product> products) {
        this.data.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        if (item instanceof V4_Product)
            return isExpandedList ? R.layout.listitem_vertical_product : R.layout.listitem_horizontal_product;
        else if (item instanceof ViewAll)
            return R.layout.listitem_view_all;
        // Only V4_Product items and ViewAll markers are accepted; any other item fails here as
        // soon as its view type is asked for.
        throw new IllegalStateException("unknown view type");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == R.layout.listitem_horizontal_product)
            return new HorizontalProductListHolder(ListitemHorizontalProductBinding.inflate(inflater, parent, false));
        else if (viewType == R.layout.listitem_view_all)
            return new ViewAllHolder(ListitemViewAllBinding.inflate(inflater, parent, false));
        // Any view type other than the horizontal card or the view-all cell gets a vertical row
        // holder.
        return new VerticalProductListHolder(ListitemVerticalProductBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        if (getItemViewType(position) == R.layout.listitem_horizontal_product) {
            HorizontalProductListHolder centered_productHolder = (HorizontalProductListHolder) holder;
            V4_Product product = (V4_Product) data.get(position);

            // A new helper is created on every bind with the adapter position, and it fills the
            // card from the product.
            ProductListAdapterHelper adapterHelper = new ProductListAdapterHelper(context, analytics, position, userPrefs);
            adapterHelper.setupHorizontalProductListItem(product, centered_productHolder.horizontalProductBinding, tdPrefs);

        } else if (getItemViewType(position) == R.layout.listitem_view_all) {
            ViewAllHolder viewAllHolder = (ViewAllHolder) holder;
            // The view-all cell shows no data; its only job is to report the tap to the listener.
            viewAllHolder.itemView.setOnClickListener(v -> listener.onViewAllSelected());
        } else if (getItemViewType(position) == R.layout.listitem_vertical_product) {
            VerticalProductListHolder verticalProductHolder = (VerticalProductListHolder) holder;
            V4_Product product = (V4_Product) data.get(position);

            ProductListAdapterHelper adapterHelper = new ProductListAdapterHelper(context, analytics, position, userPrefs, verticalProductListListener);
            adapterHelper.setupVerticalProductListItem(product, verticalProductHolder.verticalProductBinding);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public interface OurPicksListener {
        void onViewAllSelected();
    }

    //marker item for the view all cell
    private static class ViewAll {

    }

    /**
     * A null list or a null product list yields an empty list. With 20 or more products, only the
     * first 20 are kept and a ViewAll marker is added after them, so 25 products give 21 items and
     * exactly 20 give 21 too. With fewer than 20, all products are added and no marker is added,
     * so 12 products give 12 items.
     */
    public static Func1<ProductRecommendationsList, List<Object>> getOurPicksData = productRecommendationsList -> {
        List data = new ArrayList<>();
        if (productRecommendationsList != null && productRecommendationsList.getRecommendedProducts() != null)
            if (productRecommendationsList.getRecommendedProducts().size() >= 20) {
                for (int i = 0; i < 20; i++)
                    data.add(productRecommendationsList.getRecommendedProducts().get(i));
                data.add(new ViewAll());
            } else data.addAll(productRecommendationsList.getRecommendedProducts());
        return data;
    };
}
