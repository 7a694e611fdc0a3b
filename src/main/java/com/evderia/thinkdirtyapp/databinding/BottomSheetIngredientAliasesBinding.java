/*
 * Binds R.layout.bottom_sheet_ingredient_aliases, the ingredient's name and rating in a header
 * plus the aliases text, to typed fields. inflate builds the tree and passes it to bind. bind
 * finds the four views in a fixed order and builds the binding only when all exist; otherwise it
 * throws a NullPointerException naming the first missing ID.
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

/**
 * Views of the sheet that lists the other names of an ingredient.
 */
public final class BottomSheetIngredientAliasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aliases;

  /**
   * The header container itself. Views inside it are still found by their own IDs, since each
   * lookup searches the whole tree below the root.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView ingredientName;

  @NonNull
  public final TextView ingredientRating;

  /**
   * Used only by bind, which checks each view for null first.
   */
  private BottomSheetIngredientAliasesBinding(@NonNull LinearLayout rootView, @NonNull TextView aliases, @NonNull LinearLayout header, @NonNull TextView ingredientName, @NonNull TextView ingredientRating) {
    this.rootView = rootView;
    this.aliases = aliases;
    this.header = header;
    this.ingredientName = ingredientName;
    this.ingredientRating = ingredientRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIngredientAliasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIngredientAliasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the sheet root for bind; the parent only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_ingredient_aliases, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIngredientAliasesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run aliases, header, ingredient_name, ingredient_rating. The first null breaks out
    // with id on that ID.
    missingId: {
      id = R.id.aliases;
      TextView aliases = ViewBindings.findChildViewById(rootView, id);
      if (aliases == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ingredient_name;
      TextView ingredientName = ViewBindings.findChildViewById(rootView, id);
      if (ingredientName == null) {
        break missingId;
      }

      id = R.id.ingredient_rating;
      TextView ingredientRating = ViewBindings.findChildViewById(rootView, id);
      if (ingredientRating == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new BottomSheetIngredientAliasesBinding((LinearLayout) rootView, aliases, header, ingredientName, ingredientRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
