/*
 * Wraps the dialog_filter_product_categories layout, whose root is a LinearLayout, and holds
 * direct references to its five named child views so callers avoid repeated lookups. Both inflate
 * overloads end in bind, which checks every required child before it builds an instance, so a
 * returned object never holds a null field. If a child is absent, bind raises a
 * NullPointerException naming that child's resource id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class DialogFilterProductCategoriesBinding implements ViewBinding {
  /**
   * Root of the inflated tree that getRoot returns; it is typed as LinearLayout because bind casts
   * the passed root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView brandsList;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView title;

  private DialogFilterProductCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView brandsList, @NonNull TextView clearAll, @NonNull TextView doneBtn,
      @NonNull SearchView searchView, @NonNull TextView title) {
    this.rootView = rootView;
    this.brandsList = brandsList;
    this.clearAll = clearAll;
    this.doneBtn = doneBtn;
    this.searchView = searchView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterProductCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // separately below, and with attachToParent true a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_filter_product_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterProductCategoriesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups run in field order, so when several views are absent the error names brands_list
    // ahead of clear_all, and so on down to title.
    missingId: {
      id = R.id.brands_list;
      RecyclerView brandsList = ViewBindings.findChildViewById(rootView, id);
      if (brandsList == null) {
        break missingId;
      }

      id = R.id.clear_all;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.done_btn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind gets a root that is not a LinearLayout, even
      // when all five children were found.
      return new DialogFilterProductCategoriesBinding((LinearLayout) rootView, brandsList, clearAll,
          doneBtn, searchView, title);
    }
    // Turns the int id into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
