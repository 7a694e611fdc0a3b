/*
 * Dagger members injector for BottomSheetDialogPurchaseConfirmation. Its injectMembers takes one
 * TdPrefs from the provider and assigns it to the fragment's package-private tdPrefs field, which
 * the terms link later reads remote config from.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog;

import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetDialogPurchaseConfirmation_MembersInjector implements MembersInjector<BottomSheetDialogPurchaseConfirmation> {
  private final Provider<TdPrefs> tdPrefsProvider;

  public BottomSheetDialogPurchaseConfirmation_MembersInjector(Provider<TdPrefs> tdPrefsProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
  }

  public static MembersInjector<BottomSheetDialogPurchaseConfirmation> create(
      Provider<TdPrefs> tdPrefsProvider) {
    return new BottomSheetDialogPurchaseConfirmation_MembersInjector(tdPrefsProvider);
  }

  @Override
  public void injectMembers(BottomSheetDialogPurchaseConfirmation instance) {
    // Takes a value from the provider on every call, so the binding's scope decides whether
    // instances are shared.
    injectTdPrefs(instance, tdPrefsProvider.get());
  }

  public static void injectTdPrefs(BottomSheetDialogPurchaseConfirmation instance,
      TdPrefs tdPrefs) {
    // This is a direct field write, so it works only because this class is in the fragment's
    // package.
    instance.tdPrefs = tdPrefs;
  }
}
