/*
 * Caches home-screen brand sections in a local SQLite table through SqlBrite and reads them back
 * as observable, self-refreshing queries. save first hands the nested Brand to DBBrands, then
 * writes the section row, falling back from insert to update when the id is already present. toCVs
 * flattens a section into ContentValues, storing the recommended distribution, the brand and the
 * landing-page images as JSON text. fromCursor reverses that mapping, and
 * getHomeScreenSectionBrandFromDb wraps it in a query that runs on the io scheduler and delivers
 * on the main thread.
 */
package com.evderia.thinkdirtyapp.model.db.homeSections.brandsSection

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
import com.evderia.thinkdirtyapp.model.db.Db.addToCvIfNotNull
import com.evderia.thinkdirtyapp.model.db.Db.getBool
import com.evderia.thinkdirtyapp.model.db.Db.getFloat
import com.evderia.thinkdirtyapp.model.db.Db.getInt
import com.evderia.thinkdirtyapp.model.db.Db.getLong
import com.evderia.thinkdirtyapp.model.db.Db.getNonNullInt
import com.evderia.thinkdirtyapp.model.db.Db.getString
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands
import com.evderia.thinkdirtyapp.model.rest.brand.Brand
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.LandingPageImage
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBrand.HomeScreenSectionBrand
import com.evderia.thinkdirtyapp.model.rest.reviews.RecommendedDistribution
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The injected BriteDatabase and Gson are passed up to DBBase, which exposes them here as db and
 * gson. DBBrands stores the nested Brand separately from the JSON copy kept in this table.
 */
