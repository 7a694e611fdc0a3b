/*
 * Vertical product-list adapter backed by an in-memory list, which supports full replacement,
 * appending at the end and single-item updates. Binding comes from the base class, which reads
 * rows through getProduct.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evderia.thinkdirtyapp.adapter.AdapterHelpers.ProductListAdapterHelper;
import com.evderia.thinkdirtyapp.adapter.viewHolders.ProductListViewHolder;
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalProductBinding;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class V4_ProductListAdapter extends V4_BaseProductListAdapter<ProductListViewHolder.VerticalProductListHolder> {
	/**
	 * Its size is the item count, and its order is the display order.
	 */
	private final List<V4_Product> product = new ArrayList<>();

	public V4_ProductListAdapter(UserPrefs userPrefs, Analytics analytics, Context context, ProductListAdapterHelper.VerticalProductListListener listener) {
		super(userPrefs, analytics, context, listener);
	}
	public V4_ProductListAdapter(UserPrefs userPrefs, Analytics analytics, Context context, boolean fromSearch, ProductListAdapterHelper.VerticalProductListListener listener) {
		super(userPrefs, analytics, context, fromSearch, listener);
	}

	/**
	 * Copies the elements, so later changes to the caller's list show up only after another
	 * setData.
	 */
	public void setData(List<V4_Product> data) {
		product.clear();
		product.addAll(data);
		notifyDataSetChanged();
	}

	/**
	 * Replaces the item in place and redraws only that row. The position must already exist,
	 * because set throws IndexOutOfBoundsException otherwise.
	 */
	public void updateItem(int position, V4_Product product) {
		this.product.set(position, product);
		notifyItemChanged(position);
	}

	/**
	 * Adds to the end, so 20 existing plus 10 new products occupy positions 0 to 29. Every row is
	 * refreshed rather than only the inserted range.
	 */
	public void appendData(List<V4_Product> data) {
		product.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	protected V4_Product getProduct(int position) {
		return product.get(position);
	}

	@NonNull
	@Override
	public ProductListViewHolder.VerticalProductListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new ProductListViewHolder.VerticalProductListHolder(ListitemVerticalProductBinding.inflate(inflater, parent, false));
	}

	@Override
	public int getItemCount() {
		return product.size();
	}
}
