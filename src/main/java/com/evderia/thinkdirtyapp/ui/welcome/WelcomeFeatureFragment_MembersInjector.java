/*
 * Sets the single user-preferences field of a WelcomeFeatureFragment: the provider given to create
 * or the constructor is asked for a value on each injectMembers call, and that value is written
 * through the static injectUserPrefs, which can also be called directly with a value already in
 * hand.
 */
package com.evderia.thinkdirtyapp.ui.welcome;

import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFeatureFragment_MembersInjector implements MembersInjector<WelcomeFeatureFragment> {
  private final Provider<UserPrefs> userPrefsProvider;

  public WelcomeFeatureFragment_MembersInjector(Provider<UserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<WelcomeFeatureFragment> create(Provider<UserPrefs> userPrefsProvider) {
    return new WelcomeFeatureFragment_MembersInjector(userPrefsProvider);
  }

  @Override
  public void injectMembers(WelcomeFeatureFragment instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectUserPrefs(WelcomeFeatureFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
