/*
 * Binds the splash screen's three welcome texts and sixteen images (ten shelf products, logo,
 * shopClean, two shelves and two figures) into ActivitySplashScreen, and clears them in unbind.
 * The short constructor roots the search at the window's decor view, and the long one takes any
 * view. All nineteen lookups are required, so any missing or wrongly typed view throws
 * IllegalStateException during construction.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivitySplashScreen_ViewBinding implements Unbinder {
  private ActivitySplashScreen target;

  public ActivitySplashScreen_ViewBinding(ActivitySplashScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySplashScreen_ViewBinding(ActivitySplashScreen target, View source) {
    this.target = target;

    target.welcomeBrands = Utils.findRequiredViewAsType(source, R.id.welcomeBrands, "field 'welcomeBrands'", TextView.class);
    target.welcomeProducts = Utils.findRequiredViewAsType(source, R.id.welcomeProducts, "field 'welcomeProducts'", TextView.class);
    // The field welcomeUsers is filled from the view with id welcomeDirtyScans, so renaming either
    // side needs care.
    target.welcomeUsers = Utils.findRequiredViewAsType(source, R.id.welcomeDirtyScans, "field 'welcomeUsers'", TextView.class);
    // Each shelf_productN reads the view with id productN, for N from 1 to 10, in order.
    target.shelf_product1 = Utils.findRequiredViewAsType(source, R.id.product1, "field 'shelf_product1'", ImageView.class);
    target.shelf_product2 = Utils.findRequiredViewAsType(source, R.id.product2, "field 'shelf_product2'", ImageView.class);
    target.shelf_product3 = Utils.findRequiredViewAsType(source, R.id.product3, "field 'shelf_product3'", ImageView.class);
    target.shelf_product4 = Utils.findRequiredViewAsType(source, R.id.product4, "field 'shelf_product4'", ImageView.class);
    target.shelf_product5 = Utils.findRequiredViewAsType(source, R.id.product5, "field 'shelf_product5'", ImageView.class);
    target.shelf_product6 = Utils.findRequiredViewAsType(source, R.id.product6, "field 'shelf_product6'", ImageView.class);
    target.shelf_product7 = Utils.findRequiredViewAsType(source, R.id.product7, "field 'shelf_product7'", ImageView.class);
    target.shelf_product8 = Utils.findRequiredViewAsType(source, R.id.product8, "field 'shelf_product8'", ImageView.class);
    target.shelf_product9 = Utils.findRequiredViewAsType(source, R.id.product9, "field 'shelf_product9'", ImageView.class);
    target.shelf_product10 = Utils.findRequiredViewAsType(source, R.id.product10, "field 'shelf_product10'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.shopClean = Utils.findRequiredViewAsType(source, R.id.shopClean, "field 'shopClean'", ImageView.class);
    target.shelf1 = Utils.findRequiredViewAsType(source, R.id.shelf1, "field 'shelf1'", ImageView.class);
    target.shelf2 = Utils.findRequiredViewAsType(source, R.id.shelf2, "field 'shelf2'", ImageView.class);
    // Field names are camel case but these ids use underscores: splashDude comes from splash_dude
    // and splashGirl from splash_girl.
    target.splashDude = Utils.findRequiredViewAsType(source, R.id.splash_dude, "field 'splashDude'", ImageView.class);
    target.splashGirl = Utils.findRequiredViewAsType(source, R.id.splash_girl, "field 'splashGirl'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivitySplashScreen target = this.target;
    // Calling unbind twice ends here with IllegalStateException, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeBrands = null;
    target.welcomeProducts = null;
    target.welcomeUsers = null;
    // All nineteen fields set in the constructor are nulled, so the activity holds no view
    // references after unbind.
    target.shelf_product1 = null;
    target.shelf_product2 = null;
    target.shelf_product3 = null;
    target.shelf_product4 = null;
    target.shelf_product5 = null;
    target.shelf_product6 = null;
    target.shelf_product7 = null;
    target.shelf_product8 = null;
    target.shelf_product9 = null;
    target.shelf_product10 = null;
    target.logo = null;
    target.shopClean = null;
    target.shelf1 = null;
    target.shelf2 = null;
    target.splashDude = null;
    target.splashGirl = null;
  }
}
