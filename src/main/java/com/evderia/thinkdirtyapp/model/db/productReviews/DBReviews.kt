/*
 * Caches product reviews in a local SQLite table and serves them back per product as a reactive,
 * ordered list. Writes go through save, which numbers a product's reviews by list position, or the
 * public saveById, which stores one review without a position. Both build row values in toCVs and
 * upsert by review id. Scalar fields map straight to columns, while dates, tags, the user and the
 * reply are stored as JSON text and parsed back in fromCursor. getReviewsByProductIdFromDB filters
 * by product id and orders by the stored position.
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
import com.evderia.thinkdirtyapp.model.rest.reviews.Review
import com.evderia.thinkdirtyapp.model.rest.reviews.ReviewReply
import com.evderia.thinkdirtyapp.model.rest.reviews.ReviewTag
import com.evderia.thinkdirtyapp.model.rest.reviews.User
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

class DBReviews @Inject constructor(
    db: BriteDatabase,
    gson: Gson,
    userPrefs: UserPrefs
) : DBBase(db, gson, userPrefs) {

    /**
     * Column names for the Reviews table; _ID from BaseColumns holds the review's id and is the
     * primary key.
     */
    interface Col : BaseColumns {
        companion object {
            const val PRODUCT_ID = "product_id"
            const val REVIEW = "review"
            const val TITLE = "title"
            const val RATING = "rating"
            const val RECOMMENDED = "recommended"
            const val LIKES_COUNT = "likes_count"
            const val DISLIKES_COUNT = "dislikes_count"
            const val CREATED_AT = "created_at"
            const val UPDATED_AT = "updated_at"
            const val PLATFORM = "platform"
            const val OWN_REVIEW = "own_review"
            const val REVIEW_TAGS = "review_tags"
            const val USER = "user"
            const val REVIEW_REPLY = "review_reply"
            const val FOUND_USEFUL = "found_useful"
            const val FOUND_NOT_USEFUL = "found_not_useful"
            const val REVIEW_INDEX = "review_index"
        }
    }

    /**
     * Position i in the list becomes review_index, so reviews [a, b, c] are read back as a, b, c
     * for that product. Reviews of the same product that are missing from this list are not
     * removed.
     */
    fun save(reviews: List<Review>, productId: Long) {
        for (i in reviews.indices) {
            saveById(reviews[i], productId, i)
        }
    }

    /**
     * CONFLICT_IGNORE makes insert skip the row and return -1 when the _ID already exists. The
     * same values then overwrite the row matched by ID_SELECTION, including its product_id and
     * review_index.
     */
    private fun saveById(review: Review, productId: Long, reviewIndex: Int) {
        // Insert new rows; existing rows are updated instead
        if (db.insert(
                TABLE,
                SQLiteDatabase.CONFLICT_IGNORE,
                toCVs(review, productId, reviewIndex)
            ) == -1L
        ) {
            db.update(
                TABLE,
                SQLiteDatabase.CONFLICT_REPLACE,
                toCVs(review, productId, reviewIndex),
                ID_SELECTION,
                review.id.toString()
            )
        }
    }

    /**
     * Passes -1 so that toCVs leaves review_index out. A new row gets NULL there, which SQLite
     * sorts before every numbered review in the ascending read query. An update keeps the index an
     * earlier save gave it; for example, 3 stays 3.
     */
    fun saveById(review: Review, productId: Long) {
        if (db.insert(
                TABLE,
                SQLiteDatabase.CONFLICT_IGNORE,
                toCVs(review, productId, -1)
            ) == -1L
        ) {
            db.update(
                TABLE,
                SQLiteDatabase.CONFLICT_REPLACE,
                toCVs(review, productId, -1),
                ID_SELECTION,
                review.id.toString()
            )
        }
    }

    fun deleteAll() {
        db.delete(TABLE, null)
    }

    private fun toCVs(review: Review, productId: Long, reviewIndex: Int): ContentValues {
        val cvs = ContentValues()

        // Only non-negative indexes are written; -1 marks a single save that has no list position.
        if (reviewIndex > -1)
            Db.addToCvIfNotNull(cvs, Col.REVIEW_INDEX, reviewIndex)
        Db.addToCvIfNotNull(cvs, BaseColumns._ID, review.id)
        Db.addToCvIfNotNull(cvs, Col.PRODUCT_ID, productId)
        Db.addToCvIfNotNull(cvs, Col.RATING, review.rating)
        Db.addToCvIfNotNull(cvs, Col.RECOMMENDED, review.recommended)
        Db.addToCvIfNotNull(cvs, Col.REVIEW, review.review)
        Db.addToCvIfNotNull(cvs, Col.TITLE, review.title)
        Db.addToCvIfNotNull(cvs, Col.LIKES_COUNT, review.usefulReviewFeedbacksCount)
        Db.addToCvIfNotNull(cvs, Col.DISLIKES_COUNT, review.notUsefulReviewFeedbacksCount)
        Db.addToCvIfNotNull(cvs, Col.PLATFORM, review.platform)
        Db.addToCvIfNotNull(cvs, Col.OWN_REVIEW, review.ownReview)
        Db.addToCvIfNotNull(cvs, Col.FOUND_USEFUL, review.foundUseful)
        Db.addToCvIfNotNull(cvs, Col.FOUND_NOT_USEFUL, review.foundNotUseful)

        // Dates and nested objects have no column type of their own, so they are stored as JSON
        // text and decoded again in fromCursor.
        val createdTime = gson.toJson(review.createdAt)
        Db.addToCvIfNotNull(cvs, Col.CREATED_AT, createdTime)
        val updatedTime = gson.toJson(review.updatedAt)
        Db.addToCvIfNotNull(cvs, Col.UPDATED_AT, updatedTime)
        val reviewTags = gson.toJson(review.reviewTags)
        Db.addToCvIfNotNull(cvs, Col.REVIEW_TAGS, reviewTags)
        val user = gson.toJson(review.user)
        Db.addToCvIfNotNull(cvs, Col.USER, user)
        // The reply is serialized only when present. With no reply, the column is left out of the
        // values, so an insert stores NULL and an update keeps any reply stored before.
        if (review.reviewReply != null) {
            val reviewReply = gson.toJson(review.reviewReply)
            Db.addToCvIfNotNull(cvs, Col.REVIEW_REPLY, reviewReply)
        }
        return cvs
    }

    /**
     * Rebuilds a Review from one row, reading scalar columns directly and decoding the JSON
     * columns; product_id and review_index are not read back.
     */
    private fun fromCursor(cursor: Cursor): Review {
        val id = Db.getLong(cursor, BaseColumns._ID)
        val rating = Db.getNonNullInt(cursor, Col.RATING)
        val recommended = Db.getBool(cursor, Col.RECOMMENDED)
        val reviewText = Db.getString(cursor, Col.REVIEW)
        val title = Db.getString(cursor, Col.TITLE)
        val likesCount = Db.getNonNullInt(cursor, Col.LIKES_COUNT)
        val dislikesCount = Db.getNonNullInt(cursor, Col.DISLIKES_COUNT)
        val platform = Db.getString(cursor, Col.PLATFORM)
        val ownReview = Db.getBool(cursor, Col.OWN_REVIEW)
        val foundUseful = Db.getBool(cursor, Col.FOUND_USEFUL)
        val foundNotUseful = Db.getBool(cursor, Col.FOUND_NOT_USEFUL)


        // Decoding uses a default Gson built here, not the injected one used by toCVs, so the
        // stored JSON, dates included, must parse under default Gson settings.
        val gson = GsonBuilder().create()
        val reviewTags = gson.fromJson<List<ReviewTag>>(
            Db.getString(cursor, Col.REVIEW_TAGS),
            object : TypeToken<List<ReviewTag>>() {}.type
        )
        val user = gson.fromJson<User>(
            Db.getString(cursor, Col.USER),
            object : TypeToken<User>() {}.type
        )
        val reviewReply = gson.fromJson<ReviewReply>(
            Db.getString(cursor, Col.REVIEW_REPLY),
            object : TypeToken<ReviewReply>() {}.type
        )
        val createdAt = gson.fromJson<Date>(
            Db.getString(cursor, Col.CREATED_AT),
            object : TypeToken<Date>() {}.type
        )
        val updatedAt = gson.fromJson<Date>(
            Db.getString(cursor, Col.UPDATED_AT),
            object : TypeToken<Date>() {}.type
        )


        return Review(
            id = id,
            rating = rating,
            recommended = recommended,
            review = reviewText,
            title = title,
            usefulReviewFeedbacksCount = likesCount,
            notUsefulReviewFeedbacksCount = dislikesCount,
            createdAt = createdAt,
            updatedAt = updatedAt,
            platform = platform,
            ownReview = ownReview,
            reviewTags = reviewTags,
            user = user,
            reviewReply = reviewReply,
            foundUseful = foundUseful,
            foundNotUseful = foundNotUseful
        )
    }

    /**
     * productId is bound as text to the ? of PRODUCT_ID_SELECTION. The query re-emits after every
     * change made to the Reviews table through this BriteDatabase, for any product, and delivers
     * its lists on the main thread.
     */
    fun getReviewsByProductIdFromDB(productId: Long): Observable<List<Review>> {
        return db
            .createQuery(TABLE, "SELECT * FROM $TABLE WHERE $PRODUCT_ID_SELECTION ORDER BY ${Col.REVIEW_INDEX}", productId.toString())
            .mapToList { cursor -> fromCursor(cursor) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    companion object {
        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        /**
         * Drops the table along with all cached reviews.
         */
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }

        const val TABLE = "Reviews"
        private const val ID_SELECTION = "$TABLE.${BaseColumns._ID} = ?"
        private const val PRODUCT_ID_SELECTION = "$TABLE.${Col.PRODUCT_ID} = ?"

        private val CREATE_TABLE = """CREATE TABLE $TABLE (
    ${BaseColumns._ID} INTEGER PRIMARY KEY,
    ${Col.REVIEW_INDEX} INTEGER,
    ${Col.PRODUCT_ID} INTEGER,
    ${Col.RATING} INTEGER,
    ${Col.RECOMMENDED} BOOLEAN,
    ${Col.REVIEW} TEXT,
    ${Col.TITLE} TEXT,
    ${Col.LIKES_COUNT} INTEGER,
    ${Col.DISLIKES_COUNT} INTEGER,
    ${Col.CREATED_AT} TEXT,
    ${Col.UPDATED_AT} TEXT,
    ${Col.PLATFORM} TEXT,
    ${Col.OWN_REVIEW} BOOLEAN,
    ${Col.REVIEW_TAGS} TEXT,
    ${Col.USER} TEXT,
    ${Col.REVIEW_REPLY} TEXT,
    ${Col.FOUND_USEFUL} BOOLEAN,
    ${Col.FOUND_NOT_USEFUL} BOOLEAN
    );"""
    }
}
