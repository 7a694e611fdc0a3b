/*
 * Wraps the activity_ingredient_preferences layout, whose root is a ConstraintLayout, in typed
 * fields. bind looks up three required views in a fixed order. It turns action_tooltip into an
 * ActionTooltipBinding and throws on the first id not found, so each instance holds all three.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ActivityIngredientPreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding built from the action_tooltip view rather than the view.
   */
  @NonNull
  public final ActionTooltipBinding actionTooltip;

  @NonNull
  public final RecyclerView ingredientList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityIngredientPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionTooltipBinding actionTooltip, @NonNull RecyclerView ingredientList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionTooltip = actionTooltip;
    this.ingredientList = ingredientList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngredientPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngredientPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; a given parent contributes layout params only.
    View root = inflater.inflate(R.layout.activity_ingredient_preferences, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngredientPreferencesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id holding the id that failed; the throw below reports it.
    missingId: {
      id = R.id.action_tooltip;
      View actionTooltip = ViewBindings.findChildViewById(rootView, id);
      if (actionTooltip == null) {
        break missingId;
      }
      // Built only after the null check, before ingredient_list is looked up.
      ActionTooltipBinding binding_actionTooltip = ActionTooltipBinding.bind(actionTooltip);

      id = R.id.ingredient_list;
      RecyclerView ingredientList = ViewBindings.findChildViewById(rootView, id);
      if (ingredientList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else ClassCastException.
      return new ActivityIngredientPreferencesBinding((ConstraintLayout) rootView,
          binding_actionTooltip, ingredientList, toolbar);
    }
    // Resolves the failing id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
