/*
 * Binds a shelf-life list item with a ConstraintLayout root, one ImageView and one TextView.
 * inflate creates the tree and passes it to bind, which finds both children or throws an exception
 * naming the first missing ID.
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

public final class ListitemShelfLifeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shelfLifeImage;

  @NonNull
  public final TextView shelfLifeText;

  private ListitemShelfLifeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shelfLifeImage, @NonNull TextView shelfLifeText) {
    this.rootView = rootView;
    this.shelfLifeImage = shelfLifeImage;
    this.shelfLifeText = shelfLifeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemShelfLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemShelfLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams here; the view is attached afterward, so bind receives
    // the item root.
    View root = inflater.inflate(R.layout.listitem_shelf_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemShelfLifeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before shelf_life_text, so a layout missing both views reports shelf_life_image.
      id = R.id.shelf_life_image;
      ImageView shelfLifeImage = ViewBindings.findChildViewById(rootView, id);
      if (shelfLifeImage == null) {
        break missingId;
      }

      id = R.id.shelf_life_text;
      TextView shelfLifeText = ViewBindings.findChildViewById(rootView, id);
      if (shelfLifeText == null) {
        break missingId;
      }

      return new ListitemShelfLifeBinding((ConstraintLayout) rootView, shelfLifeImage,
          shelfLifeText);
    }
    // Converts the stored numeric ID into a name ending in ":id/shelf_life_text" or
    // ":id/shelf_life_image" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
