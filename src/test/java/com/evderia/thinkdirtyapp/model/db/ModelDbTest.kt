package com.evderia.thinkdirtyapp.model.db

import android.app.Application
import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.evderia.thinkdirtyapp.defaultUser.DefaultUserList
import com.evderia.thinkdirtyapp.model.db.badges.DBBadges
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands
import com.evderia.thinkdirtyapp.model.db.homeSections.brandsSection.DBSectionBrand
import com.evderia.thinkdirtyapp.model.db.lists.DBLists
import com.evderia.thinkdirtyapp.model.rest.badge.TdBadgeContainer
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBrand.HomeScreenSectionBrandResponse
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.google.gson.Gson
import com.squareup.sqlbrite3.BriteDatabase
import com.squareup.sqlbrite3.SqlBrite
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * REST answers parsed with Gson, written by the DB* classes and read back as what the screens show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelDbTest {
    private val gson = Gson()
    private lateinit var db: BriteDatabase
    private lateinit var userPrefs: UserPrefs

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val context: Context = RuntimeEnvironment.getApplication()
        val config = SupportSQLiteOpenHelper.Configuration.builder(context).name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    DBBadges.onCreate(db)
                    DBLists.onCreate(db)
                    DBBrands.onCreate(db)
                    DBSectionBrand.onCreate(db)
                }

                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()
        db = SqlBrite.Builder().build()
            .wrapDatabaseHelper(FrameworkSQLiteOpenHelperFactory().create(config), Schedulers.trampoline())
        userPrefs = UserPrefs(context.getSharedPreferences("evdeRiaUser", Context.MODE_PRIVATE))
    }

    @After
    fun tearDown() {
        db.close()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun badgesAreStoredWithTheirEarnedFlagAndANullFieldKeepsTheStoredValue() {
        val container = gson.fromJson(
            """{"badges":[
                 {"id":1,"name":"First Scan","description":"Scan a product","position":2,"threshold":1,"image":{"url":"/img/b1.png"}},
                 {"id":2,"name":"Reviewer","description":"Write 5 reviews","position":1,"threshold":5,"image":{"url":"/img/b2.png"}}],
               "earned_badge_ids":[2]}""", TdBadgeContainer::class.java
        )
        val dbBadges = DBBadges(db, gson, userPrefs)
        container.badges.forEach { dbBadges.insertOrUpdateBadge(it, container.earnedBadgeIds.contains(it.id.toInt())) }

        val badges = dbBadges.queryBadges().blockingFirst().associateBy { it.id }
        assertEquals("First Scan", badges.getValue(1).name)
        assertEquals("/img/b1.png", badges.getValue(1).thumbUrl)
        assertFalse(badges.getValue(1).earned)
        assertTrue(badges.getValue(2).earned)
        assertEquals(5, badges.getValue(2).threshold)

        // A later answer without a description updates the row but leaves the stored text.
        val renamed = gson.fromJson("""{"id":1,"name":"Scanner"}""", com.evderia.thinkdirtyapp.model.rest.badge.BadgeResponse::class.java)
        dbBadges.insertOrUpdateBadge(renamed, true)
        val badge = dbBadges.queryBadges().blockingFirst().first { it.id == 1L }
        assertEquals("Scanner", badge.name)
        assertEquals("Scan a product", badge.description)
        assertTrue(badge.earned)
    }

    @Test
    fun listsKeepTheirImagesAndTheBathroomShelfIsListZero() {
        val dbLists = DBLists(db, gson, userPrefs)
        DefaultUserList.getDefaultUserList().forEach { dbLists.save(it) }

        val lists = dbLists.getListsFromDB().blockingFirst()
        assertEquals(3, lists.size)
        val dirty = lists.first { it.listId == 1L }
        assertEquals("Dirty Products", dirty.name)
        assertEquals(13, dirty.productsCount)
        assertEquals(8, dirty.rating)
        assertEquals(3, dirty.productImages!!.size)

        val shelf = dbLists.getBathroomListFromDb().blockingFirst()
        assertEquals("My Bathroom Shelf", shelf.name)
        assertEquals(2272867L, shelf.id)
    }

    @Test
    fun aBrandSectionComesBackWithItsBrandAndLandingPictures() {
        val response = gson.fromJson(
            """{"home_screen_section_brand":{"id":7,"name":"Verdant Lane week","sponsored":true,
                 "discount_percentage":15,"reviews_count":4,"average_review_rating":4.5,
                 "recommended_distribution":{},
                 "brand":{"id":1,"name":"Verdant Lane","sponsored":true,"pre_screened":true},
                 "landing_page_images":[{"id":1,"image_url":"/img/l1.png"},{"id":2,"image_url":"/img/l2.png"}]}}""",
            HomeScreenSectionBrandResponse::class.java
        )
        val dbSectionBrand = DBSectionBrand(db, gson, userPrefs, DBBrands(db, gson, userPrefs))
        dbSectionBrand.save(response.homeScreenSectionBrand!!)

        val section = dbSectionBrand.getHomeScreenSectionBrandFromDb(7).blockingFirst()
        assertEquals("Verdant Lane week", section.name)
        assertTrue(section.sponsored)
        assertEquals(15, section.discountPercentage)
        assertEquals("Verdant Lane", section.brand.brandName)
        assertEquals(listOf("/img/l1.png", "/img/l2.png"), section.landingPageImages.map { it.imageUrl })
    }
}
