/*
 * Binds the listitem_view_all_text layout, a ConstraintLayout root with an arrow image and a text
 * view. Both inflate methods build the tree and finish in bind. bind checks arrow first and then
 * view_all_text. It builds the instance only when both exist, and otherwise throws a
 * NullPointerException naming the first id that was not found.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemViewAllTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView viewAllText;

  private ListitemViewAllTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView viewAllText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.viewAllText = viewAllText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemViewAllTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemViewAllTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater build layout params for the root;
    // attaching is handled below.
    View root = inflater.inflate(R.layout.listitem_view_all_text, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemViewAllTextBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.arrow;
      // arrow is checked first, so if both children are missing the message names arrow, not
      // view_all_text.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.view_all_text;
      TextView viewAllText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires a ConstraintLayout root.
      return new ListitemViewAllTextBinding((ConstraintLayout) rootView, arrow, viewAllText);
    }
    // Example: when arrow is found but view_all_text is not, id is R.id.view_all_text and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
