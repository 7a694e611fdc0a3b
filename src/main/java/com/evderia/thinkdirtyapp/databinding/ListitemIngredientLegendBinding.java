/*
 * Binds a legend row whose LinearLayout root has no views referenced by id, so the binding exposes
 * only the root through getRoot.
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

public final class ListitemIngredientLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListitemIngredientLegendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemIngredientLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemIngredientLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; addView runs only for attachToParent true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_ingredient_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemIngredientLegendBinding bind(@NonNull View rootView) {
    // Rejects null here because nothing else in bind would: casting null to LinearLayout succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException.
    return new ListitemIngredientLegendBinding((LinearLayout) rootView);
  }
}
