/*
 * Binds R.layout.bottom_sheet_ingredient_pref_list so its single RecyclerView can be used as a
 * typed field. inflate builds the tree and calls bind, which returns the binding once the list is
 * found. If the list is absent, bind throws a NullPointerException naming list.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

/**
 * Views of the sheet that files an ingredient under a preference category.
 */
public final class BottomSheetIngredientPrefListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView list;

  private BottomSheetIngredientPrefListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIngredientPrefListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIngredientPrefListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the sheet's root, which bind must receive; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_ingredient_pref_list, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIngredientPrefListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws a ClassCastException at this cast.
      return new BottomSheetIngredientPrefListBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
