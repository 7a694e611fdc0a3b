/*
 * Binds a count-and-legend list item, holding typed references to the count text, the legend's
 * color view, layout and text, and the percentage layout and text. The inflate overloads create
 * the view tree and pass it to bind. bind checks the six IDs in order and builds the binding only
 * when all are present; otherwise it throws with the name of the first missing ID.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

/**
 * The constructor is private and only bind calls it, so each of the six public fields is non-null
 * once an instance exists.
 */
public final class ListitemReportCardProductCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View legendColor;

  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final TextView legendText;

  @NonNull
  public final LinearLayout percentageLayout;

  @NonNull
  public final TextView percentageText;

  private ListitemReportCardProductCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView count, @NonNull View legendColor, @NonNull LinearLayout legendLayout,
      @NonNull TextView legendText, @NonNull LinearLayout percentageLayout,
      @NonNull TextView percentageText) {
    this.rootView = rootView;
    this.count = count;
    this.legendColor = legendColor;
    this.legendLayout = legendLayout;
    this.legendText = legendText;
    this.percentageLayout = percentageLayout;
    this.percentageText = percentageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemReportCardProductCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemReportCardProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the LayoutParams suit parent while the
    // returned view is the item root. The view is added below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_report_card_product_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemReportCardProductCountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out of this block to the throw after it.
    // If legend_layout were absent, the message would end in ":id/legend_layout", and
    // percentage_layout and percentage_text would not be checked.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.legend_color;
      View legendColor = ViewBindings.findChildViewById(rootView, id);
      if (legendColor == null) {
        break missingId;
      }

      id = R.id.legend_layout;
      LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = R.id.legend_text;
      TextView legendText = ViewBindings.findChildViewById(rootView, id);
      if (legendText == null) {
        break missingId;
      }

      id = R.id.percentage_layout;
      LinearLayout percentageLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentageLayout == null) {
        break missingId;
      }

      id = R.id.percentage_text;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ListitemReportCardProductCountBinding((ConstraintLayout) rootView, count,
          legendColor, legendLayout, legendText, percentageLayout, percentageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
