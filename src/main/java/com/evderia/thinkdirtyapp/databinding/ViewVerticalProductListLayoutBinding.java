/*
 * Wraps the inflated vertical product list layout in typed references: the empty-state layout and
 * its two texts, the RecyclerView, and a nested binding for the shimmer child. Both inflate
 * overloads end in bind, which looks up each child by ID in a fixed order. If any child is
 * missing, bind throws a NullPointerException that names the first absent ID.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ViewVerticalProductListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyText1;

  @NonNull
  public final TextView emptyText2;

  @NonNull
  public final RecyclerView productList;

  /**
   * Built from the shimmer_view child as its own binding, so the views inside that included layout
   * are reached through this field.
   */
  @NonNull
  public final ViewShimmerVerticalProductListBinding shimmerView;

  private ViewVerticalProductListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyText1,
      @NonNull TextView emptyText2, @NonNull RecyclerView productList,
      @NonNull ViewShimmerVerticalProductListBinding shimmerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyText1 = emptyText1;
    this.emptyText2 = emptyText2;
    this.productList = productList;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalProductListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalProductListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, then added with addView only when asked. A true
    // attachToParent therefore needs a non-null parent, or parent.addView throws.
    View root = inflater.inflate(R.layout.view_vertical_product_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalProductListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the search, so breaking out of this labelled block
    // leaves id set to the first missing view. The lines after the block use it for the message.
    missingId: {
      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_text1;
      TextView emptyText1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyText1 == null) {
        break missingId;
      }

      id = R.id.empty_text2;
      TextView emptyText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyText2 == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      ViewShimmerVerticalProductListBinding binding_shimmerView = ViewShimmerVerticalProductListBinding.bind(shimmerView);

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewVerticalProductListLayoutBinding((ConstraintLayout) rootView, emptyLayout,
          emptyText1, emptyText2, productList, binding_shimmerView);
    }
    // For example, if product_list is absent, id still holds R.id.product_list and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
