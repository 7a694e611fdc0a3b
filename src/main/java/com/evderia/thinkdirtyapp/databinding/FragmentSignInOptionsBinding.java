/*
 * Wraps the sign-in options layout so callers reach each of its views through a typed final field
 * instead of repeated lookups. The layout is a ScrollView holding username-or-email and password
 * text fields, four sign-in buttons (three MaterialButtons and one Button), divider views and
 * several text links. Both inflate overloads build the tree from R.layout.fragment_sign_in_options
 * and hand its root to bind. bind looks up every required child by id in a fixed order and calls
 * the private constructor only once all fifteen are found. A missing child ends bind with a
 * NullPointerException naming the first absent id, so a constructed instance never holds a null
 * view.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evderia.thinkdirtyapp.R;

public final class FragmentSignInOptionsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type is narrowed from View to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton appleSignInBtn;

  @NonNull
  public final MaterialButton facebookSignInBtn;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Button googleSignIn;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final ConstraintLayout orLayout;

  @NonNull
  public final TextView orText;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView premiumSignUpText;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final MaterialButton signInBtn;

  @NonNull
  public final TextView signUpLayout;

  @NonNull
  public final TextInputEditText usernameEmail;

  @NonNull
  public final TextInputLayout usernameEmailLayout;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null; the arguments are stored as given.
   */
  private FragmentSignInOptionsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton appleSignInBtn, @NonNull MaterialButton facebookSignInBtn,
      @NonNull TextView forgotPassword, @NonNull Button googleSignIn, @NonNull View leftDivider,
      @NonNull ConstraintLayout orLayout, @NonNull TextView orText,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout,
      @NonNull TextView premiumSignUpText, @NonNull View rightDivider,
      @NonNull MaterialButton signInBtn, @NonNull TextView signUpLayout,
      @NonNull TextInputEditText usernameEmail, @NonNull TextInputLayout usernameEmailLayout) {
    this.rootView = rootView;
    this.appleSignInBtn = appleSignInBtn;
    this.facebookSignInBtn = facebookSignInBtn;
    this.forgotPassword = forgotPassword;
    this.googleSignIn = googleSignIn;
    this.leftDivider = leftDivider;
    this.orLayout = orLayout;
    this.orText = orText;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.premiumSignUpText = premiumSignUpText;
    this.rightDivider = rightDivider;
    this.signInBtn = signInBtn;
    this.signUpLayout = signUpLayout;
    this.usernameEmail = usernameEmail;
    this.usernameEmailLayout = usernameEmailLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same root passed to bind or produced by inflate, typed as ScrollView so callers
    // can use scroll methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentSignInOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent LayoutParams and stays unattached, leaving the caller
    // to add it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // while still returning the layout root. With true it would return parent itself, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_sign_in_options, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInOptionsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it still holds the id of the view that was
    // not found.
    int id;
    // Labeled block: a failed lookup breaks to the error path below, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.apple_sign_in_btn;
      // findChildViewById searches the descendants of rootView and takes its return type from this
      // assignment. A view with the right id but a different class therefore fails here with
      // ClassCastException rather than the missing-id message.
      MaterialButton appleSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (appleSignInBtn == null) {
        break missingId;
      }

      id = R.id.facebook_sign_in_btn;
      MaterialButton facebookSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookSignInBtn == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.googleSignIn;
      Button googleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (googleSignIn == null) {
        break missingId;
      }

      id = R.id.left_divider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.or_layout;
      ConstraintLayout orLayout = ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
        break missingId;
      }

      id = R.id.or_text;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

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

      id = R.id.right_divider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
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

      // The root cast runs only after every child is found; a root that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentSignInOptionsBinding((ScrollView) rootView, appleSignInBtn,
          facebookSignInBtn, forgotPassword, googleSignIn, leftDivider, orLayout, orText, password,
          passwordLayout, premiumSignUpText, rightDivider, signInBtn, signUpLayout, usernameEmail,
          usernameEmailLayout);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if
    // forgot_password is absent after both buttons were found, the message ends in
    // :id/forgot_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
