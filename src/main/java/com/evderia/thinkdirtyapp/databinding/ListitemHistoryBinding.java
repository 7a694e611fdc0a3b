/*
 * Binds listitem_history, a LinearLayout row that pairs a date label with an included vertical
 * product layout. bind finds the included view by id and wraps it with
 * ListitemVerticalProductBinding.bind before looking up the date, so the history binding exposes
 * the nested one as a field rather than a raw view.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built in bind from the view found at R.id.scanned_vertical_product.
   */
  @NonNull
  public final ListitemVerticalProductBinding scannedVerticalProduct;

  @NonNull
  public final TextView textListDate;

  private ListitemHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListitemVerticalProductBinding scannedVerticalProduct,
      @NonNull TextView textListDate) {
    this.rootView = rootView;
    this.scannedVerticalProduct = scannedVerticalProduct;
    this.textListDate = textListDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row's own root, which bind needs; attaching is
    // done separately.
    View root = inflater.inflate(R.layout.listitem_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHistoryBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.scanned_vertical_product;
      // Looked up as a plain View because it is handed to the nested binding's bind rather than
      // stored directly.
      View scannedVerticalProduct = ViewBindings.findChildViewById(rootView, id);
      if (scannedVerticalProduct == null) {
        break missingId;
      }
      ListitemVerticalProductBinding binding_scannedVerticalProduct = ListitemVerticalProductBinding.bind(scannedVerticalProduct);

      // Only reached once the nested binding exists; a missing date label then reports
      // R.id.textListDate.
      id = R.id.textListDate;
      TextView textListDate = ViewBindings.findChildViewById(rootView, id);
      if (textListDate == null) {
        break missingId;
      }

      return new ListitemHistoryBinding((LinearLayout) rootView, binding_scannedVerticalProduct,
          textListDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
