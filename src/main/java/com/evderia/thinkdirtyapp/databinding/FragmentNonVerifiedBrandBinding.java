/*
 * Binds the fragment_non_verified_brand layout under a ConstraintLayout root. The layout has an
 * empty-state ConstraintLayout with two TextViews, an included filter layout wrapped in its own
 * binding, and a RecyclerView. inflate creates the tree and hands its root to bind. bind resolves
 * every child by id in a fixed order and builds the object only when all five are present.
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

public final class FragmentNonVerifiedBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyText1;

  @NonNull
  public final TextView emptyText2;

  @NonNull
  public final ViewFilterLayoutBinding filterLayout;

  @NonNull
  public final RecyclerView productList;

  private FragmentNonVerifiedBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyText1,
      @NonNull TextView emptyText2, @NonNull ViewFilterLayoutBinding filterLayout,
      @NonNull RecyclerView productList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyText1 = emptyText1;
    this.emptyText2 = emptyText2;
    this.filterLayout = filterLayout;
    this.productList = productList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonVerifiedBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonVerifiedBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_non_verified_brand, parent, false);
    // When attachToParent is true, parent must be non-null. The returned binding still wraps root,
    // not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonVerifiedBrandBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Looked up from rootView, not from emptyLayout, so the text views only need to sit
      // somewhere inside the root's tree.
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

      id = R.id.filter_layout;
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      // filterLayout is kept only through this wrapper. An exception from the nested bind
      // propagates before product_list is checked.
      ViewFilterLayoutBinding binding_filterLayout = ViewFilterLayoutBinding.bind(filterLayout);

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after all lookups have succeeded.
      return new FragmentNonVerifiedBrandBinding((ConstraintLayout) rootView, emptyLayout,
          emptyText1, emptyText2, binding_filterLayout, productList);
    }
    // For example, if filter_layout and product_list are both absent, id is R.id.filter_layout and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
