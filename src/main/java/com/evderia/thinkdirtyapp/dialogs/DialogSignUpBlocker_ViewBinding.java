/*
 * Connects the sign-up blocker dialog's title, sign-up and log-in buttons, Facebook login button
 * and the terms and privacy texts to its fields from one inflated view; unbind nulls all six and
 * may run only once.
 */
package com.evderia.thinkdirtyapp.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.evderia.thinkdirtyapp.R;

public class DialogSignUpBlocker_ViewBinding implements Unbinder {
  private DialogSignUpBlocker target;

  public DialogSignUpBlocker_ViewBinding(DialogSignUpBlocker target, View source) {
    this.target = target;

    target.signUpTitle = Utils.findRequiredViewAsType(source, R.id.signUpTitle, "field 'signUpTitle'", TextView.class);
    target.signUpButton = Utils.findRequiredViewAsType(source, R.id.signUpBtn, "field 'signUpButton'", Button.class);
    // Typed as the Facebook SDK's LoginButton, so the view under R.id.fb_login must be that widget
    // rather than a plain Button, or the lookup throws.
    target.fbLoginBtn = Utils.findRequiredViewAsType(source, R.id.fb_login, "field 'fbLoginBtn'", LoginButton.class);
    target.logInBtn = Utils.findRequiredViewAsType(source, R.id.logInBtn, "field 'logInBtn'", Button.class);
    target.termsText = Utils.findRequiredViewAsType(source, R.id.terms_of_service, "field 'termsText'", TextView.class);
    target.policyText = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'policyText'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogSignUpBlocker target = this.target;
    // A repeated unbind arrives here with a null target and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signUpTitle = null;
    target.signUpButton = null;
    target.fbLoginBtn = null;
    target.logInBtn = null;
    target.termsText = null;
    target.policyText = null;
  }
}
