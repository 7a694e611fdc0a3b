/*
 * Keeps in-kind products in a SQLite table keyed by _id and serves them as reactive streams,
 * either one product by id or the list assigned to a section through the product_list_ordering
 * table. Writes go through save, which inserts a row or falls back to updating the row with the
 * same id, and through updateVoteResponse, which touches only the vote count. List fields such as
 * ingredients and affiliate links are stored as Gson JSON text and parsed back in fromCursor.
 * Reads subscribe on the IO scheduler, deliver on the main thread and re-emit after writes to this
 * table.
 */
package com.evderia.thinkdirtyapp.model.db.inKindProducts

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
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.rest.inKindProducts.VoteResponse
import com.evderia.thinkdirtyapp.model.rest.products.ActiveAffiliateLink
import com.evderia.thinkdirtyapp.model.rest.products.InKindProduct
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DBInKindProducts @Inject constructor(db: BriteDatabase, gson: Gson, userPrefs: UserPrefs) :
    DBBase(db, gson, userPrefs) {

    /**
     * The column values are the SQL column names, and both toCVs overloads and fromCursor address
     * columns by these names.
     */
    interface Col : BaseColumns {
        companion object {
            const val TITLE1 = "title1"
            const val TITLE2 = "title2"
            const val BRAND_NAME = "brand_name"
            const val VOLUME = "volume"
            const val VOLUME_UNITS = "volume_units"
            const val IMAGE_URL = "image_url"
            const val DESCRIPTION = "description"
            const val BUTTON_COPY = "button_copy"
            const val INTERNAL_NOTES = "internal_notes"
            const val SHOW_AMAZON_AFFILIATE = "show_amazon_affiliate"
            const val SHOW_AMAZON_CA_AFFILIATE = "show_amazon_ca_affiliate"
            const val SHOW_AMAZON_GB_AFFILIATE = "show_amazon_gb_affiliate"
            const val INGREDIENTS = "ingredients"
            const val REVIEWS_COUNT = "reviews_count"
            const val VOTES_COUNT = "votes_count"
            const val AVERAGE_REVIEW_RATING = "average_review_rating"
            const val BRAND = "brand"
            const val ACTIVE_AFFILIATE_LINKS = "active_affiliate_links"
            const val PRODUCT_TYPE = "product_type"
        }
    }

    companion object {
        const val TABLE = "InKindProducts"
        /**
         * Declaring _id as INTEGER PRIMARY KEY makes the product id the row id. A second insert
         * with the same id therefore conflicts, and save depends on that to detect an existing
         * product.
         */
        private const val CREATE_TABLE = "CREATE TABLE $TABLE (\n" +
            "_id INTEGER PRIMARY KEY,\n" +
            "${Col.TITLE1} TEXT,\n" +
            "${Col.TITLE2} TEXT,\n" +
            "${Col.BRAND_NAME} TEXT,\n" +
            "${Col.VOLUME} FLOAT,\n" +
            "${Col.VOLUME_UNITS} TEXT,\n" +
            "${Col.IMAGE_URL} TEXT,\n" +
            "${Col.DESCRIPTION} TEXT,\n" +
            "${Col.BUTTON_COPY} TEXT,\n" +
            "${Col.INTERNAL_NOTES} TEXT,\n" +
            "${Col.SHOW_AMAZON_AFFILIATE} BOOLEAN,\n" +
            "${Col.SHOW_AMAZON_CA_AFFILIATE} BOOLEAN,\n" +
            "${Col.SHOW_AMAZON_GB_AFFILIATE} BOOLEAN,\n" +
            "${Col.INGREDIENTS} TEXT,\n" +
            "${Col.REVIEWS_COUNT} INTEGER,\n" +
            "${Col.VOTES_COUNT} INTEGER,\n" +
            "${Col.AVERAGE_REVIEW_RATING} FLOAT,\n" +
            "${Col.BRAND} TEXT,\n" +
            "${Col.ACTIVE_AFFILIATE_LINKS} TEXT,\n" +
            "${Col.PRODUCT_TYPE} TEXT\n" +
            ");"

        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }

        /**
         * Matches one row by primary key, and callers supply the id as a string argument.
         */
        private const val PRODUCT_ID_SELECTION = "$TABLE.${BaseColumns._ID} = ?"
    }

    fun save(inKindProduct: InKindProduct) {
        // An existing row with the same id makes the insert fail, so it is updated instead
        val result = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(inKindProduct))
        // Example: if id 42 is saved twice, the second insert returns -1, and the row for 42 is
        // overwritten with the new values. Columns left out of the values keep what they held
        // before.
        if (result == -1L)
            db.update(
                TABLE,
                SQLiteDatabase.CONFLICT_REPLACE,
                toCVs(inKindProduct),
                PRODUCT_ID_SELECTION,
                inKindProduct.id.toString()
            )
    }

    /**
     * Writes only votes_count on the row whose id is ikpId. If no row has that id, zero rows
     * change and no row is inserted.
     */
    fun updateVoteResponse(
        voteResponse: VoteResponse,
        ikpId: Long
    ) {
        db.update(
            TABLE,
            SQLiteDatabase.CONFLICT_REPLACE,
            toCVs(voteResponse),
            PRODUCT_ID_SELECTION,
            ikpId.toString()
        )
    }

    fun deleteAll() {
        db.delete(TABLE, null)
    }

    private fun toCVs(ikp: InKindProduct): ContentValues {
        val cvs = ContentValues()
        Db.addToCvIfNotNull(cvs, BaseColumns._ID, ikp.id)
        Db.addToCvIfNotNull(cvs, Col.TITLE1, ikp.title1)
        Db.addToCvIfNotNull(cvs, Col.TITLE2, ikp.title2)
        Db.addToCvIfNotNull(cvs, Col.BRAND_NAME, ikp.brandName)
        Db.addToCvIfNotNull(cvs, Col.VOLUME, ikp.volume)
        Db.addToCvIfNotNull(cvs, Col.VOLUME_UNITS, ikp.volumeUnits)
        Db.addToCvIfNotNull(cvs, Col.IMAGE_URL, ikp.imageUrl)
        Db.addToCvIfNotNull(cvs, Col.DESCRIPTION, ikp.description)
        Db.addToCvIfNotNull(cvs, Col.BUTTON_COPY, ikp.buttonCopy)
        Db.addToCvIfNotNull(cvs, Col.INTERNAL_NOTES, ikp.internalNotes)
        Db.addToCvIfNotNull(cvs, Col.SHOW_AMAZON_AFFILIATE, ikp.showAmazonAffiliate)
        Db.addToCvIfNotNull(cvs, Col.SHOW_AMAZON_CA_AFFILIATE, ikp.showAmazonCaAffiliate)
        Db.addToCvIfNotNull(cvs, Col.SHOW_AMAZON_GB_AFFILIATE, ikp.showAmazonGbAffiliate)
        // Gson writes a null list as the text null, and gson.fromJson in fromCursor turns that
        // text back into a null list.
        Db.addToCvIfNotNull(cvs, Col.INGREDIENTS, gson.toJson(ikp.ingredients))
        Db.addToCvIfNotNull(cvs, Col.REVIEWS_COUNT, ikp.reviewsCount)
        Db.addToCvIfNotNull(cvs, Col.VOTES_COUNT, ikp.votesCount)
        Db.addToCvIfNotNull(cvs, Col.AVERAGE_REVIEW_RATING, ikp.averageReviewRating)
        Db.addToCvIfNotNull(cvs, Col.BRAND, ikp.brand)
        Db.addToCvIfNotNull(cvs, Col.ACTIVE_AFFILIATE_LINKS, gson.toJson(ikp.activeAffiliateLinks))
        Db.addToCvIfNotNull(cvs, Col.PRODUCT_TYPE, ikp.productType)
        return cvs
    }

    /**
     * Only the vote count goes into these values, so the update leaves every other column of the
     * product as stored.
     */
    private fun toCVs(voteResponse: VoteResponse): ContentValues {
        val cvs = ContentValues()
        Db.addToCvIfNotNull(cvs, Col.VOTES_COUNT, voteResponse.votesCount)
        return cvs
    }

    /**
     * Each column is read by name rather than by position, which lets the same mapping serve the
     * plain select and the joined select in getAssortedIKPFromDB.
     */
    private fun fromCursor(cursor: Cursor): InKindProduct {
        val id = Db.getLong(cursor, BaseColumns._ID)
        val title1 = Db.getString(cursor, Col.TITLE1)
        val title2 = Db.getString(cursor, Col.TITLE2)
        val brandName = Db.getString(cursor, Col.BRAND_NAME)
        val volume = Db.getFloat(cursor, Col.VOLUME)
        val volumeUnits = Db.getString(cursor, Col.VOLUME_UNITS)
        val imageURL = Db.getString(cursor, Col.IMAGE_URL)
        val description = Db.getString(cursor, Col.DESCRIPTION)
        val buttonCopy = Db.getString(cursor, Col.BUTTON_COPY)
        val internalNotes = Db.getString(cursor, Col.INTERNAL_NOTES)
        val showAmazonAffiliate = Db.getBool(cursor, Col.SHOW_AMAZON_AFFILIATE)
        val showAmazonCaAffiliate = Db.getBool(cursor, Col.SHOW_AMAZON_CA_AFFILIATE)
        val showAmazonGbAffiliate = Db.getBool(cursor, Col.SHOW_AMAZON_GB_AFFILIATE)
        // Each JSON column gets its own TypeToken so that Gson builds typed list elements. A
        // column holding the text null yields a null list.
        val ingredients =
            gson.fromJson<List<String>>(
                Db.getString(cursor, Col.INGREDIENTS),
                object : TypeToken<List<String>>() {}.type
            )
        val reviewsCount = Db.getNonNullInt(cursor, Col.REVIEWS_COUNT)
        val votesCount = Db.getNonNullInt(cursor, Col.VOTES_COUNT)
        val averageReviewRating = Db.getFloat(cursor, Col.AVERAGE_REVIEW_RATING)
        val brand = Db.getString(cursor, Col.BRAND)
        val activeAffiliateLinks = gson.fromJson<List<ActiveAffiliateLink>>(
            Db.getString(cursor, Col.ACTIVE_AFFILIATE_LINKS),
            object : TypeToken<List<ActiveAffiliateLink>>() {}.type
        )
        val productType = Db.getString(cursor, Col.PRODUCT_TYPE)
        return InKindProduct(
            id, title1, title2, brandName, volume, volumeUnits, imageURL, description, buttonCopy,
            internalNotes, showAmazonAffiliate, showAmazonCaAffiliate, showAmazonGbAffiliate,
            ingredients, reviewsCount, votesCount, averageReviewRating, brand, activeAffiliateLinks,
            productType
        )
    }

    /**
     * The id is the primary key, so the result has at most one row, as mapToOne requires. When no
     * row matches, nothing is emitted until a later write to this table re-runs the query.
     */
    fun getInKindProductFromDB(inKindProductId: Long): Observable<InKindProduct> {
        return db.createQuery(
            TABLE,
            "SELECT * FROM $TABLE WHERE ${PRODUCT_ID_SELECTION}",
            inKindProductId.toString()
        )
            .mapToOne { fromCursor(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun getAssortedIKPFromDB(
        sectionName: DBProductListOrdering.SectionName,
        sectionId: Long
    ): Observable<List<InKindProduct>> {
        // Joins each product to its ordering rows by id and keeps only entries of the given type
        // and section. trimIndent removes the layout whitespace of the raw strings. There is no
        // ORDER BY, so the list comes back in whatever order SQLite returns.
        val query = ("""
        SELECT * FROM $TABLE
        JOIN product_list_ordering ON ${BaseColumns._ID} = id
        """ +
            " WHERE product_list_ordering.type = ? AND product_list_ordering.section_name = ? AND product_list_ordering.section_id = ?" +
            """
            """).trimIndent()
        // Only InKindProducts is registered as the trigger table, so writes to
        // product_list_ordering alone do not re-run this query. The three arguments bind in order
        // to type, section_name (the enum constant's name) and section_id. When no rows match, an
        // empty list is emitted.
        return db.createQuery(
            TABLE,
            query,
            "in_kind_product",
            sectionName.name,
            sectionId
        )
            .mapToList { fromCursor(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
}
