/*
 * Fills BaseProductListRepo's injectable fields from three providers. injectMembers handles an
 * instance that was created elsewhere. Each static inject method sets one field, and
 * BaseProductListRepo_Factory also calls them right after construction. The fields are assigned
 * directly, so they must stay visible to this package and must not be final.
 */
package com.evderia.thinkdirtyapp.model;

import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts;
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseProductListRepo_MembersInjector
    implements MembersInjector<BaseProductListRepo> {
  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<DBProductListOrdering> dbProductListOrderingProvider;

  private final Provider<DBInKindProducts> dbInKindProductsProvider;

  public BaseProductListRepo_MembersInjector(
      Provider<DBProducts> dbProductsProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider,
      Provider<DBInKindProducts> dbInKindProductsProvider) {
    this.dbProductsProvider = dbProductsProvider;
    this.dbProductListOrderingProvider = dbProductListOrderingProvider;
    this.dbInKindProductsProvider = dbInKindProductsProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers only reach injectMembers through
   * it.
   */
  public static MembersInjector<BaseProductListRepo> create(
      Provider<DBProducts> dbProductsProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider,
      Provider<DBInKindProducts> dbInKindProductsProvider) {
    return new BaseProductListRepo_MembersInjector(
        dbProductsProvider, dbProductListOrderingProvider, dbInKindProductsProvider);
  }

  /**
   * The providers are queried at each call, so calling this again on the same instance overwrites
   * the fields with whatever the providers return at that point.
   */
  @Override
  public void injectMembers(BaseProductListRepo instance) {
    injectDbProducts(instance, dbProductsProvider.get());
    injectDbProductListOrdering(instance, dbProductListOrderingProvider.get());
    injectDbInKindProducts(instance, dbInKindProductsProvider.get());
  }

  /**
   * Writes straight to the field with no null check, so a null argument is stored as is.
   */
  public static void injectDbProducts(BaseProductListRepo instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }

  public static void injectDbProductListOrdering(
      BaseProductListRepo instance, DBProductListOrdering dbProductListOrdering) {
    instance.dbProductListOrdering = dbProductListOrdering;
  }

  public static void injectDbInKindProducts(
      BaseProductListRepo instance, DBInKindProducts dbInKindProducts) {
    instance.dbInKindProducts = dbInKindProducts;
  }
}
