/*
 * Caches one device's purchase entitlements and subscription list in a single SQLite table and
 * publishes them as a reactive stream. save clears the table before inserting, so the table holds
 * at most one row and the read can map its result to one Device. Subscriptions are stored as Gson
 * JSON text and parsed back on read. onCreate and onUpgrade are the schema hooks, and the upgrade
 * hook only drops the table.
 */
package com.evderia.thinkdirtyapp.model.db.iap

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db
import com.evderia.thinkdirtyapp.model.rest.iap.Device
import com.evderia.thinkdirtyapp.model.rest.iap.Subscription
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DBDevice @Inject constructor(db: BriteDatabase, gson: Gson, userPrefs: UserPrefs) :
    DBBase(db, gson, userPrefs) {

    /**
     * The column values are the SQL column names, and fromCursor looks each one up by these names.
     */
    interface Col : BaseColumns {
        companion object {
            const val SUBSCRIPTIONS = "subscriptions"
            const val CAN_UNLOCK_CATEGORIES = "can_unlock_locked_categories"
            const val CAN_UNLOCK_HOME_SCREEN_SECTIONS = "can_unlock_locked_home_screen_sections"
            const val CAN_SEARCH_BY_INGREDIENTS = "can_search_by_ingredients"
            const val CAN_ADD_PRODUCT_EXPIRY = "can_add_product_expiry"
        }
    }

    companion object {
        const val TABLE = "Device"

        private const val CREATE_TABLE = "CREATE TABLE $TABLE (\n" +
            "    ${Col.SUBSCRIPTIONS} TEXT,\n" +
            "    ${Col.CAN_UNLOCK_CATEGORIES} BOOLEAN,\n" +
            "    ${Col.CAN_UNLOCK_HOME_SCREEN_SECTIONS} BOOLEAN,\n" +
            "    ${Col.CAN_SEARCH_BY_INGREDIENTS} BOOLEAN,\n" +
            "    ${Col.CAN_ADD_PRODUCT_EXPIRY} BOOLEAN\n" +
            ");"

        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        /**
         * Only drops the table, which discards the cached device; nothing here creates it again.
         */
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }
    }

    fun deleteAll() {
        db.delete(TABLE, null)
    }

    /**
     * Because the delete runs first, save(null) leaves the table empty and a non-null device
     * leaves at most one row, which is the single row mapToOne expects.
     */
    fun save(device: Device?) {
        deleteAll()
        device?.let {
            db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(it))
        }
    }

    private fun toCVs(device: Device): ContentValues {
        val cvs = ContentValues()
        Db.addToCvIfNotNull(cvs, Col.CAN_UNLOCK_CATEGORIES, device.canUnlockLockedCategories)

        Db.addToCvIfNotNull(
            cvs,
            Col.CAN_UNLOCK_HOME_SCREEN_SECTIONS,
            device.canUnlockLockedHomeScreenSections
        )

        // The subscription list becomes JSON text here and is parsed back with a TypeToken in
        // fromCursor.
        Db.addToCvIfNotNull(cvs, Col.SUBSCRIPTIONS, gson.toJson(device.subscriptions))
        return cvs
    }

    /**
     * The query re-emits after each write to this table through the same BriteDatabase. mapToOne
     * skips an empty result, so nothing is emitted while no device is saved. Work runs on the IO
     * scheduler, and results arrive on the main thread.
     */
    fun getSubscriptionsFromDB(): Observable<Device> {
        return db.createQuery(
            TABLE, "SELECT * FROM $TABLE"
        ).mapToOne { fromCursor(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    private fun fromCursor(cursor: Cursor): Device {
        val canUnlockCategories = Db.getBool(cursor, Col.CAN_UNLOCK_CATEGORIES)

        val canUnlockHomeScreenCategories =
            Db.getBool(cursor, Col.CAN_UNLOCK_HOME_SCREEN_SECTIONS)

        val canSearchByIngredients =
            Db.getBool(cursor, Col.CAN_SEARCH_BY_INGREDIENTS)

        val canAddProductExpiry =
            Db.getBool(cursor, Col.CAN_ADD_PRODUCT_EXPIRY)

        // The TypeToken keeps the generic element type that a plain List class would lose, so Gson
        // builds Subscription objects rather than generic maps.
        val subscriptionsType = object : TypeToken<List<Subscription>>() {}.type
        val subscriptionsString = Db.getString(cursor, Col.SUBSCRIPTIONS)

        val subscriptions: List<Subscription> =
            gson.fromJson(subscriptionsString, subscriptionsType)

        return Device(
            subscriptions,
            canUnlockCategories,
            canUnlockHomeScreenCategories,
            canSearchByIngredients,
            canAddProductExpiry
        )
    }
}
