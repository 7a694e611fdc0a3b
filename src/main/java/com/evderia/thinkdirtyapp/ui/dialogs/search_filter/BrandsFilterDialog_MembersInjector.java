/*
 * A Dagger members injector that sets the productFiltersRepository field of a BrandsFilterDialog.
 * injectMembers asks the stored provider for a repository on each call. The static
 * injectProductFiltersRepository assigns it directly, so a caller can also pass any repository
 * without a provider.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.search_filter;

import com.evderia.thinkdirtyapp.repositories.product_filters.ProductFiltersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandsFilterDialog_MembersInjector implements MembersInjector<BrandsFilterDialog> {
  private final Provider<ProductFiltersRepository> productFiltersRepositoryProvider;

  /**
   * Keeping the provider instead of a repository defers resolution until injection actually
   * happens.
   */
  public BrandsFilterDialog_MembersInjector(Provider<ProductFiltersRepository> productFiltersRepositoryProvider) {
    this.productFiltersRepositoryProvider = productFiltersRepositoryProvider;
  }

  public static MembersInjector<BrandsFilterDialog> create(Provider<ProductFiltersRepository> productFiltersRepositoryProvider) {
    return new BrandsFilterDialog_MembersInjector(productFiltersRepositoryProvider);
  }

  @Override
  public void injectMembers(BrandsFilterDialog instance) {
    injectProductFiltersRepository(instance, productFiltersRepositoryProvider.get());
  }

  public static void injectProductFiltersRepository(BrandsFilterDialog instance, ProductFiltersRepository productFiltersRepository) {
    instance.productFiltersRepository = productFiltersRepository;
  }
}
