/*
 * A Dagger members injector that sets the tdPrefs and userPrefs fields of a
 * PurchaseConfirmationDialog. injectMembers resolves both providers on every call and writes the
 * results through the static inject methods. Those methods assign directly and can be called on
 * their own.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.purchase_confirmation;

import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseConfirmationDialog_MembersInjector implements MembersInjector<PurchaseConfirmationDialog> {
  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  /**
   * This only stores the providers; nothing is resolved until injectMembers.
   */
  public PurchaseConfirmationDialog_MembersInjector(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<PurchaseConfirmationDialog> create(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new PurchaseConfirmationDialog_MembersInjector(tdPrefsProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(PurchaseConfirmationDialog instance) {
    // tdPrefs is set first, so if its provider throws, userPrefs is left unset.
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectTdPrefs(PurchaseConfirmationDialog instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectUserPrefs(PurchaseConfirmationDialog instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
