/*
 * Binds the bottom_sheet_product_categories layout, whose LinearLayout root holds a RecyclerView
 * and two TextViews, to typed fields. inflate inflates the layout and forwards the root to bind.
 * bind finds the three children in order and then either builds the holder or throws for the first
 * id it could not find.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class BottomSheetProductCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView clearCategorySelection;

  private BottomSheetProductCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull TextView categoryTitle,
      @NonNull TextView clearCategorySelection) {
    this.rootView = rootView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.categoryTitle = categoryTitle;
    this.clearCategorySelection = clearCategorySelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not parent; parent only
    // shapes its layout params, and the addView below attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_product_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a failed lookup leaves it naming the missing view; if
    // categoriesRecyclerView is absent, category_title and clear_category_selection are never
    // searched.
    missingId: {
      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.clear_category_selection;
      TextView clearCategorySelection = ViewBindings.findChildViewById(rootView, id);
      if (clearCategorySelection == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetProductCategoriesBinding((LinearLayout) rootView,
          categoriesRecyclerView, categoryTitle, clearCategorySelection);
    }
    // The saved id is turned into its resource name so that the NullPointerException message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
