/*
 * Wraps the view_shimmer_vertical_product_list layout, a ShimmerFrameLayout root with no bound
 * children. Both inflate overloads inflate it and funnel into bind, which checks for null, casts
 * the root and stores it for getRoot.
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

public final class ViewShimmerVerticalProductListBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ViewShimmerVerticalProductListBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerVerticalProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the full overload with no parent and no attach, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerVerticalProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the attach is done by addView below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_shimmer_vertical_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerVerticalProductListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the layout's root is not a ShimmerFrameLayout.
    return new ViewShimmerVerticalProductListBinding((ShimmerFrameLayout) rootView);
  }
}
