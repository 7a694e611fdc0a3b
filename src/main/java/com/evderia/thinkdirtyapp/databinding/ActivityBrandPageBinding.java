/*
 * Binds the activity_brand_page layout: a ConstraintLayout root with a FragmentContainerView, a
 * Toolbar, a checkmark ImageView and an included shimmer placeholder. The placeholder is wrapped
 * in ViewShimmerVerticalProductListBinding. inflate builds the tree and delegates to bind. bind
 * finds the four children in a fixed order and either constructs the binding or throws naming the
 * first absent id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ActivityBrandPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fragment host; this binding only holds the reference and does not add or manage fragments.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Binding of the included shimmer view, built by the nested bind while this class's bind runs.
   */
  @NonNull
  public final ViewShimmerVerticalProductListBinding shimmerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarCheckmark;

  private ActivityBrandPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ViewShimmerVerticalProductListBinding shimmerView, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarCheckmark) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.shimmerView = shimmerView;
    this.toolbar = toolbar;
    this.toolbarCheckmark = toolbarCheckmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params; attachToParent true
    // then calls addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_brand_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      // If the shimmer view lacks its own required children, the nested bind throws first, so the
      // error names the inner id rather than toolbar or toolbar_checkmark.
      ViewShimmerVerticalProductListBinding binding_shimmerView = ViewShimmerVerticalProductListBinding.bind(shimmerView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_checkmark;
      ImageView toolbarCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCheckmark == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast fails with ClassCastException otherwise, and
      // only after every lookup has succeeded.
      return new ActivityBrandPageBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_shimmerView, toolbar, toolbarCheckmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
