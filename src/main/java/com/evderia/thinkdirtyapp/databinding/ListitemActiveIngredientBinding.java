/*
 * Binds one active ingredient list row, a ConstraintLayout root with an ingredient text view and
 * an info image, to typed fields. bind looks up the two children by ID and reuses the root itself
 * as ingredientParent. A row binding therefore holds three views, but only two are searched for.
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

public final class ListitemActiveIngredientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeIng;

  @NonNull
  public final ImageView infoImage;

  /**
   * This refers to the same object as the root; bind assigns it from the cast argument rather than
   * by lookup.
   */
  @NonNull
  public final ConstraintLayout ingredientParent;

  private ListitemActiveIngredientBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeIng, @NonNull ImageView infoImage,
      @NonNull ConstraintLayout ingredientParent) {
    this.rootView = rootView;
    this.activeIng = activeIng;
    this.infoImage = infoImage;
    this.ingredientParent = ingredientParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemActiveIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemActiveIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding only on request leaves the parent's children untouched when
    // attachToParent is false. The parent still resolves the row's layout params.
    View root = inflater.inflate(R.layout.listitem_active_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemActiveIngredientBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.active_ing;
      TextView activeIng = rootView.findViewById(id);
      if (activeIng == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = rootView.findViewById(id);
      if (infoImage == null) {
        break missingId;
      }

      // There is no ID check for the parent because it is the root. getRoot() and ingredientParent
      // are identical, and the cast needs a ConstraintLayout root.
      ConstraintLayout ingredientParent = (ConstraintLayout) rootView;

      return new ListitemActiveIngredientBinding((ConstraintLayout) rootView, activeIng, infoImage,
          ingredientParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
