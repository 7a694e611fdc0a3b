/*
 * Fills four injected fields of a SignUpDetailsFragment from Dagger providers. The providers are
 * stored at construction or by create and are only queried when injectMembers runs. injectMembers
 * hands each result to a static setter that writes the fragment's field directly. Because the
 * setters assign the fields from outside the fragment, those fields cannot be private.
 */
package com.evderia.thinkdirtyapp.ui.registration;

import com.evderia.thinkdirtyapp.repositories.user.AccountValidationRepository;
import com.evderia.thinkdirtyapp.repositories.user.MailchimpListRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpDetailsFragment_MembersInjector implements MembersInjector<SignUpDetailsFragment> {
  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<MailchimpListRepository> mailchimpListRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountValidationRepository> accountValidationRepositoryProvider;

  /**
   * A null provider is stored as it is and only fails, with a NullPointerException, when
   * injectMembers calls get on it.
   */
  public SignUpDetailsFragment_MembersInjector(Provider<TdPrefs> tdPrefsProvider,
      Provider<MailchimpListRepository> mailchimpListRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountValidationRepository> accountValidationRepositoryProvider) {
    this.tdPrefsProvider = tdPrefsProvider;
    this.mailchimpListRepositoryProvider = mailchimpListRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountValidationRepositoryProvider = accountValidationRepositoryProvider;
  }

  /**
   * Returns the same injector the constructor builds, typed as the interface.
   */
  public static MembersInjector<SignUpDetailsFragment> create(Provider<TdPrefs> tdPrefsProvider,
      Provider<MailchimpListRepository> mailchimpListRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountValidationRepository> accountValidationRepositoryProvider) {
    return new SignUpDetailsFragment_MembersInjector(tdPrefsProvider, mailchimpListRepositoryProvider, analyticsProvider, accountValidationRepositoryProvider);
  }

  @Override
  public void injectMembers(SignUpDetailsFragment instance) {
    // Each get runs on every injectMembers call; if one throws, the fields set before it keep
    // their values and the later ones stay unset.
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectMailchimpListRepository(instance, mailchimpListRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAccountValidationRepository(instance, accountValidationRepositoryProvider.get());
  }

  /**
   * Usable alone when the value is already at hand; it overwrites whatever the field held before.
   */
  public static void injectTdPrefs(SignUpDetailsFragment instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectMailchimpListRepository(SignUpDetailsFragment instance, MailchimpListRepository mailchimpListRepository) {
    instance.mailchimpListRepository = mailchimpListRepository;
  }

  public static void injectAnalytics(SignUpDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAccountValidationRepository(SignUpDetailsFragment instance, AccountValidationRepository accountValidationRepository) {
    instance.accountValidationRepository = accountValidationRepository;
  }
}
