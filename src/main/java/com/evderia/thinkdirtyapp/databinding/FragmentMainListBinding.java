/*
 * Binds the fragment_main_list layout: an error TextView, a RecyclerView, a pull-to-refresh view
 * with its FrameLayout, and two included sub-layouts wrapped in their own bindings. inflate
 * produces the view tree and passes it to bind, which fetches each child in a fixed order and
 * throws naming the first missing id. The root FrameLayout is held twice: privately as root, which
 * getRoot returns, and publicly as rootView. Both refer to the same object.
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

public final class FragmentMainListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView listMainList;

  @NonNull
  public final FrameLayout ptrLayout;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  /**
   * Same object as root and getRoot(); inside bind the name rootView means the parameter, and this
   * field's value is the local rootView_.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewShimmerMainListBinding shimmerView;

  @NonNull
  public final UnregisteredPopupBinding unregisteredProductLayout;

  private FragmentMainListBinding(@NonNull FrameLayout root, @NonNull TextView errorText,
      @NonNull RecyclerView listMainList, @NonNull FrameLayout ptrLayout,
      @NonNull PullToRefreshView pullToRefresh, @NonNull FrameLayout rootView,
      @NonNull ViewShimmerMainListBinding shimmerView,
      @NonNull UnregisteredPopupBinding unregisteredProductLayout) {
    this.root = root;
    this.errorText = errorText;
    this.listMainList = listMainList;
    this.ptrLayout = ptrLayout;
    this.pullToRefresh = pullToRefresh;
    this.rootView = rootView;
    this.shimmerView = shimmerView;
    this.unregisteredProductLayout = unregisteredProductLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the FrameLayout itself. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainListBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.listMainList;
      RecyclerView listMainList = ViewBindings.findChildViewById(rootView, id);
      if (listMainList == null) {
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

      // The root serves as the rootView field with no lookup, so id keeps R.id.pull_to_refresh. A
      // root that is not a FrameLayout throws ClassCastException here, before shimmer_view is
      // checked.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so an exception from the nested bind surfaces
      // before unregisteredProductLayout is looked up.
      ViewShimmerMainListBinding binding_shimmerView = ViewShimmerMainListBinding.bind(shimmerView);

      id = R.id.unregisteredProductLayout;
      View unregisteredProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredProductLayout == null) {
        break missingId;
      }
      UnregisteredPopupBinding binding_unregisteredProductLayout =
          UnregisteredPopupBinding.bind(unregisteredProductLayout);

      // The first argument and rootView_ are the same FrameLayout, cast twice.
      return new FragmentMainListBinding((FrameLayout) rootView, errorText, listMainList, ptrLayout,
          pullToRefresh, rootView_, binding_shimmerView, binding_unregisteredProductLayout);
    }
    // The message names only the first failure in lookup order: error_text, listMainList,
    // ptr_layout, pull_to_refresh, shimmer_view, unregisteredProductLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
