package com.evderia.thinkdirtyapp.repositories.homeScreenSections

import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenSectionsRepositoryTest {
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun aUserWithLikedProductsAlsoGetsRecommendationsFromTheRecommender() {
        AppStart.signIn("janedoe", "password123")
        assertTrue(AppStart.provided(UserPrefs::class.java).likedProductIds.isNotEmpty())
        val data = AppStart.provided(HomeScreenSectionsRepository::class.java).requestHomeScreenSections(1).blockingLast()
        assertEquals(BaseResponse.State.Success, data.state)

        val recommended = AppStart.provided(DBHomeScreenSections::class.java).getHomeScreenSectionsFromDB().blockingFirst()
            .single { it.sectionType == HomeScreenSection.Type.MlRecommender }
        assertTrue(recommended.mlProducts!!.isNotEmpty())
        assertTrue(backend.requests().any { it.contains("/ml/api/") })
    }

    @Test
    fun aLaterPageLeavesTheFirstPagesResultAsItWas() {
        val repository = AppStart.provided(HomeScreenSectionsRepository::class.java)
        val first = repository.requestHomeScreenSections(1).blockingLast()
        val sections = first.data

        repository.requestHomeScreenSections(2).blockingLast()
        assertEquals(BaseResponse.State.Success, first.state)
        assertEquals(sections, first.data)
    }
}
