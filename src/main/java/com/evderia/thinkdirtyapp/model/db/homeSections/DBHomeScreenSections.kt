/*
 * Caches home screen sections in a SQLite table, one row per section id, with the section type and
 * the item and product lists stored as JSON text. save(section) writes the row and passes each
 * item's brand to DBBrands; save(section, products) later adds ML products to a row that must
 * already exist. fromCursor reverses the encoding, and the two getters expose the table as
 * sqlbrite queries that emit again when it changes.
 */
package com.evderia.thinkdirtyapp.model.db.homeSections

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE
import android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
import android.provider.BaseColumns

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db.addToCvIfNotNull
import com.evderia.thinkdirtyapp.model.db.Db.getBool
import com.evderia.thinkdirtyapp.model.db.Db.getLong
import com.evderia.thinkdirtyapp.model.db.Db.getString
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.MLSettings
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DBHomeScreenSections @Inject constructor(db: BriteDatabase, gson: Gson, userPrefs: UserPrefs,
                                               private val dbBrands: DBBrands
) : DBBase(db, gson, userPrefs) {
    interface Col: BaseColumns{
        companion object {
            const val SECTION_ID = "id"
            const val SECTION_TYPE = "section_type"
            const val NAME = "name"
            const val SPONSORED = "sponsored"
            const val INCLUDE_VIEW_MORE_BUTTON = "include_view_more_button"
            const val VIEW_MORE_BEHAVIOUR = "view_more_behaviour"
            const val ITEMS = "items"// JSON list of HomeScreenSectionItem
            const val ML_URL = "ml_url"
            const val ML_ITEMS = "ml_items"// JSON list of Product
        }
    }
    companion object {
        const val TABLE = "HomeScreenSections"
        private const val ID_SELECTION = "${TABLE}.${Col.SECTION_ID} = ?"
        /**
         * SECTION_ID has no primary key or unique constraint, so save updates the row with that id
         * first and inserts only when no row matched.
         */
        private const val CREATE_TABLE = "CREATE TABLE $TABLE (\n" +
                Col.SECTION_ID + " INTEGER," + "\n" +
                Col.SECTION_TYPE + " TEXT," + "\n" +
                Col.NAME + " TEXT," + "\n" +
                Col.SPONSORED + " BOOLEAN," + "\n" +
                Col.INCLUDE_VIEW_MORE_BUTTON + " BOOLEAN," + "\n" +
                Col.VIEW_MORE_BEHAVIOUR + " TEXT," + "\n" +
                Col.ITEMS + " TEXT," + "\n"+
                Col.ML_URL+" TEXT," +"\n"+
                Col.ML_ITEMS+" TEXT" +"\n"+
                ");"
        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }
    }

    /**
     * toCVs(section) has no ML_ITEMS entry, so updating an existing section keeps the ML products
     * stored for it earlier.
     */
    fun save(homeScreenSection: HomeScreenSection) {
        // The insert runs only when the update matched no row with this id.
        if (db.update(
                TABLE, CONFLICT_REPLACE,
                toCVs(homeScreenSection), ID_SELECTION, homeScreenSection.id.toString()
            ) == 0
        ) db.insert(
            TABLE,
            CONFLICT_IGNORE,
            toCVs(homeScreenSection)
        )
        // Brands are saved after the section row, one DBBrands.save per item that has a brand;
        // items without one are skipped.
        homeScreenSection.homeScreenSectionItems.forEach { it.brand?.let { dbBrands.save(it) } }
    }

    /**
     * Update only: with no row for this id nothing is written. It rewrites every section column
     * along with ML_ITEMS, and unlike save(section) it stores no brands.
     */
    fun save(homeScreenSection: HomeScreenSection, products: List<Product>) {
        db.update(
            TABLE, CONFLICT_REPLACE,
            toCVs(homeScreenSection, products), ID_SELECTION, homeScreenSection.id.toString()
        )
    }

    fun deleteAll() {
        db.delete(TABLE, null)
    }

    private fun toCVs(homeScreenSection: HomeScreenSection, mlItems: List<Product>): ContentValues{
        val cvs = toCVs(homeScreenSection)
        // Written with the injected gson; fromCursor reads it back as List<Product>.
        addToCvIfNotNull(cvs, Col.ML_ITEMS, gson.toJson(mlItems))
        return cvs
    }

    private fun toCVs(homeScreenSection: HomeScreenSection): ContentValues {
        val cvs = ContentValues()
        addToCvIfNotNull(cvs, Col.SECTION_ID, homeScreenSection.id)
        // The type is stored as Gson JSON and decoded with gson.fromJson, while
        // VIEW_MORE_BEHAVIOUR is stored by name and read back with valueOf; each column must keep
        // its matching decoder.
        addToCvIfNotNull(cvs, Col.SECTION_TYPE, gson.toJson(homeScreenSection.sectionType))
        addToCvIfNotNull(cvs, Col.NAME, homeScreenSection.name)
        addToCvIfNotNull(cvs, Col.SPONSORED, homeScreenSection.sponsored)
        addToCvIfNotNull(cvs, Col.ITEMS, gson.toJson(homeScreenSection.homeScreenSectionItems))
        // A section without mlSettings yields a null URL here, yet fromCursor always builds an
        // MLSettings from whatever the column reads back.
        addToCvIfNotNull(cvs, Col.ML_URL, homeScreenSection.mlSettings?.mlUrl)
        addToCvIfNotNull(
            cvs,
            Col.INCLUDE_VIEW_MORE_BUTTON,
            homeScreenSection.includeViewMoreButton
        )
        addToCvIfNotNull(cvs, Col.VIEW_MORE_BEHAVIOUR, homeScreenSection.viewMoreBehavior?.name)
        return cvs
    }

    private fun fromCursor(cursor: Cursor): HomeScreenSection {
        // Reads decode with a default Gson made here, not the injected gson used by toCVs, so
        // custom settings on the injected instance do not apply when reading.
        val gson = GsonBuilder().create()
        return HomeScreenSection(
            getLong(cursor, Col.SECTION_ID),
            gson.fromJson(
                getString(cursor, Col.SECTION_TYPE),
                object : TypeToken<HomeScreenSection.Type?>() {}.type
            ),
            getString(cursor, Col.NAME),
            getBool(cursor, Col.SPONSORED),
            getBool(cursor, Col.INCLUDE_VIEW_MORE_BUTTON),
            getString(cursor, Col.VIEW_MORE_BEHAVIOUR).let { if (it.isBlank()) null else
                HomeScreenSection.Behaviour.valueOf(it) },
            gson.fromJson(
                getString(cursor, Col.ITEMS),
                object : TypeToken<List<HomeScreenSectionItem>?>() {}.type),
            MLSettings(getString(cursor, Col.ML_URL)),
            gson.fromJson(
                getString(cursor, Col.ML_ITEMS),
                object : TypeToken<List<Product>?>(){}.type
            )
        )
    }

    /**
     * Emits the full list again after each change to the table through this BriteDatabase,
     * delivered on the main thread.
     */
    fun getHomeScreenSectionsFromDB(): Observable<List<HomeScreenSection>> {
        return db.createQuery(TABLE, "SELECT * FROM $TABLE")
            .mapToList { fromCursor(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getHomeScreenSectionFromDB(id: Long): Observable<HomeScreenSection> {
        var sql = "SELECT * FROM $TABLE WHERE $TABLE.${Col.SECTION_ID} = ?"
        // mapToOne emits nothing for an unknown id and errors on more than one matching row, which
        // save avoids by updating an existing id before it inserts. There is no observeOn here, so
        // results arrive on the io scheduler rather than the main thread.
        return db.createQuery(TABLE, sql, id.toString())
            .mapToOne { fromCursor(it) }
            .subscribeOn(Schedulers.io())
    }
}
