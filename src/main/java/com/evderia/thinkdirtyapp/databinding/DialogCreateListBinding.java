/*
 * Binds the dialog_create_list layout, exposing its list-name input field and its title text.
 * inflate creates the tree from the layout resource and delegates to bind, which resolves both
 * children under the root, list_name first and then title, before building the holder.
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

import com.google.android.material.textfield.TextInputEditText;
import com.evderia.thinkdirtyapp.R;

public final class DialogCreateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material text input field; this holder only keeps the reference, so reading or clearing its
   * text is up to callers.
   */
  @NonNull
  public final TextInputEditText listName;

  @NonNull
  public final TextView title;

  private DialogCreateListBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText listName, @NonNull TextView title) {
    this.rootView = rootView;
    this.listName = listName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, since addView is called on it; with
    // false, the parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.dialog_create_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in declaration order, so if both views were absent the message names list_name,
    // the first one checked, and title is never searched.
    missingId: {
      id = R.id.list_name;
      TextInputEditText listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new DialogCreateListBinding((LinearLayout) rootView, listName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
