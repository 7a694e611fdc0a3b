/*
 * Binds one inactive ingredient row, a ConstraintLayout root holding a text view for the
 * ingredient and an info image. bind resolves the text view, then the image, by ID, and the root
 * doubles as ingredientParent. A missing child aborts the build with a NullPointerException naming
 * its resource.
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

import com.evderia.thinkdirtyapp.R;

public final class ListitemInactiveIngredientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inactiveIng;

  @NonNull
  public final ImageView infoImage;

  /**
   * This is the same object as rootView, set from the argument in bind, so changes made through
   * either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout ingredientParent;

  private ListitemInactiveIngredientBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inactiveIng, @NonNull ImageView infoImage,
      @NonNull ConstraintLayout ingredientParent) {
    this.rootView = rootView;
    this.inactiveIng = inactiveIng;
    this.infoImage = infoImage;
    this.ingredientParent = ingredientParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemInactiveIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemInactiveIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_inactive_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemInactiveIngredientBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // This is checked before info_image, so a row missing both reports inactive_ing.
      id = R.id.inactive_ing;
      TextView inactiveIng = rootView.findViewById(id);
      if (inactiveIng == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = rootView.findViewById(id);
      if (infoImage == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      ConstraintLayout ingredientParent = (ConstraintLayout) rootView;

      return new ListitemInactiveIngredientBinding((ConstraintLayout) rootView, inactiveIng,
          infoImage, ingredientParent);
    }
    // id still holds the lookup that broke out, which is inactive_ing or info_image, never the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
