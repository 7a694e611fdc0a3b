/*
 * Creates LikesRepository objects purely through constructor injection. get() pulls one value from
 * each of six providers and passes them, in a fixed order, to newLikesRepository, which calls the
 * six-argument constructor. No fields are set afterwards, so the constructor receives everything
 * it needs at once. create() wraps the providers into a factory.
 */
package com.evderia.thinkdirtyapp.repositories.likes;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikesRepository_Factory implements Factory<LikesRepository> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<BaseProductListRepo> baseProductListRepoProvider;

  private final Provider<DBUsers> dbUsersProvider;

  /**
   * Providers are stored without being called; nothing is resolved until get() runs, so building
   * the factory only assigns fields.
   */
  public LikesRepository_Factory(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider,
      Provider<DBUsers> dbUsersProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dbProductsProvider = dbProductsProvider;
    this.baseProductListRepoProvider = baseProductListRepoProvider;
    this.dbUsersProvider = dbUsersProvider;
  }

  @Override
  public LikesRepository get() {
    // Arguments are evaluated left to right, so tdRequests is resolved first and dbUsers last.
    // Each call asks every provider again, so whether two repositories share a dependency depends
    // on what those providers return.
    return newLikesRepository(tdRequestsProvider.get(), userPrefsProvider.get(), analyticsProvider.get(), dbProductsProvider.get(), baseProductListRepoProvider.get(), dbUsersProvider.get());
  }

  public static LikesRepository_Factory create(Provider<TDRequests> tdRequestsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DBProducts> dbProductsProvider,
      Provider<BaseProductListRepo> baseProductListRepoProvider,
      Provider<DBUsers> dbUsersProvider) {
    return new LikesRepository_Factory(tdRequestsProvider, userPrefsProvider, analyticsProvider, dbProductsProvider, baseProductListRepoProvider, dbUsersProvider);
  }

  public static LikesRepository newLikesRepository(TDRequests tdRequests, UserPrefs userPrefs, Analytics analytics, DBProducts dbProducts, BaseProductListRepo baseProductListRepo, DBUsers dbUsers) {
    return new LikesRepository(tdRequests, userPrefs, analytics, dbProducts, baseProductListRepo, dbUsers);
  }
}
