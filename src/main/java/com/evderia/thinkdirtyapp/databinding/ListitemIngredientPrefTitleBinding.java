/*
 * Holds typed references to the four child views of the ingredient preference title row, found
 * once so callers avoid repeated lookups. Both inflate overloads end in bind, and bind can also be
 * called on a root inflated elsewhere. Every path returns a binding whose fields never change.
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

public final class ListitemIngredientPrefTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ImageView ingPrefIcon;

  @NonNull
  public final TextView titleText;

  private ListitemIngredientPrefTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView edit, @NonNull ImageView infoImage, @NonNull ImageView ingPrefIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.edit = edit;
    this.infoImage = infoImage;
    this.ingPrefIcon = ingPrefIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemIngredientPrefTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemIngredientPrefTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to that
    // parent but still returns the root itself. addView then attaches it, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_ingredient_pref_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemIngredientPrefTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set to that view's id, so only the
    // first missing view, in the order below, is reported.
    missingId: {
      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.ing_pref_icon;
      ImageView ingPrefIcon = ViewBindings.findChildViewById(rootView, id);
      if (ingPrefIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ListitemIngredientPrefTitleBinding((ConstraintLayout) rootView, edit, infoImage,
          ingPrefIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
