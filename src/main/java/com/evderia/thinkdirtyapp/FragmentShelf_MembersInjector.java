/*
 * Dagger members injector for FragmentShelf. It assigns the userPrefs and db fields from two
 * providers, and each static helper sets one of them. Because FragmentShelf is abstract, any
 * instance passed in is one of its subclasses.
 */
package com.evderia.thinkdirtyapp;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentShelf_MembersInjector implements MembersInjector<FragmentShelf> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<BriteDatabase> dbProvider;

  public FragmentShelf_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<BriteDatabase> dbProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<FragmentShelf> create(Provider<UserPrefs> userPrefsProvider,
      Provider<BriteDatabase> dbProvider) {
    return new FragmentShelf_MembersInjector(userPrefsProvider, dbProvider);
  }

  @Override
  public void injectMembers(FragmentShelf instance) {
    // The two assignments are independent, so their order carries no meaning.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectDb(instance, dbProvider.get());
  }

  public static void injectUserPrefs(FragmentShelf instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectDb(FragmentShelf instance, BriteDatabase db) {
    instance.db = db;
  }
}