class DBSectionBrand @Inject constructor(db: BriteDatabase, gson: Gson, userPrefs: UserPrefs, private val dbBrands: DBBrands)
    : DBBase(db, gson, userPrefs) {

    companion object {
        const val TABLE = "SectionBrands"
        /**
         * The qualified _id column has one placeholder, bound to the section id as a string by
         * both the update in save and the single-row query.
         */
        private const val ID_SELECTION = "$TABLE._id = ?"

        /**
         * Because _id is an INTEGER PRIMARY KEY, a second insert with the same id conflicts
         * instead of adding a duplicate row, and save relies on that conflict. The sponsored
         * column is TEXT here but is read back with getBool.
         */
        private const val CREATE_TABLE = "CREATE TABLE $TABLE(" +
                "${Col._ID} INTEGER PRIMARY KEY," +
                "${Col.NAME} TEXT," +
                "${Col.AD_URL} TEXT," +
                "${Col.AD_URL_FOR_DISPLAY} TEXT," +
                "${Col.HEADLINE} TEXT," +
                "${Col.LOGO_URL} TEXT," +
                "${Col.THUMBNAIL_IMAGE_URL} TEXT," +
                "${Col.DISCOUNT_CODE} TEXT," +
                "${Col.DISCOUNT_PERCENTAGE} INTEGER," +
                "${Col.CALL_TO_ACTION_TEXT} TEXT," +
                "${Col.LIKES_COUNT} INTEGER," +
                "${Col.REVIEWS_COUNT} INTEGER," +
                "${Col.AVERAGE_REVIEW_RATING} FLOAT," +
                "${Col.RECOMMENDED_DISTRIBUTION} TEXT," +
                "${Col.SHORT_DESCRIPTION} TEXT," +
                "${Col.LONG_DESCRIPTION} TEXT," +
                "${Col.SPONSORED} TEXT," +
                "${Col.LOCATION} TEXT," +
                "${Col.BRAND} TEXT," +
                "${Col.EXPIRATION_DATE} TEXT," +
                "${Col.LANDING_PAGE_IMAGES} TEXT," +
                "${Col.TOTAL_ENTRIES} INTEGER," +
                "${Col.PER_PAGE} INTEGER);"

        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        /**
         * This only drops the table and does not recreate it, so the table stays absent until
         * onCreate runs again.
         */
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }
    }

    /**
     * These are the column names used by the schema, by toCVs and by fromCursor. Renaming one here
     * changes all three at once, but rows already stored keep the old column name.
     */
    interface Col : BaseColumns {
        companion object {
            const val _ID = BaseColumns._ID
            const val NAME: String = "name"
            const val AD_URL: String = "ad_url"
            const val AD_URL_FOR_DISPLAY: String = "ad_url_for_display"
            const val HEADLINE: String = "headline"
            const val LOGO_URL: String = "logo_url"
            const val THUMBNAIL_IMAGE_URL: String = "thumbnail_image_url"
            const val DISCOUNT_CODE: String = "discount_code"
            const val DISCOUNT_PERCENTAGE: String = "discount_percentage"
            const val CALL_TO_ACTION_TEXT: String = "call_to_action_text"
            const val LIKES_COUNT: String = "likes_count"
            const val REVIEWS_COUNT: String = "reviews_count"
            const val AVERAGE_REVIEW_RATING: String = "average_review_rating"
            /**
             * The recommended_distribution, brand and landing_page_images columns hold Gson JSON
             * rather than scalar values.
             */
            const val RECOMMENDED_DISTRIBUTION: String = "recommended_distribution"
            const val SHORT_DESCRIPTION: String = "short_description"
            const val LONG_DESCRIPTION: String = "long_description"
            const val SPONSORED: String = "sponsored"
            const val LOCATION: String = "location"
            const val EXPIRATION_DATE: String = "expiration_date"
            const val BRAND: String = "brand"
            const val LANDING_PAGE_IMAGES: String = "landing_page_images"
            const val TOTAL_ENTRIES: String = "total_entries"
            const val PER_PAGE: String = "per_page"
        }
    }

    /**
     * When the section has no brand, nothing is written at all, neither to DBBrands nor to this
     * table. The brand is saved through DBBrands before the section row is written.
     */
    fun save(homeScreenSectionBrand: HomeScreenSectionBrand) {
        val brand: Brand? = homeScreenSectionBrand.brand
        if (brand != null) {
            dbBrands.save(brand)
            // Insert, or update the existing row when one with this id is already stored
            if (db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(homeScreenSectionBrand)) == -1L) {
                // For example, saving id 42 twice makes the second insert return -1, and this
                // update then rewrites the row where _id = "42". An UPDATE only sets the keys
                // present in the ContentValues. Any column that toCVs leaves out keeps its
                // previously stored value, such as landing images when the new list is empty.
                db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(homeScreenSectionBrand), ID_SELECTION, homeScreenSectionBrand.id.toString())
            }
        }
    }

    fun deleteAll() {
        // Passing a null where-clause deletes every row in the table. Because the delete goes
        // through BriteDatabase, open queries on this table are notified.
        db.delete(TABLE, null)
    }

    /**
     * Scalar fields map one to one onto columns. The three object-valued fields are serialized to
     * JSON with the injected Gson so they fit into TEXT columns.
     */
    private fun toCVs(homeScreenSectionBrand: HomeScreenSectionBrand): ContentValues {
        val values: ContentValues = ContentValues()
        addToCvIfNotNull(values, Col._ID, homeScreenSectionBrand.id)
        addToCvIfNotNull(values, Col.NAME, homeScreenSectionBrand.name)
        addToCvIfNotNull(values, Col.AD_URL, homeScreenSectionBrand.adUrl)
        addToCvIfNotNull(values, Col.AD_URL_FOR_DISPLAY, homeScreenSectionBrand.adUrlForDisplay)
        addToCvIfNotNull(values, Col.HEADLINE, homeScreenSectionBrand.headline)
        addToCvIfNotNull(values, Col.LOGO_URL, homeScreenSectionBrand.logoUrl)
        addToCvIfNotNull(values, Col.THUMBNAIL_IMAGE_URL, homeScreenSectionBrand.thumbnailImageUrl)
        addToCvIfNotNull(values, Col.DISCOUNT_CODE, homeScreenSectionBrand.discountCode)
        addToCvIfNotNull(values, Col.DISCOUNT_PERCENTAGE, homeScreenSectionBrand.discountPercentage)
        addToCvIfNotNull(values, Col.LIKES_COUNT, homeScreenSectionBrand.likesCount)
        addToCvIfNotNull(values, Col.REVIEWS_COUNT, homeScreenSectionBrand.reviewsCount)
        addToCvIfNotNull(values, Col.AVERAGE_REVIEW_RATING, homeScreenSectionBrand.averageReviewRating)
        addToCvIfNotNull(values, Col.SHORT_DESCRIPTION, homeScreenSectionBrand.shortDescription)
        addToCvIfNotNull(values, Col.LONG_DESCRIPTION, homeScreenSectionBrand.longDescription)
        addToCvIfNotNull(values, Col.SPONSORED, homeScreenSectionBrand.sponsored)
        addToCvIfNotNull(values, Col.LOCATION, homeScreenSectionBrand.location)
        addToCvIfNotNull(values, Col.EXPIRATION_DATE, homeScreenSectionBrand.expirationDate)
        addToCvIfNotNull(values, Col.TOTAL_ENTRIES, homeScreenSectionBrand.totalEntries)
        addToCvIfNotNull(values, Col.PER_PAGE, homeScreenSectionBrand.perPage)
        if (homeScreenSectionBrand.callToActionText != null)
            addToCvIfNotNull(values, Col.CALL_TO_ACTION_TEXT, homeScreenSectionBrand.callToActionText)
        if (homeScreenSectionBrand.recommendedDistribution != null) {
            val json = gson.toJson(homeScreenSectionBrand.recommendedDistribution)
            addToCvIfNotNull(values, Col.RECOMMENDED_DISTRIBUTION, json)
        }
        // The brand is serialized without a null check because save only calls this method after
        // confirming the brand is non-null.
        val json: String = gson.toJson(homeScreenSectionBrand.brand)
        addToCvIfNotNull(values, Col.BRAND, json)
        // A null or empty image list writes no key at all. A fresh row then holds NULL here, while
        // an updated row keeps its old JSON.
        if (homeScreenSectionBrand.landingPageImages != null && homeScreenSectionBrand.landingPageImages!!.isNotEmpty()) {
            val json: String = gson.toJson(homeScreenSectionBrand.landingPageImages)
            addToCvIfNotNull(values, Col.LANDING_PAGE_IMAGES, json)
        }
        return values
    }

    /**
     * The cursor must already be positioned on a row. The caller, mapToOne, positions it before
     * invoking this method.
     */
    private fun fromCursor(cursor: Cursor): HomeScreenSectionBrand {
        val homeScreenSectionBrand: HomeScreenSectionBrand = HomeScreenSectionBrand()
        // This is a default Gson built locally, not the injected one that toCVs used for writing.
        // Any custom configuration on the injected instance is therefore not applied when parsing.
        val gson: Gson = GsonBuilder().create()
        val id: Long = getLong(cursor, Col._ID)
        val name: String? = getString(cursor, Col.NAME)
        val adUrl: String? = getString(cursor, Col.AD_URL)
        val adUrlForDisplay: String? = getString(cursor, Col.AD_URL_FOR_DISPLAY)
        val headline: String? = getString(cursor, Col.HEADLINE)
        val logoUrl: String? = getString(cursor, Col.LOGO_URL)
        val thumbnailImageUrl: String? = getString(cursor, Col.THUMBNAIL_IMAGE_URL)
        val discountCode: String? = getString(cursor, Col.DISCOUNT_CODE)
        val discountPercentage: Int? = getInt(cursor, Col.DISCOUNT_PERCENTAGE)
        val callToActionText: String? = getString(cursor, Col.CALL_TO_ACTION_TEXT)
        // likesCount and reviewsCount are read into non-nullable Ints, unlike the other numeric
        // columns, which stay nullable.
        val likesCount: Int = getNonNullInt(cursor, Col.LIKES_COUNT)
        val reviewsCount: Int = getNonNullInt(cursor, Col.REVIEWS_COUNT)
        val averageReviewRating: Float? = getFloat(cursor, Col.AVERAGE_REVIEW_RATING)
        val shortDescription: String? = getString(cursor, Col.SHORT_DESCRIPTION)
        val longDescription: String? = getString(cursor, Col.LONG_DESCRIPTION)
        val sponsored: Boolean = getBool(cursor, Col.SPONSORED)
        val location: String? = getString(cursor, Col.LOCATION)
        val expirationDate: String? = getString(cursor, Col.EXPIRATION_DATE)
        val totalEntries: Int? = getInt(cursor, Col.TOTAL_ENTRIES)
        val perPage: Int? = getInt(cursor, Col.PER_PAGE)
        // Gson returns null for a null JSON string, so a NULL column yields a null field rather
        // than an exception. The anonymous TypeToken subclasses keep the generic element type, so
        // List<LandingPageImage> parses as that type and not as raw maps.
        val recommendedDistribution: RecommendedDistribution? = gson.fromJson(getString(cursor, Col.RECOMMENDED_DISTRIBUTION), object : TypeToken<RecommendedDistribution?>(){}.type)
        val brand: Brand? = gson.fromJson(getString(cursor, Col.BRAND), object : TypeToken<Brand?>(){}.type)
        val landingPageImages: List<LandingPageImage>? = gson.fromJson(getString(cursor, Col.LANDING_PAGE_IMAGES), object : TypeToken<List<LandingPageImage>?>(){}.type)

        homeScreenSectionBrand.id = id
        homeScreenSectionBrand.name = name
        homeScreenSectionBrand.adUrl = adUrl
        homeScreenSectionBrand.adUrlForDisplay = adUrlForDisplay
        homeScreenSectionBrand.headline = headline
        homeScreenSectionBrand.logoUrl = logoUrl
        homeScreenSectionBrand.thumbnailImageUrl = thumbnailImageUrl
        homeScreenSectionBrand.discountCode = discountCode
        homeScreenSectionBrand.discountPercentage = discountPercentage
        homeScreenSectionBrand.callToActionText = callToActionText
        homeScreenSectionBrand.likesCount = likesCount
        homeScreenSectionBrand.reviewsCount = reviewsCount
        homeScreenSectionBrand.shortDescription = shortDescription
        homeScreenSectionBrand.averageReviewRating = averageReviewRating
        homeScreenSectionBrand.longDescription = longDescription
        homeScreenSectionBrand.sponsored = sponsored
        homeScreenSectionBrand.location = location
        homeScreenSectionBrand.expirationDate = expirationDate
        homeScreenSectionBrand.totalEntries = totalEntries
        homeScreenSectionBrand.perPage = perPage
        homeScreenSectionBrand.recommendedDistribution = recommendedDistribution
        homeScreenSectionBrand.brand = brand
        homeScreenSectionBrand.landingPageImages = landingPageImages

        return homeScreenSectionBrand
    }

    /**
     * Each emission is one row, since the id matches at most one row under the primary key.
     * Because createQuery is tied to TABLE, the query re-runs and emits again after writes to the
     * table through this BriteDatabase.
     */
    fun getHomeScreenSectionBrandFromDb(id: Long): Observable<HomeScreenSectionBrand> {
        return db.createQuery(TABLE, "SELECT * FROM $TABLE WHERE $ID_SELECTION", id.toString())
            .mapToOne(::fromCursor)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
}
