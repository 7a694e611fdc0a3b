/*
 * Binds an ingredient-preference chip: a ConstraintLayout root with an icon and a name label.
 * inflate builds the chip from its layout and bind finds the two views by id in that order,
 * throwing with the first missing id's name.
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

public final class ListitemIngredientPrefChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id icon; must be an ImageView, or the typed assignment in bind fails.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView ingPrefName;

  private ListitemIngredientPrefChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView ingPrefName) {
    this.rootView = rootView;
    this.icon = icon;
    this.ingPrefName = ingPrefName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemIngredientPrefChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemIngredientPrefChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent shape the layout params; the root is attached only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.listitem_ingredient_pref_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemIngredientPrefChipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only after icon was found; if this lookup fails, id now holds ing_pref_name for
      // the message.
      id = R.id.ing_pref_name;
      TextView ingPrefName = ViewBindings.findChildViewById(rootView, id);
      if (ingPrefName == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException.
      return new ListitemIngredientPrefChipBinding((ConstraintLayout) rootView, icon,
          ingPrefName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
