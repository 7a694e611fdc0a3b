/*
 * Binds R.layout.activity_our_picks, a LinearLayout root holding a RecyclerView with id
 * ourpick_list and a toolbar with its title view. inflate builds the tree, and bind looks up the
 * three children in order and throws with the first missing id, so every field of a returned
 * instance is set.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ActivityOurPicksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ourpickList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Reached only from bind, once all three views have been found.
   */
  private ActivityOurPicksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ourpickList, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ourpickList = ourpickList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOurPicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOurPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the return value the layout root even when parent is given; when
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_our_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOurPicksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Breaking out of this labeled block means a lookup failed; a full pass returns inside it.
    missingId: {
      id = R.id.ourpick_list;
      RecyclerView ourpickList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ourpickList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException if bind received a tree
      // whose root has another type.
      return new ActivityOurPicksBinding((LinearLayout) rootView, ourpickList, toolbar, toolbarTitle);
    }
    // For example, if toolbar_title is missing after ourpick_list and toolbar were found, the
    // message ends in id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
