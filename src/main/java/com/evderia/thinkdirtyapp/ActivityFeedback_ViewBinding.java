/*
 * Binds the feedback screen's root layout, two heading texts, the feedback EditText, the toolbar
 * and an extra TextView into ActivityFeedback, and nulls them all on unbind.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityFeedback_ViewBinding implements Unbinder {
  private ActivityFeedback target;

  public ActivityFeedback_ViewBinding(ActivityFeedback target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All six views must exist under source with the listed types. The first one that is missing or
   * mistyped makes Utils throw, and the remaining assignments never run.
   */
  public ActivityFeedback_ViewBinding(ActivityFeedback target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.headingOne = Utils.findRequiredViewAsType(source, R.id.textFeedbackOne, "field 'headingOne'", TextView.class);
    target.headingTwo = Utils.findRequiredViewAsType(source, R.id.textFeedbackTwo, "field 'headingTwo'", TextView.class);
    target.userText = Utils.findRequiredViewAsType(source, R.id.editFeedback, "field 'userText'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.onesignal.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // ocrScan is typed as TextView, so the layout's ocrIng view must be a TextView or a subclass
    // of it.
    target.ocrScan = Utils.findRequiredViewAsType(source, R.id.ocrIng, "field 'ocrScan'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityFeedback target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.headingOne = null;
    target.headingTwo = null;
    target.userText = null;
    target.toolbar = null;
    target.ocrScan = null;
  }
}
