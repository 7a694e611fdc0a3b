/*
 * Builds a ProductSubmissionRepository for Dagger from three providers: they are kept at
 * construction, and get() fetches one instance from each and hands them to the constructor in the
 * order tdRequests, userPrefs, amazonS3Client.
 */
package com.evderia.thinkdirtyapp.repositories;

import com.amazonaws.services.s3.AmazonS3Client;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSubmissionRepository_Factory implements Factory<ProductSubmissionRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<AmazonS3Client> amazonS3ClientProvider;

  /**
   * No provider is called here, so building the factory creates no dependencies.
   */
  public ProductSubmissionRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<AmazonS3Client> amazonS3ClientProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.amazonS3ClientProvider = amazonS3ClientProvider;
  }

  /**
   * Each call yields a new repository; the S3 client and the other dependencies are new or shared
   * as their providers make them.
   */
  @Override
  public ProductSubmissionRepository get() {
    return newProductSubmissionRepository(tdRequestsProvider.get(), userPrefsProvider.get(), amazonS3ClientProvider.get());
  }

  public static ProductSubmissionRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<AmazonS3Client> amazonS3ClientProvider) {
    return new ProductSubmissionRepository_Factory(tdRequestsProvider, userPrefsProvider, amazonS3ClientProvider);
  }

  /**
   * Skips the providers; callers pass ready-made dependencies in the constructor's order.
   */
  public static ProductSubmissionRepository newProductSubmissionRepository(TDRequests tdRequests, UserPrefs userPrefs, AmazonS3Client amazonS3Client) {
    return new ProductSubmissionRepository(tdRequests, userPrefs, amazonS3Client);
  }
}
