/*
 * Gives typed access to the two buttons in the dialog_product_not_found layout. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up addProduct and then later
 * below the root, and only when both are found does it cast the root to LinearLayout and build the
 * binding. bind can also be called on a view that was inflated elsewhere.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

/**
 * Layout binding for {@link LinearLayout}
 */
public final class DialogProductNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addProduct;

  @NonNull
  public final Button later;

  private DialogProductNotFoundBinding(@NonNull LinearLayout rootView, @NonNull Button addProduct,
      @NonNull Button later) {
    this.rootView = rootView;
    this.addProduct = addProduct;
    this.later = later;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params; attaching is done by hand below, and attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_product_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductNotFoundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addProduct;
      Button addProduct = ViewBindings.findChildViewById(rootView, id);
      if (addProduct == null) {
        break missingId;
      }

      id = R.id.later;
      Button later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      return new DialogProductNotFoundBinding((LinearLayout) rootView, addProduct, later);
    }
    // id still holds the lookup that failed; e.g. a missing later button gives a message ending in
    // "com.evderia.thinkdirtyapp:id/later".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
