/*
 * Binds a footer row made of a single TextView that is itself the root, so no lookup by id is
 * needed and bind only checks and casts the view.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evderia.thinkdirtyapp.R;

public final class ListitemIngredientFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView; either reference reaches the one TextView.
   */
  @NonNull
  public final TextView ingredientFooterText;

  private ListitemIngredientFooterBinding(@NonNull TextView rootView,
      @NonNull TextView ingredientFooterText) {
    this.rootView = rootView;
    this.ingredientFooterText = ingredientFooterText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemIngredientFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemIngredientFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_ingredient_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemIngredientFooterBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and be stored, since casting null does
    // not fail in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView ingredientFooterText = (TextView) rootView;

    return new ListitemIngredientFooterBinding((TextView) rootView, ingredientFooterText);
  }
}
