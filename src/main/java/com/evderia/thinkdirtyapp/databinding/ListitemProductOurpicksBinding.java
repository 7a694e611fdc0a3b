/*
 * Gives typed access to the two children of the listitem_product_ourpicks layout, a RecyclerView
 * and a TextView under a ConstraintLayout root. Both inflate overloads build the view tree and
 * then call bind. bind looks up each child by id, and either builds the object or throws, naming
 * the first id it could not find.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemProductOurpicksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recommendedList;

  @NonNull
  public final TextView recommendedTitle;

  private ListitemProductOurpicksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recommendedList, @NonNull TextView recommendedTitle) {
    this.rootView = rootView;
    this.recommendedList = recommendedList;
    this.recommendedTitle = recommendedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductOurpicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductOurpicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout parameters, while false keeps the
    // new view detached until addView below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.listitem_product_ourpicks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductOurpicksBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.recommended_list;
      RecyclerView recommendedList = ViewBindings.findChildViewById(rootView, id);
      if (recommendedList == null) {
        break missingId;
      }

      id = R.id.recommended_title;
      TextView recommendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListitemProductOurpicksBinding((ConstraintLayout) rootView, recommendedList,
          recommendedTitle);
    }
    // This is reached only through a break, so id holds the lookup that failed. For example, with
    // recommended_list present and recommended_title absent, the message names recommended_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
