/*
 * Manages the lifecycle of the local SQLite schema at schema version 41. Every connection gets
 * foreign-key enforcement in onConfigure. A brand-new database is built by createTables, while an
 * existing one at a lower stored version runs the onUpgrade of each of the 25 table helpers and
 * then the same createTables pass, so both paths end in one schema. onUpgrade visits the helpers
 * in exactly the reverse of the createTables order.
 */
package com.evderia.thinkdirtyapp.di

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.evderia.thinkdirtyapp.model.db.badges.DBBadges
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections
import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems
import com.evderia.thinkdirtyapp.model.db.homeSections.badgeSection.DBSectionBadge
import com.evderia.thinkdirtyapp.model.db.homeSections.brandsSection.DBSectionBrand
import com.evderia.thinkdirtyapp.model.db.iap.DBDevice
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredientSearchQuery
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredients
import com.evderia.thinkdirtyapp.model.db.lists.DBListProductExpiry
import com.evderia.thinkdirtyapp.model.db.lists.DBLists
import com.evderia.thinkdirtyapp.model.db.notificationCategories.DBNotificationCategories
import com.evderia.thinkdirtyapp.model.db.notifications.DBNotifications
import com.evderia.thinkdirtyapp.model.db.productCategories.DBProductCategories
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviews
import com.evderia.thinkdirtyapp.model.db.productReviews.DBReviewsSummary
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections
import com.evderia.thinkdirtyapp.model.db.scans.DBScanUpc
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes
import com.evderia.thinkdirtyapp.model.db.user.DBUsers

/**
 * The 41 passed here is the schema version. Raising it makes existing installs with a lower stored
 * version run onUpgrade on their next open. A higher stored version goes to the inherited
 * onDowngrade, which this class does not override.
 */
class DbCallback : SupportSQLiteOpenHelper.Callback(41) {

    /**
     * onConfigure runs before onCreate and onUpgrade on each connection, so the constraint is
     * already enforced while tables are created or upgraded. It also runs outside any transaction,
     * which setForeignKeyConstraintsEnabled requires.
     */
    override fun onConfigure(db: SupportSQLiteDatabase) {
        super.onConfigure(db)
        db.setForeignKeyConstraintsEnabled(true)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        createTables(db)
    }

    /**
     * oldVersion and newVersion are never read, so an upgrade from any earlier version runs the
     * same full pass. The helper calls are the exact reverse of createTables. When adding a table,
     * add it to both sequences at mirrored positions.
     */
    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        DBBrands.onUpgrade(db)
        DBIngredientSearchQuery.onUpgrade(db)
        DBFeatureStatus.onUpgrade(db)
        DBIngredientPrefs.onUpgrade(db)
        DBDevice.onUpgrade(db)
        DBListProductExpiry.onUpgrade(db)
        DBUserAttributes.onUpgrade(db)
        DBProfileSections.onUpgrade(db)
        DBInKindProducts.onUpgrade(db)
        DBProductListOrdering.onUpgrade(db)
        DBReviews.onUpgrade(db)
        DBReviewsSummary.onUpgrade(db)
        DBIngredients.onUpgrade(db)
        DBSectionBadge.onUpgrade(db)
        DBSectionAssortedItems.onUpgrade(db)
        DBSectionBrand.onUpgrade(db)
        DBHomeScreenSections.onUpgrade(db)
        DBScanUpc.onUpgrade(db)
        DBLists.onUpgrade(db)
        DBProducts.onUpgrade(db)
        DBProductCategories.onUpgrade(db)
        DBNotificationCategories.onUpgrade(db)
        DBNotifications.onUpgrade(db)
        DBBadges.onUpgrade(db)
        DBUsers.onUpgrade(db)

        // Runs the same creation sequence a fresh install uses, after every helper's onUpgrade has
        // finished.
        createTables(db)
    }

    private fun createTables(db: SupportSQLiteDatabase) {
        DBUsers.onCreate(db)
        DBBadges.onCreate(db)
        DBNotifications.onCreate(db)
        DBNotificationCategories.onCreate(db)
        DBProductCategories.onCreate(db)
        DBProducts.onCreate(db)
        DBLists.onCreate(db)
        DBScanUpc.onCreate(db)
        DBHomeScreenSections.onCreate(db)
        DBSectionBrand.onCreate(db)
        DBSectionAssortedItems.onCreate(db)
        DBSectionBadge.onCreate(db)
        DBIngredients.onCreate(db)
        DBReviewsSummary.onCreate(db)
        DBReviews.onCreate(db)
        DBProductListOrdering.onCreate(db)
        DBInKindProducts.onCreate(db)
        DBProfileSections.onCreate(db)
        DBUserAttributes.onCreate(db)
        DBListProductExpiry.onCreate(db)
        DBDevice.onCreate(db)
        DBIngredientPrefs.onCreate(db)
        DBFeatureStatus.onCreate(db)
        DBIngredientSearchQuery.onCreate(db)
        DBBrands.onCreate(db)
    }
}
