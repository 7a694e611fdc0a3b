/*
 * Stores personal notifications in a local SQLite table and returns them to the UI as a live list
 * in display order. save adds or updates one notification at a given list position, and deleteAll
 * empties the table. getPersonalNotificationFromDB reads the whole table sorted by position again
 * each time the BriteDatabase reports a change, then delivers the list on the main thread. toCVs
 * and fromCursor convert between PersonalNotificationVM and a row, and the position is written but
 * never read back. The companion holds the schema and the create and drop hooks called during
 * database setup.
 */
package com.evderia.thinkdirtyapp.model.db.notifications

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db
import com.evderia.thinkdirtyapp.model.view.notifications.PersonalNotificationVM
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DBNotifications @Inject constructor(db: BriteDatabase, gson: Gson, userPrefs: UserPrefs) :
    DBBase(db, gson, userPrefs) {

    /**
     * index is the notification's position and the column the query sorts by. It is saved with the
     * row but is not part of the returned model.
     */
    fun save(personalNotificationVM: PersonalNotificationVM, index: Int) {

        // Insert first; if the row already exists, update it instead
        val id = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, personalNotificationVM.toCVs(index))
        // -1 means the CONFLICT_IGNORE insert hit an existing _id. For example, saving id 12 again
        // at index 0 skips the insert, and this update rewrites row 12 with the new values and
        // index 0.
        if (id == -1L) {
            db.update(
                TABLE,
                SQLiteDatabase.CONFLICT_REPLACE,
                personalNotificationVM.toCVs(index),
                ID_SELECTION,
                personalNotificationVM.id.toString()
            )
        }
    }

    fun deleteAll() {
        // A null where clause deletes every row in the table.
        db.delete(TABLE, null)
    }

    /**
     * Each field goes into its own column through Db.addToCvIfNotNull. The dates go into TEXT
     * columns and are read back with Db.getDate, so both sides must use the same format.
     */
    private fun PersonalNotificationVM.toCVs(index: Int): ContentValues {
        val cv = ContentValues()
        Db.addToCvIfNotNull(cv, BaseColumns._ID, id)
        Db.addToCvIfNotNull(cv, Col.INDEX, index)
        Db.addToCvIfNotNull(cv, Col.CREATED_AT, createdAt)
        Db.addToCvIfNotNull(cv, Col.UPDATED_AT, updatedAt)
        Db.addToCvIfNotNull(cv, Col.IMAGE_URL, imageUrl)
        Db.addToCvIfNotNull(cv, Col.MESSAGE, message)
        Db.addToCvIfNotNull(cv, Col.NOTIFIABLE_ID, notifiableId)
        Db.addToCvIfNotNull(cv, Col.NOTIFIABLE_TYPE, notifiableType)
        Db.addToCvIfNotNull(cv, Col.NOTIFICATION_CATEGORY_ID, notificationCategoryId)
        Db.addToCvIfNotNull(cv, Col.HAS_BEEN_READ, hasBeenRead)
        return cv
    }

    /**
     * Reads the current row of a cursor that the caller has already positioned. The index column
     * is skipped.
     */
    private fun fromCursor(cursor: Cursor): PersonalNotificationVM {
        val id = Db.getLong(cursor, BaseColumns._ID)
        val createdAt = Db.getDate(cursor, Col.CREATED_AT)
        val updatedAt = Db.getDate(cursor, Col.UPDATED_AT)
        val imageUrl = Db.getString(cursor, Col.IMAGE_URL)
        val message = Db.getString(cursor, Col.MESSAGE)
        val notifiableId = Db.getLong(cursor, Col.NOTIFIABLE_ID)
        val notifiableType = Db.getString(cursor, Col.NOTIFIABLE_TYPE)
        val notificationCategoryId = Db.getLong(cursor, Col.NOTIFICATION_CATEGORY_ID)
        val hasBeenRead = Db.getBool(cursor, Col.HAS_BEEN_READ)

        // The arguments are positional and in a different order from the columns, so reordering
        // them would silently swap values of the same type, such as the ids or the two dates.
        return PersonalNotificationVM(id,
            hasBeenRead,
            createdAt,
            imageUrl,
            message,
            notifiableType,
            notifiableId,
            updatedAt,
            notificationCategoryId)
    }

    interface Col : BaseColumns {
        companion object {
            const val INDEX = "notification_index"
            const val CREATED_AT = "created_at"
            const val UPDATED_AT = "updated_at"
            const val IMAGE_URL = "image_url"
            const val MESSAGE = "message"
            const val NOTIFIABLE_ID = "notifiable_id"
            const val NOTIFIABLE_TYPE = "notifiable_type"
            const val NOTIFICATION_CATEGORY_ID = "notification_category_id"
            const val HAS_BEEN_READ = "has_been_read"
        }
    }

    companion object {
        const val TABLE = "Notifications"
        /**
         * The id is bound as the only argument, e.g. "Notifications._id = ?" with "12".
         */
        const val ID_SELECTION = "$TABLE.${BaseColumns._ID} = ?"

        private val CREATE_TABLE = """CREATE TABLE $TABLE (
    ${BaseColumns._ID} INTEGER PRIMARY KEY,
    ${Col.INDEX} INTEGER,
    ${Col.CREATED_AT} TEXT,
    ${Col.UPDATED_AT} TEXT,
    ${Col.HAS_BEEN_READ} INTEGER,
    ${Col.IMAGE_URL} TEXT,
    ${Col.MESSAGE} TEXT,
    ${Col.NOTIFIABLE_ID} INTEGER,
    ${Col.NOTIFIABLE_TYPE} INTEGER,
    ${Col.NOTIFICATION_CATEGORY_ID} INTEGER
    );"""

        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        fun onUpgrade(db: SupportSQLiteDatabase) {
            // This only drops the table and its rows. onCreate must run afterwards before any save
            // or query can succeed.
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }
    }

    fun getPersonalNotificationFromDB(): Observable<List<PersonalNotificationVM>> {
        // The query runs on the io scheduler and each list arrives on the Android main thread, so
        // subscribers can update views directly. Because the query is tied to TABLE, each save or
        // deleteAll triggers a full read again.
        return db.createQuery(TABLE, "SELECT * FROM $TABLE ORDER BY ${Col.INDEX}")
            .mapToList { cursor -> fromCursor(cursor) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }
}
