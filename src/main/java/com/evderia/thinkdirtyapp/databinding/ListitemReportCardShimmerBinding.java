/*
 * Binds a list-item layout with a LinearLayout root, exposing two LinearLayout children and one
 * View found under the IDs chart1, chart2 and vs. Instances are created through inflate or bind,
 * and bind builds the object only if all three children are found.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemReportCardShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chart1;

  @NonNull
  public final LinearLayout chart2;

  /**
   * Held as plain View, so any view class under this ID passes the lookup.
   */
  @NonNull
  public final View vs;

  private ListitemReportCardShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chart1, @NonNull LinearLayout chart2, @NonNull View vs) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.vs = vs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemReportCardShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemReportCardShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the LayoutParams, but attaching waits until after inflation, so the inflated
    // root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.listitem_report_card_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemReportCardShimmerBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order, and the first null leaves the block with id still naming
    // that view. For example, id is R.id.chart2 if only chart1 exists, and the throw after the
    // block reports that ID.
    missingId: {
      id = R.id.chart1;
      LinearLayout chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.chart2;
      LinearLayout chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = R.id.vs;
      View vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListitemReportCardShimmerBinding((LinearLayout) rootView, chart1, chart2, vs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
