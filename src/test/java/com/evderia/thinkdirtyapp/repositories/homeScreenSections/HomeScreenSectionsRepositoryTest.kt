/*
 * Tests HomeScreenSectionsRepository and the badge section repository against the local backend.
 * The first test signs in as a user with liked products, requests page 1, and checks that the
 * database holds one MlRecommender section with products and that an /ml/api/ request was made.
 * The other two request page 1, then page 2, and check that the page 1 response kept its state and
 * data.
 */
package com.evderia.thinkdirtyapp.repositories.homeScreenSections

import android.content.Intent
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBadgesActivity
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenSectionsRepositoryTest {
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun aUserWithLikedProductsAlsoGetsRecommendationsFromTheRecommender() {
        AppStart.signIn("janedoe", "password123")
        // The rest of this test relies on the signed-in user already having liked products.
        assertTrue(AppStart.provided(UserPrefs::class.java).likedProductIds.isNotEmpty())
        val data = AppStart.provided(HomeScreenSectionsRepository::class.java).requestHomeScreenSections(1).blockingLast()
        assertEquals(BaseResponse.State.Success, data.state)

        // single throws if the stored sections hold no MlRecommender section or more than one.
        val recommended = AppStart.provided(DBHomeScreenSections::class.java).getHomeScreenSectionsFromDB().blockingFirst()
            .single { it.sectionType == HomeScreenSection.Type.MlRecommender }
        assertTrue(recommended.mlProducts!!.isNotEmpty())
        assertTrue(backend.requests().any { it.contains("/ml/api/") })
    }

    @Test
    fun aLaterPageLeavesTheFirstPagesResultAsItWas() {
        // No one signs in in this test, so both pages are requested as a guest.
        val repository = AppStart.provided(HomeScreenSectionsRepository::class.java)
        val first = repository.requestHomeScreenSections(1).blockingLast()
        val sections = first.data

        repository.requestHomeScreenSections(2).blockingLast()
        assertEquals(BaseResponse.State.Success, first.state)
        // assertEquals compares content, so a replaced but equal data value would pass here. The
        // badge test below uses assertSame, which demands the same reference.
        assertEquals(sections, first.data)
    }

    @Test
    fun aBadgeSectionsLaterPageLeavesTheFirstPagesResultAsItWas() {
        val intent = Intent(AppStart.app(), SectionBadgesActivity::class.java).putExtra(SectionBadgesActivity.BADGE_ID, 301L)
        // The repository is read from the activity, so the test uses the same instance the screen
        // uses.
        val repository = Robolectric.buildActivity(SectionBadgesActivity::class.java, intent).setup().get().sectionBadgesRepository
        // Badge id 301 matches the BADGE_ID extra the activity was started with.
        val first = repository.requestSectionBadge(301, 1, DBProductListOrdering.SectionName.HOME_SECTION_BADGES).blockingLast()
        val section = first.data

        repository.requestSectionBadge(301, 2, DBProductListOrdering.SectionName.HOME_SECTION_BADGES).blockingLast()
        assertEquals(BaseResponse.State.Success, first.state)
        assertSame(section, first.data)
    }
}
