/*
 * Gives a ProductCategoriesBottomSheetDialog its UserPrefs under Dagger's MembersInjector
 * contract. The Provider is stored, and it is asked for a value only when injectMembers runs.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog;

import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCategoriesBottomSheetDialog_MembersInjector implements MembersInjector<ProductCategoriesBottomSheetDialog> {
  private final Provider<UserPrefs> userPrefsProvider;

  public ProductCategoriesBottomSheetDialog_MembersInjector(Provider<UserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<ProductCategoriesBottomSheetDialog> create(Provider<UserPrefs> userPrefsProvider) {
    return new ProductCategoriesBottomSheetDialog_MembersInjector(userPrefsProvider);
  }

  @Override
  public void injectMembers(ProductCategoriesBottomSheetDialog instance) {
    // The value is fetched at injection time and written directly into the dialog's userPrefs
    // field.
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectUserPrefs(ProductCategoriesBottomSheetDialog instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
