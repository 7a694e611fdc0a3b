/*
 * Caches one review summary per product in the ReviewsSummary table, keyed by the product id in
 * _id. The review id list, the user's review, the brand and the stats are each stored as a JSON
 * text column. save writes a whole summary, updateStats overwrites only the stats and user-review
 * columns of an existing row, and getReviewStatsFromDB reads a row back through fromCursor, which
 * reverses the encoding done by toCVs. The names in Col, the CREATE_TABLE text and these two
 * mapping methods must be changed together.
 */
package com.evderia.thinkdirtyapp.model.db.productReviews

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
import com.evderia.thinkdirtyapp.model.rest.reviews.ProductReviewBrand
import com.evderia.thinkdirtyapp.model.rest.reviews.Review
import com.evderia.thinkdirtyapp.model.rest.reviews.ReviewStats
import com.evderia.thinkdirtyapp.model.view.product_reviews.ReviewsSummary
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DBReviewsSummary @Inject constructor(
    db: BriteDatabase,
    gson: Gson,
    userPrefs: UserPrefs
) : DBBase(db, gson, userPrefs) {
    /**
     * Upserts in two steps: with CONFLICT_IGNORE the insert returns -1 instead of failing when a
     * row with the same _id already exists, and only in that case is the existing row overwritten
     * by the update.
     */
    fun save(reviews: ReviewsSummary) {
        val result = db.insert(TABLE,
            SQLiteDatabase.CONFLICT_IGNORE,
            toCVs(reviews)
        )

        // Row already exists: update it instead
        if (result == -1L) {
            db.update(TABLE,
                SQLiteDatabase.CONFLICT_REPLACE,
                toCVs(reviews),
                ID_SELECTION,
                reviews.productId.toString()
            )
        }
    }

    /**
     * Changes only an existing row, so nothing is written when no row has this product id. The
     * stats column is always replaced, but the user review column only when review is non-null, so
     * passing null keeps the stored review.
     */
    fun updateStats(
        reviewStats: ReviewStats,
        review: Review?,
        productId: Long
    ) {
        db.update(TABLE,
            SQLiteDatabase.CONFLICT_REPLACE,
            statsToCVs(reviewStats, review),
            ID_SELECTION,
            productId.toString()
        )
    }

    fun deleteAll() {
        db.delete(TABLE, null)
    }

    fun deleteReviewsByProductId(productId: Long) {
        db.delete(TABLE, ID_SELECTION, productId.toString())
    }

    /**
     * Each field goes through gson.toJson, turning lists and objects into JSON text for the TEXT
     * columns of CREATE_TABLE; fromCursor parses these same four columns back.
     */
    private fun toCVs(reviews: ReviewsSummary): ContentValues {
        val cv = ContentValues()

        Db.addToCvIfNotNull(cv, BaseColumns._ID, reviews.productId)

        val reviewIdsStr = gson.toJson(reviews.reviewIds)
        Db.addToCvIfNotNull(cv, Col.REVIEW_IDS, reviewIdsStr)

        val userReviewStr = gson.toJson(reviews.userReview)
        Db.addToCvIfNotNull(cv, Col.USER_REVIEW, userReviewStr)

        val reviewBrandStr = gson.toJson(reviews.productReviewBrand)
        Db.addToCvIfNotNull(cv, Col.REVIEW_BRAND, reviewBrandStr)

        val reviewStatsStr = gson.toJson(reviews.stats)
        Db.addToCvIfNotNull(cv, Col.REVIEW_STATS, reviewStatsStr)

        return cv
    }

    private fun statsToCVs(reviewStats: ReviewStats, review: Review?): ContentValues {
        val cv = ContentValues()

        val reviewStatsStr = gson.toJson(reviewStats)
        Db.addToCvIfNotNull(cv, Col.REVIEW_STATS, reviewStatsStr)

        if (review != null) {
            val userReviewStr = gson.toJson(review)
            Db.addToCvIfNotNull(cv, Col.USER_REVIEW, userReviewStr)
        }

        return cv
    }

    /**
     * Builds a ReviewsSummary from the current cursor row with a default Gson from GsonBuilder
     * rather than the injected gson; the TypeToken keeps the generic List<Long> type for the
     * review ids.
     */
    private fun fromCursor(cursor: Cursor): ReviewsSummary {
        val id = Db.getLong(cursor, BaseColumns._ID)
        val gson = GsonBuilder().create()

        val reviewIds = gson.fromJson<List<Long>>(
            Db.getString(cursor, Col.REVIEW_IDS),
            object : TypeToken<List<Long>>(){}.type
        )
        val userReview = gson.fromJson<Review>(
            Db.getString(cursor, Col.USER_REVIEW),
            object : TypeToken<Review>(){}.type
        )
        val productReviewBrand = gson.fromJson<ProductReviewBrand>(
            Db.getString(cursor, Col.REVIEW_BRAND),
            object : TypeToken<ProductReviewBrand>(){}.type
        )
        val reviewStats = gson.fromJson<ReviewStats>(
            Db.getString(cursor, Col.REVIEW_STATS),
            object : TypeToken<ReviewStats>(){}.type
        )

        return ReviewsSummary(
            id,
            reviewIds,
            userReview,
            productReviewBrand,
            reviewStats
        )
    }

    interface Col : BaseColumns {
        companion object {
            const val REVIEW_IDS = "review_ids"
            const val USER_REVIEW = "user_review"
            const val REVIEW_BRAND = "review_brand"
            const val REVIEW_STATS = "review_stats"
        }
    }

    /**
     * Emits the product's summary, and emits again whenever this table changes through the same
     * BriteDatabase. mapToOne emits nothing while no row matches, and because _id is the primary
     * key at most one row can match. The query runs on the io scheduler and results arrive on the
     * main thread.
     */
    fun getReviewStatsFromDB(productId: Long): Observable<ReviewsSummary> {
        return db.createQuery(
            TABLE,
            "SELECT * FROM $TABLE WHERE $ID_SELECTION", productId.toString()
        )
            .mapToOne { cursor -> fromCursor(cursor) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    companion object {
        const val TABLE = "ReviewsSummary"

        /**
         * Expands to "ReviewsSummary._id = ?", with the product id passed as the only string
         * argument.
         */
        private const val ID_SELECTION = TABLE + "." + BaseColumns._ID + " = ?"

        private const val CREATE_TABLE = "CREATE TABLE " + TABLE + " (\n" +
                "    _id INTEGER PRIMARY KEY,\n" +
                "    review_ids TEXT,\n" +
                "    user_review TEXT,\n" +
                "    review_brand TEXT,\n" +
                "    review_stats TEXT\n" +
                "    );"

        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        /**
         * Drops the table with its cached rows but does not recreate it.
         */
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }
    }
}
