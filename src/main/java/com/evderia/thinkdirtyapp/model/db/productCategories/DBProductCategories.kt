/*
 * Stores product categories in a local SQLite table through a BriteDatabase and reads them back as
 * a reactive list. save turns a category and its list position into row values with toCVs, then
 * upserts the row keyed by the category id. getProductCategoriesFromDB maps each row back with
 * fromCursor, sorted by that stored position. The static onCreate and onUpgrade create and drop
 * the table from the schema hooks, and deleteAll and isDbEmpty let callers clear or probe the
 * cached rows before refilling them.
 */
package com.evderia.thinkdirtyapp.model.db.productCategories

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db
import com.evderia.thinkdirtyapp.model.rest.productCategories.SectionProductCategory
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DBProductCategories @Inject constructor(db: BriteDatabase, gson: Gson, userPrefs: UserPrefs) : DBBase(
    db,
    gson,
    userPrefs
) {
    interface Col : BaseColumns {
        companion object {
            const val NAME = "category_name"
            const val LOGO_URL = "logo_url"
            const val INDEX = "cat_index"
            const val LOCKED_FOR_FREE_USERS = "lock_for_free_users"
        }
    }

    /**
     * The index is the category's display position, so saving a list at positions 0, 1 and 2 makes
     * the read query return the categories in that order. The update matches on _ID, so saving id
     * 7 a second time with index 4 rewrites row 7 in place rather than adding a row.
     */
    fun save(sectionProductCategory: SectionProductCategory, index: Int) {
        // Insert new rows; existing rows are updated instead
        if (db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(sectionProductCategory, index)) == -1L) {
            db.update(
                TABLE,
                SQLiteDatabase.CONFLICT_REPLACE,
                toCVs(sectionProductCategory, index),
                CATEGORY_ID_SELECTION,
                sectionProductCategory.id.toString()
            )
        }
    }

    /**
     * _ID takes the category's own id rather than an autoincrement value, so the same category
     * always maps to the same row.
     */
    private fun toCVs(sectionProductCategory: SectionProductCategory, index: Int): ContentValues {
        val values = ContentValues()
        Db.addToCvIfNotNull(values, BaseColumns._ID, sectionProductCategory.id)
        Db.addToCvIfNotNull(values, Col.NAME, sectionProductCategory.name)
        Db.addToCvIfNotNull(values, Col.LOGO_URL, sectionProductCategory.logoUrl)
        Db.addToCvIfNotNull(values, Col.LOCKED_FOR_FREE_USERS, sectionProductCategory.lockForFreeUsers)
        Db.addToCvIfNotNull(values, Col.INDEX, index)
        return values
    }

    fun deleteAll() {
        db.delete(TABLE, null)
    }

    companion object {
        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }

        const val TABLE = "V4_ProductCategoriesTable"
        private const val CATEGORY_ID_SELECTION = "$TABLE.${BaseColumns._ID} = ?"

        private val CREATE_TABLE = """CREATE TABLE $TABLE (
                ${BaseColumns._ID} INTEGER PRIMARY KEY,
                ${Col.INDEX} INTEGER,
                ${Col.NAME} TEXT,
                ${Col.LOGO_URL} TEXT,
                ${Col.LOCKED_FOR_FREE_USERS} BOOLEAN
                );"""
    }

    /**
     * cat_index is not read back; the order exists only through the ORDER BY of the read query.
     */
    fun fromCursor(cursor: Cursor): SectionProductCategory {
        return SectionProductCategory(
            id = Db.getLong(cursor, BaseColumns._ID),
            name = Db.getString(cursor, Col.NAME),
            logoUrl = Db.getString(cursor, Col.LOGO_URL),
            lockForFreeUsers = Db.getBool(cursor, Col.LOCKED_FOR_FREE_USERS)
        )
    }

    fun getProductCategoriesFromDB(): Observable<List<SectionProductCategory>> {
        // The sqlbrite query emits once on subscribe and again after each change made to this
        // table through the same BriteDatabase. It is subscribed on the io scheduler and delivers
        // on the main thread.
        return db.createQuery(TABLE, "SELECT * FROM $TABLE ORDER BY ${Col.INDEX}")
            .mapToList { fromCursor(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    fun isDbEmpty(): Boolean{
        // Counts by loading every row; the cursor is closed here.
        return db.query("SELECT * FROM $TABLE").use { it.count == 0 }
    }
}
