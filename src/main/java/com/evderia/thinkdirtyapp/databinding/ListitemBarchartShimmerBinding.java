/*
 * Inflates the bar chart shimmer list item and wraps its root LinearLayout; no children are bound,
 * so the binding is only a typed handle on the inflated root.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evderia.thinkdirtyapp.R;

public final class ListitemBarchartShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListitemBarchartShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBarchartShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBarchartShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView still returns the item's own root view
    // to bind, not the parent.
    View root = inflater.inflate(R.layout.listitem_barchart_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBarchartShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ListitemBarchartShimmerBinding((LinearLayout) rootView);
  }
}
