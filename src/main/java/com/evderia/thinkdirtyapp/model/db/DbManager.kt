/*
 * Gathers the app's database accessor objects into one injectable holder, so callers reach every
 * store through a single object instead of asking for each one separately. The injector builds the
 * object with the empty constructor and then fills all 25 lateinit fields through field injection.
 * Nothing should read a field before that injection has run. deleteAllDB then walks the same 25
 * accessors and calls deleteAll on each, which clears all stored data in one call.
 */
package com.evderia.thinkdirtyapp.model.db

import com.evderia.thinkdirtyapp.di.EnvironmentScope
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

import javax.inject.Inject

/**
 * The custom scope annotation makes the injector reuse one DbManager for every request made inside
 * the component carrying that scope, so all callers there share the same accessor references.
 */
@EnvironmentScope
class DbManager
@Inject
constructor() {
    // Every accessor field follows this pattern: it is lateinit, so reading it before the injector
    // has set it throws UninitializedPropertyAccessException instead of returning null.
    @Inject
    lateinit var dbBadges: DBBadges

    @Inject
    lateinit var dbBrands: DBBrands

    @Inject
    lateinit var dbDevice: DBDevice

    @Inject
    lateinit var dbFeatureStatus: DBFeatureStatus

    @Inject
    lateinit var dbHomeScreenSections: DBHomeScreenSections

    @Inject
    lateinit var dbInKindProducts: DBInKindProducts

    @Inject
    lateinit var dbIngredientPrefs: DBIngredientPrefs

    @Inject
    lateinit var dbIngredientSearchQuery: DBIngredientSearchQuery

    @Inject
    lateinit var dbIngredients: DBIngredients

    @Inject
    lateinit var dbListProductExpiry: DBListProductExpiry

    @Inject
    lateinit var dbLists: DBLists

    @Inject
    lateinit var dbNotificationCategories: DBNotificationCategories

    @Inject
    lateinit var dbNotifications: DBNotifications

    @Inject
    lateinit var dbProductCategories: DBProductCategories

    @Inject
    lateinit var dbProductListOrdering: DBProductListOrdering

    @Inject
    lateinit var dbProducts: DBProducts

    @Inject
    lateinit var dbProfileSections: DBProfileSections

    @Inject
    lateinit var dbReviews: DBReviews

    @Inject
    lateinit var dbReviewsSummary: DBReviewsSummary

    @Inject
    lateinit var dbScanUpc: DBScanUpc

    @Inject
    lateinit var dbSectionAssortedItems: DBSectionAssortedItems

    @Inject
    lateinit var dbSectionBadge: DBSectionBadge

    @Inject
    lateinit var dbSectionBrand: DBSectionBrand

    @Inject
    lateinit var dbUserAttributes: DBUserAttributes

    @Inject
    lateinit var dbUsers: DBUsers

    // Clears stored data by calling deleteAll on each of the 25 injected accessors, one after
    // another on the caller's thread, and returns nothing. A new accessor field is not cleared
    // here unless its own call is added to this list.
    fun deleteAllDB() {
        // The calls run strictly in this order. If any deleteAll throws, the exception leaves this
        // method and none of the later accessors are cleared, so a failure partway through leaves
        // some stores emptied and others untouched.
        dbUsers.deleteAll()
        dbSectionBadge.deleteAll()
        dbSectionAssortedItems.deleteAll()
        dbSectionBrand.deleteAll()
        dbHomeScreenSections.deleteAll()
        dbScanUpc.deleteAll()
        dbLists.deleteAll()
        dbProducts.deleteAll()
        dbProductCategories.deleteAll()
        dbNotificationCategories.deleteAll()
        dbBadges.deleteAll()
        dbIngredients.deleteAll()
        dbNotifications.deleteAll()
        dbReviewsSummary.deleteAll()
        dbReviews.deleteAll()
        dbProductListOrdering.deleteAll()
        dbInKindProducts.deleteAll()
        dbProfileSections.deleteAll()
        dbUserAttributes.deleteAll()
        dbListProductExpiry.deleteAll()
        dbDevice.deleteAll()
        dbIngredientPrefs.deleteAll()
        dbFeatureStatus.deleteAll()
        dbIngredientSearchQuery.deleteAll()
        // The brands store is cleared last, after every other accessor's deleteAll has returned.
        dbBrands.deleteAll()
    }
}
