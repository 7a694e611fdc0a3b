/*
 * Gives typed access to the five views of the fragment_history_viewed layout: an empty-state text,
 * a RecyclerView, the pull-to-refresh pair and a nested shimmer binding. Both inflate methods
 * inflate the layout and pass the result to bind. bind checks each child in turn and constructs
 * the binding only when all of them are present; otherwise it throws, naming the first id it could
 * not find. The instance keeps the root FrameLayout and returns it from getRoot.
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

public final class FragmentHistoryViewedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView historyEmptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout ptrLayout;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final ViewShimmerVerticalProductListBinding shimmerView;

  /**
   * Reachable only from bind, after all five lookups succeeded, so no field can be null.
   */
  private FragmentHistoryViewedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView historyEmptyText, @NonNull RecyclerView list,
      @NonNull FrameLayout ptrLayout, @NonNull PullToRefreshView pullToRefresh,
      @NonNull ViewShimmerVerticalProductListBinding shimmerView) {
    this.rootView = rootView;
    this.historyEmptyText = historyEmptyText;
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
  public static FragmentHistoryViewedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens separately below and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_viewed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryViewedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view. If historyEmptyText exists but list does not, id
    // holds R.id.list at the break, and pull_to_refresh and shimmer_view are never searched.
    missingId: {
      id = R.id.historyEmptyText;
      TextView historyEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyText == null) {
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
      // Binding the shimmer child runs that layout's own required-view checks, so this call can
      // throw even though shimmer_view itself was found.
      ViewShimmerVerticalProductListBinding binding_shimmerView = ViewShimmerVerticalProductListBinding.bind(shimmerView);

      // Casting the root to FrameLayout means the layout's top element must be a FrameLayout, or
      // this line throws a ClassCastException.
      return new FragmentHistoryViewedBinding((FrameLayout) rootView, historyEmptyText, list,
          ptrLayout, pullToRefresh, binding_shimmerView);
    }
    // The reported name comes from whichever id was stored last before the break, so it always
    // matches the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
