package com.evderia.thinkdirtyapp.repositories.reviews

import android.app.Application
import com.evderia.thinkdirtyapp.repositories.RepoTestEnv
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewsRepositoryTest {
    private val env = RepoTestEnv()
    private val dbReviews = DBReviews(env.db, env.gson, env.userPrefs)
    private val dbReviewsSummary = DBReviewsSummary(env.db, env.gson, env.userPrefs)
    private val repository = ReviewsRepository(env.requests, env.userPrefs, env.analytics, dbReviewsSummary, dbReviews)

    @After
    fun tearDown() = env.close()

    @Test
    fun aProductsReviewsAndTheirSummaryAreStoredForThatProduct() {
        env.signIn("mira", "mira-pass-01")
        val data = repository.requestReviews(1001, 1, "most_recent").blockingLast()
        assertEquals(BaseResponse.State.Success, data.state)

        val reviews = dbReviews.getReviewsByProductIdFromDB(1001).blockingFirst()
        assertEquals(setOf("Love it", "Good cleanser"), reviews.map { it.title }.toSet())
        val summary = dbReviewsSummary.getReviewStatsFromDB(1001).blockingFirst()
        assertEquals(2, summary.stats.reviewsCount)
        assertEquals(4.5f, summary.stats.averageReviewRating!!, 0.01f)
        assertEquals(reviews.map { it.id }.toSet(), summary.reviewIds.toSet())
        assertEquals("Love it", summary.userReview.title)
    }
}
