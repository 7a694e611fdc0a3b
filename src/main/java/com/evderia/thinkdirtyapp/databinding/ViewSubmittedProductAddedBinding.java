/*
 * Binds the view_submitted_product_added layout: a ConstraintLayout root with a TextView, an
 * ImageView and a MaterialButton held in final fields. Inflating passes the root to bind, which
 * fetches the three children by id in a fixed order. It then either builds the binding or throws
 * with the resource name of the first child not found.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class ViewSubmittedProductAddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addedToDb;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final MaterialButton viewProduct;

  /**
   * Stores the looked-up views as given; bind does all lookups and null checks first.
   */
  private ViewSubmittedProductAddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addedToDb, @NonNull ImageView checkmark,
      @NonNull MaterialButton viewProduct) {
    this.rootView = rootView;
    this.addedToDb = addedToDb;
    this.checkmark = checkmark;
    this.viewProduct = viewProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubmittedProductAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubmittedProductAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while addView performs the attach, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_submitted_product_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubmittedProductAddedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.added_to_db;
      // Lookups run added_to_db, then checkmark, then view_product, and the first null stops the
      // block, so that order decides which id is reported.
      TextView addedToDb = ViewBindings.findChildViewById(rootView, id);
      if (addedToDb == null) {
        break missingId;
      }

      id = R.id.checkmark;
      // For example, if both checkmark and view_product are absent, the block exits here with id
      // set to R.id.checkmark, so view_product is never looked up.
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.view_product;
      // The returned view is cast to MaterialButton on assignment, so a child with this id of
      // another type throws ClassCastException, not the missing-view error.
      MaterialButton viewProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewProduct == null) {
        break missingId;
      }

      return new ViewSubmittedProductAddedBinding((ConstraintLayout) rootView, addedToDb, checkmark,
          viewProduct);
    }
    // Turns the last id tried into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
