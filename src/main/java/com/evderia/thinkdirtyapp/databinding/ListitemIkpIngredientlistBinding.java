/*
 * Binds an ingredient-list row whose LinearLayout root holds one TextView, found by id in bind.
 * Both inflate methods lead into bind, and a row without that view is rejected with an exception
 * naming the missing id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemIkpIngredientlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ikpIngredient;

  private ListitemIkpIngredientlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ikpIngredient) {
    this.rootView = rootView;
    this.ikpIngredient = ikpIngredient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemIkpIngredientlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is inflated standalone, without layout params from a container
    // and without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemIkpIngredientlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps the parent's layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.listitem_ikp_ingredientlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemIkpIngredientlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ikp_ingredient;
      TextView ikpIngredient = ViewBindings.findChildViewById(rootView, id);
      if (ikpIngredient == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ListitemIkpIngredientlistBinding((LinearLayout) rootView, ikpIngredient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
