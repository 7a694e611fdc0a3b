/*
 * Supplies a SortFilterBottomSheetDialog with its product-filter repository and TdPrefs under
 * Dagger's MembersInjector contract. The two Providers are stored, and each is queried once per
 * injectMembers call. The results are assigned directly to the dialog's fields, so those fields
 * must be accessible from this package.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog;

import com.evderia.thinkdirtyapp.repositories.product_filters.ProductFiltersRepository;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortFilterBottomSheetDialog_MembersInjector implements MembersInjector<SortFilterBottomSheetDialog> {
  private final Provider<ProductFiltersRepository> productFiltersRepositoryProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  public SortFilterBottomSheetDialog_MembersInjector(Provider<ProductFiltersRepository> productFiltersRepositoryProvider,
      Provider<TdPrefs> tdPrefsProvider) {
    this.productFiltersRepositoryProvider = productFiltersRepositoryProvider;
    this.tdPrefsProvider = tdPrefsProvider;
  }

  public static MembersInjector<SortFilterBottomSheetDialog> create(Provider<ProductFiltersRepository> productFiltersRepositoryProvider,
      Provider<TdPrefs> tdPrefsProvider) {
    return new SortFilterBottomSheetDialog_MembersInjector(productFiltersRepositoryProvider, tdPrefsProvider);
  }

  @Override
  public void injectMembers(SortFilterBottomSheetDialog instance) {
    // The filter repository is set before the prefs. Both values come from the Providers at the
    // moment of injection.
    injectProductFiltersRepository(instance, productFiltersRepositoryProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
  }

  public static void injectProductFiltersRepository(SortFilterBottomSheetDialog instance, ProductFiltersRepository productFiltersRepository) {
    instance.productFiltersRepository = productFiltersRepository;
  }

  public static void injectTdPrefs(SortFilterBottomSheetDialog instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }
}
