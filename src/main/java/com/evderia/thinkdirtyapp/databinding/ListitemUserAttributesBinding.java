/*
 * Inflates or wraps the user attribute list item: a ConstraintLayout root holding three image
 * views and a name text view, all of them required. bind looks the four views up by id in a fixed
 * order and stops at the first absent one. It turns that id into a resource name for a
 * NullPointerException. The inflate overloads only create the view hierarchy and pass its root to
 * bind.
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

public final class ListitemUserAttributesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * image, imageForeground and mask are three distinct image views, each found under its own id.
   */
  @NonNull
  public final ImageView imageForeground;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final TextView name;

  private ListitemUserAttributesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageForeground, @NonNull ImageView mask, @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.imageForeground = imageForeground;
    this.mask = mask;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemUserAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemUserAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root rather than the parent. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.listitem_user_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemUserAttributesBinding bind(@NonNull View rootView) {
    // id keeps the first lookup that failed. For example, if both image and mask are missing, the
    // block exits at image and the message names R.id.image.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_foreground;
      ImageView imageForeground = ViewBindings.findChildViewById(rootView, id);
      if (imageForeground == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ListitemUserAttributesBinding((ConstraintLayout) rootView, image, imageForeground,
          mask, name);
    }
    // getResourceName converts the failed numeric id into a readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
