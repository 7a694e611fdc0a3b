/*
 * Stores brands from the server in a local SQLite table and reads them back as Brand objects. save
 * upserts a brand by id, flattening its nested review statistics into count and rating columns and
 * serialising its image list to JSON with the shared Gson. fromCursor reverses both steps,
 * rebuilding the stats objects and parsing the JSON through BrandImagesTypeToken. getBrand wraps
 * that read in a BriteDatabase query that re-emits when the table changes, and the companion holds
 * the schema and the create and drop hooks.
 */
package com.evderia.thinkdirtyapp.model.db.brand

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db
import com.evderia.thinkdirtyapp.model.rest.brand.Brand
import com.evderia.thinkdirtyapp.model.rest.brand.ImageAd
import com.evderia.thinkdirtyapp.model.rest.reviews.BrandReviewStats
import com.evderia.thinkdirtyapp.model.rest.reviews.RecommendedDistribution
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DBBrands @Inject
constructor(db: BriteDatabase, gson: Gson, userPrefs: UserPrefs) : DBBase(db, gson, userPrefs) {

    interface Col : BaseColumns {
        companion object {
            const val ID = "brand_id"
            const val BRAND_NAME = "brand_name"
            const val SPONSORED = "brand_sponsored"
            const val PRE_SCREENED = "brand_pre_screened"
            const val DESCRIPTION = "description"
            const val LOGO_URL = "brand_logo_url"
            const val HEADLINE = "headline"
            const val SHORT_DESCRIPTION = "short_description"
            const val WEBSITE = "website"
            const val WEBSITE_FOR_DISPLAY = "website_for_display"
            const val LOCATION = "location"
            const val REVIEWS_COUNT = "reviews_count"
            const val AVERAGE_REVIEW_RATING = "average_review_rating"
            const val RECOMMENDED_COUNT = "recommended_count"
            const val NOT_RECOMMENDED_COUNT = "not_recommended_count"
            const val BRAND_IMAGES = "brand_images"
        }
    }

    // Upserts by brand_id. If a row with that id already exists, the ignored insert returns -1 and
    // the row is updated with the same values, so saving a brand twice leaves one row holding the
    // latest data.
    fun save(brand : Brand){
        val brandId = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(brand))
        if(brandId == -1L) {
            db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(brand), ID_SELECTION, brand.id.toString())

        }
    }

    fun deleteAll(){
        db.delete(DBBrands.TABLE, null)
    }

    // The nested review stats are reached through safe calls, so a brand without
    // productsReviewStats or recommendedDistribution passes null for those four columns to
    // Db.addToCvIfNotNull.
    private fun toCVs(brand : Brand): ContentValues{
        val vals = ContentValues()

        Db.addToCvIfNotNull(vals, DBBrands.Col.ID, brand.id)
        Db.addToCvIfNotNull(vals, DBBrands.Col.BRAND_NAME, brand.brandName)
        Db.addToCvIfNotNull(vals, DBBrands.Col.SPONSORED, brand.sponsored)
        Db.addToCvIfNotNull(vals, DBBrands.Col.PRE_SCREENED, brand.preScreened)
        Db.addToCvIfNotNull(vals, DBBrands.Col.DESCRIPTION, brand.description)
        Db.addToCvIfNotNull(vals, DBBrands.Col.LOGO_URL, brand.logoUrl)
        Db.addToCvIfNotNull(vals, DBBrands.Col.HEADLINE, brand.headline)
        Db.addToCvIfNotNull(vals, DBBrands.Col.SHORT_DESCRIPTION, brand.shortDescription)
        Db.addToCvIfNotNull(vals, DBBrands.Col.WEBSITE, brand.website)
        Db.addToCvIfNotNull(vals, DBBrands.Col.WEBSITE_FOR_DISPLAY, brand.websiteForDisplay)
        Db.addToCvIfNotNull(vals, DBBrands.Col.LOCATION, brand.location)
        Db.addToCvIfNotNull(vals, DBBrands.Col.REVIEWS_COUNT, brand.productsReviewStats?.reviewsCount)
        Db.addToCvIfNotNull(vals, DBBrands.Col.AVERAGE_REVIEW_RATING, brand.productsReviewStats?.averageReviewRating)
        Db.addToCvIfNotNull(vals, DBBrands.Col.RECOMMENDED_COUNT, brand.productsReviewStats?.recommendedDistribution?.recommended_count)
        Db.addToCvIfNotNull(vals, DBBrands.Col.NOT_RECOMMENDED_COUNT, brand.productsReviewStats?.recommendedDistribution?.not_recommended_count)

        // The image list is stored in one JSON text column, which fromCursor parses back with the
        // same Gson instance.
        if(brand.brandImages != null)
            Db.addToCvIfNotNull(vals, DBBrands.Col.BRAND_IMAGES, gson.toJson(brand.brandImages))

        return vals
    }

    // Does the reverse of toCVs for the cursor's current row. Counts are read with getNonNullInt,
    // and the table defaults those columns to 0 when an insert supplies no value.
    private fun fromCursor(cursor: Cursor) : Brand{
        val recommended = Db.getNonNullInt(cursor, DBBrands.Col.RECOMMENDED_COUNT)
        val notRecommended = Db.getNonNullInt(cursor, DBBrands.Col.NOT_RECOMMENDED_COUNT)
        // The not-recommended count is passed first, followed by the recommended count.
        val rec = RecommendedDistribution(notRecommended, recommended)
        val reviewsCount = Db.getNonNullInt(cursor, DBBrands.Col.REVIEWS_COUNT)
        val averageReviewRating = Db.getFloat(cursor, DBBrands.Col.AVERAGE_REVIEW_RATING)

        val reviewStats = BrandReviewStats(reviewsCount, averageReviewRating, rec)

        val imagesStr = Db.getString(cursor, DBBrands.Col.BRAND_IMAGES)
        // An empty column string yields null images. Otherwise Gson parses the JSON using the full
        // generic type from BrandImagesTypeToken, because a plain List class would lose the
        // ImageAd element type.
        val images : List<ImageAd>? = if(imagesStr.isNotEmpty()) {
            val type = BrandImagesTypeToken().type
            gson.fromJson(imagesStr, type)
        }else{
            null
        }
        return Brand(Db.getLong(cursor, DBBrands.Col.ID),
                Db.getString(cursor, DBBrands.Col.BRAND_NAME),
                Db.getBool(cursor, DBBrands.Col.SPONSORED),
                Db.getBool(cursor, DBBrands.Col.PRE_SCREENED),
                Db.getString(cursor, DBBrands.Col.DESCRIPTION),
                Db.getString(cursor, DBBrands.Col.LOGO_URL),
                Db.getString(cursor, DBBrands.Col.HEADLINE),
                Db.getString(cursor, DBBrands.Col.SHORT_DESCRIPTION),
                Db.getString(cursor, DBBrands.Col.WEBSITE),
                Db.getString(cursor, DBBrands.Col.WEBSITE_FOR_DISPLAY),
                Db.getString(cursor, DBBrands.Col.LOCATION),
                reviewStats,
                images
        )
    }

    // Emits the brand with the given id on the main thread and re-emits after writes made to the
    // table through BriteDatabase. Because brand_id is the primary key, the query matches at most
    // one row; when there is no row, mapToOne emits nothing for that run.
    fun getBrand(brandId: Long): Observable<Brand> {
        return db.createQuery(DBBrands.TABLE, "SELECT * FROM " + DBBrands.TABLE + " WHERE " + DBBrands.ID_SELECTION, brandId.toString())
                .mapToOne { this.fromCursor(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    companion object {

        const val TABLE = "brands"
        /**
         * Matches a fully qualified key with one bound argument; for example, id 42 gives
         * brands.brand_id = ? with "42".
         */
        const val ID_SELECTION = TABLE + "." + Col.ID + " = ?"

        /**
         * The count columns default to 0. SQLite treats the declared BOOLEAN type with NUMERIC
         * affinity and FLOAT with REAL affinity.
         */
        private val CREATE_TABLE = """CREATE TABLE $TABLE (
    ${Col.ID} INTEGER PRIMARY KEY,
    ${Col.BRAND_NAME} TEXT,
    ${Col.SPONSORED} BOOLEAN,
    ${Col.PRE_SCREENED} BOOLEAN,
    ${Col.DESCRIPTION} TEXT,
    ${Col.LOGO_URL} TEXT,
    ${Col.HEADLINE} TEXT,
    ${Col.SHORT_DESCRIPTION} TEXT,
    ${Col.WEBSITE} TEXT,
    ${Col.WEBSITE_FOR_DISPLAY} TEXT,
    ${Col.LOCATION} TEXT,
    ${Col.REVIEWS_COUNT} INTEGER DEFAULT 0,
    ${Col.AVERAGE_REVIEW_RATING} FLOAT,
    ${Col.RECOMMENDED_COUNT} INTEGER DEFAULT 0,
    ${Col.NOT_RECOMMENDED_COUNT} INTEGER DEFAULT 0,
    ${Col.BRAND_IMAGES} TEXT
);"""

        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        /**
         * Drops the brands table, discarding every cached brand.
         */
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE)
        }
    }
}
