/*
 * Binds the product-badges section layout: a `ConstraintLayout` root with a `RecyclerView` for the
 * badges, a title `TextView` and a divider. The `inflate` overloads create the view tree and
 * delegate to `bind`. `bind` finds the three children by id in that order and builds the binding
 * only when all exist. Otherwise it throws a `NullPointerException` naming the first absent id.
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

public final class ListitemProductBadgesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * `bind` does not configure this list, so any adapter or layout manager must be set by whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView badgeList;

  @NonNull
  public final TextView badgeTitle;

  @NonNull
  public final View divider;

  private ListitemProductBadgesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView badgeList, @NonNull TextView badgeTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.badgeList = badgeList;
    this.badgeTitle = badgeTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the section root. The optional `addView` below does the
    // attaching.
    View root = inflater.inflate(R.layout.listitem_product_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductBadgesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run `badge_list`, `badge_title`, then `divider`. If both `badge_title` and `divider`
    // are missing, the exception names `badge_title`, since `id` held that value at the break.
    missingId: {
      id = R.id.badge_list;
      RecyclerView badgeList = ViewBindings.findChildViewById(rootView, id);
      if (badgeList == null) {
        break missingId;
      }

      id = R.id.badge_title;
      TextView badgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ListitemProductBadgesBinding((ConstraintLayout) rootView, badgeList, badgeTitle,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
