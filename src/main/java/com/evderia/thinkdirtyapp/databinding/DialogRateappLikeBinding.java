/*
 * Gives typed access to the dialog_rateapp_like layout: two buttons, dismiss and remind, plus a
 * LinearLayout held as rateFive. inflate creates the tree and calls bind. bind looks up dismiss,
 * rate_five and remind in that order under the root, and builds the binding only when all three
 * are found.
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
public final class DialogRateappLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dismiss;

  /**
   * A LinearLayout, not a Button, so click handling goes through the container; findChildViewById
   * is generic and the assignment casts to LinearLayout, so a different view type under this id
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rateFive;

  @NonNull
  public final Button remind;

  private DialogRateappLikeBinding(@NonNull LinearLayout rootView, @NonNull Button dismiss,
      @NonNull LinearLayout rateFive, @NonNull Button remind) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.rateFive = rateFive;
    this.remind = remind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateappLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateappLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the parent is used directly by addView
    // below.
    View root = inflater.inflate(R.layout.dialog_rateapp_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateappLikeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dismiss;
      Button dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // Reached only when dismiss exists; if dismiss and rate_five are both absent, the error
      // names dismiss.
      id = R.id.rate_five;
      LinearLayout rateFive = ViewBindings.findChildViewById(rootView, id);
      if (rateFive == null) {
        break missingId;
      }

      id = R.id.remind;
      Button remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups have succeeded.
      return new DialogRateappLikeBinding((LinearLayout) rootView, dismiss, rateFive, remind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
