package com.evderia.thinkdirtyapp.repositories

import android.app.Application
import com.evderia.thinkdirtyapp.di.DbCallback
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.brand.Brand
import com.evderia.thinkdirtyapp.model.rest.products.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The database DbModule opens: DbCallback creates the table of every DB* store, and a schema
 * version change drops and rebuilds them all with foreign keys on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val env = RepoTestEnv()
    private val tables = setOf(
        "Users", "Badges", "Notifications", "NotificationCategories", "V4_ProductCategoriesTable",
        "Products", "Lists", "ScanUpc", "HomeScreenSections", "SectionBrands", "SectionAssortedItems",
        "SectionBadges", "Ingredients", "ReviewsSummary", "Reviews", "product_list_ordering",
        "InKindProducts", "ProfileSections", "UserAttributes", "ListProductExpiry", "Device",
        "IngredientPrefs", "FeatureStatus", "IngredientSearchQuery", "brands"
    )

    @After
    fun tearDown() = env.close()

    private fun storedTables(): Set<String> =
        env.db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' AND name != 'android_metadata'")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }

    @Test
    fun everyStoreHasItsTableAndAnUpgradeRebuildsThemEmpty() {
        assertEquals(tables, storedTables())

        val brands = DBBrands(env.db, env.gson, env.userPrefs)
        val product = Product().apply {
            id = 1001
            name = "Cleanser"
            productBrand = Brand(1, "Verdant Lane", sponsored = false, preScreened = false)
            brandId = 1
        }
        DBProducts(env.db, env.gson, env.userPrefs, brands).save(product)
        assertEquals(1, env.db.query("SELECT * FROM Products").use { it.count })

        DbCallback().onUpgrade(env.db.writableDatabase, 40, 41)
        assertEquals(tables, storedTables())
        assertEquals(0, env.db.query("SELECT * FROM Products").use { it.count })
    }
}
