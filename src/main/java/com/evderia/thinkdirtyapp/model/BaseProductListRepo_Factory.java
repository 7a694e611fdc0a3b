/*
 * Creates BaseProductListRepo for Dagger through field injection rather than constructor
 * injection. get calls the no-argument constructor, then sets the products, ordering and in-kind
 * products fields through BaseProductListRepo_MembersInjector. Each of the three providers is
 * queried once per get, in a fixed order, and the instance is returned only after all three fields
 * are set.
 */
package com.evderia.thinkdirtyapp.model;

import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts;
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseProductListRepo_Factory implements Factory<BaseProductListRepo> {
  private final Provider<DBProducts> dbProductsProvider;

  private final Provider<DBProductListOrdering> dbProductListOrderingProvider;

  private final Provider<DBInKindProducts> dbInKindProductsProvider;

  public BaseProductListRepo_Factory(
      Provider<DBProducts> dbProductsProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider,
      Provider<DBInKindProducts> dbInKindProductsProvider) {
    this.dbProductsProvider = dbProductsProvider;
    this.dbProductListOrderingProvider = dbProductListOrderingProvider;
    this.dbInKindProductsProvider = dbInKindProductsProvider;
  }

  @Override
  public BaseProductListRepo get() {
    // The fields are still unset between construction and the injector calls below, so the
    // constructor must not rely on them.
    BaseProductListRepo instance = newBaseProductListRepo();
    BaseProductListRepo_MembersInjector.injectDbProducts(instance, dbProductsProvider.get());
    BaseProductListRepo_MembersInjector.injectDbProductListOrdering(
        instance, dbProductListOrderingProvider.get());
    BaseProductListRepo_MembersInjector.injectDbInKindProducts(
        instance, dbInKindProductsProvider.get());
    return instance;
  }

  public static BaseProductListRepo_Factory create(
      Provider<DBProducts> dbProductsProvider,
      Provider<DBProductListOrdering> dbProductListOrderingProvider,
      Provider<DBInKindProducts> dbInKindProductsProvider) {
    return new BaseProductListRepo_Factory(
        dbProductsProvider, dbProductListOrderingProvider, dbInKindProductsProvider);
  }

  /**
   * This is separate from get and returns a bare instance, with none of the fields filled in.
   */
  public static BaseProductListRepo newBaseProductListRepo() {
    return new BaseProductListRepo();
  }
}
