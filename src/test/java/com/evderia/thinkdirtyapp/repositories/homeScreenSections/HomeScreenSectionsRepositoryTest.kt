package com.evderia.thinkdirtyapp.repositories.homeScreenSections

import android.app.Application
import com.evderia.thinkdirtyapp.repositories.RepoTestEnv
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.evderia.thinkdirtyapp.model.BaseProductListRepo_Factory
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.repositories.recommender.MlRecommenderRepository
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreenSectionsRepositoryTest {
    private val env = RepoTestEnv()
    private val dbBrands = DBBrands(env.db, env.gson, env.userPrefs)
    private val dbSections = DBHomeScreenSections(env.db, env.gson, env.userPrefs, dbBrands)
    private val dbProducts = DBProducts(env.db, env.gson, env.userPrefs, dbBrands)
    private val repository = HomeScreenSectionsRepository(
        env.requests, env.userPrefs, env.analytics, dbSections,
        BaseProductListRepo_Factory.create(
            Provider { dbProducts },
            Provider { DBProductListOrdering(env.db, env.gson, env.userPrefs) },
            Provider { DBInKindProducts(env.db, env.gson, env.userPrefs) }
        ).get(),
        MlRecommenderRepository(env.mlRequests)
    )

    @After
    fun tearDown() = env.close()

    @Test
    fun theHomeSectionsAndTheProductsOfAProductSectionAreStored() {
        val data = repository.requestHomeScreenSections(1).blockingLast()
        assertEquals(BaseResponse.State.Success, data.state)

        val sections = dbSections.getHomeScreenSectionsFromDB().blockingFirst()
        assertEquals(data.data!!.map { it.name }, sections.map { it.name })
        assertTrue("Trending Now" in sections.map { it.name })
        // A guest has no liked products, so no recommendations are asked for.
        assertTrue(sections.none { it.sectionType == HomeScreenSection.Type.MlRecommender })

        val trending = sections.first { it.name == "Trending Now" }
        val products = dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.HOME_SECTION_PRODUCTS, trending.id).blockingFirst()
        assertEquals(trending.homeScreenSectionItems.map { it.product.id }, products.map { it.id })
    }

    @Test
    fun aUserWithLikedProductsAlsoGetsRecommendationsFromTheRecommender() {
        env.signIn()
        env.userPrefs.likedProductIds = setOf("1001", "1005")
        val data = repository.requestHomeScreenSections(1).blockingLast()
        assertEquals(BaseResponse.State.Success, data.state)

        val recommended = dbSections.getHomeScreenSectionsFromDB().blockingFirst()
            .single { it.sectionType == HomeScreenSection.Type.MlRecommender }
        assertTrue(recommended.mlProducts!!.isNotEmpty())
        assertTrue(env.backend.requests().any { it.contains("/ml/api/") })
    }
}
