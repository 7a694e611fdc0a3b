/*
 * Fills the five injected properties of SubmitProductActivity: the product repository, analytics,
 * user prefs, the submission repository and the brands repository. The constructor or create
 * stores one provider per property. injectMembers asks each provider for a value and hands it to a
 * static setter that writes the activity's lateinit property directly. The activity asks for
 * injection from initializeVariables. Until then every property is unset, and reading one throws
 * UninitializedPropertyAccessException.
 */
package com.evderia.thinkdirtyapp.ui.submit_product;

import com.evderia.thinkdirtyapp.repositories.ProductSubmissionRepository;
import com.evderia.thinkdirtyapp.repositories.brands.BrandsRepository;
import com.evderia.thinkdirtyapp.repositories.product.ProductRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitProductActivity_MembersInjector
    implements MembersInjector<SubmitProductActivity> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<ProductSubmissionRepository> productSubmissionRepositoryProvider;

  private final Provider<BrandsRepository> brandsRepositoryProvider;

  public SubmitProductActivity_MembersInjector(Provider<ProductRepository> productRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<ProductSubmissionRepository> productSubmissionRepositoryProvider,
      Provider<BrandsRepository> brandsRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.productSubmissionRepositoryProvider = productSubmissionRepositoryProvider;
    this.brandsRepositoryProvider = brandsRepositoryProvider;
  }

  public static MembersInjector<SubmitProductActivity> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<ProductSubmissionRepository> productSubmissionRepositoryProvider,
      Provider<BrandsRepository> brandsRepositoryProvider) {
    return new SubmitProductActivity_MembersInjector(productRepositoryProvider, analyticsProvider, userPrefsProvider, productSubmissionRepositoryProvider, brandsRepositoryProvider);
  }

  @Override
  public void injectMembers(SubmitProductActivity instance) {
    // Makes one get() per provider each time the activity is injected. A provider that throws
    // leaves the properties after it unset, which the activity would notice only on first access.
    injectProductRepository(instance, productRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectProductSubmissionRepository(instance, productSubmissionRepositoryProvider.get());
    injectBrandsRepository(instance, brandsRepositoryProvider.get());
  }

  /**
   * Assigns the Kotlin lateinit property through its backing field, which Kotlin exposes with the
   * setter's visibility, so Java can write it directly.
   */
  public static void injectProductRepository(SubmitProductActivity instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectAnalytics(SubmitProductActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserPrefs(SubmitProductActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * Overwrites any earlier value, so a later call affects only submissions made after it.
   */
  public static void injectProductSubmissionRepository(SubmitProductActivity instance,
      ProductSubmissionRepository productSubmissionRepository) {
    instance.productSubmissionRepository = productSubmissionRepository;
  }

  public static void injectBrandsRepository(SubmitProductActivity instance,
      BrandsRepository brandsRepository) {
    instance.brandsRepository = brandsRepository;
  }
}
