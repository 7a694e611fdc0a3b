/*
 * Fills ActivitySettings with its fifteen settings-screen views from a root view and nulls them
 * all in unbind. Fourteen fields are TextViews and one is a LinearLayout. Any view missing from
 * the layout makes construction throw, so the layout and these ids must stay in step.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivitySettings_ViewBinding implements Unbinder {
  private ActivitySettings target;

  public ActivitySettings_ViewBinding(ActivitySettings target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySettings_ViewBinding(ActivitySettings target, View source) {
    this.target = target;

    // Most ids share a settings prefix, but rateApp and fakeUserLayout do not, and several field
    // names differ from their ids, such as feedBack and settingsFeedback.
    target.feedBack = Utils.findRequiredViewAsType(source, R.id.settingsFeedback, "field 'feedBack'", TextView.class);
    target.quickTour = Utils.findRequiredViewAsType(source, R.id.settingsQuickTour, "field 'quickTour'", TextView.class);
    target.faq = Utils.findRequiredViewAsType(source, R.id.settingsFAQ, "field 'faq'", TextView.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.settingsPrivacy, "field 'privacy'", TextView.class);
    target.terms = Utils.findRequiredViewAsType(source, R.id.settingsTermsOfService, "field 'terms'", TextView.class);
    target.manifestos = Utils.findRequiredViewAsType(source, R.id.settingsManifestos, "field 'manifestos'", TextView.class);
    target.ratings = Utils.findRequiredViewAsType(source, R.id.settingsRatings, "field 'ratings'", TextView.class);
    target.partners = Utils.findRequiredViewAsType(source, R.id.settingsPartners, "field 'partners'", TextView.class);
    target.blog = Utils.findRequiredViewAsType(source, R.id.settingsBlog, "field 'blog'", TextView.class);
    target.changePass = Utils.findRequiredViewAsType(source, R.id.settingsChangePassword, "field 'changePass'", TextView.class);
    target.signOut = Utils.findRequiredViewAsType(source, R.id.settingsSignOut, "field 'signOut'", TextView.class);
    target.rateApp = Utils.findRequiredViewAsType(source, R.id.rateApp, "field 'rateApp'", TextView.class);
    target.notifications = Utils.findRequiredViewAsType(source, R.id.settingsNotifications, "field 'notifications'", TextView.class);
    target.manageSubs = Utils.findRequiredViewAsType(source, R.id.settingsManageSubs, "field 'manageSubs'", TextView.class);
    // This is the only field not typed as TextView, so its layout element must be a LinearLayout
    // or a subclass of it.
    target.fakeUserLayout = Utils.findRequiredViewAsType(source, R.id.fakeUserLayout, "field 'fakeUserLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivitySettings target = this.target;
    // The local copy of target lets the fields below be cleared after this.target is already null,
    // which marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedBack = null;
    target.quickTour = null;
    target.faq = null;
    target.privacy = null;
    target.terms = null;
    target.manifestos = null;
    target.ratings = null;
    target.partners = null;
    target.blog = null;
    target.changePass = null;
    target.signOut = null;
    target.rateApp = null;
    target.notifications = null;
    target.manageSubs = null;
    target.fakeUserLayout = null;
  }
}
