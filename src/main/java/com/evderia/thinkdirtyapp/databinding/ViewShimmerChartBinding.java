/*
 * Binds the view_shimmer_chart layout: a ShimmerFrameLayout root containing one included layout,
 * exposed as a nested ListitemChartShimmerBinding. inflate passes the new tree to bind, which
 * finds the included root by id and wraps it before building this binding; a missing child becomes
 * a NullPointerException naming its id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evderia.thinkdirtyapp.R;

public final class ViewShimmerChartBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ListitemChartShimmerBinding shimmerView;

  private ViewShimmerChartBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ListitemChartShimmerBinding shimmerView) {
    this.rootView = rootView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; the root is attached afterwards through
    // addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.view_shimmer_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerChartBinding bind(@NonNull View rootView) {
    // Looks up the required child; its id is reported if it is missing.
    int id;
    missingId: {
      id = R.id.shimmer_view;
      // Found as a plain View because its children are bound by the nested binding on the next
      // step.
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged, before this binding is
      // constructed.
      ListitemChartShimmerBinding binding_shimmerView = ListitemChartShimmerBinding.bind(shimmerView);

      return new ViewShimmerChartBinding((ShimmerFrameLayout) rootView, binding_shimmerView);
    }
    // getResourceName gives the full name of the missing id, for example one ending in
    // id/shimmer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
