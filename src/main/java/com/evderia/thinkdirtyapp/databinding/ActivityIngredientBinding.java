/*
 * Wraps the activity_ingredient layout in typed fields. Its root is a FrameLayout. bind looks up
 * six required views by id. It turns action_tooltip and toolbar_layout into their own binding
 * objects, ActionTooltipBinding and ViewProductToolbarBinding, and stores those instead of the
 * views. inflate always routes through bind, so a missing view surfaces as an exception at
 * inflation time rather than as a null field.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class ActivityIngredientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding built from the action_tooltip view, not the view itself.
   */
  @NonNull
  public final ActionTooltipBinding actionTooltip;

  @NonNull
  public final MaterialButton disclosureButton;

  @NonNull
  public final TextView disclosureText;

  @NonNull
  public final NestedScrollView disclosureView;

  @NonNull
  public final RecyclerView ingredientList;

  /**
   * Binding built from the toolbar_layout view.
   */
  @NonNull
  public final ViewProductToolbarBinding toolbarLayout;

  /**
   * Private; bind is the only caller, after all six lookups succeed.
   */
  private ActivityIngredientBinding(@NonNull FrameLayout rootView,
      @NonNull ActionTooltipBinding actionTooltip, @NonNull MaterialButton disclosureButton,
      @NonNull TextView disclosureText, @NonNull NestedScrollView disclosureView,
      @NonNull RecyclerView ingredientList, @NonNull ViewProductToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.actionTooltip = actionTooltip;
    this.disclosureButton = disclosureButton;
    this.disclosureText = disclosureText;
    this.disclosureView = disclosureView;
    this.ingredientList = ingredientList;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_ingredient, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngredientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every break leaves id set to the id whose lookup just returned null; the exception below
    // reports that id.
    missingId: {
      id = R.id.action_tooltip;
      View actionTooltip = ViewBindings.findChildViewById(rootView, id);
      if (actionTooltip == null) {
        break missingId;
      }
      // Built right after its view is found, before disclosure_button is looked up.
      ActionTooltipBinding binding_actionTooltip = ActionTooltipBinding.bind(actionTooltip);

      id = R.id.disclosure_button;
      MaterialButton disclosureButton = ViewBindings.findChildViewById(rootView, id);
      if (disclosureButton == null) {
        break missingId;
      }

      id = R.id.disclosure_text;
      TextView disclosureText = ViewBindings.findChildViewById(rootView, id);
      if (disclosureText == null) {
        break missingId;
      }

      id = R.id.disclosure_view;
      NestedScrollView disclosureView = ViewBindings.findChildViewById(rootView, id);
      if (disclosureView == null) {
        break missingId;
      }

      id = R.id.ingredient_list;
      RecyclerView ingredientList = ViewBindings.findChildViewById(rootView, id);
      if (ingredientList == null) {
        break missingId;
      }

      // Last lookup in the sequence, so it is reported only when every earlier view exists.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested binding receives only the toolbar_layout view, not the whole root.
      ViewProductToolbarBinding binding_toolbarLayout = ViewProductToolbarBinding.bind(toolbarLayout);

      // Casting assumes the layout root is a FrameLayout, else ClassCastException.
      return new ActivityIngredientBinding((FrameLayout) rootView, binding_actionTooltip,
          disclosureButton, disclosureText, disclosureView, ingredientList, binding_toolbarLayout);
    }
    // Converts the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
