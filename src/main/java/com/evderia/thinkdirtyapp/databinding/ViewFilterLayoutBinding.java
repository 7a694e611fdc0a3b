/*
 * Binds the view_filter_layout layout, exposing an image, two text views and the ConstraintLayout
 * root itself. inflate creates the tree and adds it to a parent only when asked, then bind
 * resolves the three children by id in order. bind throws with the resource name of the first
 * child it cannot find. The root is reachable both through getRoot and through
 * resultsFilterLayout, which hold the same object.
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

public final class ViewFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterActive;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final TextView resultsCount;

  /**
   * This is an alias of rootView; bind assigns it by casting the root, never by a lookup.
   */
  @NonNull
  public final ConstraintLayout resultsFilterLayout;

  private ViewFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterActive, @NonNull TextView filterButton,
      @NonNull TextView resultsCount, @NonNull ConstraintLayout resultsFilterLayout) {
    this.rootView = rootView;
    this.filterActive = filterActive;
    this.filterButton = filterButton;
    this.resultsCount = resultsCount;
    this.resultsFilterLayout = resultsFilterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, gives the root its layout params even though attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.view_filter_layout, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.filter_active;
      ImageView filterActive = ViewBindings.findChildViewById(rootView, id);
      if (filterActive == null) {
        break missingId;
      }

      id = R.id.filter_button;
      TextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.results_count;
      TextView resultsCount = ViewBindings.findChildViewById(rootView, id);
      if (resultsCount == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a missing child is reported before a wrong root type
      // would be.
      ConstraintLayout resultsFilterLayout = (ConstraintLayout) rootView;

      return new ViewFilterLayoutBinding((ConstraintLayout) rootView, filterActive, filterButton,
          resultsCount, resultsFilterLayout);
    }
    // For example, if filter_active exists but filter_button is missing, the message names
    // filter_button, and results_count is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
