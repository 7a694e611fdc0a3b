/*
 * Converts between SQLite rows, read through an Android Cursor or written through ContentValues,
 * and Kotlin values. Readers look a column up by name, so an unknown name throws
 * IllegalArgumentException, and they map SQL NULL to null, 0 or "" depending on the type. Writers
 * add a value only when it is non-null. Dates go through one shared formatter in both directions,
 * and other objects are stored as Gson JSON. The extension forms just delegate to the plain
 * functions.
 */
package com.evderia.thinkdirtyapp.model.db

import android.content.ContentValues
import android.database.Cursor
import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Db {
    /**
     * SimpleDateFormat is not thread-safe, so every format and parse below locks on it. The
     * pattern keeps whole seconds and a numeric zone offset, so milliseconds are lost when a Date
     * is written.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    private val gson = Gson()

    private fun dateToString(date: Date): String {
        return synchronized(sdf) { sdf.format(date) }
    }

    private fun stringToDate(string: String): Date? {
        try {
            // Text that does not match the pattern is logged and becomes null, so getDate cannot
            // tell malformed text from a NULL column.
            return synchronized(sdf) { sdf.parse(string) }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    fun getInt(cursor: Cursor, columnName: String): Int? {
        // SQL NULL gives null here, while getNonNullInt below turns it into 0, so there a stored 0
        // and a NULL read the same.
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(columnName))) {
            null
        } else cursor.getInt(cursor.getColumnIndexOrThrow(columnName))
    }

    fun getNonNullInt(cursor: Cursor, columnName: String): Int {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(columnName))) {
            0
        } else cursor.getInt(cursor.getColumnIndexOrThrow(columnName))
    }

    fun getDouble(cursor: Cursor, columnName: String): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(columnName))
    }

    fun getLong(cursor: Cursor, columnName: String): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(columnName))
    }

    fun getString(cursor: Cursor, columnName: String): String {
        // NULL becomes an empty string, never null, so callers cannot tell an empty value from a
        // missing one.
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(columnName))) {
            ""
        } else cursor.getString(cursor.getColumnIndexOrThrow(columnName))
    }

    fun getBool(cursor: Cursor, columnName: String): Boolean {
        // Any nonzero integer reads as true, which matches the 1 or 0 written by the Boolean
        // addToCvIfNotNull.
        return cursor.getInt(cursor.getColumnIndexOrThrow(columnName)) != 0
    }

    fun getFloat(cursor: Cursor, columnName: String): Float? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(columnName))) {
            null
        } else cursor.getFloat(cursor.getColumnIndexOrThrow(columnName))
    }

    fun getDate(cursor: Cursor, columnName: String): Date? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(columnName))) {
            null
        } else stringToDate(cursor.getString(cursor.getColumnIndexOrThrow(columnName)))
    }

    fun addToCvIfNotNull(cvs: ContentValues, column: String, value: String?) {
        // A null value leaves the column out of the ContentValues entirely, so an update keeps the
        // row's current value instead of writing NULL.
        if (value != null) {
            cvs.put(column, value)
        }
    }

    fun addToCvIfNotNull(cvs: ContentValues, column: String, value: Long?) {
        if (value != null) {
            cvs.put(column, value)
        }
    }

    fun addToCvIfNotNull(cvs: ContentValues, column: String, value: Int?) {
        if (value != null) {
            cvs.put(column, value)
        }
    }

    fun addToCvIfNotNull(cvs: ContentValues, column: String, value: Boolean?) {
        if (value != null) {
            cvs.put(column, if (value) 1 else 0)
        }
    }

    fun addToCvIfNotNull(cvs: ContentValues, column: String, value: Double?) {
        if (value != null) {
            cvs.put(column, value)
        }
    }

    fun addToCvIfNotNull(cvs: ContentValues, column: String, value: Float?) {
        if (value != null) {
            cvs.put(column, value)
        }
    }

    fun addToCvIfNotNull(cvs: ContentValues, column: String, value: Date?) {
        if (value != null) {
            // Uses the same formatter that getDate parses with, so dates round-trip except for the
            // dropped milliseconds.
            cvs.put(column, dateToString(value))
        }
    }

    // Any other type is stored as its JSON form
    fun <T> addToCvIfNotNull(cvs: ContentValues, columnName: String, value: T?) {
        if (value != null) {
            val json = gson.toJson(value)
            // json is a String, so this call picks the String overload rather than recursing into
            // this generic one.
            addToCvIfNotNull(cvs, columnName, json)
        }
    }

    // The same, as ContentValues extensions (ContentValues().apply { addToCvIfNotNull(col, v) })
    @JvmName("addToCvIfNotNullExt")
    fun ContentValues.addToCvIfNotNull(column: String, value: String?) = addToCvIfNotNull(this, column, value)

    @JvmName("addToCvIfNotNullExt")
    fun ContentValues.addToCvIfNotNull(column: String, value: Long?) = addToCvIfNotNull(this, column, value)

    @JvmName("addToCvIfNotNullExt")
    fun ContentValues.addToCvIfNotNull(column: String, value: Int?) = addToCvIfNotNull(this, column, value)

    @JvmName("addToCvIfNotNullExt")
    fun ContentValues.addToCvIfNotNull(column: String, value: Boolean?) = addToCvIfNotNull(this, column, value)

    @JvmName("addToCvIfNotNullExt")
    fun ContentValues.addToCvIfNotNull(column: String, value: Double?) = addToCvIfNotNull(this, column, value)

    @JvmName("addToCvIfNotNullExt")
    fun ContentValues.addToCvIfNotNull(column: String, value: Float?) = addToCvIfNotNull(this, column, value)

    @JvmName("addToCvIfNotNullExt")
    fun ContentValues.addToCvIfNotNull(column: String, value: Date?) = addToCvIfNotNull(this, column, value)

    /**
     * Because T is unknown here, this always reaches the generic member, which stores the value as
     * JSON.
     */
    @JvmName("addToCvIfNotNullExt")
    fun <T> ContentValues.addToCvIfNotNull(column: String, value: T?) = addToCvIfNotNull(this, column, value)

    // Cursor extensions of the readers above (cursor.getString(Col.NAME))
    @JvmName("getIntExt")
    fun Cursor.getInt(columnName: String): Int? = Db.getInt(this, columnName)

    /**
     * As with the getInt extension, the JvmName avoids a clash with the member that takes the
     * Cursor as its first parameter.
     */
    @JvmName("getNonNullIntExt")
    fun Cursor.getNonNullInt(columnName: String): Int = Db.getNonNullInt(this, columnName)

    @JvmName("getLongExt")
    fun Cursor.getLong(columnName: String): Long = Db.getLong(this, columnName)

    /**
     * As in Db.getString, NULL comes back as an empty string.
     */
    @JvmName("getStringExt")
    fun Cursor.getString(columnName: String): String = Db.getString(this, columnName)

    @JvmName("getDateExt")
    fun Cursor.getDate(columnName: String): Date? = Db.getDate(this, columnName)
}
