/*
 * Fills the two injected fields of a BrandPageActivity, its BrandProductsRepository and its
 * DBProducts, from Dagger providers kept since construction. Each injectMembers call asks each
 * provider once. It passes the results to the static inject methods, which only assign the fields
 * and can also be called on their own.
 */
package com.evderia.thinkdirtyapp.ui.brand;

import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.brands.BrandProductsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandPageActivity_MembersInjector implements MembersInjector<BrandPageActivity> {
  private final Provider<BrandProductsRepository> brandProductsRepositoryProvider;

  private final Provider<DBProducts> dbProductsProvider;

  public BrandPageActivity_MembersInjector(Provider<BrandProductsRepository> brandProductsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider) {
    this.brandProductsRepositoryProvider = brandProductsRepositoryProvider;
    this.dbProductsProvider = dbProductsProvider;
  }

  public static MembersInjector<BrandPageActivity> create(Provider<BrandProductsRepository> brandProductsRepositoryProvider,
      Provider<DBProducts> dbProductsProvider) {
    return new BrandPageActivity_MembersInjector(brandProductsRepositoryProvider, dbProductsProvider);
  }

  @Override
  public void injectMembers(BrandPageActivity instance) {
    // The repository is fetched and assigned before DBProducts. A second injectMembers call
    // overwrites both fields with fresh get() results.
    injectBrandProductsRepository(instance, brandProductsRepositoryProvider.get());
    injectDbProducts(instance, dbProductsProvider.get());
  }

  public static void injectBrandProductsRepository(BrandPageActivity instance, BrandProductsRepository brandProductsRepository) {
    instance.brandProductsRepository = brandProductsRepository;
  }

  public static void injectDbProducts(BrandPageActivity instance, DBProducts dbProducts) {
    instance.dbProducts = dbProducts;
  }
}
