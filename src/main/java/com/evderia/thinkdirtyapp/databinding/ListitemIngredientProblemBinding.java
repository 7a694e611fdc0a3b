/*
 * Wraps the ingredient problem row, whose root is a LinearLayout and whose only exposed view,
 * ingredientParent, is that same root. inflate builds the layout and passes it to bind, which does
 * no child lookups and so cannot fail for a missing id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evderia.thinkdirtyapp.R;

public final class ListitemIngredientProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ingredientParent;

  private ListitemIngredientProblemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ingredientParent) {
    this.rootView = rootView;
    this.ingredientParent = ingredientParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemIngredientProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemIngredientProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_ingredient_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemIngredientProblemBinding bind(@NonNull View rootView) {
    // This check is the only thing that rejects a null root here; without it a null root would
    // pass the casts and be stored as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ingredientParent and rootView are the same object, and the cast throws ClassCastException if
    // the root is not a LinearLayout.
    LinearLayout ingredientParent = (LinearLayout) rootView;

    return new ListitemIngredientProblemBinding((LinearLayout) rootView, ingredientParent);
  }
}
