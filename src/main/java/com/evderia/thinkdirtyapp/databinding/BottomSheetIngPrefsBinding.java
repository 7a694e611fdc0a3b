/*
 * Binds R.layout.bottom_sheet_ing_prefs, a header with an icon and texts above a list, to typed
 * fields. inflate builds the tree and passes it to bind. bind looks up all four views in a fixed
 * order and throws a NullPointerException naming the first one missing. The binding only hands out
 * the views; nothing here sets their content or gives the list an adapter.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

/**
 * Views of the sheet that lists a product's ingredients under one ingredient preference.
 */
public final class BottomSheetIngPrefsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView containsIngPrefText;

  @NonNull
  public final ImageView ingPrefIcon;

  @NonNull
  public final TextView ingPrefName;

  /**
   * Holds only the RecyclerView reference; its adapter and layout manager are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView ingredientList;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private BottomSheetIngPrefsBinding(@NonNull LinearLayout rootView, @NonNull TextView containsIngPrefText, @NonNull ImageView ingPrefIcon, @NonNull TextView ingPrefName, @NonNull RecyclerView ingredientList) {
    this.rootView = rootView;
    this.containsIngPrefText = containsIngPrefText;
    this.ingPrefIcon = ingPrefIcon;
    this.ingPrefName = ingPrefName;
    this.ingredientList = ingredientList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIngPrefsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIngPrefsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns the sheet's root and not the parent,
    // which bind would fail to cast.
    View root = inflater.inflate(R.layout.bottom_sheet_ing_prefs, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIngPrefsBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups is contains_ing_pref_text, ing_pref_icon, ing_pref_name, ingredient_list.
    // id is updated before each one, so a break reports the current one.
    missingId: {
      id = R.id.contains_ing_pref_text;
      TextView containsIngPrefText = ViewBindings.findChildViewById(rootView, id);
      if (containsIngPrefText == null) {
        break missingId;
      }

      id = R.id.ing_pref_icon;
      ImageView ingPrefIcon = ViewBindings.findChildViewById(rootView, id);
      if (ingPrefIcon == null) {
        break missingId;
      }

      id = R.id.ing_pref_name;
      TextView ingPrefName = ViewBindings.findChildViewById(rootView, id);
      if (ingPrefName == null) {
        break missingId;
      }

      id = R.id.ingredient_list;
      RecyclerView ingredientList = ViewBindings.findChildViewById(rootView, id);
      if (ingredientList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here.
      return new BottomSheetIngPrefsBinding((LinearLayout) rootView, containsIngPrefText, ingPrefIcon, ingPrefName, ingredientList);
    }
    // Example: with the icon missing, the first lookup passes, id holds R.id.ing_pref_icon, and
    // the message names that ID even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
