/*
 * Fills three fields of an ExpirationActivity: the expiry list store, the expiry repository and
 * the analytics helper. The static create method and the constructor only keep the providers, and
 * nothing is fetched until injectMembers runs. Each injectMembers call asks every provider for a
 * value once and hands it to the matching static setter. Those setters write straight into the
 * activity's fields, so the fields must stay visible to this package.
 */
package com.evderia.thinkdirtyapp.ui.productExpiry;

import com.evderia.thinkdirtyapp.model.db.lists.DBListProductExpiry;
import com.evderia.thinkdirtyapp.repositories.lists.ProductExpiryRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpirationActivity_MembersInjector implements MembersInjector<ExpirationActivity> {
  private final Provider<DBListProductExpiry> dbListProductExpiryProvider;

  private final Provider<ProductExpiryRepository> productExpiryRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public ExpirationActivity_MembersInjector(Provider<DBListProductExpiry> dbListProductExpiryProvider,
      Provider<ProductExpiryRepository> productExpiryRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.dbListProductExpiryProvider = dbListProductExpiryProvider;
    this.productExpiryRepositoryProvider = productExpiryRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ExpirationActivity> create(Provider<DBListProductExpiry> dbListProductExpiryProvider,
      Provider<ProductExpiryRepository> productExpiryRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new ExpirationActivity_MembersInjector(dbListProductExpiryProvider, productExpiryRepositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ExpirationActivity instance) {
    // Fields are set in this order. If a provider's get throws, the fields already set keep their
    // new values and the later ones stay as they were.
    injectDbListProductExpiry(instance, dbListProductExpiryProvider.get());
    injectProductExpiryRepository(instance, productExpiryRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectDbListProductExpiry(ExpirationActivity instance, DBListProductExpiry dbListProductExpiry) {
    instance.dbListProductExpiry = dbListProductExpiry;
  }

  public static void injectProductExpiryRepository(ExpirationActivity instance, ProductExpiryRepository productExpiryRepository) {
    instance.productExpiryRepository = productExpiryRepository;
  }

  public static void injectAnalytics(ExpirationActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
