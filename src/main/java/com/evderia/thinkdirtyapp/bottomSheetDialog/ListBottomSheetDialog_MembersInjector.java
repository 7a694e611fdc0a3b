/*
 * Supplies a ListBottomSheetDialog with its six collaborators under Dagger's MembersInjector
 * contract: the lists database, three list repositories, user prefs and analytics. The constructor
 * and create() only store the Providers. injectMembers pulls one value from each Provider in a
 * fixed order and hands it to a matching static setter, which assigns the dialog's field directly.
 * The dialog therefore sees none of these fields until injectMembers has run, and the fields must
 * be visible to this package.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog;

import com.evderia.thinkdirtyapp.model.db.lists.DBLists;
import com.evderia.thinkdirtyapp.repositories.lists.ListConfigRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ProductListConfigRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListBottomSheetDialog_MembersInjector implements MembersInjector<ListBottomSheetDialog> {
  private final Provider<DBLists> dbListsProvider;

  private final Provider<ListsRepository> listsRepositoryProvider;

  private final Provider<ListConfigRepository> listConfigRepositoryProvider;

  private final Provider<ProductListConfigRepository> productListConfigRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public ListBottomSheetDialog_MembersInjector(Provider<DBLists> dbListsProvider,
      Provider<ListsRepository> listsRepositoryProvider,
      Provider<ListConfigRepository> listConfigRepositoryProvider,
      Provider<ProductListConfigRepository> productListConfigRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.dbListsProvider = dbListsProvider;
    this.listsRepositoryProvider = listsRepositoryProvider;
    this.listConfigRepositoryProvider = listConfigRepositoryProvider;
    this.productListConfigRepositoryProvider = productListConfigRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Equivalent to calling the constructor; the argument order must match it exactly because all
   * six parameters are Providers of different types in one positional list.
   */
  public static MembersInjector<ListBottomSheetDialog> create(Provider<DBLists> dbListsProvider,
      Provider<ListsRepository> listsRepositoryProvider,
      Provider<ListConfigRepository> listConfigRepositoryProvider,
      Provider<ProductListConfigRepository> productListConfigRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new ListBottomSheetDialog_MembersInjector(dbListsProvider, listsRepositoryProvider, listConfigRepositoryProvider, productListConfigRepositoryProvider, userPrefsProvider, analyticsProvider);
  }

  /**
   * Fields are filled in declaration order, from dbLists through analytics. If a get() throws
   * partway, the fields after it keep their previous values, which are null on a fresh dialog.
   */
  @Override
  public void injectMembers(ListBottomSheetDialog instance) {
    injectDbLists(instance, dbListsProvider.get());
    injectListsRepository(instance, listsRepositoryProvider.get());
    injectListConfigRepository(instance, listConfigRepositoryProvider.get());
    injectProductListConfigRepository(instance, productListConfigRepositoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each static setter writes a single field and ignores the others, so a caller can set, for
   * example, only the analytics field with a value it already holds.
   */
  public static void injectDbLists(ListBottomSheetDialog instance, DBLists dbLists) {
    instance.dbLists = dbLists;
  }

  public static void injectListsRepository(ListBottomSheetDialog instance, ListsRepository listsRepository) {
    instance.listsRepository = listsRepository;
  }

  public static void injectListConfigRepository(ListBottomSheetDialog instance, ListConfigRepository listConfigRepository) {
    instance.listConfigRepository = listConfigRepository;
  }

  public static void injectProductListConfigRepository(ListBottomSheetDialog instance, ProductListConfigRepository productListConfigRepository) {
    instance.productListConfigRepository = productListConfigRepository;
  }

  public static void injectUserPrefs(ListBottomSheetDialog instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(ListBottomSheetDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
