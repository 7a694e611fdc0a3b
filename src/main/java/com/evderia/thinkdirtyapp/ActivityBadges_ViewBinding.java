/*
 * Binds the badge list's RecyclerView and the toolbar into an ActivityBadges instance, and nulls
 * both fields on unbind.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityBadges_ViewBinding implements Unbinder {
  private ActivityBadges target;

  public ActivityBadges_ViewBinding(ActivityBadges target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityBadges_ViewBinding(ActivityBadges target, View source) {
    this.target = target;

    // A missing ID or a view of another type makes the lookup throw, and the error message names
    // the field.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.onesignal.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ActivityBadges target = this.target;
    // Reading and clearing the target first makes a second unbind fail here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.toolbar = null;
  }
}
