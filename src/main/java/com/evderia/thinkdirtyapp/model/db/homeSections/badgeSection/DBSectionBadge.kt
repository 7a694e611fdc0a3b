/*
 * Keeps home-screen badge sections in one SQLite table through a BriteDatabase and reads them back
 * as observables. save turns a badge into ContentValues with toCVs, storing the landing page image
 * list as Gson JSON text in one column. getHomeScreenBadgeFromDb queries one row by id and
 * rebuilds the badge through fromCursor, which parses that JSON back into a list. The companion's
 * onCreate and onUpgrade create and drop the table, using the column names from Col.
 */
package com.evderia.thinkdirtyapp.model.db.homeSections.badgeSection

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.LandingPageImage
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBadge.HomeScreenSectionBadge
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import javax.inject.Inject

class DBSectionBadge @Inject constructor(db: BriteDatabase, gson: Gson, userPrefs: UserPrefs) :
    DBBase(db, gson, userPrefs) {

    // Inserts the badge, or updates the stored row when one with the same id exists
    fun save(homeScreenSectionBadge: HomeScreenSectionBadge) {
        // With CONFLICT_IGNORE a clash on _ID makes insert return -1 rather than fail, and that
        // value is what sends control to the update below.
        if (db.insert(
                TABLE, SQLiteDatabase.CONFLICT_IGNORE,
                toCVs(homeScreenSectionBadge)
            ) == -1L
        ) {
            // The update sets only the columns present in the ContentValues and matches the row
            // whose _ID equals the badge id.
            db.update(
                TABLE, SQLiteDatabase.CONFLICT_REPLACE,
                toCVs(homeScreenSectionBadge), ID_SELECTION,
                homeScreenSectionBadge.id.toString()
            )
        }
    }

    fun deleteAll() {
        // A null where clause removes every row, and BriteDatabase notifies queries created on
        // TABLE of the change.
        db.delete(TABLE, null)
    }

    private fun toCVs(homeScreenSectionBadge: HomeScreenSectionBadge): ContentValues {
        val cv = ContentValues()

        Db.addToCvIfNotNull(cv, BaseColumns._ID, homeScreenSectionBadge.id)
        Db.addToCvIfNotNull(cv, Col.NAME, homeScreenSectionBadge.name)
        Db.addToCvIfNotNull(cv, Col.HEADLINE, homeScreenSectionBadge.headline)
        Db.addToCvIfNotNull(cv, Col.DESCRIPTION, homeScreenSectionBadge.description)
        Db.addToCvIfNotNull(cv, Col.THUMBNAIL_IMAGE_URL, homeScreenSectionBadge.thumbnailImageUrl)
        Db.addToCvIfNotNull(cv, Col.SPONSORED, homeScreenSectionBadge.sponsored)
        Db.addToCvIfNotNull(cv, Col.TOTAL_ENTRIES, homeScreenSectionBadge.totalEntries)
        Db.addToCvIfNotNull(cv, Col.PER_PAGE, homeScreenSectionBadge.perPage)

        // A null or empty list adds no LANDING_PAGE_IMAGES value, so an insert leaves that column
        // NULL and an update keeps the JSON already stored.
        if (homeScreenSectionBadge.landingPageImages != null && homeScreenSectionBadge.landingPageImages?.isNotEmpty() == true) {
            // The list is written as a JSON array string, so two images become one text value
            // holding an array of two objects.
            val jsonString = gson.toJson(homeScreenSectionBadge.landingPageImages)
            Db.addToCvIfNotNull(cv, Col.LANDING_PAGE_IMAGES, jsonString)
        }
        return cv
    }

    private fun fromCursor(cursor: Cursor): HomeScreenSectionBadge {
        val homeScreenSectionBadge = HomeScreenSectionBadge()
        // Parsing uses a fresh default Gson instance rather than the injected gson used for
        // writing.
        val gsonDeSerial = GsonBuilder().create()
        val id = Db.getLong(cursor, BaseColumns._ID)
        val name = Db.getString(cursor, Col.NAME)
        val headline = Db.getString(cursor, Col.HEADLINE)
        val thumbNailImageUrl = Db.getString(cursor, Col.THUMBNAIL_IMAGE_URL)
        val isSponsored = Db.getBool(cursor, Col.SPONSORED)
        val description = Db.getString(cursor, Col.DESCRIPTION)
        val totalEntries = Db.getNonNullInt(cursor, Col.TOTAL_ENTRIES)
        val perPage = Db.getInt(cursor, Col.PER_PAGE)
        // The TypeToken keeps the generic element type, so Gson builds LandingPageImage objects
        // instead of plain maps.
        val listType: Type =
            object : TypeToken<List<LandingPageImage?>?>() {}.type
        // A NULL column gives a null JSON string, and Gson then returns null, leaving
        // landingPageImages null.
        val landingPageImages: MutableList<LandingPageImage?>? =
            gsonDeSerial.fromJson(
                Db.getString(cursor, Col.LANDING_PAGE_IMAGES),
                listType
            )

        homeScreenSectionBadge.id = id
        homeScreenSectionBadge.name = name
        homeScreenSectionBadge.headline = headline
        homeScreenSectionBadge.thumbnailImageUrl = thumbNailImageUrl
        homeScreenSectionBadge.sponsored = isSponsored
        homeScreenSectionBadge.description = description
        homeScreenSectionBadge.totalEntries = totalEntries
        homeScreenSectionBadge.perPage = perPage
        homeScreenSectionBadge.landingPageImages = landingPageImages

        return homeScreenSectionBadge
    }

    /**
     * Column names shared by the create statement, toCVs and fromCursor, so a rename must stay
     * consistent across all three.
     */
    interface Col : BaseColumns {
        companion object {
            const val NAME: String = "name"
            const val HEADLINE: String = "headline"
            const val DESCRIPTION: String = "description"
            const val THUMBNAIL_IMAGE_URL: String = "thumbnail_image_url"
            const val SPONSORED: String = "sponsored"
            const val TOTAL_ENTRIES: String = "total_entries"
            const val PER_PAGE: String = "per_page"
            const val LANDING_PAGE_IMAGES: String = "landing_page_images"
        }
    }

    /**
     * sqlbrite runs the query again on each change to TABLE and emits a rebuilt badge; mapToOne
     * emits nothing when no row matches.
     */
    fun getHomeScreenBadgeFromDb(id: Long): Observable<HomeScreenSectionBadge> {
        val query = "SELECT * FROM $TABLE WHERE $ID_SELECTION"

        // The id is bound as text to the single placeholder in ID_SELECTION; the query runs on the
        // io scheduler and results arrive on the main thread.
        return db.createQuery(TABLE, query, id.toString())
            .mapToOne { cursor: Cursor -> fromCursor(cursor) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    companion object {
        const val TABLE: String = "SectionBadges"
        /**
         * SQLite gives the BOOLEAN column numeric affinity, so sponsored is stored as a number.
         */
        private const val CREATE_TABLE = "CREATE TABLE " + TABLE + "(" +
                (BaseColumns._ID + " INTEGER PRIMARY KEY,"
                + Col.NAME + " TEXT,"
                + Col.HEADLINE + " TEXT,"
                + Col.DESCRIPTION + " TEXT,"
                + Col.THUMBNAIL_IMAGE_URL + " TEXT,"
                + Col.LANDING_PAGE_IMAGES + " TEXT,"
                + Col.SPONSORED + " BOOLEAN,"
                + Col.TOTAL_ENTRIES + " INTEGER,"
                + Col.PER_PAGE + " INTEGER"
                ) + ");"

        /**
         * Qualifying _ID with the table name keeps the selection unambiguous, and its one
         * placeholder takes the id argument.
         */
        private const val ID_SELECTION = TABLE + "." + BaseColumns._ID + " = ?"


        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        fun onUpgrade(db: SupportSQLiteDatabase) {
            // Drops the table together with every stored badge; only CREATE_TABLE in onCreate
            // builds it again.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE)
        }
    }
}
