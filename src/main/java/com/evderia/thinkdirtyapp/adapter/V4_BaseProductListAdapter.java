/*
 * Shared base for vertical product lists. Subclasses supply the storage through getProduct, along
 * with holder creation and the item count, and this class binds each row through
 * ProductListAdapterHelper. The fromSearch flag, fixed at construction, decides which helper
 * constructor is used, so search results get the helper variant that carries the flag.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.adapter.AdapterHelpers.ProductListAdapterHelper;
import com.evderia.thinkdirtyapp.adapter.viewHolders.ProductListViewHolder;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

public abstract class V4_BaseProductListAdapter<VH extends ProductListViewHolder.VerticalProductListHolder> extends RecyclerView.Adapter<VH> {
	protected UserPrefs userPrefs;
	protected Context context;
	protected ProductListAdapterHelper.VerticalProductListListener listener;
	private final Analytics analytics;
	/**
	 * Stays false when the four-argument constructor is used.
	 */
	protected boolean fromSearch;

	public V4_BaseProductListAdapter(UserPrefs userPrefs, Analytics analytics, Context context, ProductListAdapterHelper.VerticalProductListListener listener) {
		this.userPrefs = userPrefs;
		this.analytics = analytics;
		this.listener = listener;
		this.context = context;
	}

	public V4_BaseProductListAdapter(UserPrefs userPrefs, Analytics analytics, Context context, boolean fromSearch, ProductListAdapterHelper.VerticalProductListListener listener) {
		this.userPrefs = userPrefs;
		this.analytics = analytics;
		this.context = context;
		this.listener = listener;
		this.fromSearch = fromSearch;
	}

	@Override
	public void onBindViewHolder(@NonNull final VH holder, int position) {
		V4_Product item = getProduct(position);
		ProductListAdapterHelper productListAdapterHelper;
		if (fromSearch) {
			// A fresh helper on each bind carries this row's position, and both branches pass the
			// same listener.
			productListAdapterHelper = new ProductListAdapterHelper(context, analytics, position, userPrefs, fromSearch, listener);
		} else {
			productListAdapterHelper = new ProductListAdapterHelper(context, analytics, position, userPrefs, listener);
		}
		productListAdapterHelper.setupVerticalProductListItem(item, holder.verticalProductBinding);
	}

	/**
	 * Must return the product at any adapter position within the range of the subclass's
	 * getItemCount.
	 */
	protected abstract V4_Product getProduct(int position);

}
