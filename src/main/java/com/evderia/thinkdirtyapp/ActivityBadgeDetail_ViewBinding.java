/*
 * Looks up the badge detail screen's toolbar, badge image, title and description views and stores
 * them in the activity's fields. unbind clears those fields again. The activity must already be
 * laid out when this is constructed, and unbind may run only once per instance.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityBadgeDetail_ViewBinding implements Unbinder {
  private ActivityBadgeDetail target;

  /**
   * Searches from the window's decor view, which holds the screen's views only after
   * setContentView has run.
   */
  public ActivityBadgeDetail_ViewBinding(ActivityBadgeDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityBadgeDetail_ViewBinding(ActivityBadgeDetail target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, com.onesignal.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.imageViewBadge, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textViewBadgeTitle, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.textViewBadgeDescription, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityBadgeDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.image = null;
    target.title = null;
    target.description = null;
  }
}
