/*
 * Injects a SubmittedProductsFragment's UserPrefs and SubmittedProductsRepository. create stores
 * the two providers, and injectMembers resolves them, first preferences and then the repository,
 * writing each into its field through a static inject method.
 */
package com.evderia.thinkdirtyapp.ui.history;

import com.evderia.thinkdirtyapp.repositories.history.SubmittedProductsRepository;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmittedProductsFragment_MembersInjector implements MembersInjector<SubmittedProductsFragment> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<SubmittedProductsRepository> submittedProductsRepositoryProvider;

  public SubmittedProductsFragment_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<SubmittedProductsRepository> submittedProductsRepositoryProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.submittedProductsRepositoryProvider = submittedProductsRepositoryProvider;
  }

  public static MembersInjector<SubmittedProductsFragment> create(Provider<UserPrefs> userPrefsProvider,
      Provider<SubmittedProductsRepository> submittedProductsRepositoryProvider) {
    return new SubmittedProductsFragment_MembersInjector(userPrefsProvider, submittedProductsRepositoryProvider);
  }

  @Override
  public void injectMembers(SubmittedProductsFragment instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectSubmittedProductsRepository(instance, submittedProductsRepositoryProvider.get());
  }

  public static void injectUserPrefs(SubmittedProductsFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectSubmittedProductsRepository(SubmittedProductsFragment instance, SubmittedProductsRepository submittedProductsRepository) {
    instance.submittedProductsRepository = submittedProductsRepository;
  }
}
