/*
 * Binds listitem_filter_awards, a ConstraintLayout row with an award label and a checkbox. bind
 * looks up the two children by id and, unlike its other fields, takes nameLayout straight from the
 * root instead of searching for it, then returns a holder or throws naming the absent id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemFilterAwardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awardName;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Set to the same object as rootView, so getRoot() and nameLayout are interchangeable
   * references.
   */
  @NonNull
  public final ConstraintLayout nameLayout;

  private ListitemFilterAwardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awardName, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout nameLayout) {
    this.rootView = rootView;
    this.awardName = awardName;
    this.checkbox = checkbox;
    this.nameLayout = nameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFilterAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFilterAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets LayoutInflater give the root the parent's layout
    // params, yet the returned view is still the row itself.
    View root = inflater.inflate(R.layout.listitem_filter_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFilterAwardsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if award_name and checkbox are both absent only award_name
      // is reported.
      id = R.id.award_name;
      TextView awardName = ViewBindings.findChildViewById(rootView, id);
      if (awardName == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // No lookup is made here; the root itself serves as the name layout, so this cast fails only
      // if the root is not a ConstraintLayout.
      ConstraintLayout nameLayout = (ConstraintLayout) rootView;

      return new ListitemFilterAwardsBinding((ConstraintLayout) rootView, awardName, checkbox,
          nameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
