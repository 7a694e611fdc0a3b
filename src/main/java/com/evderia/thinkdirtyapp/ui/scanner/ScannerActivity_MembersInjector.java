package com.evderia.thinkdirtyapp.ui.scanner;

import com.evderia.thinkdirtyapp.repositories.product.ProductRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public ScannerActivity_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  public static MembersInjector<ScannerActivity> create(Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new ScannerActivity_MembersInjector(userPrefsProvider, analyticsProvider, productRepositoryProvider);
  }

  @Override
  public void injectMembers(ScannerActivity instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
  }

  public static void injectUserPrefs(ScannerActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(ScannerActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectProductRepository(ScannerActivity instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }
}
