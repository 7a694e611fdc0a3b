/*
 * Wraps the view_shimmer_reviews layout, a ShimmerFrameLayout root with no bound children. The
 * inflate overloads create the view and delegate to bind, which checks for null and casts the root
 * before building the binding.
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

public final class ViewShimmerReviewsBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ViewShimmerReviewsBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent, so the new root is neither given
    // container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the explicit addView below performs the
    // attach; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_shimmer_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerReviewsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the view is not a ShimmerFrameLayout.
    return new ViewShimmerReviewsBinding((ShimmerFrameLayout) rootView);
  }
}
