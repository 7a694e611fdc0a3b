/*
 * Binds a list row showing a checkmark image, a list image, a title and a product count under a
 * ConstraintLayout root. inflate produces the layout and passes its root to bind. bind finds the
 * four children once and stores them in final fields that later reads reuse without new lookups.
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

import com.evderia.thinkdirtyapp.R;

public final class ListitemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listCheckmark;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final TextView productsCount;

  private ListitemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listCheckmark, @NonNull ImageView listImage, @NonNull TextView listTitle,
      @NonNull TextView productsCount) {
    this.rootView = rootView;
    this.listCheckmark = listCheckmark;
    this.listImage = listImage;
    this.listTitle = listTitle;
    this.productsCount = productsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run as list_checkmark, list_image, list_title, products_count. The first null breaks
    // out with id left on it, so the message names that child and the rest go unchecked.
    missingId: {
      id = R.id.list_checkmark;
      ImageView listCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (listCheckmark == null) {
        break missingId;
      }

      id = R.id.list_image;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.products_count;
      TextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have succeeded.
      return new ListitemListBinding((ConstraintLayout) rootView, listCheckmark, listImage,
          listTitle, productsCount);
    }
    // getResourceName converts the id into a package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
