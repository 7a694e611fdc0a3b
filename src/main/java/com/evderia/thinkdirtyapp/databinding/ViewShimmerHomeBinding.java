/*
 * Wraps the view_shimmer_home layout, whose root is a ShimmerFrameLayout and which exposes no
 * child fields. inflate creates the tree and hands it to bind, which only rejects a null root and
 * casts it.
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

public final class ViewShimmerHomeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ViewShimmerHomeBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params and attached separately;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_shimmer_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerHomeBinding bind(@NonNull View rootView) {
    // A null root yields a NullPointerException with the message rootView; there are no child ids
    // to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top element must be a ShimmerFrameLayout or this cast throws
    // ClassCastException.
    return new ViewShimmerHomeBinding((ShimmerFrameLayout) rootView);
  }
}
