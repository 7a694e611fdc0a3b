/*
 * Wraps the suggested ingredient chip layout, whose root is itself a Material Chip with no bound
 * children. inflate inflates detached and optionally adds the chip to the parent. bind only checks
 * the root for null and casts it, so this file has no missing-id path.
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

public final class ListitemSuggestedIngredientChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ListitemSuggestedIngredientChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSuggestedIngredientChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSuggestedIngredientChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the chip itself rather than the parent. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.listitem_suggested_ingredient_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSuggestedIngredientChipBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only checked error, and it is
    // reported by the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout root is not a Chip.
    return new ListitemSuggestedIngredientChipBinding((Chip) rootView);
  }
}
