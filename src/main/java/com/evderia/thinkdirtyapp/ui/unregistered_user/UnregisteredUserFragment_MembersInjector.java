/*
 * Fills the four dependency fields of an UnregisteredUserFragment under Dagger's MembersInjector
 * contract. The constructor or create stores one provider per dependency; injectMembers then pulls
 * a value from each provider and hands it to the matching static setter, which writes the
 * fragment's field directly. The static setters also serve a caller that already holds a value and
 * wants to set one field without any provider.
 */
package com.evderia.thinkdirtyapp.ui.unregistered_user;

import com.evderia.thinkdirtyapp.repositories.user.SignInRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnregisteredUserFragment_MembersInjector implements MembersInjector<UnregisteredUserFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches afresh; whether that
   * yields a new or a shared object depends on the provider's scope.
   */
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public UnregisteredUserFragment_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<UnregisteredUserFragment> create(Provider<UserPrefs> userPrefsProvider,
      Provider<TdPrefs> tdPrefsProvider,
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new UnregisteredUserFragment_MembersInjector(userPrefsProvider, tdPrefsProvider, signInRepositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(UnregisteredUserFragment instance) {
    // Fields are set one at a time in this order; if a provider throws, the fields after it stay
    // unset.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectSignInRepository(instance, signInRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectUserPrefs(UnregisteredUserFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectTdPrefs(UnregisteredUserFragment instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectSignInRepository(UnregisteredUserFragment instance, SignInRepository signInRepository) {
    instance.signInRepository = signInRepository;
  }

  public static void injectAnalytics(UnregisteredUserFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
