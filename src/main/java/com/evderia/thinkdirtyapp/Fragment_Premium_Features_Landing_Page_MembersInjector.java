/*
 * A Dagger members injector that fills the landing-page fragment's two @Inject fields from
 * providers. injectMembers asks each provider for a value at call time, first the repository and
 * then the prefs, and passes each value to a static setter. The setters write the package-private
 * fields directly, which is why the class lives in the fragment's package. create is a factory
 * equivalent to the constructor.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.repositories.PremiumFeaturesRepository;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Fragment_Premium_Features_Landing_Page_MembersInjector implements MembersInjector<Fragment_Premium_Features_Landing_Page> {
  /**
   * Kept as a provider, so each injectMembers call gets whatever instance the provider yields at
   * that moment rather than one captured at construction.
   */
  private final Provider<PremiumFeaturesRepository> premiumFeaturesRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public Fragment_Premium_Features_Landing_Page_MembersInjector(
      Provider<PremiumFeaturesRepository> premiumFeaturesRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.premiumFeaturesRepositoryProvider = premiumFeaturesRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<Fragment_Premium_Features_Landing_Page> create(
      Provider<PremiumFeaturesRepository> premiumFeaturesRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new Fragment_Premium_Features_Landing_Page_MembersInjector(premiumFeaturesRepositoryProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(Fragment_Premium_Features_Landing_Page instance) {
    injectPremiumFeaturesRepository(instance, premiumFeaturesRepositoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectPremiumFeaturesRepository(Fragment_Premium_Features_Landing_Page instance,
      PremiumFeaturesRepository premiumFeaturesRepository) {
    instance.premiumFeaturesRepository = premiumFeaturesRepository;
  }

  public static void injectUserPrefs(Fragment_Premium_Features_Landing_Page instance,
      UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
