/*
 * Fills the four injected fields of a UserReviewActivity: UserPrefs, ReviewsRepository,
 * SubmitReviewsRepository and Analytics. The injector holds the providers from construction or
 * create and queries none of them until injectMembers runs. injectMembers resolves them in this
 * order and passes each value to a static setter that writes the activity's field directly.
 */
package com.evderia.thinkdirtyapp.ui.reviews;

import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.SubmitReviewsRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserReviewActivity_MembersInjector implements MembersInjector<UserReviewActivity> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  private final Provider<SubmitReviewsRepository> submitReviewsRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The providers are stored unchecked; a null one fails only when injectMembers calls get on it.
   */
  public UserReviewActivity_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<SubmitReviewsRepository> submitReviewsRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    this.submitReviewsRepositoryProvider = submitReviewsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<UserReviewActivity> create(Provider<UserPrefs> userPrefsProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<SubmitReviewsRepository> submitReviewsRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new UserReviewActivity_MembersInjector(userPrefsProvider, reviewsRepositoryProvider, submitReviewsRepositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(UserReviewActivity instance) {
    // Assignment follows this order: if the SubmitReviewsRepository provider throws, userPrefs and
    // reviewsRepository are already set while submitReviewsRepository and analytics stay unset.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectReviewsRepository(instance, reviewsRepositoryProvider.get());
    injectSubmitReviewsRepository(instance, submitReviewsRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * No null check; a null argument is written as it is.
   */
  public static void injectUserPrefs(UserReviewActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectReviewsRepository(UserReviewActivity instance, ReviewsRepository reviewsRepository) {
    instance.reviewsRepository = reviewsRepository;
  }

  /**
   * Can be used alone to swap in an instance already resolved, without touching the other three
   * fields.
   */
  public static void injectSubmitReviewsRepository(UserReviewActivity instance, SubmitReviewsRepository submitReviewsRepository) {
    instance.submitReviewsRepository = submitReviewsRepository;
  }

  public static void injectAnalytics(UserReviewActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
