/*
 * Copies the views of the layout shown to users who are not signed in into fields of the fragment,
 * looking each one up by resource id. unbind sets every one of those fields back to null. A
 * binding instance serves one target and drops its reference first, so a second unbind throws.
 */
package com.evderia.thinkdirtyapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.evderia.thinkdirtyapp.R;

public class UnregisteredUserFragment_ViewBinding implements Unbinder {
  private UnregisteredUserFragment target;

  public UnregisteredUserFragment_ViewBinding(UnregisteredUserFragment target, View source) {
    this.target = target;

    target.blockerLayout = Utils.findRequiredViewAsType(source, R.id.blocker, "field 'blockerLayout'", ConstraintLayout.class);
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fb_login, "field 'fbLoginButton'", LoginButton.class);
    target.signUp = Utils.findRequiredViewAsType(source, R.id.unregisteredProdSignUp, "field 'signUp'", Button.class);
    target.signIn = Utils.findRequiredViewAsType(source, R.id.unregisteredProdSignIn, "field 'signIn'", Button.class);
    // The container is bound as a plain View with no type check. The other fields are cast to
    // their declared widget classes, and the lookup fails if the found view has another type.
    target.unregisteredContainer = Utils.findRequiredView(source, R.id.unregisteredProductLayout, "field 'unregisteredContainer'");
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.signupIngredient, "field 'msgTitle'", TextView.class);
    target.termsText = Utils.findRequiredViewAsType(source, R.id.terms_of_service, "field 'termsText'", TextView.class);
    target.policyText = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'policyText'", TextView.class);
  }

  @Override
  public void unbind() {
    UnregisteredUserFragment target = this.target;
    // Guards against a double unbind. After the fields below are cleared, the fragment keeps no
    // references to the views of the destroyed layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockerLayout = null;
    target.fbLoginButton = null;
    target.signUp = null;
    target.signIn = null;
    target.unregisteredContainer = null;
    target.msgTitle = null;
    target.termsText = null;
    target.policyText = null;
  }
}
