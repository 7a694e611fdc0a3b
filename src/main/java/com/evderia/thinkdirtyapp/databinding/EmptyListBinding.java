/*
 * Holds direct references to the views of the empty_list layout, so callers can reach its image,
 * text and search button without repeated lookups. Both inflate overloads create the view tree and
 * pass its root to bind. bind finds each required child by ID and either builds the holder or
 * throws, naming the first view it could not find. The root itself fills both getRoot() and
 * listEmptyLayout, so the two always hold the same object.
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

public final class EmptyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout listEmptyLayout;

  @NonNull
  public final MaterialButton searchProductBtn;

  private EmptyListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyListImage,
      @NonNull TextView emptyText, @NonNull ConstraintLayout listEmptyLayout,
      @NonNull MaterialButton searchProductBtn) {
    this.rootView = rootView;
    this.emptyListImage = emptyListImage;
    this.emptyText = emptyText;
    this.listEmptyLayout = listEmptyLayout;
    this.searchProductBtn = searchProductBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while inflate still returns
    // the layout's own root rather than the parent. Attaching happens afterwards, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for, skipping the return. For example, if the image is present but empty_text is absent, the
    // exception below names empty_text.
    missingId: {
      id = R.id.emptyListImage;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root carries this ID itself, and findChildViewById searches only beneath the root, so
      // the root is cast instead of looked up.
      ConstraintLayout listEmptyLayout = (ConstraintLayout) rootView;

      id = R.id.search_product_btn;
      MaterialButton searchProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchProductBtn == null) {
        break missingId;
      }

      return new EmptyListBinding((ConstraintLayout) rootView, emptyListImage, emptyText,
          listEmptyLayout, searchProductBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
