/*
 * Binds the expired-products screen. The inflate overloads build
 * R.layout.activity_expired_products and pass the root to bind. bind resolves a RecyclerView, a
 * toolbar and two included sub-layouts, each wrapped in its own binding: one for the empty state
 * and one for a shimmer placeholder. It either returns a complete binding or throws naming the
 * first absent id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ActivityExpiredProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding made by ListitemExpiredProductsEmptyStateBinding.bind from the view
   * under empty_layout, so the empty state's inner views are reached through it.
   */
  @NonNull
  public final ListitemExpiredProductsEmptyStateBinding emptyLayout;

  @NonNull
  public final RecyclerView expiredProductList;

  /**
   * Like emptyLayout, this wraps the view under shimmer_view in
   * ViewShimmerVerticalProductListBinding rather than storing the raw view.
   */
  @NonNull
  public final ViewShimmerVerticalProductListBinding shimmerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityExpiredProductsBinding(@NonNull LinearLayout rootView,
      @NonNull ListitemExpiredProductsEmptyStateBinding emptyLayout,
      @NonNull RecyclerView expiredProductList,
      @NonNull ViewShimmerVerticalProductListBinding shimmerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.expiredProductList = expiredProductList;
    this.shimmerView = shimmerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpiredProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpiredProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is what bind receives; attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_expired_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpiredProductsBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break leaves the failing id for the message
    // after the block.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs before expired_product_list is checked, and any exception it throws
      // leaves this method unchanged.
      ListitemExpiredProductsEmptyStateBinding binding_emptyLayout = ListitemExpiredProductsEmptyStateBinding.bind(emptyLayout);

      id = R.id.expired_product_list;
      RecyclerView expiredProductList = ViewBindings.findChildViewById(rootView, id);
      if (expiredProductList == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      ViewShimmerVerticalProductListBinding binding_shimmerView = ViewShimmerVerticalProductListBinding.bind(shimmerView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityExpiredProductsBinding((LinearLayout) rootView, binding_emptyLayout,
          expiredProductList, binding_shimmerView, toolbar);
    }
    // The resource name, for example com.evderia.thinkdirtyapp:id/toolbar, is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
