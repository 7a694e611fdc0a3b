/*
 * Gives typed access to the contactUs and dismiss buttons of the dialog_rateapp_dislike layout.
 * inflate builds the view tree and passes it to bind, which finds both buttons below the root and
 * returns a binding whose getRoot gives back that same root.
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
public final class DialogRateappDislikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contactUs;

  @NonNull
  public final Button dismiss;

  private DialogRateappDislikeBinding(@NonNull LinearLayout rootView, @NonNull Button contactUs,
      @NonNull Button dismiss) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.dismiss = dismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateappDislikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateappDislikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the view joins it only through the
    // addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rateapp_dislike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateappDislikeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run contactUs then dismiss, and this order decides which id the error reports when
      // several are absent.
      id = R.id.contactUs;
      Button contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.dismiss;
      Button dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so it is reached only when both buttons were found.
      return new DialogRateappDislikeBinding((LinearLayout) rootView, contactUs, dismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
