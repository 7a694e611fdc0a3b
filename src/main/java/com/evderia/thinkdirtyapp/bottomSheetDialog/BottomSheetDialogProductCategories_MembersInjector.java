/*
 * Dagger members injector for BottomSheetDialogProductCategories. It holds a UserPrefs provider,
 * and on injectMembers it takes one instance from it and writes that instance straight into the
 * fragment's package-private userPrefs field.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog;

import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetDialogProductCategories_MembersInjector implements MembersInjector<BottomSheetDialogProductCategories> {
  private final Provider<UserPrefs> userPrefsProvider;

  public BottomSheetDialogProductCategories_MembersInjector(
      Provider<UserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<BottomSheetDialogProductCategories> create(
      Provider<UserPrefs> userPrefsProvider) {
    return new BottomSheetDialogProductCategories_MembersInjector(userPrefsProvider);
  }

  @Override
  public void injectMembers(BottomSheetDialogProductCategories instance) {
    // Calls get() on each injection, so the binding's scope decides whether instances are shared.
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectUserPrefs(BottomSheetDialogProductCategories instance,
      UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
