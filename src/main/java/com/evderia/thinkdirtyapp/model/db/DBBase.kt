/*
 * Base class for database helpers that gives subclasses a BriteDatabase, a Gson and user
 * preferences. It also builds parenthesized comma lists and checks whether a table has any rows.
 */
package com.evderia.thinkdirtyapp.model.db

import com.amazonaws.util.StringUtils
import com.google.gson.Gson
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

open class DBBase (db: BriteDatabase, gson: Gson, userPrefs: UserPrefs) {

    var gson = gson
    var db = db
    protected var userPrefs = userPrefs

    companion object {
        /**
         * For example, parameters("id", "name") gives "(id,name)".
         */
        fun parameters(vararg parameters: String): String {
            return "(" + DBBase.commaSeparated(*parameters) + ")"
        }

        private fun commaSeparated(vararg values: String): String {
            return StringUtils.join(",", *values)
        }
    }

    fun isDbEmpty(table: String): Boolean {
        // The table name is spliced into the SQL unescaped, and the cursor is closed here.
        val cursor = db.query("SELECT * FROM $table")
        return cursor.use { it.count == 0 }
    }

}
