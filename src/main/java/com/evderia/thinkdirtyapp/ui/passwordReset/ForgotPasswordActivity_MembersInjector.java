/*
 * Supplies a ForgotPasswordActivity with its single request object, taken from one provider each
 * time injectMembers runs and stored through a static setter.
 */
package com.evderia.thinkdirtyapp.ui.passwordReset;

import com.evderia.thinkdirtyapp.api.TDRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<TDRequests> tdRequestsProvider;

  public ForgotPasswordActivity_MembersInjector(Provider<TDRequests> tdRequestsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(Provider<TDRequests> tdRequestsProvider) {
    return new ForgotPasswordActivity_MembersInjector(tdRequestsProvider);
  }

  /**
   * If the provider returns null or throws, tdRequests is left null or unchanged; no fallback
   * exists here.
   */
  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    injectTdRequests(instance, tdRequestsProvider.get());
  }

  public static void injectTdRequests(ForgotPasswordActivity instance, TDRequests tdRequests) {
    instance.tdRequests = tdRequests;
  }
}
