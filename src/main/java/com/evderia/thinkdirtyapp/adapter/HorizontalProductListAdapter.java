/*
 * Feeds a horizontal product strip, with an optional trailing "view all" tile, to the base
 * adapter. getHorizontalData trims a product list to at most twenty products plus a ViewAll
 * marker, and setData stores that mixed list, which the base class reads through getObject.
 * Product taps log analytics and open the product page. The expiry button opens either the premium
 * screen or the expiry editor, depending on UserPrefs.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.ActivityProductPage;
import com.evderia.thinkdirtyapp.ExpirationActivity;
import com.evderia.thinkdirtyapp.PremiumFeaturesActivity;
import com.evderia.thinkdirtyapp.databinding.ListitemHorizontalProductBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemViewAllBinding;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class HorizontalProductListAdapter extends BaseHorizontalProductListAdapter<RecyclerView.ViewHolder> {
  private final List<Object> data = new ArrayList<>();
  private final Analytics analytics;
  private final ActivityProductPage.ViewFrom viewFrom;
  private final HorizontalProductListListener listener;

  /**
   * With 20 or more products it keeps the first 20 and appends one ViewAll, so 35 products give 21
   * entries and exactly 20 also give 21; with 19 or fewer the list is copied unchanged and no
   * view-all tile appears.
   */
  public static Func1<List<V4_Product>, List<Object>> getHorizontalData = productList -> {
    final List<Object> productItems = new ArrayList<>();
    if (productList.size() >= 20) {
      for (int i = 0; i < 20; i++)
        productItems.add(productList.get(i));

      productItems.add(new ViewAll());
    } else
      productItems.addAll(productList);
    return productItems;
  };

  public HorizontalProductListAdapter(Context context, final TdPrefs tdPrefs, final UserPrefs userPrefs, final Analytics analytics, ActivityProductPage.ViewFrom viewFrom, HorizontalProductListListener listener) {
    super(context, tdPrefs, userPrefs, viewFrom);
    this.analytics = analytics;
    this.viewFrom = viewFrom;
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Any view type other than 101 inflates a product row, so every non-view-all type shares one
    // layout.
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // 101 is the "view all" item type
    if (viewType != 101)
      return new HorizontalProductListHolder(ListitemHorizontalProductBinding.inflate(inflater, parent, false));
    else
      return new ViewAllHolder(ListitemViewAllBinding.inflate(inflater, parent, false));
  }

  /**
   * Replaces the contents with the given entries and redraws all rows.
   */
  public void setData(final List<Object> data) {
    this.data.clear();
    this.data.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  protected Object getObject(int position) {
    return data.get(position);
  }

  @Override
  protected void bindProductViews(HorizontalProductListHolder horizontalProductListHolder, final V4_Product product, int position) {
    // The click logs the selection before navigating. Only the "product" and
    // "no_ingredient_product" types add the source, id and type extras; any other type still
    // starts ActivityProductPage, but with no extras.
    horizontalProductListHolder.itemView.setOnClickListener(v -> {
      analytics.logProductSelection(product.getId(), product.getName(), product.getBrand());
      final Context context = v.getContext();
      final Intent intent = new Intent(context, ActivityProductPage.class);
      switch (product.getProductType()) {
        case "product":
        case "no_ingredient_product":
          intent.putExtra(ActivityProductPage.INTENT_VIEW_SOURCE, viewFrom);
          intent.putExtra(ActivityProductPage.INTENT_PRODUCT_ID, product.getId());
          intent.putExtra(ActivityProductPage.INTENT_PRODUCT_TYPE, product.getProductType());
          break;

        default:
          break;
      }
      context.startActivity(intent);
    });
    horizontalProductListHolder.binding.addEditExpiry.setOnClickListener(v -> {
      final Context context = v.getContext();
      // userPrefs comes from the base class. Non-premium users are sent to the premium features
      // screen instead of the expiry editor.
      if (!userPrefs.isPremium())
        context.startActivity(new Intent(context, PremiumFeaturesActivity.class));
      else {
        final Intent intent = new Intent(context, ExpirationActivity.class);
        // An existing expiry is opened by its id alone; otherwise the editor receives the product
        // id, name and list product id instead.
        if (product.getListProductExpiry() != null)
          intent.putExtra("expiry_id", product.getListProductExpiry().getId());
        else {
          intent.putExtra("product_id", product.getId());
          intent.putExtra("product_name", product.getName());
          intent.putExtra("list_product_id", product.getListProductId());
        }
        context.startActivity(intent);
      }
    });
  }

  @Override
  protected void bindViewAllView(ViewAllHolder viewAllHolder) {
    // The view-all tile only notifies the listener, and the screen that owns the adapter decides
    // what opens.
    viewAllHolder.itemView.setOnClickListener(v -> listener.onViewAllSelected());
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  /**
   * Receives taps on the trailing view-all tile.
   */
  public interface HorizontalProductListListener {
    void onViewAllSelected();
  }
}
