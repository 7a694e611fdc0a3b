/*
 * Binds the recently-added layout: a RecyclerView named list, an included shimmer placeholder
 * wrapped in ViewShimmerVerticalProductListBinding, and a toolbar. inflate inflates
 * R.layout.activity_recently_added and calls bind. bind looks up list, then shimmer_view, whose
 * nested bind runs at once, then toolbar. It casts the root to LinearLayout only after all three
 * succeed, and otherwise throws with the first missing id.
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

public final class ActivityRecentlyAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds a nested binding rather than a view. ActivityProductPageBinding uses the same
   * shimmer_view id with a different binding class.
   */
  @NonNull
  public final ViewShimmerVerticalProductListBinding shimmerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRecentlyAddedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull ViewShimmerVerticalProductListBinding shimmerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.shimmerView = shimmerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentlyAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentlyAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only, and attaching happens in the addView below. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_recently_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentlyAddedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Three checks run in order: list, shimmer_view, then toolbar. If list is found but
    // shimmer_view is missing, id holds R.id.shimmer_view when the exception is built, and the
    // toolbar is not looked up.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      // The nested bind runs before toolbar is checked. An exception from it propagates directly,
      // ahead of any missing-toolbar error.
      ViewShimmerVerticalProductListBinding bindingShimmerView = ViewShimmerVerticalProductListBinding.bind(shimmerView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityRecentlyAddedBinding((LinearLayout) rootView, list, bindingShimmerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
