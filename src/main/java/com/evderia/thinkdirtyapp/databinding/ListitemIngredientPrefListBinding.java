/*
 * Binds an ingredient-preference category row: a ConstraintLayout root with a category-name
 * TextView and an ImageView. Either inflate method creates the row and calls bind, which finds
 * both views by id, name first, and stops at the first missing one with an exception naming it.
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

public final class ListitemIngredientPrefListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ingredientPrefCategoryName;

  /**
   * Must be an ImageView under id ingredient_pref_image; the typed assignment in bind fails for
   * another class.
   */
  @NonNull
  public final ImageView ingredientPrefImage;

  private ListitemIngredientPrefListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ingredientPrefCategoryName, @NonNull ImageView ingredientPrefImage) {
    this.rootView = rootView;
    this.ingredientPrefCategoryName = ingredientPrefCategoryName;
    this.ingredientPrefImage = ingredientPrefImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemIngredientPrefListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemIngredientPrefListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the optional addView attaches afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.listitem_ingredient_pref_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemIngredientPrefListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ingredient_pref_category_name;
      TextView ingredientPrefCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (ingredientPrefCategoryName == null) {
        break missingId;
      }

      // Looked up only once the name was found, so a row missing both views reports
      // ingredient_pref_category_name.
      id = R.id.ingredient_pref_image;
      ImageView ingredientPrefImage = ViewBindings.findChildViewById(rootView, id);
      if (ingredientPrefImage == null) {
        break missingId;
      }

      // Casts the root; ClassCastException if it is not a ConstraintLayout.
      return new ListitemIngredientPrefListBinding((ConstraintLayout) rootView,
          ingredientPrefCategoryName, ingredientPrefImage);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
