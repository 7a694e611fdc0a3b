/*
 * Binds the single sign-up Button of the learn-more screen into ActivityLearnMore.signUp and
 * clears it on unbind. Only the field is set; no click listener is attached here.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityLearnMore_ViewBinding implements Unbinder {
  private ActivityLearnMore target;

  public ActivityLearnMore_ViewBinding(ActivityLearnMore target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityLearnMore_ViewBinding(ActivityLearnMore target, View source) {
    this.target = target;

    target.signUp = Utils.findRequiredViewAsType(source, R.id.learnMoreSignUp, "field 'signUp'", Button.class);
  }

  @Override
  public void unbind() {
    ActivityLearnMore target = this.target;
    // Guards against a second unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signUp = null;
  }
}
