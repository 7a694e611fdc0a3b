/*
 * Fills the @Inject searchProductRepository field of a ProductCategoriesAdapter from a Provider.
 * injectMembers asks the provider for a value each time it runs, while the static
 * injectSearchProductRepository assigns an instance the caller already holds. Both write the
 * package-visible field directly, which works because this class is in the adapter's package.
 */
package com.evderia.thinkdirtyapp.adapter;

import com.evderia.thinkdirtyapp.repositories.SearchProductRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductCategoriesAdapter_MembersInjector implements MembersInjector<ProductCategoriesAdapter> {
  private final Provider<SearchProductRepository> searchProductRepositoryProvider;

  public ProductCategoriesAdapter_MembersInjector(
      Provider<SearchProductRepository> searchProductRepositoryProvider) {
    this.searchProductRepositoryProvider = searchProductRepositoryProvider;
  }

  public static MembersInjector<ProductCategoriesAdapter> create(
      Provider<SearchProductRepository> searchProductRepositoryProvider) {
    return new ProductCategoriesAdapter_MembersInjector(searchProductRepositoryProvider);
  }

  @Override
  public void injectMembers(ProductCategoriesAdapter instance) {
    // The provider is asked on every call, so what is injected depends on how the provider is
    // bound.
    injectSearchProductRepository(instance, searchProductRepositoryProvider.get());
  }

  public static void injectSearchProductRepository(ProductCategoriesAdapter instance,
      SearchProductRepository searchProductRepository) {
    instance.searchProductRepository = searchProductRepository;
  }
}
