/*
 * Stores home-screen assorted section items in one SQLite table through SQLBrite and reads them
 * back as a reactive stream. save turns an item into ContentValues with toCVs, inserts or updates
 * the row by id, and then passes the item's brand to DBBrands.
 * getHomeScreenSectionAssortedItemFromDb looks up one row by id and rebuilds the item with
 * fromCursor, which parses the brand and landing-page images from JSON with the inherited Gson.
 * The companion creates and drops the table, and the names in Col link the schema, the writer and
 * the reader, so all three must change together.
 */
package com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection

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
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands
import com.evderia.thinkdirtyapp.model.rest.brand.Brand
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.LandingPageImage
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem.HomeScreenSectionAssortedItem
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * The db, gson and userPrefs arguments go to DBBase; only dbBrands is kept here, and save uses it
 * to store each item's brand.
 */
class DBSectionAssortedItems @Inject constructor(db: BriteDatabase,
                                                gson: Gson,
                                                userPrefs: UserPrefs,
                                                private val dbBrands: DBBrands)
                                                : DBBase(db, gson, userPrefs) {

    fun save(homeScreenSectionAssortedItem: HomeScreenSectionAssortedItem) {
        // With CONFLICT_IGNORE, an insert whose _ID already exists is skipped and returns -1
        // instead of throwing, so the code below handles that case.
        val did = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(homeScreenSectionAssortedItem)).toInt()
        // A -1 result means no row was added, for example because id 7 is already stored, so that
        // row is overwritten instead. This gives insert-or-update without deleting the existing
        // row first.
        if (did == -1) {
            db.update(TABLE,
                    SQLiteDatabase.CONFLICT_REPLACE, toCVs(homeScreenSectionAssortedItem), ID_SELECTION,
                    homeScreenSectionAssortedItem.id.toString())
        }
        // The brand is saved to its own table as well as being written into this row, so DBBrands
        // also holds every brand seen on an assorted item. Items with no brand skip this step.
        val entryBrand = homeScreenSectionAssortedItem.brand
        if (entryBrand != null) {
            dbBrands.save(entryBrand)
        }
    }


    /**
     * Passing null as the where clause removes every row in the table.
     */
    fun deleteAll() {
        db.delete(TABLE, null)
    }

    /**
     * Each column passes through Db.addToCvIfNotNull. On an update, SQL changes only the columns
     * present in the values, so a key that is left out keeps its stored value.
     */
    private fun toCVs(homeScreenSectionAssortedItem: HomeScreenSectionAssortedItem): ContentValues {
        val cvs = ContentValues()
        Db.addToCvIfNotNull(cvs, BaseColumns._ID, homeScreenSectionAssortedItem.id)
        Db.addToCvIfNotNull(cvs, Col.NAME, homeScreenSectionAssortedItem.name)
        Db.addToCvIfNotNull(cvs, Col.AD_URL, homeScreenSectionAssortedItem.adUrl)
        Db.addToCvIfNotNull(cvs, Col.AD_URL_FOR_DISPLAY, homeScreenSectionAssortedItem.adUrlForDisplay)
        Db.addToCvIfNotNull(cvs, Col.HEADLINE, homeScreenSectionAssortedItem.headline)
        Db.addToCvIfNotNull(cvs, Col.DESCRIPTION, homeScreenSectionAssortedItem.description)
        Db.addToCvIfNotNull(cvs, Col.THUMBNAIL_IMAGE_URL, homeScreenSectionAssortedItem.thumbnailImageUrl)
        Db.addToCvIfNotNull(cvs, Col.DISCOUNT_CODE, homeScreenSectionAssortedItem.discountCode)
        Db.addToCvIfNotNull(cvs, Col.DISCOUNT_PERCENTAGE, homeScreenSectionAssortedItem.discountPercentage)
        Db.addToCvIfNotNull(cvs, Col.EXPIRATION_DATE, homeScreenSectionAssortedItem.expirationDate)
        Db.addToCvIfNotNull(cvs, Col.TOTAL_ENTRIES, homeScreenSectionAssortedItem.totalEntries)
        Db.addToCvIfNotNull(cvs, Col.PER_PAGE, homeScreenSectionAssortedItem.perPage)
        Db.addToCvIfNotNull(cvs, Col.CALL_TO_ACTION_TEXT, homeScreenSectionAssortedItem.callToActionText)
        Db.addToCvIfNotNull(cvs, Col.SPONSORED, homeScreenSectionAssortedItem.sponsored)
        Db.addToCvIfNotNull(cvs, Col.LOCK_FOR_FREE_USERS, homeScreenSectionAssortedItem.lockForFreeUsers)
        Db.addToCvIfNotNull(cvs, Col.TRANSITION_COPY, homeScreenSectionAssortedItem.transitionCopy)
        Db.addToCvIfNotNull(cvs, Col.TRANSITION_IMAGE_URL, homeScreenSectionAssortedItem.transitionImageUrl)
        // The brand is passed as an object, but fromCursor reads this column back as JSON text.
        Db.addToCvIfNotNull(cvs, Col.BRAND, homeScreenSectionAssortedItem.brand)
        // An empty or null list adds no key, so an update leaves any landing-page images already
        // stored unchanged.
        if (!homeScreenSectionAssortedItem.landingPageImages.isNullOrEmpty()) {
            Db.addToCvIfNotNull(cvs, Col.LANDING_PAGE_IMAGES, homeScreenSectionAssortedItem.landingPageImages)        }
        return cvs
    }

    /**
     * Rebuilds an item from the current cursor row. The columns are read by name, so their order
     * in the table does not matter.
     */
    private fun fromCursor(cursor: Cursor): HomeScreenSectionAssortedItem {


        val homeScreenSectionAssortedItem = HomeScreenSectionAssortedItem()

        val id = Db.getLong(cursor, BaseColumns._ID)
        val name = Db.getString(cursor, Col.NAME)
        val adUrl = Db.getString(cursor, Col.AD_URL)
        val adUrlForDisplay = Db.getString(cursor, Col.AD_URL_FOR_DISPLAY)
        val headline = Db.getString(cursor, Col.HEADLINE)
        val thumbnailImageUrl = Db.getString(cursor, Col.THUMBNAIL_IMAGE_URL)
        val discountCode = Db.getString(cursor, Col.DISCOUNT_CODE)
        val discountPercentage = Db.getInt(cursor, Col.DISCOUNT_PERCENTAGE)
        val description = Db.getString(cursor, Col.DESCRIPTION)
        val expirationDate = Db.getString(cursor, Col.EXPIRATION_DATE)
        val totalEntries = Db.getInt(cursor, Col.TOTAL_ENTRIES)
        val perPage = Db.getInt(cursor, Col.PER_PAGE)
        val callToActionText = Db.getString(cursor, Col.CALL_TO_ACTION_TEXT)
        val sponsored = Db.getBool(cursor, Col.SPONSORED)
        val lockForFreeUsers = Db.getBool(cursor, Col.LOCK_FOR_FREE_USERS)
        val transitionCopy = Db.getString(cursor, Col.TRANSITION_COPY)
        val transitionImageUrl = Db.getString(cursor, Col.TRANSITION_IMAGE_URL)

        // A brand column holding an empty string gives a null brand; any other value is parsed as
        // a Brand JSON object.
        val brand = if (Db.getString(cursor, Col.BRAND) == "")
            null
        else
            gson.fromJson<Brand>(Db.getString(cursor, Col.BRAND), object : TypeToken<Brand>() {}.type)

        // The anonymous TypeToken keeps the List<LandingPageImage> element type, which Gson needs
        // to build LandingPageImage objects rather than untyped maps.
        val landingPageImages = gson.fromJson<List<LandingPageImage>>(Db.getString(cursor, Col.LANDING_PAGE_IMAGES), object : TypeToken<List<LandingPageImage>>() {}.type)

        homeScreenSectionAssortedItem.id = id
        homeScreenSectionAssortedItem.name = name
        homeScreenSectionAssortedItem.adUrl = adUrl
        homeScreenSectionAssortedItem.adUrlForDisplay = adUrlForDisplay
        homeScreenSectionAssortedItem.headline = headline
        homeScreenSectionAssortedItem.thumbnailImageUrl = thumbnailImageUrl
        homeScreenSectionAssortedItem.discountCode = discountCode
        homeScreenSectionAssortedItem.discountPercentage = discountPercentage
        homeScreenSectionAssortedItem.description = description
        homeScreenSectionAssortedItem.expirationDate = expirationDate
        homeScreenSectionAssortedItem.totalEntries = totalEntries
        homeScreenSectionAssortedItem.perPage = perPage
        homeScreenSectionAssortedItem.brand = brand
        homeScreenSectionAssortedItem.landingPageImages = landingPageImages
        homeScreenSectionAssortedItem.callToActionText = callToActionText
        homeScreenSectionAssortedItem.sponsored = sponsored
        homeScreenSectionAssortedItem.lockForFreeUsers = lockForFreeUsers
        homeScreenSectionAssortedItem.transitionCopy = transitionCopy
        homeScreenSectionAssortedItem.transitionImageUrl = transitionImageUrl

        return homeScreenSectionAssortedItem
    }

    /**
     * SQLBrite re-runs this query whenever the table is changed through the same BriteDatabase, so
     * a later save of the item emits a fresh copy. mapToOne emits nothing when no row matches, and
     * the primary key allows at most one match. The query runs on the io scheduler, and results
     * arrive on the Android main thread.
     */
    fun getHomeScreenSectionAssortedItemFromDb(id: Long): Observable<HomeScreenSectionAssortedItem> {
        return db.createQuery(TABLE, "SELECT * FROM " + TABLE + " WHERE " + ID_SELECTION,
                id.toString()).mapToOne { cursor -> fromCursor(cursor) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }


    companion object {

        const val TABLE = "SectionAssortedItems"

        /**
         * The column is qualified with the table name, giving "SectionAssortedItems._id = ?"; the
         * id is bound to the placeholder as a string.
         */
        private const val ID_SELECTION = TABLE + "." + BaseColumns._ID + " = ?"

        /**
         * _ID is declared INTEGER PRIMARY KEY, which makes it the SQLite rowid. That keeps ids
         * unique and causes the insert conflict that save relies on. BOOLEAN columns get numeric
         * affinity in SQLite.
         */
        private const val CREATE_TABLE = "CREATE TABLE " + TABLE + "(" +
                BaseColumns._ID + " INTEGER PRIMARY KEY," +
                Col.NAME + " TEXT," +
                Col.AD_URL + " TEXT," +
                Col.AD_URL_FOR_DISPLAY + " TEXT," +
                Col.HEADLINE + " TEXT," +
                Col.DESCRIPTION + " TEXT," +
                Col.THUMBNAIL_IMAGE_URL + " TEXT," +
                Col.DISCOUNT_CODE + " TEXT," +
                Col.DISCOUNT_PERCENTAGE + " INTEGER," +
                Col.BRAND + " TEXT," +
                Col.EXPIRATION_DATE + " TEXT," +
                Col.LANDING_PAGE_IMAGES + " TEXT," +
                Col.TOTAL_ENTRIES + " INTEGER," +
                Col.PER_PAGE + " INTEGER," +
                Col.CALL_TO_ACTION_TEXT + " TEXT," +
                Col.SPONSORED + " BOOLEAN," +
                Col.LOCK_FOR_FREE_USERS + " BOOLEAN," +
                Col.TRANSITION_COPY + " TEXT," +
                Col.TRANSITION_IMAGE_URL + " TEXT" +
                ");"

        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        /**
         * Drops the table and all of its rows; this method does not create it again.
         */
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE)
        }
    }

    /**
     * These are the column names used by CREATE_TABLE, toCVs and fromCursor. Renaming one here
     * changes all three, but existing databases keep the old column until the table is dropped and
     * created again.
     */
    interface Col : BaseColumns {
        companion object {

            const val NAME = "name"
            const val AD_URL = "ad_url"
            const val AD_URL_FOR_DISPLAY = "ad_url_for_display"
            const val HEADLINE = "headline"
            const val DESCRIPTION = "description"
            const val THUMBNAIL_IMAGE_URL = "thumbnail_image_url"
            const val DISCOUNT_CODE = "discount_code"
            const val DISCOUNT_PERCENTAGE = "discount_percentage"
            const val BRAND = "brand"
            const val EXPIRATION_DATE = "expiration_date"
            const val LANDING_PAGE_IMAGES = "landing_page_images"
            const val TOTAL_ENTRIES = "total_entries"
            const val PER_PAGE = "per_page"
            const val CALL_TO_ACTION_TEXT = "call_to_action_text"
            const val SPONSORED = "sponsored"
            const val LOCK_FOR_FREE_USERS = "lock_for_free_users"
            const val TRANSITION_COPY = "transition_copy"
            const val TRANSITION_IMAGE_URL = "transition_image_url"
        }
    }
}
