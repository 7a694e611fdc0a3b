/*
 * Gives EmailVerificationActivity its LogoutHelper once the framework has created it.
 * injectMembers takes one value from the stored provider, and the static injectLogoutHelper writes
 * it straight into the activity's field.
 */
package com.evderia.thinkdirtyapp.ui.signup;

import com.evderia.thinkdirtyapp.util.LogoutHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailVerificationActivity_MembersInjector implements MembersInjector<EmailVerificationActivity> {
  private final Provider<LogoutHelper> logoutHelperProvider;

  public EmailVerificationActivity_MembersInjector(Provider<LogoutHelper> logoutHelperProvider) {
    this.logoutHelperProvider = logoutHelperProvider;
  }

  public static MembersInjector<EmailVerificationActivity> create(Provider<LogoutHelper> logoutHelperProvider) {
    return new EmailVerificationActivity_MembersInjector(logoutHelperProvider);
  }

  @Override
  public void injectMembers(EmailVerificationActivity instance) {
    // A new get() is made on every injectMembers call; the provider decides whether that returns a
    // fresh helper or a shared one.
    injectLogoutHelper(instance, logoutHelperProvider.get());
  }

  public static void injectLogoutHelper(EmailVerificationActivity instance, LogoutHelper logoutHelper) {
    instance.logoutHelper = logoutHelper;
  }
}
