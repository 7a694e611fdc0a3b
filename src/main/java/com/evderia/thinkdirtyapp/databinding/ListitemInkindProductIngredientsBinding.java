/*
 * Binds an ingredient list item made of a section title text and a LinearLayout container under a
 * LinearLayout root. inflate creates the layout and hands it to bind, which resolves both children
 * once and stores them as final fields.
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

public final class ListitemInkindProductIngredientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ingredientContainerLayout;

  @NonNull
  public final TextView ingredientSection;

  private ListitemInkindProductIngredientsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ingredientContainerLayout, @NonNull TextView ingredientSection) {
    this.rootView = rootView;
    this.ingredientContainerLayout = ingredientContainerLayout;
    this.ingredientSection = ingredientSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemInkindProductIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemInkindProductIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params; attachment is done by addView, so attachToParent true
    // with a null parent is not allowed.
    View root = inflater.inflate(R.layout.listitem_inkind_product_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemInkindProductIngredientsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup exits the block with id on that child, so a missing
    // ingredient_container_layout is reported before ingredient_section is even searched.
    missingId: {
      id = R.id.ingredient_container_layout;
      LinearLayout ingredientContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ingredientContainerLayout == null) {
        break missingId;
      }

      id = R.id.ingredient_section;
      TextView ingredientSection = ViewBindings.findChildViewById(rootView, id);
      if (ingredientSection == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListitemInkindProductIngredientsBinding((LinearLayout) rootView,
          ingredientContainerLayout, ingredientSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
