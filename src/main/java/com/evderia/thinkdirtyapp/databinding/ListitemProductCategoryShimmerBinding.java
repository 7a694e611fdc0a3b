/*
 * Binds the category shimmer placeholder layout, which exposes no child views, only its
 * `LinearLayout` root. `inflate` creates the tree and `bind` wraps it without any lookups.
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

public final class ListitemProductCategoryShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListitemProductCategoryShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductCategoryShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductCategoryShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_product_category_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductCategoryShimmerBinding bind(@NonNull View rootView) {
    // `@NonNull` is only an annotation, so a null argument is rejected here explicitly with a
    // `NullPointerException` whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a `LinearLayout`. Any other view type throws a
    // `ClassCastException`.
    return new ListitemProductCategoryShimmerBinding((LinearLayout) rootView);
  }
}
