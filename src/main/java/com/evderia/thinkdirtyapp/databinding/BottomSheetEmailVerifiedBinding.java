/*
 * Wraps R.layout.bottom_sheet_email_verified so that its continue button can be reached as a typed
 * field. inflate builds the tree and calls bind, which either finds the button and returns the
 * binding or throws a NullPointerException naming the missing ID.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binds bottom_sheet_email_verified, the sheet confirming the verified email.
 */
public final class BottomSheetEmailVerifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueBtn;

  private BottomSheetEmailVerifiedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton continueBtn) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEmailVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEmailVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the sheet's root, which bind needs; the
    // optional parent only lends layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_email_verified, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEmailVerifiedBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID a failure can report is continue_btn.
    missingId: {
      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new BottomSheetEmailVerifiedBinding((LinearLayout) rootView, continueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
