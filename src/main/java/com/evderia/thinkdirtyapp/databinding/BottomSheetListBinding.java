/*
 * Binds R.layout.bottom_sheet_list: a done label, a RecyclerView, and the create-list row held as
 * a nested binding. inflate builds the tree and passes it to bind. bind wraps the create-list view
 * first, then finds the other two views, and throws a NullPointerException naming the first
 * missing ID.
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

/**
 * Views of the sheet that adds a product to lists; the create-list row is an included layout.
 */
public final class BottomSheetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListitemCreateListBinding createList;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final RecyclerView list;

  /**
   * Reached only from bind, after every view has been found and the nested binding built.
   */
  private BottomSheetListBinding(@NonNull LinearLayout rootView, @NonNull ListitemCreateListBinding createList, @NonNull TextView doneText, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.createList = createList;
    this.doneText = doneText;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the sheet's root, not the parent, reaches bind; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_list, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create_list;
      // Named with a trailing underscore because createList is kept for the nested binding built
      // from this view.
      View createList_ = ViewBindings.findChildViewById(rootView, id);
      if (createList_ == null) {
        break missingId;
      }
      // Built before done_text and list are looked up, so whatever ListitemCreateListBinding.bind
      // throws propagates before those lookups run.
      ListitemCreateListBinding createList = ListitemCreateListBinding.bind(createList_);

      id = R.id.done_text;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new BottomSheetListBinding((LinearLayout) rootView, createList, doneText, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
