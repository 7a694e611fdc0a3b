/*
 * Gives a ListActivity its eight collaborators: three list-related repositories, user and app
 * preference stores, a likes repository, analytics and a product store. The providers are captured
 * once, in a fixed sequence shared by the constructor, create and the field list. On each
 * injection every provider is resolved and its value routed to a static setter. The activity's
 * fields are therefore set only when injectMembers runs, and code in the activity that reads them
 * before then sees their default values.
 */
package com.evderia.thinkdirtyapp.ui.lists;

import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ListConfigRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ProductListConfigRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ProductListRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ListActivity; the activity is created by the framework, so its
 * dependencies are assigned to fields after creation.
 */
public final class ListActivity_MembersInjector implements MembersInjector<ListActivity> {
    /**
     * The fields are final and set only in the constructor, so the set of providers cannot change
     * over the injector's life.
     */
    private final Provider<ListConfigRepository> listConfigRepositoryProvider;

    private final Provider<ProductListRepository> productListRepositoryProvider;

    private final Provider<ProductListConfigRepository> productListConfigRepositoryProvider;

    private final Provider<UserPrefs> userPrefsProvider;

    private final Provider<LikesRepository> likesRepositoryProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<DBProducts> dbProductsProvider;

    private final Provider<TdPrefs> tdPrefsProvider;

    /**
     * All eight providers are stored exactly as passed, with no null check. A null provider shows
     * up only later, as a NullPointerException when injectMembers calls get() on it.
     */
    public ListActivity_MembersInjector(
            Provider<ListConfigRepository> listConfigRepositoryProvider,
            Provider<ProductListRepository> productListRepositoryProvider,
            Provider<ProductListConfigRepository> productListConfigRepositoryProvider,
            Provider<UserPrefs> userPrefsProvider,
            Provider<LikesRepository> likesRepositoryProvider,
            Provider<Analytics> analyticsProvider,
            Provider<DBProducts> dbProductsProvider,
            Provider<TdPrefs> tdPrefsProvider) {
        this.listConfigRepositoryProvider = listConfigRepositoryProvider;
        this.productListRepositoryProvider = productListRepositoryProvider;
        this.productListConfigRepositoryProvider = productListConfigRepositoryProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.likesRepositoryProvider = likesRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.dbProductsProvider = dbProductsProvider;
        this.tdPrefsProvider = tdPrefsProvider;
    }

    /**
     * Returns a new injector on every call and keeps no shared instance. The parameter order must
     * match the constructor, because several parameters are providers of unrelated types and the
     * compiler only checks each one's type.
     */
    public static MembersInjector<ListActivity> create(
            Provider<ListConfigRepository> listConfigRepositoryProvider,
            Provider<ProductListRepository> productListRepositoryProvider,
            Provider<ProductListConfigRepository> productListConfigRepositoryProvider,
            Provider<UserPrefs> userPrefsProvider,
            Provider<LikesRepository> likesRepositoryProvider,
            Provider<Analytics> analyticsProvider,
            Provider<DBProducts> dbProductsProvider,
            Provider<TdPrefs> tdPrefsProvider) {
        return new ListActivity_MembersInjector(listConfigRepositoryProvider, productListRepositoryProvider,
                productListConfigRepositoryProvider, userPrefsProvider, likesRepositoryProvider,
                analyticsProvider, dbProductsProvider, tdPrefsProvider);
    }

    /**
     * The sequence runs from the list config repository through to TdPrefs. If, for example, the
     * fifth provider (likes repository) throws, the first four fields are already written and the
     * last four are not.
     */
    @Override
    public void injectMembers(ListActivity instance) {
        injectListConfigRepository(instance, listConfigRepositoryProvider.get());
        injectProductListRepository(instance, productListRepositoryProvider.get());
        injectProductListConfigRepository(instance, productListConfigRepositoryProvider.get());
        injectUserPrefs(instance, userPrefsProvider.get());
        injectLikesRepository(instance, likesRepositoryProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectDbProducts(instance, dbProductsProvider.get());
        injectTdPrefs(instance, tdPrefsProvider.get());
    }

    /**
     * A null listConfigRepository is stored as given. The field must be non-private, since this
     * class assigns it directly.
     */
    public static void injectListConfigRepository(ListActivity instance,
                                                  ListConfigRepository listConfigRepository) {
        instance.listConfigRepository = listConfigRepository;
    }

    public static void injectProductListRepository(ListActivity instance,
                                                   ProductListRepository productListRepository) {
        instance.productListRepository = productListRepository;
    }

    public static void injectProductListConfigRepository(ListActivity instance,
                                                         ProductListConfigRepository productListConfigRepository) {
        instance.productListConfigRepository = productListConfigRepository;
    }

    public static void injectUserPrefs(ListActivity instance, UserPrefs userPrefs) {
        instance.userPrefs = userPrefs;
    }

    public static void injectLikesRepository(ListActivity instance, LikesRepository likesRepository) {
        instance.likesRepository = likesRepository;
    }

    public static void injectAnalytics(ListActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectDbProducts(ListActivity instance, DBProducts dbProducts) {
        instance.dbProducts = dbProducts;
    }

    /**
     * This is the last setter used by injectMembers, so tdPrefs is the final field to be filled.
     */
    public static void injectTdPrefs(ListActivity instance, TdPrefs tdPrefs) {
        instance.tdPrefs = tdPrefs;
    }
}
