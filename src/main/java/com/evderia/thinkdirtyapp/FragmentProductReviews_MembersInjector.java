/*
 * Fills the injectable fields of a FragmentProductReviews instance from four Dagger providers. The
 * providers are stored at construction, either directly or through create, and injectMembers takes
 * one value from each provider and writes it into the fragment. The three fields declared by the
 * parent unregistered-user fragment are set first through that class's static injectors. The two
 * fields declared by this fragment are then set through the static helpers below, which can also
 * be called on their own.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.DBUsers;
import com.evderia.thinkdirtyapp.repositories.ReviewsRepository;
import com.evderia.thinkdirtyapp.ui.UnregisteredUserFragment_MembersInjector;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentProductReviews_MembersInjector implements MembersInjector<FragmentProductReviews> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  public FragmentProductReviews_MembersInjector(Provider<TDRequests> tdRequestsProvider,
      Provider<DBUsers> dbUsersProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.dbUsersProvider = dbUsersProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
  }

  public static MembersInjector<FragmentProductReviews> create(Provider<TDRequests> tdRequestsProvider,
      Provider<DBUsers> dbUsersProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider) {
    return new FragmentProductReviews_MembersInjector(tdRequestsProvider, dbUsersProvider, userPrefsProvider, reviewsRepositoryProvider);
  }

  @Override
  public void injectMembers(FragmentProductReviews instance) {
    UnregisteredUserFragment_MembersInjector.injectTdRequests(instance, tdRequestsProvider.get());
    UnregisteredUserFragment_MembersInjector.injectDbUsers(instance, dbUsersProvider.get());
    UnregisteredUserFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
    // tdRequestsProvider is read a second time here. The fragment's own requests field and the
    // parent's TD requests field receive the same object only if the provider hands out one shared
    // instance.
    injectRequests(instance, tdRequestsProvider.get());
    injectReviewsRepository(instance, reviewsRepositoryProvider.get());
  }

  public static void injectRequests(FragmentProductReviews instance, TDRequests requests) {
    instance.requests = requests;
  }

  public static void injectReviewsRepository(FragmentProductReviews instance,
      ReviewsRepository reviewsRepository) {
    instance.reviewsRepository = reviewsRepository;
  }
}
