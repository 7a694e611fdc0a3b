/*
 * Assigns a ListsFragment its lists repository, list-config repository and list store. Three
 * providers are kept from construction. injectMembers resolves them one after another and passes
 * each value to a static setter that writes the fragment's field.
 */
package com.evderia.thinkdirtyapp.ui.lists;

import com.evderia.thinkdirtyapp.model.db.lists.DBLists;
import com.evderia.thinkdirtyapp.repositories.lists.ListConfigRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListsFragment_MembersInjector implements MembersInjector<ListsFragment> {
  private final Provider<ListsRepository> listsRepositoryProvider;

  private final Provider<ListConfigRepository> listConfigRepositoryProvider;

  private final Provider<DBLists> dbListsProvider;

  public ListsFragment_MembersInjector(Provider<ListsRepository> listsRepositoryProvider,
      Provider<ListConfigRepository> listConfigRepositoryProvider,
      Provider<DBLists> dbListsProvider) {
    this.listsRepositoryProvider = listsRepositoryProvider;
    this.listConfigRepositoryProvider = listConfigRepositoryProvider;
    this.dbListsProvider = dbListsProvider;
  }

  public static MembersInjector<ListsFragment> create(Provider<ListsRepository> listsRepositoryProvider,
      Provider<ListConfigRepository> listConfigRepositoryProvider,
      Provider<DBLists> dbListsProvider) {
    return new ListsFragment_MembersInjector(listsRepositoryProvider, listConfigRepositoryProvider, dbListsProvider);
  }

  /**
   * Runs the three setters in declaration order. If any provider fails, injection stops there, and
   * the fields after it keep whatever values they had.
   */
  @Override
  public void injectMembers(ListsFragment instance) {
    injectListsRepository(instance, listsRepositoryProvider.get());
    injectListConfigRepository(instance, listConfigRepositoryProvider.get());
    injectDbLists(instance, dbListsProvider.get());
  }

  /**
   * This setter is public and static, so code holding a ListsFragment can set this one field
   * directly. The value, including null, is stored unchanged.
   */
  public static void injectListsRepository(ListsFragment instance, ListsRepository listsRepository) {
    instance.listsRepository = listsRepository;
  }

  public static void injectListConfigRepository(ListsFragment instance, ListConfigRepository listConfigRepository) {
    instance.listConfigRepository = listConfigRepository;
  }

  public static void injectDbLists(ListsFragment instance, DBLists dbLists) {
    instance.dbLists = dbLists;
  }
}
