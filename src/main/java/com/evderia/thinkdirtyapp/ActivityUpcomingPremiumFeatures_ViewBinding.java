/*
 * Binds the upcoming premium features screen into ActivityUpcomingPremiumFeatures: a description
 * text, a button and eight image parts of two figures. Construction looks each view up under a
 * root view and throws on the first one that is missing or of the wrong type. unbind reverses
 * every assignment once and refuses to run again.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityUpcomingPremiumFeatures_ViewBinding implements Unbinder {
  private ActivityUpcomingPremiumFeatures target;

  public ActivityUpcomingPremiumFeatures_ViewBinding(ActivityUpcomingPremiumFeatures target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUpcomingPremiumFeatures_ViewBinding(ActivityUpcomingPremiumFeatures target, View source) {
    this.target = target;

    // The ids use snake case while the fields use camel case, so a search by field name will not
    // find the id.
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.upcoming_feature_description, "field 'descriptionText'", TextView.class);
    target.gotItButton = Utils.findRequiredViewAsType(source, R.id.gotItButton, "field 'gotItButton'", Button.class);
    // The eyes-open and eyes-closed images are separate views for each figure, bound to separate
    // fields.
    target.dudeEyesOpen = Utils.findRequiredViewAsType(source, R.id.iap_coming_soon_dude_eyes_open, "field 'dudeEyesOpen'", ImageView.class);
    target.dudeEyesClosed = Utils.findRequiredViewAsType(source, R.id.iap_coming_soon_dude_eyes_closed, "field 'dudeEyesClosed'", ImageView.class);
    target.dudeHand = Utils.findRequiredViewAsType(source, R.id.iap_coming_soon_dude_hand, "field 'dudeHand'", ImageView.class);
    target.dudeMouth = Utils.findRequiredViewAsType(source, R.id.iap_coming_soon_dude_mouth, "field 'dudeMouth'", ImageView.class);
    target.girlEyesOpen = Utils.findRequiredViewAsType(source, R.id.iap_coming_soon_girl_eyes_open, "field 'girlEyesOpen'", ImageView.class);
    target.girlEyesClosed = Utils.findRequiredViewAsType(source, R.id.iap_coming_soon_girl_eyes_closed, "field 'girlEyesClosed'", ImageView.class);
    target.girlLeftHand = Utils.findRequiredViewAsType(source, R.id.iap_coming_soon_girl_left_hand, "field 'girlLeftHand'", ImageView.class);
    target.girlRightHand = Utils.findRequiredViewAsType(source, R.id.iap_coming_soon_girl_right_hand, "field 'girlRightHand'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityUpcomingPremiumFeatures target = this.target;
    // A second unbind finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound, covering all ten.
    target.descriptionText = null;
    target.gotItButton = null;
    target.dudeEyesOpen = null;
    target.dudeEyesClosed = null;
    target.dudeHand = null;
    target.dudeMouth = null;
    target.girlEyesOpen = null;
    target.girlEyesClosed = null;
    target.girlLeftHand = null;
    target.girlRightHand = null;
  }
}
