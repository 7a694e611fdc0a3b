/*
 * Binds the view_product_toolbar layout: a FrameLayout root with a Toolbar, a CardView holding the
 * product image, a product name TextView and two nested layouts. Two of the six children are
 * included layouts, so bind wraps them in their own binding classes instead of storing raw views.
 * inflate creates the tree and passes it to bind, and bind fills the six public fields only when
 * every lookup succeeds. The checks run in a fixed order, and a missing child ends the search with
 * a NullPointerException that names its id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ViewProductToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewBrandNameBinding brandLayout;

  @NonNull
  public final ListitemProductRatingBinding productRatingContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView toolbarImageLayout;

  @NonNull
  public final ImageView toolbarProductImage;

  @NonNull
  public final TextView toolbarProductName;

  private ViewProductToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull ViewBrandNameBinding brandLayout,
      @NonNull ListitemProductRatingBinding productRatingContainer, @NonNull Toolbar toolbar,
      @NonNull CardView toolbarImageLayout, @NonNull ImageView toolbarProductImage,
      @NonNull TextView toolbarProductName) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.productRatingContainer = productRatingContainer;
    this.toolbar = toolbar;
    this.toolbarImageLayout = toolbarImageLayout;
    this.toolbarProductImage = toolbarProductImage;
    this.toolbarProductName = toolbarProductName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachment is deferred, so bind receives the
    // FrameLayout root itself; attaching needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_product_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.brand_layout;
      // Found as a plain View because it is the root of an included layout whose children are
      // bound by the nested binding.
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it throws propagates out
      // of this method before the toolbar or image views are checked.
      ViewBrandNameBinding binding_brandLayout = ViewBrandNameBinding.bind(brandLayout);

      id = R.id.product_rating_container;
      View productRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (productRatingContainer == null) {
        break missingId;
      }
      // Same pattern as brand_layout: the found view is handed to the nested binding, and the
      // result, not the view, is stored.
      ListitemProductRatingBinding binding_productRatingContainer = ListitemProductRatingBinding.bind(productRatingContainer);

      id = R.id.toolbar;
      // The Toolbar is the androidx.appcompat one, so the layout must declare that class for the
      // typed assignment to hold.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_image_layout;
      CardView toolbarImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_product_image;
      ImageView toolbarProductImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProductImage == null) {
        break missingId;
      }

      id = R.id.toolbar_product_name;
      TextView toolbarProductName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProductName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; all six values passed here
      // were checked non-null above.
      return new ViewProductToolbarBinding((FrameLayout) rootView, binding_brandLayout,
          binding_productRatingContainer, toolbar, toolbarImageLayout, toolbarProductImage,
          toolbarProductName);
    }
    // id still holds the lookup that failed, which may belong to an outer child or to an included
    // layout's root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
