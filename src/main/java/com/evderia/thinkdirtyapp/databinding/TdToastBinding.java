/*
 * Wraps the custom toast layout in typed fields: an image and a text inside a ConstraintLayout
 * root. Both inflate methods end in bind, which casts the root and then looks up the two children
 * in order. A missing child is reported by its resource name in a NullPointerException. The toast
 * field and the root field hold the same view.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evderia.thinkdirtyapp.R;

public final class TdToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled from the root in bind and not from a lookup.
   */
  @NonNull
  public final ConstraintLayout toast;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TextView toastText;

  private TdToastBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout toast,
      @NonNull ImageView toastImage, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toast = toast;
    this.toastImage = toastImage;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TdToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and adds the view only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.td_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TdToastBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any ID is checked.
      ConstraintLayout toast = (ConstraintLayout) rootView;

      id = R.id.toast_image;
      ImageView toastImage = rootView.findViewById(R.id.toast_image);
      if (toastImage == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = rootView.findViewById(R.id.toast_text);
      if (toastText == null) {
        break missingId;
      }

      // The root is cast a second time, so rootView and toast hold the same view.
      return new TdToastBinding((ConstraintLayout) rootView, toast, toastImage, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
