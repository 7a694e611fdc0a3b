/*
 * Wraps the view_shimmer_user_attributes layout, whose only bound view is its ShimmerFrameLayout
 * root. Inflating goes through bind, which rejects a null view and casts it to that type, so
 * getRoot always returns the layout's root.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evderia.thinkdirtyapp.R;

public final class ViewShimmerUserAttributesBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ViewShimmerUserAttributesBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerUserAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_* attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerUserAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the parent's layout params on the root;
    // attachToParent true requires that parent is not null.
    View root = inflater.inflate(R.layout.view_shimmer_user_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerUserAttributesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here rather than producing a binding.
    return new ViewShimmerUserAttributesBinding((ShimmerFrameLayout) rootView);
  }
}
