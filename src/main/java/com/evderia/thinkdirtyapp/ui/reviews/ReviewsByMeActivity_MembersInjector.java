/*
 * Gives a ReviewsByMeActivity its UserPrefs, Analytics and ReviewsRepository. The three providers
 * are stored at construction or by create. injectMembers asks each one for a value in turn and
 * hands it to the static setter that writes the matching activity field. The setters can also be
 * called alone with a value already at hand.
 */
package com.evderia.thinkdirtyapp.ui.reviews;

import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewsByMeActivity_MembersInjector implements MembersInjector<ReviewsByMeActivity> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  public ReviewsByMeActivity_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
  }

  public static MembersInjector<ReviewsByMeActivity> create(Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider) {
    return new ReviewsByMeActivity_MembersInjector(userPrefsProvider, analyticsProvider, reviewsRepositoryProvider);
  }

  @Override
  public void injectMembers(ReviewsByMeActivity instance) {
    // If one get throws, the fields set before it stay set and the later ones stay unset; a
    // repeated call replaces all three with whatever the providers return at that time.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectReviewsRepository(instance, reviewsRepositoryProvider.get());
  }

  public static void injectUserPrefs(ReviewsByMeActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(ReviewsByMeActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectReviewsRepository(ReviewsByMeActivity instance, ReviewsRepository reviewsRepository) {
    instance.reviewsRepository = reviewsRepository;
  }
}
