/*
 * Sets the three injected fields of FragmentSubmittedProducts from providers. create only wraps
 * the three providers; injectMembers calls get on each provider once per instance and hands each
 * result to a static setter. The order is tdPrefs, then userPrefs, then the repository.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.repositories.User.UserSubmissionsRepository;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentSubmittedProducts_MembersInjector implements MembersInjector<FragmentSubmittedProducts> {
  // Each provider is kept as given and read only inside injectMembers, so each injection gets
  // whatever instance the provider returns at that moment.
  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<UserSubmissionsRepository> userSubmissionsRepositoryProvider;

  public FragmentSubmittedProducts_MembersInjector(Provider<TdPrefs> tdPrefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<UserSubmissionsRepository> userSubmissionsRepositoryProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.userSubmissionsRepositoryProvider = userSubmissionsRepositoryProvider;
  }

  public static MembersInjector<FragmentSubmittedProducts> create(
      Provider<TdPrefs> tdPrefsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<UserSubmissionsRepository> userSubmissionsRepositoryProvider) {
    return new FragmentSubmittedProducts_MembersInjector(tdPrefsProvider, userPrefsProvider, userSubmissionsRepositoryProvider);
  }

  @Override
  public void injectMembers(FragmentSubmittedProducts instance) {
    // FragmentSubmittedProducts calls this through its component in onCreate, so all three fields
    // are set before onCreateView reads them.
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectUserSubmissionsRepository(instance, userSubmissionsRepositoryProvider.get());
  }

  // The static setters assign a single package-private field directly; a caller can use them on
  // its own without an injector instance.
  public static void injectTdPrefs(FragmentSubmittedProducts instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectUserPrefs(FragmentSubmittedProducts instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserSubmissionsRepository(FragmentSubmittedProducts instance,
      UserSubmissionsRepository userSubmissionsRepository) {
    instance.userSubmissionsRepository = userSubmissionsRepository;
  }
}
