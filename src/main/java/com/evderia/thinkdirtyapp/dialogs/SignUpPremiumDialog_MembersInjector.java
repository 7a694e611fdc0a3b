/*
 * Dagger members injector for SignUpPremiumDialog that fills the userPrefs, tdPrefs and
 * userRepository fields on a dialog that already exists. Each injectMembers call pulls one value
 * from each provider and passes it to the static setter for that field. The setters write the
 * fields directly and can be used on their own, for example to place a test double into a single
 * field.
 */
package com.evderia.thinkdirtyapp.dialogs;

import com.evderia.thinkdirtyapp.repositories.User.UserRepository;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpPremiumDialog_MembersInjector implements MembersInjector<SignUpPremiumDialog> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SignUpPremiumDialog_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider, Provider<UserRepository> userRepositoryProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SignUpPremiumDialog> create(Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider, Provider<UserRepository> userRepositoryProvider) {
    return new SignUpPremiumDialog_MembersInjector(userPrefsProvider, tdPrefsProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(SignUpPremiumDialog instance) {
    // Order is userPrefs, tdPrefs, userRepository. A failing provider leaves the earlier fields
    // set and the later ones unchanged.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserPrefs(SignUpPremiumDialog instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(SignUpPremiumDialog instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectUserRepository(SignUpPremiumDialog instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
