/*
 * Binds a list item whose LinearLayout root holds one ToggleButton under the ID review_tag.
 * inflate builds the tree, and bind checks for that single child before creating the object.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemReviewtagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference, found by ID below the root; the toggle's checked state lives in this
   * widget, not in the binding.
   */
  @NonNull
  public final ToggleButton reviewTag;

  private ListitemReviewtagsBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton reviewTag) {
    this.rootView = rootView;
    this.reviewTag = reviewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemReviewtagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemReviewtagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_reviewtags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemReviewtagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.review_tag;
      // If no view below the root carries this ID, the lookup returns null, and control leaves the
      // block to throw an exception naming review_tag.
      ToggleButton reviewTag = ViewBindings.findChildViewById(rootView, id);
      if (reviewTag == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ListitemReviewtagsBinding((LinearLayout) rootView, reviewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
