/*
 * Wraps the sign-in views in typed fields: submit button, username and password fields,
 * show-password icon, sign-up and forgot-password texts, and toolbar. Unlike the other files, this
 * layout is inflated straight into a parent the caller supplies. The parent itself then becomes
 * the binding's root. bind checks seven children in a fixed order and names the first one missing.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

import java.util.Objects;

public final class ViewSigninBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind accepts whatever view it is given and does not cast it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buttonSubmitSignin;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUsername;

  @NonNull
  public final ImageView showPassSignInButton;

  @NonNull
  public final TextView signupText;

  @NonNull
  public final TextView textForgotPass;

  @NonNull
  public final Toolbar toolbar;

  private ViewSigninBinding(@NonNull View rootView, @NonNull MaterialButton buttonSubmitSignin,
      @NonNull EditText editTextPassword, @NonNull EditText editTextUsername,
      @NonNull ImageView showPassSignInButton, @NonNull TextView signupText,
      @NonNull TextView textForgotPass, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSubmitSignin = buttonSubmitSignin;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.showPassSignInButton = showPassSignInButton;
    this.signupText = signupText;
    this.textForgotPass = textForgotPass;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSigninBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException carrying the message "parent" before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the layout's views to the parent.
    // Because of that, bind must search from the parent.
    inflater.inflate(R.layout.view_signin, parent);
    // The binding's root is the parent, so lookups run over everything under it. findViewById
    // returns the first match, so a duplicate ID elsewhere in the parent could be bound instead.
    return bind(parent);
  }

  @NonNull
  public static ViewSigninBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The seven lookups run in this order, and the first null leaves the block with id naming that
    // view. If both password and username are missing, only editTextPassword is reported.
    missingId: {
      id = R.id.buttonSubmitSignin;
      MaterialButton buttonSubmitSignin = rootView.findViewById(R.id.buttonSubmitSignin);
      if (buttonSubmitSignin == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = rootView.findViewById(R.id.editTextPassword);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextUsername;
      EditText editTextUsername = rootView.findViewById(R.id.editTextUsername);
      if (editTextUsername == null) {
        break missingId;
      }

      id = R.id.show_pass_signInButton;
      ImageView showPassSignInButton = rootView.findViewById(R.id.show_pass_signInButton);
      if (showPassSignInButton == null) {
        break missingId;
      }

      id = R.id.signup_text;
      TextView signupText = rootView.findViewById(R.id.signup_text);
      if (signupText == null) {
        break missingId;
      }

      id = R.id.textForgotPass;
      TextView textForgotPass = rootView.findViewById(R.id.textForgotPass);
      if (textForgotPass == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new ViewSigninBinding(rootView, buttonSubmitSignin, editTextPassword, editTextUsername,
          showPassSignInButton, signupText, textForgotPass, toolbar);
    }
    // Converts the recorded ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
