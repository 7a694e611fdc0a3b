/*
 * Checks that REST answers parsed with Gson survive a round trip through the app's stores: the
 * same DBBadges, BaseProductListRepo, DBProductListOrdering and DBProducts instances the app's
 * dependency graph hands out are fetched with AppStart.provided, written to, then queried back.
 * The Rx work is switched to the calling thread before each test and restored by AppStart.stop
 * afterwards, so every write has finished before the next assertion runs.
 */
package com.evderia.thinkdirtyapp.model.db

import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.model.BaseProductListRepo
import com.evderia.thinkdirtyapp.model.db.badges.DBBadges
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.badge.BadgeResponse
import com.evderia.thinkdirtyapp.model.rest.badge.TdBadgeContainer
import com.evderia.thinkdirtyapp.model.rest.lists.Lists
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * REST answers parsed with Gson, written by the app's DB* stores and read back as what the screens show.
 */
@RunWith(RobolectricTestRunner::class)
class ModelDbTest {
    private val gson = Gson()

    /**
     * JUnit builds a new instance for each test method, so this runs once per test; tearDown's
     * stop resets the Rx plugins afterwards.
     */
    init {
        AppStart.rxOnCallingThread()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun badgesAreStoredWithTheirEarnedFlagAndANullFieldKeepsTheStoredValue() {
        val container = gson.fromJson(
            """{"badges":[
                 {"id":1,"name":"First Scan","description":"Scan a product","position":2,"threshold":1,"image":{"url":"/img/b1.png"}},
                 {"id":2,"name":"Reviewer","description":"Write 5 reviews","position":1,"threshold":5,"image":{"url":"/img/b2.png"}}],
               "earned_badge_ids":[2]}""", TdBadgeContainer::class.java
        )
        val dbBadges = AppStart.provided(DBBadges::class.java)
        // With earned_badge_ids [2], badge 1 is stored unearned and badge 2 earned.
        container.badges.forEach { dbBadges.insertOrUpdateBadge(it, container.earnedBadgeIds.contains(it.id.toInt())) }

        // Keyed by id so the checks hold whatever order queryBadges emits the rows in.
        val badges = dbBadges.queryBadges().blockingFirst().associateBy { it.id }
        assertEquals("First Scan", badges.getValue(1).name)
        // The thumbnail comes from the nested image.url of the answer.
        assertEquals("/img/b1.png", badges.getValue(1).thumbUrl)
        assertFalse(badges.getValue(1).earned)
        assertTrue(badges.getValue(2).earned)
        assertEquals(5, badges.getValue(2).threshold)

        // A later answer without a description updates the row but leaves the stored text.
        dbBadges.insertOrUpdateBadge(gson.fromJson("""{"id":1,"name":"Scanner"}""", BadgeResponse::class.java), true)
        val badge = dbBadges.queryBadges().blockingFirst().first { it.id == 1L }
        assertEquals("Scanner", badge.name)
        // The second answer has no description, so Gson leaves that field null, and the earlier
        // text is expected to survive the update.
        assertEquals("Scan a product", badge.description)
        assertTrue(badge.earned)
    }

    @Test
    fun aProductTakenOffTheListShownStaysInTheOtherListsItIsIn() {
        val product = gson.fromJson("""{"id":1001,"name":"Cleanser","product_type":"product"}""", Product::class.java)
        val lists = AppStart.provided(BaseProductListRepo::class.java)
        // The same product is saved into the LIST section of lists 1, 2 and 3, so each list starts
        // with one product.
        for (listId in 1L..3L) lists.saveProducts(listOf(product), 1, DBProductListOrdering.SectionName.LIST, listId)

        // Unchecked in list 1's sheet, still checked in lists 2 and 3.
        AppStart.provided(DBProductListOrdering::class.java).updateProductList(1001, mutableListOf(2L, 3L), Lists().apply { id = 1 }, DBProductListOrdering.SectionName.LIST)
        val dbProducts = AppStart.provided(DBProducts::class.java)
        // The expected sizes are 0 for list 1, which is missing from the kept ids, and 1 each for
        // lists 2 and 3.
        assertEquals(listOf(0, 1, 1), (1L..3L).map { dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.LIST, it).blockingFirst().size })
    }
}
