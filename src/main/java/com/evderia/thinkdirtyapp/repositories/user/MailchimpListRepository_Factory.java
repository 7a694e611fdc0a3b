/*
 * Hands out MailchimpListRepository objects built from just the three dependencies that lead every
 * repository constructor here: the request client, user prefs and analytics. Each get() resolves
 * all three providers and calls the constructor once, with no later field injection.
 */
package com.evderia.thinkdirtyapp.repositories.user;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailchimpListRepository_Factory implements Factory<MailchimpListRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public MailchimpListRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MailchimpListRepository get() {
    // The argument order must match the constructor signature: requests, prefs, analytics. A new
    // instance is built on every call.
    return newMailchimpListRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get());
  }

  public static MailchimpListRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new MailchimpListRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider);
  }

  public static MailchimpListRepository newMailchimpListRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics) {
    return new MailchimpListRepository(tdRequests, userPrefs, analytics);
  }
}
