/*
 * Binds the fragment_ingredient_prefs_item layout, whose LinearLayout root holds one plain
 * container and three included sub-layouts. Each sub-layout is exposed through its own binding
 * object rather than as a raw view. inflate creates the layout and defers to bind. bind finds each
 * child by id in a fixed order, wraps the three included roots with their own bind methods, and
 * throws on the first id it cannot find.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentIngredientPrefsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListitemEditProfileCategoryBinding category;

  @NonNull
  public final LinearLayout ingredientPrefContainer;

  @NonNull
  public final FragmentPremiumBlockerBinding premiumBlocker;

  @NonNull
  public final ListitemViewAllTextBinding viewAllText;

  private FragmentIngredientPrefsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ListitemEditProfileCategoryBinding category,
      @NonNull LinearLayout ingredientPrefContainer,
      @NonNull FragmentPremiumBlockerBinding premiumBlocker,
      @NonNull ListitemViewAllTextBinding viewAllText) {
    this.rootView = rootView;
    this.category = category;
    this.ingredientPrefContainer = ingredientPrefContainer;
    this.premiumBlocker = premiumBlocker;
    this.viewAllText = viewAllText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIngredientPrefsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIngredientPrefsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned View is the layout root rather than parent,
    // which bind requires. attachToParent is honoured by the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_ingredient_prefs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIngredientPrefsItemBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.category;
      View category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup, so any exception it raises escapes before
      // ingredient_pref_container and the later ids are checked.
      ListitemEditProfileCategoryBinding binding_category =
          ListitemEditProfileCategoryBinding.bind(category);

      id = R.id.ingredient_pref_container;
      LinearLayout ingredientPrefContainer = ViewBindings.findChildViewById(rootView, id);
      if (ingredientPrefContainer == null) {
        break missingId;
      }

      id = R.id.premium_blocker;
      View premiumBlocker = ViewBindings.findChildViewById(rootView, id);
      if (premiumBlocker == null) {
        break missingId;
      }
      FragmentPremiumBlockerBinding binding_premiumBlocker =
          FragmentPremiumBlockerBinding.bind(premiumBlocker);

      id = R.id.view_all_text;
      View viewAllText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }
      ListitemViewAllTextBinding binding_viewAllText = ListitemViewAllTextBinding.bind(viewAllText);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException after all four lookups have succeeded.
      return new FragmentIngredientPrefsItemBinding((LinearLayout) rootView, binding_category,
          ingredientPrefContainer, binding_premiumBlocker, binding_viewAllText);
    }
    // id holds whichever of category, ingredient_pref_container, premium_blocker or view_all_text
    // failed first. getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
