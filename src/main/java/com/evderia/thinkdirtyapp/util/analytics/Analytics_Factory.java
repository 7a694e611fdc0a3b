/*
 * Lets Dagger build Analytics objects: it holds the FirebaseAnalytics provider from construction,
 * and each get() resolves that provider and wraps the result in a new Analytics.
 */
package com.evderia.thinkdirtyapp.util.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Analytics_Factory implements Factory<Analytics> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public Analytics_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public Analytics get() {
    // The provider is resolved here rather than in the constructor, so each call builds a fresh
    // Analytics and nothing is cached.
    return new Analytics(firebaseAnalyticsProvider.get());
  }

  public static Analytics_Factory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new Analytics_Factory(firebaseAnalyticsProvider);
  }
}
