/*
 * Binds the optional sign-up details layout, a ConstraintLayout root holding three EditText
 * fields, a TextView and a MaterialButton. inflate creates the view tree and defers to bind. bind
 * resolves all five children by ID under the root and either builds the binding or throws a
 * NullPointerException for the first one absent.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class FragmentSignUpOptionalDetailsBinding implements ViewBinding {
  /**
   * Holds the view given to bind after the ConstraintLayout cast, and getRoot hands back this same
   * reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText dob;

  @NonNull
  public final EditText gender;

  @NonNull
  public final TextView notNowBtn;

  @NonNull
  public final EditText phone;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * Reachable only through bind, so every stored view has passed its null check.
   */
  private FragmentSignUpOptionalDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText dob, @NonNull EditText gender, @NonNull TextView notNowBtn,
      @NonNull EditText phone, @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.dob = dob;
    this.gender = gender;
    this.notNowBtn = notNowBtn;
    this.phone = phone;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpOptionalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpOptionalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The false flag keeps inflate returning the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_optional_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpOptionalDetailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its ID.
    int id;
    // Checks run dob, gender, not_now_btn, phone, save_btn. If phone is absent, id equals
    // R.id.phone at the break and save_btn is never looked up.
    missingId: {
      id = R.id.dob;
      EditText dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.gender;
      EditText gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.not_now_btn;
      TextView notNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (notNowBtn == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // A root of any other class fails here with ClassCastException.
      return new FragmentSignUpOptionalDetailsBinding((ConstraintLayout) rootView, dob, gender,
          notNowBtn, phone, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
