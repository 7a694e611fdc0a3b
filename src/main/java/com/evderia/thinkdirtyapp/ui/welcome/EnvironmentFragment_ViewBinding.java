/*
 * Fills the environment fragment's spinner and its two version text fields from its view tree by
 * id. Unbind clears them so the fragment no longer references the old views, and unbinding twice
 * throws IllegalStateException.
 */
package com.evderia.thinkdirtyapp.ui.welcome;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class EnvironmentFragment_ViewBinding implements Unbinder {
  private EnvironmentFragment target;

  public EnvironmentFragment_ViewBinding(EnvironmentFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is of a different class.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.environment_spinner, "field 'spinner'", Spinner.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.versionCode, "field 'versionCode'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
  }

  @Override
  public void unbind() {
    EnvironmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.versionCode = null;
    target.versionName = null;
  }
}
