/*
 * Wraps the listitem_expired_products_empty_state layout, a LinearLayout holding a MaterialButton
 * and an image, behind typed fields. Both inflate overloads end in bind, which resolves each child
 * by id in a fixed order and either builds the holder or throws naming the first id it could not
 * find.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class ListitemExpiredProductsEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bathroomBtn;

  @NonNull
  public final ImageView emptyImage;

  private ListitemExpiredProductsEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bathroomBtn, @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.bathroomBtn = bathroomBtn;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemExpiredProductsEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // attaches it if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemExpiredProductsEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_expired_products_empty_state, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemExpiredProductsEmptyStateBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bathroom_btn;
      // findChildViewById returns null rather than throwing when the id is absent, which the check
      // below turns into a break.
      MaterialButton bathroomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bathroomBtn == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException here.
      return new ListitemExpiredProductsEmptyStateBinding((LinearLayout) rootView, bathroomBtn,
          emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
