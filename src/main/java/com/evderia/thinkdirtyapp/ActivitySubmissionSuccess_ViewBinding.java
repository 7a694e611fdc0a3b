/*
 * Binds a toolbar and two texts into ActivitySubmissionSuccess and nulls them in unbind, which
 * throws if it is called a second time.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivitySubmissionSuccess_ViewBinding implements Unbinder {
  private ActivitySubmissionSuccess target;

  public ActivitySubmissionSuccess_ViewBinding(ActivitySubmissionSuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySubmissionSuccess_ViewBinding(ActivitySubmissionSuccess target, View source) {
    this.target = target;

    // The toolbar id is taken from another library's R class, not this app's, so the layout must
    // use that library's id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.onesignal.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.textSubmissionSuccess1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.textSubmissionSuccess2, "field 'text2'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivitySubmissionSuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.text1 = null;
    target.text2 = null;
  }
}
