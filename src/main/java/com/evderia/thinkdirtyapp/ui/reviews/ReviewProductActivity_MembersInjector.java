/*
 * Supplies ReviewProductActivity with its tag, review and submit repositories and its UserPrefs.
 * The providers are stored when the injector is built, and each is asked for a value only inside
 * injectMembers. injectMembers passes the results one by one to static setters that write the
 * activity's lateinit properties. The activity asks for injection in onCreate right after
 * setContentView, so these properties are unset before that point.
 */
package com.evderia.thinkdirtyapp.ui.reviews;

import com.evderia.thinkdirtyapp.repositories.reviews.ReviewTagsRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository;
import com.evderia.thinkdirtyapp.repositories.reviews.SubmitReviewsRepository;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ReviewProductActivity: assigns its four injected fields.
 */
public final class ReviewProductActivity_MembersInjector implements MembersInjector<ReviewProductActivity> {
    /**
     * Each provider is queried afresh on every injectMembers call; whether it returns a shared or
     * a new instance is set by its binding.
     */
    private final Provider<ReviewTagsRepository> reviewTagsRepositoryProvider;

    private final Provider<ReviewsRepository> reviewsRepositoryProvider;

    private final Provider<SubmitReviewsRepository> submitReviewsRepositoryProvider;

    private final Provider<UserPrefs> userPrefsProvider;

    /**
     * Takes the providers as given; a null one is not caught here and fails only when
     * injectMembers calls get on it.
     */
    public ReviewProductActivity_MembersInjector(Provider<ReviewTagsRepository> reviewTagsRepositoryProvider,
                                                 Provider<ReviewsRepository> reviewsRepositoryProvider,
                                                 Provider<SubmitReviewsRepository> submitReviewsRepositoryProvider,
                                                 Provider<UserPrefs> userPrefsProvider) {
        this.reviewTagsRepositoryProvider = reviewTagsRepositoryProvider;
        this.reviewsRepositoryProvider = reviewsRepositoryProvider;
        this.submitReviewsRepositoryProvider = submitReviewsRepositoryProvider;
        this.userPrefsProvider = userPrefsProvider;
    }

    /**
     * Same as calling the constructor, but typed as the interface.
     */
    public static MembersInjector<ReviewProductActivity> create(Provider<ReviewTagsRepository> reviewTagsRepositoryProvider,
                                                                Provider<ReviewsRepository> reviewsRepositoryProvider,
                                                                Provider<SubmitReviewsRepository> submitReviewsRepositoryProvider,
                                                                Provider<UserPrefs> userPrefsProvider) {
        return new ReviewProductActivity_MembersInjector(reviewTagsRepositoryProvider, reviewsRepositoryProvider, submitReviewsRepositoryProvider, userPrefsProvider);
    }

    @Override
    public void injectMembers(ReviewProductActivity instance) {
        // The order of these calls is the order of assignment; for example, a failing
        // SubmitReviewsRepository provider leaves submitReviewsRepository and userPrefs unset
        // while the first two are already filled.
        injectReviewTagsRepository(instance, reviewTagsRepositoryProvider.get());
        injectReviewsRepository(instance, reviewsRepositoryProvider.get());
        injectSubmitReviewsRepository(instance, submitReviewsRepositoryProvider.get());
        injectUserPrefs(instance, userPrefsProvider.get());
    }

    /**
     * Writes the property's backing field directly; calling it alone replaces the value the
     * activity holds.
     */
    public static void injectReviewTagsRepository(ReviewProductActivity instance,
                                                  ReviewTagsRepository reviewTagsRepository) {
        instance.reviewTagsRepository = reviewTagsRepository;
    }

    public static void injectReviewsRepository(ReviewProductActivity instance,
                                               ReviewsRepository reviewsRepository) {
        instance.reviewsRepository = reviewsRepository;
    }

    public static void injectSubmitReviewsRepository(ReviewProductActivity instance,
                                                     SubmitReviewsRepository submitReviewsRepository) {
        instance.submitReviewsRepository = submitReviewsRepository;
    }

    public static void injectUserPrefs(ReviewProductActivity instance, UserPrefs userPrefs) {
        instance.userPrefs = userPrefs;
    }
}
