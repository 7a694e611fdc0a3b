/*
 * Binds the fragment_change_password layout: three password input fields, a forgot-password text,
 * a save button and an included requirements view wrapped in its own binding. Callers get a holder
 * from either inflate overload or from bind on an existing root. bind resolves the children in a
 * fixed order and converts the included view through its binding's bind. It throws at the first
 * missing child, naming its ID, and otherwise returns a holder whose references never change.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.evderia.thinkdirtyapp.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three password inputs share one type and are told apart only by the IDs resolved in bind.
   */
  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextInputEditText newPassword;

  /**
   * Nested binding created by ViewPasswordRequirementsBinding.bind; its views are reached through
   * it rather than directly.
   */
  @NonNull
  public final ViewPasswordRequirementsBinding passwordRequirementLayout;

  @NonNull
  public final MaterialButton saveBtn;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText confirmPassword, @NonNull TextInputEditText currentPassword,
      @NonNull TextView forgotPassword, @NonNull TextInputEditText newPassword,
      @NonNull ViewPasswordRequirementsBinding passwordRequirementLayout,
      @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.currentPassword = currentPassword;
    this.forgotPassword = forgotPassword;
    this.newPassword = newPassword;
    this.passwordRequirementLayout = passwordRequirementLayout;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is false in this call, inflate returns the layout's root; the manual
    // addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view: for example, if new_password is absent, the three
    // earlier fields are found and the message names new_password.
    missingId: {
      id = R.id.confirm_password;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.current_password;
      TextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.password_requirement_layout;
      View passwordRequirementLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequirementLayout == null) {
        break missingId;
      }
      // Only the included root is checked here; the nested bind deals with the views inside it and
      // raises its own failures.
      ViewPasswordRequirementsBinding binding_passwordRequirementLayout = ViewPasswordRequirementsBinding.bind(passwordRequirementLayout);

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails at this cast with
      // ClassCastException.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, confirmPassword,
          currentPassword, forgotPassword, newPassword, binding_passwordRequirementLayout, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
