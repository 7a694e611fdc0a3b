/*
 * Binds an ingredient row with an add icon, the name, a tag holding a rating text and an included
 * ingredient-details section. bind looks up five views by id in a fixed order, wraps the details
 * view in IngredientDetailsBinding, and stops at the first missing id with an exception that names
 * it; inflate creates the row and delegates to bind.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemIngredientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIng;

  /**
   * Holds the IngredientDetailsBinding built from the view with id ingredient_details, not the raw
   * View.
   */
  @NonNull
  public final IngredientDetailsBinding ingredientDetails;

  @NonNull
  public final TextView ingredientName;

  /**
   * The tag container and the rating text are separate fields; textTagRating is found by searching
   * from the row root, not from ingredientTag.
   */
  @NonNull
  public final ConstraintLayout ingredientTag;

  @NonNull
  public final TextView textTagRating;

  private ListitemIngredientBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIng,
      @NonNull IngredientDetailsBinding ingredientDetails, @NonNull TextView ingredientName,
      @NonNull ConstraintLayout ingredientTag, @NonNull TextView textTagRating) {
    this.rootView = rootView;
    this.addIng = addIng;
    this.ingredientDetails = ingredientDetails;
    this.ingredientName = ingredientName;
    this.ingredientTag = ingredientTag;
    this.textTagRating = textTagRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; addView follows only for a
    // true flag, which requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemIngredientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.add_ing;
      ImageView addIng = ViewBindings.findChildViewById(rootView, id);
      if (addIng == null) {
        break missingId;
      }

      // The details view is bound right after its null check, so IngredientDetailsBinding.bind
      // runs even when a later id turns out to be missing.
      id = R.id.ingredient_details;
      View ingredientDetails = ViewBindings.findChildViewById(rootView, id);
      if (ingredientDetails == null) {
        break missingId;
      }
      IngredientDetailsBinding binding_ingredientDetails = IngredientDetailsBinding.bind(ingredientDetails);

      id = R.id.ingredient_name;
      TextView ingredientName = ViewBindings.findChildViewById(rootView, id);
      if (ingredientName == null) {
        break missingId;
      }

      id = R.id.ingredientTag;
      ConstraintLayout ingredientTag = ViewBindings.findChildViewById(rootView, id);
      if (ingredientTag == null) {
        break missingId;
      }

      // Last lookup: if textTagRating is absent, id is R.id.textTagRating when the block is left,
      // so a layout missing only that view reports its name.
      id = R.id.textTagRating;
      TextView textTagRating = ViewBindings.findChildViewById(rootView, id);
      if (textTagRating == null) {
        break missingId;
      }

      return new ListitemIngredientBinding((LinearLayout) rootView, addIng,
          binding_ingredientDetails, ingredientName, ingredientTag, textTagRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
