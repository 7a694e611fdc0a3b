/*
 * Fills the two injected fields of ActivityProductNotFound, the product repository and the user
 * prefs, taking one instance from each Provider on every injectMembers call. The static inject
 * methods assign the fields directly. For that reason those fields must stay reachable from this
 * package and cannot be made private.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.repositories.Product.V4_ProductRepository;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityProductNotFound_MembersInjector implements MembersInjector<ActivityProductNotFound> {
  private final Provider<V4_ProductRepository> productRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public ActivityProductNotFound_MembersInjector(
      Provider<V4_ProductRepository> productRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<ActivityProductNotFound> create(
      Provider<V4_ProductRepository> productRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new ActivityProductNotFound_MembersInjector(productRepositoryProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(ActivityProductNotFound instance) {
    // Each call asks the providers again, so whether the activity gets a shared or a fresh
    // instance depends on how each Provider is bound.
    injectProductRepository(instance, productRepositoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectProductRepository(ActivityProductNotFound instance,
      V4_ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectUserPrefs(ActivityProductNotFound instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
