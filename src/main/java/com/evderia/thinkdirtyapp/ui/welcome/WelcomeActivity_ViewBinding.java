/*
 * Binds the welcome screen's three statistic texts and its login button to fields of the activity,
 * and attaches click handlers that call the activity's registration, sign-in and let-me-in
 * methods. The clickable views are also kept in fields of this binding, so that unbind can detach
 * their listeners before dropping them.
 */
package com.evderia.thinkdirtyapp.ui.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.evderia.thinkdirtyapp.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View registrationButton;

  private View signInButton;

  private View letMeInButton;

  /**
   * For an activity, the whole window decor view is searched, so any id in its content layout is
   * found.
   */
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.welcomeBrands = Utils.findRequiredViewAsType(source, R.id.welcomeBrands, "field 'welcomeBrands'", TextView.class);
    target.welcomeProducts = Utils.findRequiredViewAsType(source, R.id.welcomeProducts, "field 'welcomeProducts'", TextView.class);
    target.welcomeScans = Utils.findRequiredViewAsType(source, R.id.welcomeDirtyScans, "field 'welcomeScans'", TextView.class);
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fb_login, "field 'fbLoginButton'", LoginButton.class);
    // The description names the activity method, and it appears in the error thrown when the
    // button id is missing.
    view = Utils.findRequiredView(source, R.id.buttonCreateAccount, "method 'onRegistrationBtnClick'");
    registrationButton = view;
    // A debouncing listener drops a click that arrives before the previous click has been handled,
    // so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegistrationBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSignIn, "method 'onSignInBtnClick'");
    signInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLetMeIn, "method 'onLetMeInBtnClick'");
    letMeInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLetMeInBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeBrands = null;
    target.welcomeProducts = null;
    target.welcomeScans = null;
    target.fbLoginButton = null;

    // Listeners are removed before the view fields are dropped. Otherwise the buttons would keep
    // calling into the activity after unbind.
    registrationButton.setOnClickListener(null);
    registrationButton = null;
    signInButton.setOnClickListener(null);
    signInButton = null;
    letMeInButton.setOnClickListener(null);
    letMeInButton = null;
  }
}
