/*
 * Binds fragment_searched_products: a FrameLayout root holding the errorText TextView, a
 * RecyclerView, the ptrLayout FrameLayout, a PullToRefreshView and a
 * ViewShimmerVerticalProductListBinding. inflate forwards the inflated root to bind. bind checks
 * the five ids in order, builds the shimmer sub-binding once its view is found, and constructs the
 * holder only when all five exist. A missing id ends in an exception naming that id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.R;

public final class FragmentSearchedProductsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout ptrLayout;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  /**
   * Built from the view under id shimmer_view. Other bindings use the same id, but
   * findChildViewById searches only below the root it is given, so each binding gets the view
   * inside its own layout.
   */
  @NonNull
  public final ViewShimmerVerticalProductListBinding shimmerView;

  private FragmentSearchedProductsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView errorText, @NonNull RecyclerView list, @NonNull FrameLayout ptrLayout,
      @NonNull PullToRefreshView pullToRefresh,
      @NonNull ViewShimmerVerticalProductListBinding shimmerView) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.list = list;
    this.ptrLayout = ptrLayout;
    this.pullToRefresh = pullToRefresh;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_searched_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchedProductsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // Ids are matched by R.id constant, so this one, named errorText in the layout, must keep
      // that exact name for the lookup to compile and match.
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      FrameLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      PullToRefreshView pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      ViewShimmerVerticalProductListBinding binding_shimmerView = ViewShimmerVerticalProductListBinding.bind(shimmerView);

      // The FrameLayout cast applies to the root only; ptrLayout is a second FrameLayout found by
      // id below it.
      return new FragmentSearchedProductsBinding((FrameLayout) rootView, errorText, list, ptrLayout,
          pullToRefresh, binding_shimmerView);
    }
    // getResourceName turns the failing int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
