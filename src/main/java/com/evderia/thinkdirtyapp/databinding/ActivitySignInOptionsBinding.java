/*
 * Inflates activity_sign_in_options and looks up its ten required child views by id, plus the
 * included Google sign-in view, which gets its own nested binding. inflate always inflates without
 * attaching, optionally adds the root to the parent itself, and then passes it to bind. bind
 * checks the ids one after another and stops at the first absent one. It then throws a
 * NullPointerException that names that id's resource, so callers never receive a binding with a
 * null view.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the views of activity_sign_in_options: the email sign-in form, the Google and Facebook
 * buttons and the links.
 */
public final class ActivitySignInOptionsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(), which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton facebookSignInBtn;

  @NonNull
  public final TextView forgotPassword;

  /**
   * Holds a binding rather than a View because the included layout is bound separately in bind.
   */
  @NonNull
  public final ViewGoogleSignInBinding googleSignInView;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView premiumSignUpText;

  @NonNull
  public final MaterialButton signInBtn;

  @NonNull
  public final TextView signUpLayout;

  @NonNull
  public final TextInputEditText usernameEmail;

  @NonNull
  public final TextInputLayout usernameEmailLayout;

  private ActivitySignInOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton facebookSignInBtn, @NonNull TextView forgotPassword,
      @NonNull ViewGoogleSignInBinding googleSignInView, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView premiumSignUpText,
      @NonNull MaterialButton signInBtn, @NonNull TextView signUpLayout,
      @NonNull TextInputEditText usernameEmail, @NonNull TextInputLayout usernameEmailLayout) {
    this.rootView = rootView;
    this.facebookSignInBtn = facebookSignInBtn;
    this.forgotPassword = forgotPassword;
    this.googleSignInView = googleSignInView;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.premiumSignUpText = premiumSignUpText;
    this.signInBtn = signInBtn;
    this.signUpLayout = signUpLayout;
    this.usernameEmail = usernameEmail;
    this.usernameEmailLayout = usernameEmailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is created without parent layout
    // params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false returns the layout's own root, not the parent, so bind receives
    // the view it expects. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_sign_in_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInOptionsBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names exactly the view that was absent.
    int id;
    // Every null check breaks out of this labelled block to the single error path below. The
    // success path returns from inside the block.
    missingId: {
      id = R.id.facebook_sign_in_btn;
      // findChildViewById searches the root's descendants, not the root itself.
      MaterialButton facebookSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookSignInBtn == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.google_sign_in_view;
      View googleSignInView = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInView == null) {
        break missingId;
      }
      // The included view is bound before the remaining lookups. If it lacks its own required
      // children, the exception comes from ViewGoogleSignInBinding.bind, not from this method.
      ViewGoogleSignInBinding binding_googleSignInView = ViewGoogleSignInBinding.bind(googleSignInView);

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.premium_sign_up_text;
      TextView premiumSignUpText = ViewBindings.findChildViewById(rootView, id);
      if (premiumSignUpText == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      MaterialButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.sign_up_layout;
      TextView signUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayout == null) {
        break missingId;
      }

      id = R.id.username_email;
      TextInputEditText usernameEmail = ViewBindings.findChildViewById(rootView, id);
      if (usernameEmail == null) {
        break missingId;
      }

      id = R.id.username_email_layout;
      TextInputLayout usernameEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameEmailLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySignInOptionsBinding((ConstraintLayout) rootView, facebookSignInBtn,
          forgotPassword, binding_googleSignInView, password, passwordLayout, premiumSignUpText,
          signInBtn, signUpLayout, usernameEmail, usernameEmailLayout);
    }
    // For example, if password is absent, id is R.id.password and the message ends with the
    // resource name in package:id/password form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
