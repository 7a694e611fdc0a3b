package com.evderia.thinkdirtyapp.ui.dialogs;

import com.evderia.thinkdirtyapp.repositories.iap.IAPRepository;
import com.evderia.thinkdirtyapp.repositories.premium.PremiumRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the five fields PremiumPageDialog declares lateinit; reading any of them before
 * injectMembers runs throws. The dialog requests injection in onCreateView, so they cannot be read
 * before then.
 */
public final class PremiumPageDialog_MembersInjector implements MembersInjector<PremiumPageDialog> {
  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<IAPRepository> iapRepositoryProvider;

  private final Provider<TdPrefs> tdPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public PremiumPageDialog_MembersInjector(Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<IAPRepository> iapRepositoryProvider, Provider<TdPrefs> tdPrefsProvider,
      Provider<Analytics> analyticsProvider, Provider<UserPrefs> userPrefsProvider) {
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.iapRepositoryProvider = iapRepositoryProvider;
    this.tdPrefsProvider = tdPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<PremiumPageDialog> create(
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<IAPRepository> iapRepositoryProvider, Provider<TdPrefs> tdPrefsProvider,
      Provider<Analytics> analyticsProvider, Provider<UserPrefs> userPrefsProvider) {
    return new PremiumPageDialog_MembersInjector(premiumRepositoryProvider, iapRepositoryProvider, tdPrefsProvider, analyticsProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(PremiumPageDialog instance) {
    // Order follows the dialog's declarations. Each get() runs once per call; as the dialog
    // injects on every onCreateView, a recreated view receives fresh results unless a provider
    // reuses its object.
    injectPremiumRepository(instance, premiumRepositoryProvider.get());
    injectIapRepository(instance, iapRepositoryProvider.get());
    injectTdPrefs(instance, tdPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectPremiumRepository(PremiumPageDialog instance,
      PremiumRepository premiumRepository) {
    // Java writes the lateinit property's field directly; Kotlin exposes that field only because
    // the property is non-private.
    instance.premiumRepository = premiumRepository;
  }

  public static void injectIapRepository(PremiumPageDialog instance, IAPRepository iapRepository) {
    instance.iapRepository = iapRepository;
  }

  public static void injectTdPrefs(PremiumPageDialog instance, TdPrefs tdPrefs) {
    instance.tdPrefs = tdPrefs;
  }

  public static void injectAnalytics(PremiumPageDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserPrefs(PremiumPageDialog instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
