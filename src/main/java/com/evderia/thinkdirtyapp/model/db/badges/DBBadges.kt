/*
 * Caches badges from the server in a local SQLite table and serves them to the UI as view models.
 * Each server badge, plus an earned flag supplied by the caller, is turned into ContentValues and
 * upserted by id. queryBadges maps every row through fromCursor into a VMBadge, and BriteDatabase
 * re-emits the full list whenever the table changes. The companion holds the schema and the create
 * and drop hooks, and Col supplies the column names shared by the table definition, the writer and
 * the reader.
 */
package com.evderia.thinkdirtyapp.model.db.badges

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db
import com.evderia.thinkdirtyapp.model.rest.badge.BadgeResponse
import com.evderia.thinkdirtyapp.model.view.badge.VMBadge
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DBBadges @Inject
constructor(db: BriteDatabase, gson: Gson, userPrefs: UserPrefs) : DBBase(db, gson, userPrefs) {

    interface Col : BaseColumns {
        companion object {
            const val _ID = BaseColumns._ID
            const val NAME = "badge_name"
            const val CATEGORY_ID = "category_id"
            const val THRESHOLD = "threshold"

            const val CREATED_AT = "created_at"
            const val UPDATED_AT = "updated_at"
            const val DESCRIPTION = "badge_description"
            const val POSITION = "badge_position"
            const val EARNED = "badge_earned"
            const val IMG_URL = "badge_img_url"
        }
    }

    // Upserts one badge. When a row with the same _id primary key already exists, the insert
    // ignores the conflict and returns -1, and that row is then updated with the same values. So a
    // cached badge with id 7 is overwritten rather than duplicated, and its earned flag is
    // refreshed.
    fun insertOrUpdateBadge(badgeResponse : BadgeResponse, hasEarned : Boolean){
        val id = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(badgeResponse, hasEarned))

        if(id == -1L) {
            db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(badgeResponse, hasEarned), ID_SELECTION, badgeResponse.id.toString())
        }
    }

    // Maps a server badge to column values, taking the earned flag from the caller rather than
    // from the response; every value goes through Db.addToCvIfNotNull.
    private fun toCVs(badge : BadgeResponse, earned : Boolean): ContentValues {
        val vals = ContentValues()

        Db.addToCvIfNotNull(vals, Col._ID, badge.id)
        Db.addToCvIfNotNull(vals, Col.NAME, badge.name)
        Db.addToCvIfNotNull(vals, Col.CATEGORY_ID, badge.categoryId)
        Db.addToCvIfNotNull(vals, Col.THRESHOLD, badge.threshold)
        Db.addToCvIfNotNull(vals, Col.CREATED_AT, badge.createdAt)
        Db.addToCvIfNotNull(vals, Col.UPDATED_AT, badge.updatedAt)
        Db.addToCvIfNotNull(vals, Col.DESCRIPTION, badge.description)
        Db.addToCvIfNotNull(vals, Col.POSITION, badge.position)
        Db.addToCvIfNotNull(vals, Col.EARNED, earned)
        // The image URL is written only when both the image object and its url are present.
        if(badge.image?.url != null)
            Db.addToCvIfNotNull(vals, Col.IMG_URL, badge.image!!.url)

        return vals
    }

    fun deleteAll(){
        db.delete(TABLE, null)
    }

    // The query runs on the IO scheduler and delivers on the main thread. BriteDatabase re-runs it
    // and emits a new list after each write made through it to this table, so subscribers see
    // inserts, updates and deleteAll.
    fun queryBadges(): Observable<List<VMBadge>>{
        return db.createQuery(TABLE, "SELECT * FROM $TABLE")
                .mapToList{cur ->
                    fromCursor(cur)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    companion object {
        const val TABLE = "Badges"
        /**
         * Matches a row by primary key with the id bound as the single argument; for example, "5"
         * selects Badges._id = 5.
         */
        const val ID_SELECTION = TABLE + "." + Col._ID + " = ?"

        private const val CREATE_TABLE = "CREATE TABLE " + TABLE + "(" +
                Col._ID + " INTEGER PRIMARY KEY," +
                Col.NAME + " TEXT," +
                Col.CATEGORY_ID + " INTEGER," +
                Col.THRESHOLD + " INTEGER," +
                Col.IMG_URL + " TEXT," +
                Col.CREATED_AT + " TEXT," +
                Col.UPDATED_AT + " TEXT," +
                Col.DESCRIPTION + " TEXT," +
                Col.POSITION + " INTEGER," +
                Col.EARNED + " INTEGER" +
                ");"


        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE)
        }

        /**
         * Builds a VMBadge from the cursor's current row, reading position and threshold with
         * getNonNullInt and the other columns with the plain getters.
         */
        fun fromCursor(cursor: Cursor) : VMBadge{
            val id = Db.getLong(cursor, Col._ID)
            val name = Db.getString(cursor, Col.NAME)
            val desc = Db.getString(cursor, Col.DESCRIPTION)
            val earned = Db.getBool(cursor, Col.EARNED)
            val imageUrl = Db.getString(cursor, Col.IMG_URL)
            val position = Db.getNonNullInt(cursor, Col.POSITION)
            val threshold = Db.getNonNullInt(cursor, Col.THRESHOLD)

            return VMBadge(id,
                    position,
                    threshold,
                    name,
                    desc,
                    imageUrl,
                    earned)
        }
    }
}
