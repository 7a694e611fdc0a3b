/*
 * A Dagger members injector for CategoriesFilterDialog's two injected fields, the filters
 * repository and the user prefs. injectMembers resolves both providers on every call and passes
 * the values to the static methods. Each static method assigns its own field and nothing else, so
 * either can be used separately.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.search_filter;

import com.evderia.thinkdirtyapp.repositories.product_filters.ProductFiltersRepository;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesFilterDialog_MembersInjector implements MembersInjector<CategoriesFilterDialog> {
  private final Provider<ProductFiltersRepository> productFiltersRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  /**
   * The constructor only stores the providers, so no dependency is created when the injector
   * itself is built.
   */
  public CategoriesFilterDialog_MembersInjector(Provider<ProductFiltersRepository> productFiltersRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.productFiltersRepositoryProvider = productFiltersRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<CategoriesFilterDialog> create(Provider<ProductFiltersRepository> productFiltersRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new CategoriesFilterDialog_MembersInjector(productFiltersRepositoryProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(CategoriesFilterDialog instance) {
    // The repository is set before the prefs; a provider that throws here leaves userPrefs unset.
    injectProductFiltersRepository(instance, productFiltersRepositoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectProductFiltersRepository(CategoriesFilterDialog instance, ProductFiltersRepository productFiltersRepository) {
    instance.productFiltersRepository = productFiltersRepository;
  }

  public static void injectUserPrefs(CategoriesFilterDialog instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
