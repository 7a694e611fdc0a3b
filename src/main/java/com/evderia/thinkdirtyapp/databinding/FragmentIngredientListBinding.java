/*
 * Binds the fragment_ingredient_list layout, whose FrameLayout root must hold exactly one required
 * view, a RecyclerView, exposed as ingredientList.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentIngredientListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView ingredientList;

  /**
   * Only bind calls this, after confirming the list exists.
   */
  private FragmentIngredientListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView ingredientList) {
    this.rootView = rootView;
    this.ingredientList = ingredientList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIngredientListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIngredientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment follows the flag below, and
    // a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_ingredient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIngredientListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break here always means ingredient_list was absent, so the
      // exception names that id.
      id = R.id.ingredient_list;
      RecyclerView ingredientList = ViewBindings.findChildViewById(rootView, id);
      if (ingredientList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new FragmentIngredientListBinding((FrameLayout) rootView, ingredientList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
