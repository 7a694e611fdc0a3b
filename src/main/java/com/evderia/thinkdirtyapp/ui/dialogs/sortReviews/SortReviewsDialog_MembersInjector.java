/*
 * Sets the ReviewsRepository field of SortReviewsDialog. injectMembers takes one instance from the
 * provider and assigns it through the static setter, which other injectors can also call directly.
 * Sharing the dialog's package is what allows writing its package-private field.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.sortReviews;

import com.evderia.thinkdirtyapp.repositories.ReviewsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortReviewsDialog_MembersInjector
    implements MembersInjector<SortReviewsDialog> {
  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  public SortReviewsDialog_MembersInjector(
      Provider<ReviewsRepository> reviewsRepositoryProvider) {
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
  }

  public static MembersInjector<SortReviewsDialog> create(
      Provider<ReviewsRepository> reviewsRepositoryProvider) {
    return new SortReviewsDialog_MembersInjector(reviewsRepositoryProvider);
  }

  @Override
  public void injectMembers(SortReviewsDialog instance) {
    injectReviewsRepository(instance, reviewsRepositoryProvider.get());
  }

  public static void injectReviewsRepository(SortReviewsDialog instance,
      ReviewsRepository reviewsRepository) {
    instance.reviewsRepository = reviewsRepository;
  }
}
