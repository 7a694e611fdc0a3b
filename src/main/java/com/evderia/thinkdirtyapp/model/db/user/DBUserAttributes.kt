/*
 * Keeps one user-attributes record in SQLite as Gson JSON in a single text column of its own
 * table. save clears the table before inserting, so the table holds at most one row.
 * getUserAttributesFromDB depends on that, because its mapToOne treats more than one row as an
 * error. The companion's onCreate and onUpgrade are the schema hooks, and onUpgrade only drops the
 * table, so onCreate has to run after it to make the table again.
 */
package com.evderia.thinkdirtyapp.model.db.user

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db.addToCvIfNotNull
import com.evderia.thinkdirtyapp.model.db.Db.getString
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DBUserAttributes @Inject constructor(
    db: BriteDatabase,
    gson: Gson,
    userPrefs: UserPrefs
) : DBBase(db, gson, userPrefs) {

    /**
     * Clearing first is what keeps the table to one row. The table has no key, so CONFLICT_REPLACE
     * alone would never find a row to replace and a second save would add a second row.
     */
    fun save(userAttributes: UserAttributes) {
        deleteAll()
        db.insert(TABLE, CONFLICT_REPLACE, toCVs(userAttributes))
    }

    fun deleteAll() {
        db.delete(TABLE, null)
    }

    private fun toCVs(userAttributes: UserAttributes): ContentValues {
        return ContentValues().apply {
            // The whole UserAttributes object becomes one JSON string, and fromCursor parses it
            // back with a TypeToken of the same type.
            addToCvIfNotNull(DBUserAttributes.Col.USER_ATTRIBUTES, gson.toJson(userAttributes))
        }
    }

    private fun fromCursor(cursor: Cursor): UserAttributes {
        return gson.fromJson(
            getString(
                cursor, DBUserAttributes.Col.USER_ATTRIBUTES
            ), object : TypeToken<UserAttributes>() {

            }.type
        )
    }

    /**
     * Emits the stored attributes on subscription and again after each change to the table made
     * through this BriteDatabase. An empty table emits nothing rather than an error. The query
     * runs on the io scheduler and results arrive on the main thread.
     */
    fun getUserAttributesFromDB(): Observable<UserAttributes> {
        return db.createQuery(
            TABLE,
            "SELECT * FROM $TABLE"

        )
            .mapToOne(this::fromCursor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private const val TABLE = "UserAttributes"
        private const val CREATE_TABLE = "CREATE TABLE $TABLE (\n" +
                "    ${DBUserAttributes.Col.USER_ATTRIBUTES} TEXT\n" +
                "    );"

        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }
    }

    interface Col {

        companion object {
            const val USER_ATTRIBUTES = "user_attributes"
        }

    }
}
