/*
 * Binds the home-screen section layout, a `LinearLayout` root with a section name label and a
 * `RecyclerView`, to typed fields. `inflate` creates the views and `bind` finds both children by
 * id before the private constructor stores them. If either child is missing, `bind` throws a
 * `NullPointerException` naming it. Unlike the card layouts, the root is held once, in the private
 * `rootView` that `getRoot` returns.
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

public final class ListitemHomeScreenSectionMainListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final RecyclerView sectionRecyclerview;

  private ListitemHomeScreenSectionMainListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectionName, @NonNull RecyclerView sectionRecyclerview) {
    this.rootView = rootView;
    this.sectionName = sectionName;
    this.sectionRecyclerview = sectionRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeScreenSectionMainListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeScreenSectionMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a non-null parent only supplies layout params.
    // `parent` must be non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.listitem_home_screen_section_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeScreenSectionMainListBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id and is reported below.
    int id;
    // The label is checked first, so if both children are missing the exception names
    // `section_name`.
    missingId: {
      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }
      id = R.id.section_recyclerview;
      RecyclerView sectionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecyclerview == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` when the root is not a `LinearLayout`.
      return new ListitemHomeScreenSectionMainListBinding((LinearLayout) rootView, sectionName,
          sectionRecyclerview);
    }
    // Uses the full resource name of the missing child in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
