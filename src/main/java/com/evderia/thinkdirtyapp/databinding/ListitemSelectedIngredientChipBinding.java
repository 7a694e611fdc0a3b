/*
 * Binds a layout whose root view is itself a Chip with no children to look up, so the binding only
 * wraps that root; inflate creates the view and bind casts it.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.evderia.thinkdirtyapp.R;

public final class ListitemSelectedIngredientChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ListitemSelectedIngredientChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSelectedIngredientChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSelectedIngredientChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_selected_ingredient_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSelectedIngredientChipBinding bind(@NonNull View rootView) {
    // With no child lookups there is no labeled block, so this explicit check is the only guard,
    // failing on a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException here.
    return new ListitemSelectedIngredientChipBinding((Chip) rootView);
  }
}
