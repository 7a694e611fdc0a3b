/*
 * Sets the productFiltersRepository field of a CertifiersFilterDialog for Dagger. injectMembers
 * resolves the provider once per call and assigns the result through
 * injectProductFiltersRepository. That static method writes the field directly and can be called
 * with any repository instance.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.search_filter;

import com.evderia.thinkdirtyapp.repositories.product_filters.ProductFiltersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertifiersFilterDialog_MembersInjector implements MembersInjector<CertifiersFilterDialog> {
  private final Provider<ProductFiltersRepository> productFiltersRepositoryProvider;

  /**
   * Only the provider is stored, so resolution waits until injectMembers.
   */
  public CertifiersFilterDialog_MembersInjector(Provider<ProductFiltersRepository> productFiltersRepositoryProvider) {
    this.productFiltersRepositoryProvider = productFiltersRepositoryProvider;
  }

  public static MembersInjector<CertifiersFilterDialog> create(Provider<ProductFiltersRepository> productFiltersRepositoryProvider) {
    return new CertifiersFilterDialog_MembersInjector(productFiltersRepositoryProvider);
  }

  @Override
  public void injectMembers(CertifiersFilterDialog instance) {
    injectProductFiltersRepository(instance, productFiltersRepositoryProvider.get());
  }

  public static void injectProductFiltersRepository(CertifiersFilterDialog instance, ProductFiltersRepository productFiltersRepository) {
    instance.productFiltersRepository = productFiltersRepository;
  }
}
