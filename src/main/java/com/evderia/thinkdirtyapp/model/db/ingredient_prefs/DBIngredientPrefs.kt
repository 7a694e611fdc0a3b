/*
 * Caches ingredient preference categories in a local SQLite table, one row per category keyed by
 * the category id, with the category's suggestions and the chosen ingredients stored as Gson JSON
 * text. Writes go through save, which turns a preference into column values with toCVs. Reads come
 * back through fromCursor inside SQLBrite queries that run on the io scheduler and deliver on the
 * main thread. Because those queries are bound to the table, subscribers get fresh results after
 * each save or deleteAll made through the same BriteDatabase. The companion object supplies the
 * SQL to create and drop the table.
 */
package com.evderia.thinkdirtyapp.model.db.ingredient_prefs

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
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPrefItem
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreference
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreferenceCategory
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * The db and gson used below are not declared here and come from DBBase, which receives the
 * injected BriteDatabase, Gson and UserPrefs.
 */
class DBIngredientPrefs @Inject
constructor(db: BriteDatabase, gson: Gson, prefs: UserPrefs) : DBBase(db, gson, prefs) {

    // Upserts one preference. An insert with CONFLICT_IGNORE returns -1 when a row with the same
    // _ID already exists, and only then is the row matching the category id updated. Columns left
    // out of the values, such as an empty suggestions list or a null ingredient list, keep what
    // the existing row held.
    fun save(ingredientPreference: IngredientPreference) {
        val id = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(ingredientPreference))
        if (id == -1L) {
            db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(ingredientPreference), ID_SELECTION, ingredientPreference.ingredientPreferenceCategory.id.toString())
        }
    }

    fun deleteAll() {
        // A null where clause removes every row, and SQLBrite notifies open queries on this table.
        db.delete(TABLE, null)
    }

    // Suggestions are written only when the list has at least one item. Ingredients and their
    // count are written only when the list is not null. For example, three chosen items store a
    // three-element JSON array and an ingredient_count of 3.
    private fun toCVs(ingredientPreference: IngredientPreference): ContentValues {
        val cv = ContentValues()
        Db.addToCvIfNotNull(cv, BaseColumns._ID, ingredientPreference.ingredientPreferenceCategory.id)
        Db.addToCvIfNotNull(cv, Col.NAME, ingredientPreference.ingredientPreferenceCategory.name)
        Db.addToCvIfNotNull(cv, Col.SHORT_NAME, ingredientPreference.ingredientPreferenceCategory.shortName)
        Db.addToCvIfNotNull(cv, Col.SEARCH_HINT, ingredientPreference.ingredientPreferenceCategory.searchHint)
        Db.addToCvIfNotNull(cv, Col.TOOLTIP_COPY, ingredientPreference.ingredientPreferenceCategory.tooltipCopy)
        Db.addToCvIfNotNull(cv, Col.EMPTY_STATE_COPY, ingredientPreference.ingredientPreferenceCategory.emptyStateCopy)
        Db.addToCvIfNotNull(cv, Col.ICON_URL, ingredientPreference.ingredientPreferenceCategory.iconUrl)
        Db.addToCvIfNotNull(cv, Col.SMALL_ICON_URL, ingredientPreference.ingredientPreferenceCategory.smallIconUrl)
        if (ingredientPreference.ingredientPreferenceCategory.suggestions?.isNotEmpty() == true)
            Db.addToCvIfNotNull(cv, Col.SUGGESTIONS, gson.toJson(ingredientPreference.ingredientPreferenceCategory.suggestions))
        if (ingredientPreference.ingredientPrefItems != null) {
            Db.addToCvIfNotNull(cv, Col.INGREDIENTS, gson.toJson(ingredientPreference.ingredientPrefItems))
            Db.addToCvIfNotNull(cv, Col.INGREDIENT_COUNT, ingredientPreference.ingredientPrefItems?.count())
        }

        return cv
    }

    // Rebuilds a preference from the cursor's current row, mirroring the columns written by toCVs.
    private fun fromCursor(cursor: Cursor): IngredientPreference {

        val id = Db.getLong(cursor, BaseColumns._ID)
        val name = Db.getString(cursor, Col.NAME)
        val shortName = Db.getString(cursor, Col.SHORT_NAME)
        val hint = Db.getString(cursor, Col.SEARCH_HINT)
        val toolTip = Db.getString(cursor, Col.TOOLTIP_COPY)
        val emptyState = Db.getString(cursor, Col.EMPTY_STATE_COPY)
        val icon = Db.getString(cursor, Col.ICON_URL)
        val smallIcon = Db.getString(cursor, Col.SMALL_ICON_URL)
        val suggestionsJsonStr = Db.getString(cursor, Col.SUGGESTIONS)
        val suggestionsListTmp = ArrayList<IngredientPrefItem>()

        // An empty suggestions string yields an empty list rather than null. The anonymous
        // TypeToken keeps the List element type, which generic erasure would otherwise hide from
        // Gson.
        if (suggestionsJsonStr.isNotEmpty()) {
            suggestionsListTmp.clear()
            suggestionsListTmp.addAll(gson.fromJson(suggestionsJsonStr, object : TypeToken<List<IngredientPrefItem>>() {}.type))
        }

        val ingredientPreferenceCategory = IngredientPreferenceCategory(id, name, shortName, hint, toolTip, emptyState, icon, smallIcon, suggestionsListTmp)
        val ingredientsJsonStr = Db.getString(cursor, Col.INGREDIENTS)
        var ingredients: List<IngredientPrefItem>? = null
        // Unlike suggestions, an empty ingredients string leaves the list null, while a stored
        // empty array parses to an empty list.
        if (ingredientsJsonStr != "")
            ingredients = gson.fromJson(ingredientsJsonStr, object : TypeToken<List<IngredientPrefItem>>() {}.type)
        // The count is read on its own rather than from the list. A row inserted without
        // ingredients holds the schema default of 0.
        val ingredientCount = Db.getNonNullInt(cursor, Col.INGREDIENT_COUNT)

        return IngredientPreference(ingredientPreferenceCategory, ingredients, ingredientCount)
    }

    // Emits the whole table as a list, and emits again after each change to the table through this
    // BriteDatabase. Every access to the property builds a new Observable.
    val allIngredientPreferences: Observable<List<IngredientPreference>>
        get() = db.createQuery(TABLE, "SELECT * FROM $TABLE")
                .mapToList { cursor -> fromCursor(cursor) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

    // Watches the single row whose _ID equals the category id. Through mapToOne, a query run that
    // finds no row emits nothing.
    fun getIngredientPreference(ingredientPrefCategoryId: Long): Observable<IngredientPreference> {

        return db.createQuery(TABLE, "SELECT * FROM $TABLE WHERE $ID_SELECTION", ingredientPrefCategoryId.toString())
                .mapToOne { cursor -> fromCursor(cursor) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

    }

    // _ID is inherited from BaseColumns and serves as the primary key; the other names are the
    // remaining columns.
    interface Col : BaseColumns {

        companion object {
            const val NAME = "name"
            const val SHORT_NAME = "short_name"
            const val SEARCH_HINT = "search_hint"
            const val TOOLTIP_COPY = "tooltip_copy"
            const val EMPTY_STATE_COPY = "empty_state_copy"
            const val ICON_URL = "icon_url"
            const val SMALL_ICON_URL = "small_icon_url"
            const val INGREDIENTS = "ingredients"
            const val SUGGESTIONS = "suggestions"
            const val INGREDIENT_COUNT = "ingredient_count"
        }
    }

    companion object {
        const val TABLE = "IngredientPrefs"
        /**
         * Qualified with the table name and always bound to the id passed as a string.
         */
        private const val ID_SELECTION = TABLE + "." + BaseColumns._ID + " = ?"
        /**
         * Declaring _ID as INTEGER PRIMARY KEY makes a repeated category id conflict on insert,
         * which save relies on.
         */
        private val CREATE_TABLE = ("CREATE TABLE " + TABLE + " (\n"
                + "    " + BaseColumns._ID + " INTEGER PRIMARY KEY,\n"
                + "    " + Col.NAME + " TEXT,\n"
                + "    " + Col.SHORT_NAME + " TEXT,\n"
                + "    " + Col.SEARCH_HINT + " TEXT,\n"
                + "    " + Col.TOOLTIP_COPY + " TEXT,\n"
                + "    " + Col.EMPTY_STATE_COPY + " TEXT,\n"
                + "    " + Col.ICON_URL + " TEXT,\n"
                + "    " + Col.SMALL_ICON_URL + " TEXT,\n"
                + "    " + Col.SUGGESTIONS + " TEXT,\n"
                + "    " + Col.INGREDIENTS + " TEXT,\n"
                + "    " + Col.INGREDIENT_COUNT + " INTEGER DEFAULT 0\n"
                + ");")

        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        /**
         * Drops the table along with every cached preference.
         */
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }
    }
}
