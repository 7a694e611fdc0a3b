/*
 * Wraps the activity_forgot_pass layout in typed fields. inflate inflates the layout and hands its
 * root to bind. bind looks up six child views by id and passes them, with the root cast to
 * LinearLayout, to the private constructor. A missing id makes bind throw, so any built object
 * holds every view.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evderia.thinkdirtyapp.R;

public final class ActivityForgotPassBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonResetPass;

  @NonNull
  public final TextView textfindAccount;

  @NonNull
  public final TextView textfindAccountDescription;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText usernameEmail;

  @NonNull
  public final TextInputLayout usernameEmailLayout;

  /**
   * Reached only from bind, after every lookup has succeeded, so no argument is null.
   */
  private ActivityForgotPassBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonResetPass, @NonNull TextView textfindAccount,
      @NonNull TextView textfindAccountDescription, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText usernameEmail, @NonNull TextInputLayout usernameEmailLayout) {
    this.rootView = rootView;
    this.buttonResetPass = buttonResetPass;
    this.textfindAccount = textfindAccount;
    this.textfindAccountDescription = textfindAccountDescription;
    this.toolbar = toolbar;
    this.usernameEmail = usernameEmail;
    this.usernameEmailLayout = usernameEmailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument false keeps the inflater from attaching the root. A non-null parent still
    // lets it supply layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_forgot_pass, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block ends normally only through the return at its end. Each break leaves in id the
    // value just assigned, which is the id of the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. If both buttonResetPass and
      // toolbar are absent, only buttonResetPass is reported.
      id = R.id.buttonResetPass;
      MaterialButton buttonResetPass = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetPass == null) {
        break missingId;
      }

      id = R.id.textfindAccount;
      TextView textfindAccount = ViewBindings.findChildViewById(rootView, id);
      if (textfindAccount == null) {
        break missingId;
      }

      id = R.id.textfindAccountDescription;
      TextView textfindAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (textfindAccountDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityForgotPassBinding((LinearLayout) rootView, buttonResetPass,
          textfindAccount, textfindAccountDescription, toolbar, usernameEmail, usernameEmailLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
