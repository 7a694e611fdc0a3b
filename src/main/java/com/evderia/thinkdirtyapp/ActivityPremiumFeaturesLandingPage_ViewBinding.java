/*
 * Finds the toolbar in the premium features landing page and stores it in the activity's toolbar
 * field. unbind clears that field and the binding's own target reference.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityPremiumFeaturesLandingPage_ViewBinding implements Unbinder {
  private ActivityPremiumFeaturesLandingPage target;

  public ActivityPremiumFeaturesLandingPage_ViewBinding(ActivityPremiumFeaturesLandingPage target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookup throws if source has no view with the toolbar ID, or if that view is not an
   * androidx Toolbar.
   */
  public ActivityPremiumFeaturesLandingPage_ViewBinding(ActivityPremiumFeaturesLandingPage target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, com.onesignal.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ActivityPremiumFeaturesLandingPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
