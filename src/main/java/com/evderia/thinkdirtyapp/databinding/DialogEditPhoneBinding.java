/*
 * Binds the dialog_edit_phone layout, exposing a done control, the phone input and a
 * TextInputLayout. inflate creates the tree and passes it to bind, which checks done_btn, phone
 * and phone_layout in that order and builds the holder around the LinearLayout root.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evderia.thinkdirtyapp.R;

public final class DialogEditPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doneBtn;

  /**
   * phone and phoneLayout are separate references; this class reads and validates nothing, so any
   * formatting or error display on them is handled by callers.
   */
  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  private DialogEditPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView doneBtn,
      @NonNull TextInputEditText phone, @NonNull TextInputLayout phoneLayout) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView runs only when attachToParent is true,
    // and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Order matters for the message: a layout that has phone but lacks done_btn fails at the first
    // check, so the message names done_btn even though phone exists.
    missingId: {
      id = R.id.done_btn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException here.
      return new DialogEditPhoneBinding((LinearLayout) rootView, doneBtn, phone, phoneLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
