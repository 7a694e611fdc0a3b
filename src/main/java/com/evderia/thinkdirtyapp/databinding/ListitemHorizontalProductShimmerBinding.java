/*
 * Holds typed references to a placeholder product row whose root is a LinearLayout containing one
 * card child. inflate builds the layout and passes the result to bind, which can also be called on
 * an existing view. bind finds the card child, or throws a NullPointerException naming that id.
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

public final class ListitemHorizontalProductShimmerBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as the public rootView field, because both come from the
   * one view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View cardView;

  @NonNull
  public final LinearLayout rootView;

  private ListitemHorizontalProductShimmerBinding(@NonNull LinearLayout rootView_,
      @NonNull View cardView, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.cardView = cardView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListitemHorizontalProductShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHorizontalProductShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params because attachToRoot is false. The attach below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_horizontal_product_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHorizontalProductShimmerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      View cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        id = R.id.cardView;
        break missingId;
      }

      // The root is cast a second time for the public field, so rootView_ and rootView refer to
      // one LinearLayout, and any other root type throws ClassCastException.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ListitemHorizontalProductShimmerBinding((LinearLayout) rootView, cardView,
          rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
