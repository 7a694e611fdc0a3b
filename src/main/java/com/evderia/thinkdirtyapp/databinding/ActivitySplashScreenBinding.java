/*
 * Inflates activity_splash_screen and binds six required views: three Lottie animation views and
 * three text views. inflate creates the root without attaching it, adds it to the parent when
 * asked, and then calls bind. bind checks each id in turn and leaves its labelled block at the
 * first one not found. It then throws a NullPointerException naming that id, so no partial binding
 * is ever returned.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evderia.thinkdirtyapp.R;

/**
 * Binding for activity_splash_screen: the three splash animations and the three app stats.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView shelf;

  @NonNull
  public final LottieAnimationView splashDude;

  @NonNull
  public final LottieAnimationView splashGirl;

  @NonNull
  public final TextView welcomeBrands;

  @NonNull
  public final TextView welcomeProducts;

  @NonNull
  public final TextView welcomeUsers;

  /**
   * Takes every view already found. It is reached only from bind, after all six lookups have
   * succeeded.
   */
  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView shelf, @NonNull LottieAnimationView splashDude, @NonNull LottieAnimationView splashGirl, @NonNull TextView welcomeBrands, @NonNull TextView welcomeProducts, @NonNull TextView welcomeUsers) {
    this.rootView = rootView;
    this.shelf = shelf;
    this.splashDude = splashDude;
    this.splashGirl = splashGirl;
    this.welcomeBrands = welcomeBrands;
    this.welcomeProducts = welcomeProducts;
    this.welcomeUsers = welcomeUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false returns the layout root rather than the parent. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Animations are checked before texts. A layout lacking shelf fails here, before any later
      // id is examined.
      id = R.id.shelf;
      // The search covers the root's descendants, not the root view itself.
      LottieAnimationView shelf = ViewBindings.findChildViewById(rootView, id);
      if (shelf == null) {
        break missingId;
      }

      id = R.id.splash_dude;
      LottieAnimationView splashDude = ViewBindings.findChildViewById(rootView, id);
      if (splashDude == null) {
        break missingId;
      }

      id = R.id.splash_girl;
      LottieAnimationView splashGirl = ViewBindings.findChildViewById(rootView, id);
      if (splashGirl == null) {
        break missingId;
      }

      id = R.id.welcome_brands;
      TextView welcomeBrands = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBrands == null) {
        break missingId;
      }

      id = R.id.welcome_products;
      TextView welcomeProducts = ViewBindings.findChildViewById(rootView, id);
      if (welcomeProducts == null) {
        break missingId;
      }

      id = R.id.welcome_users;
      TextView welcomeUsers = ViewBindings.findChildViewById(rootView, id);
      if (welcomeUsers == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, shelf, splashDude, splashGirl, welcomeBrands, welcomeProducts, welcomeUsers);
    }
    // For example, if welcome_users alone is absent, id is R.id.welcome_users and its
    // package:id/welcome_users name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
