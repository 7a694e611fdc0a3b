/*
 * Keeps notification categories in a local SQLite table and returns them as a live list, sorted by
 * position. save adds or updates one category at a given position. deleteAll empties the table.
 * getNotificationCategoriesFromDB emits the sorted rows again each time the BriteDatabase reports
 * a change to the table. The position is written to the row but fromCursor never reads it back, so
 * it only sets the order.
 */
package com.evderia.thinkdirtyapp.model.db.notificationCategories

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db
import com.evderia.thinkdirtyapp.model.rest.notificationCategories.NotificationCategory
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DBNotificationCategories @Inject constructor(db: BriteDatabase, gson: Gson, userPrefs: UserPrefs) :
    DBBase(db, gson, userPrefs) {

    /**
     * index is the category's position and the sort key for the query, so passing each category's
     * list position when saving keeps that order on the next read.
     */
    fun save(notificationCategory: NotificationCategory, index: Int) {

        // Insert first; if the row already exists, update it instead
        val id = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, notificationCategory.toCVs(index))
        // insert with CONFLICT_IGNORE returns -1 when a row with the same _id already exists. For
        // example, saving id 5 a second time skips the insert, and the update below rewrites row
        // 5, including its new index.
        if (id == -1L) {
            db.update(
                TABLE,
                SQLiteDatabase.CONFLICT_REPLACE,
                notificationCategory.toCVs(index),
                ID_SELECTION,
                notificationCategory.id.toString()
            )
        }
    }

    fun deleteAll() {
        // A null where clause deletes every row in the table.
        db.delete(TABLE, null)
    }


    private fun NotificationCategory.toCVs(index: Int): ContentValues {
        val cv = ContentValues()
        Db.addToCvIfNotNull(cv, BaseColumns._ID, id)
        Db.addToCvIfNotNull(cv, Col.NAME, name)
        Db.addToCvIfNotNull(cv, Col.INDEX, index)
        Db.addToCvIfNotNull(cv, Col.DESCRIPTION, description)
        Db.addToCvIfNotNull(cv, Col.GLOBAL_GROUP, globalGroup)
        Db.addToCvIfNotNull(cv, Col.SUBSCRIBED, subscribed)
        Db.addToCvIfNotNull(cv, Col.TOPICNAME, topicName)
        return cv
    }

    /**
     * Reads the cursor's current row, which the caller has already positioned. The index column is
     * not copied into the model.
     */
    private fun fromCursor(cursor: Cursor): NotificationCategory {
        val id = Db.getLong(cursor, BaseColumns._ID)
        val name = Db.getString(cursor, Col.NAME)
        val description = Db.getString(cursor, Col.DESCRIPTION)
        val globalGroup = Db.getString(cursor, Col.GLOBAL_GROUP)
        val subscribed = Db.getBool(cursor, Col.SUBSCRIBED)
        val topicname = Db.getString(cursor, Col.TOPICNAME)


        val nc = NotificationCategory()
        nc.id = id
        nc.name = name
        nc.description = description
        nc.globalGroup = globalGroup
        nc.subscribed = subscribed
        nc.topicName = topicname

        return nc
    }

    interface Col : BaseColumns {
        companion object {
            const val NAME = "name"
            const val INDEX = "notification_index"
            const val DESCRIPTION = "description"
            const val GLOBAL_GROUP = "global_group"
            const val SUBSCRIBED = "subscribed"
            const val TOPICNAME = "topicname"
        }
    }

    companion object {
        const val TABLE = "NotificationCategories"
        /**
         * The id is bound as the only argument, e.g. "NotificationCategories._id = ?" with "5".
         */
        const val ID_SELECTION = "$TABLE.${BaseColumns._ID} = ?"

        val CREATE_TABLE = """CREATE TABLE $TABLE (
    ${BaseColumns._ID} INTEGER PRIMARY KEY,
    ${Col.INDEX} INTEGER,
    ${Col.NAME} TEXT,
    ${Col.DESCRIPTION} TEXT,
    ${Col.GLOBAL_GROUP} TEXT,
    ${Col.SUBSCRIBED} BOOLEAN,
    ${Col.TOPICNAME} TEXT
    );"""

        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        /**
         * This only drops the table and its cached rows. onCreate must run afterwards before the
         * table can be used again.
         */
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }
    }

    fun getNotificationCategoriesFromDB(): Observable<List<NotificationCategory>> {
        // The query is tied to TABLE, so each save or deleteAll makes it read and emit the list
        // again. There is no observeOn here, so the caller chooses the thread that receives the
        // lists.
        return db.createQuery(TABLE,"SELECT * FROM $TABLE ORDER BY ${Col.INDEX}")
            .mapToList { cursor -> fromCursor(cursor) }
            .subscribeOn(Schedulers.io())
    }
}
