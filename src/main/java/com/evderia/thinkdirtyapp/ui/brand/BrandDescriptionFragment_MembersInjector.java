/*
 * Sets the analytics field of a BrandDescriptionFragment from a Dagger Provider. create wraps the
 * provider. Each injectMembers call takes one Analytics from the provider and hands it to
 * injectAnalytics, which other code can also call directly with a ready value.
 */
package com.evderia.thinkdirtyapp.ui.brand;

import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandDescriptionFragment_MembersInjector implements MembersInjector<BrandDescriptionFragment> {
  private final Provider<Analytics> analyticsProvider;

  public BrandDescriptionFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BrandDescriptionFragment> create(Provider<Analytics> analyticsProvider) {
    return new BrandDescriptionFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BrandDescriptionFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BrandDescriptionFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
