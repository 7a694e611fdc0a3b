/*
 * Dagger members injector for FragmentShelfRating. It holds one provider per injected field, and
 * injectMembers takes a value from each provider and assigns db, userPrefs and dbLists directly.
 * These fields are assigned from outside the class, which is why they cannot be private. The
 * static inject methods let a component set a single field without building an injector.
 */
package com.evderia.thinkdirtyapp;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.db.lists.DBLists;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentShelfRating_MembersInjector implements MembersInjector<FragmentShelfRating> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<DBLists> dbListsProvider;

  public FragmentShelfRating_MembersInjector(Provider<BriteDatabase> dbProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<DBLists> dbListsProvider) {
    this.dbProvider = dbProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.dbListsProvider = dbListsProvider;
  }

  public static MembersInjector<FragmentShelfRating> create(Provider<BriteDatabase> dbProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<DBLists> dbListsProvider) {
    return new FragmentShelfRating_MembersInjector(dbProvider, userPrefsProvider, dbListsProvider);
  }

  @Override
  public void injectMembers(FragmentShelfRating instance) {
    // Each provider's get is called once per injection; whether it yields a shared or a new
    // instance depends on that provider's binding.
    injectDb(instance, dbProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectDbLists(instance, dbListsProvider.get());
  }

  public static void injectDb(FragmentShelfRating instance, BriteDatabase db) {
    instance.db = db;
  }

  public static void injectUserPrefs(FragmentShelfRating instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectDbLists(FragmentShelfRating instance, DBLists dbLists) {
    instance.dbLists = dbLists;
  }
}
