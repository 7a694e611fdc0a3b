/*
 * Connects the forgot-password activity to its two text views, its email field and its toolbar,
 * and releases those references on unbind.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityForgotPass_ViewBinding implements Unbinder {
  private ActivityForgotPass target;

  /**
   * Delegates to the two-argument form with the decor view, so the activity's content must be set
   * first.
   */
  public ActivityForgotPass_ViewBinding(ActivityForgotPass target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityForgotPass_ViewBinding(ActivityForgotPass target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.textfindAccount, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.textfindAccountDescription, "field 'text2'", TextView.class);
    // email is typed EditText, so a plain TextView under this ID fails the type check and throws.
    target.email = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'email'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.onesignal.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ActivityForgotPass target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.email = null;
    target.toolbar = null;
  }
}
