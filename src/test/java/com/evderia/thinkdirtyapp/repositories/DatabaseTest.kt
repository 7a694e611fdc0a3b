/*
 * Compares the tables in the app's SQLite database with a fixed set of names. It then saves one
 * product through DBProducts, runs DbCallback's onUpgrade from version 40 to 41 on that same
 * database, and checks that the same tables exist while the product row is gone.
 */
package com.evderia.thinkdirtyapp.repositories

import com.evderia.thinkdirtyapp.di.DbCallback
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.brand.Brand
import com.evderia.thinkdirtyapp.model.rest.products.Product
import org.junit.Assert.assertEquals
import com.squareup.sqlbrite3.BriteDatabase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The database DbModule opens: DbCallback creates the table of every DB* store, and a schema
 * version change drops and rebuilds them all with foreign keys on.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val db = AppStart.provided(BriteDatabase::class.java)
    /**
     * Compared as a set: order does not matter, but one table too many or too few fails the test.
     */
    private val tables = setOf(
        "Users", "Badges", "Notifications", "NotificationCategories", "V4_ProductCategoriesTable",
        "Products", "Lists", "ScanUpc", "HomeScreenSections", "SectionBrands", "SectionAssortedItems",
        "SectionBadges", "Ingredients", "ReviewsSummary", "Reviews", "product_list_ordering",
        "InKindProducts", "ProfileSections", "UserAttributes", "ListProductExpiry", "Device",
        "IngredientPrefs", "FeatureStatus", "IngredientSearchQuery", "brands"
    )

    /**
     * Reads every table name from sqlite_master, leaving out SQLite's own tables and the
     * android_metadata table Android adds. The sequence ends when moveToNext returns false, and
     * use closes the cursor.
     */
    private fun storedTables(): Set<String> =
        db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' AND name != 'android_metadata'")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }

    @Test
    fun everyStoreHasItsTableAndAnUpgradeRebuildsThemEmpty() {
        assertEquals(tables, storedTables())

        val product = Product().apply {
            id = 1001
            name = "Cleanser"
            productBrand = Brand(1, "Verdant Lane", sponsored = false, preScreened = false)
            brandId = 1
        }
        // One row is saved first so that the upgrade has data whose loss can be seen.
        AppStart.provided(DBProducts::class.java).save(product)
        assertEquals(1, db.query("SELECT * FROM Products").use { it.count })

        // Called directly on the writable database instead of reopening it with a new version.
        DbCallback().onUpgrade(db.writableDatabase, 40, 41)
        assertEquals(tables, storedTables())
        assertEquals(0, db.query("SELECT * FROM Products").use { it.count })
    }
}
