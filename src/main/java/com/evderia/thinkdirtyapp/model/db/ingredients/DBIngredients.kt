/*
 * Caches ingredient records in a local SQLite table and reads them back as reactive streams. save
 * turns an IngredientItem into ContentValues through toCVs, and getIngredientFromDB rebuilds it
 * through fromCursor. Both map the same Col names, and the companion's CREATE_TABLE turns those
 * names into the schema. List fields are stored as Gson JSON text, so toCVs and fromCursor must
 * change together. onCreate must run before any read or write, and onUpgrade removes the table.
 */
package com.evderia.thinkdirtyapp.model.db.ingredients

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
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientItem
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientItemHazard
import com.evderia.thinkdirtyapp.model.rest.products.Source
import com.evderia.thinkdirtyapp.model.rest.products.WarningAgency
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DBIngredients @Inject
constructor(db: BriteDatabase, gson: Gson, userPrefs: UserPrefs) : DBBase(db, gson, userPrefs) {

    /**
     * Insert the item, or update the existing row with the same id if the insert fails.
     */
    fun save(ingredientItem: IngredientItem) {
        if (db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, ingredientItem.toCVs()) == -1L)
            db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, ingredientItem.toCVs(),
                    INGREDIENT_ID_SELECTION, ingredientItem.id.toString())
    }

    /**
     * Delete all data from the table.
     */
    fun deleteAll() {
        db.delete(TABLE, null)
    }

    // Maps each scalar field to the column of the same meaning in Col. The four list fields are
    // written only when non-null, as JSON arrays that fromCursor parses back with matching
    // TypeTokens.
    private fun IngredientItem.toCVs(): ContentValues {
        val cv = ContentValues()

        Db.addToCvIfNotNull(cv, BaseColumns._ID, id)
        Db.addToCvIfNotNull(cv, Col.CAS_NUMBER, casNumber)
        Db.addToCvIfNotNull(cv, Col.CREATED_AT, createdAt)
        Db.addToCvIfNotNull(cv, Col.INCI_NAME, inciName)
        Db.addToCvIfNotNull(cv, Col.MORE_INFO, moreInfo)
        Db.addToCvIfNotNull(cv, Col.NAME, name)
        Db.addToCvIfNotNull(cv, Col.ORGANIC, organic)
        Db.addToCvIfNotNull(cv, Col.PUBMED_COUNT, pubmedCount)
        Db.addToCvIfNotNull(cv, Col.PUBMED_TERM, pubmedTerm)
        Db.addToCvIfNotNull(cv, Col.UPDATED_AT, updatedAt)
        Db.addToCvIfNotNull(cv, Col.USAGE, usage)
        Db.addToCvIfNotNull(cv, Col.EXPLANATION, explanation)
        Db.addToCvIfNotNull(cv, Col.NOTES, notes)

        if (hazards != null) {
            Db.addToCvIfNotNull(cv, Col.HAZARDS, gson.toJson(hazards))
        }

        if (ingredientAliasNames != null) {
            Db.addToCvIfNotNull(cv, Col.ALIAS_NAME, gson.toJson(ingredientAliasNames))
        }

        if (warningAgencies != null) {
            Db.addToCvIfNotNull(cv, Col.WARNING_AGENCIES, gson.toJson(warningAgencies))
        }

        if (sources != null) {
            Db.addToCvIfNotNull(cv, Col.SOURCES, gson.toJson(sources))
        }

        return cv
    }

    // Re-runs and emits again whenever a BriteDatabase write touches the Ingredients table, such
    // as save or deleteAll. The query runs on the io scheduler and results arrive on the Android
    // main thread. _id is the primary key, so at most one row matches.
    fun getIngredientFromDB(ingredientId: Long): Observable<IngredientItem> {
        return db.createQuery(TABLE, "SELECT * FROM Ingredients WHERE Ingredients._id = ?", ingredientId.toString())
                .mapToOne { this.fromCursor(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    // Reads each column by its Col name, so it does not depend on column order in SELECT *. The
    // anonymous TypeToken subclasses keep the generic element type, which Gson needs to build
    // typed lists rather than generic maps.
    private fun fromCursor(cursor: Cursor): IngredientItem {
        val item = IngredientItem()

        val _id = Db.getLong(cursor, BaseColumns._ID)
        val casNumber = Db.getString(cursor, Col.CAS_NUMBER)
        val createdAt = Db.getString(cursor, Col.CREATED_AT)
        val inciName = Db.getString(cursor, Col.INCI_NAME)
        val moreInfo = Db.getString(cursor, Col.MORE_INFO)
        val name = Db.getString(cursor, Col.NAME)
        val organic = Db.getBool(cursor, Col.ORGANIC)
        val pubmedCount = Db.getInt(cursor, Col.PUBMED_COUNT)
        val pubmedTerm = Db.getString(cursor, Col.PUBMED_TERM)
        val updatedAt = Db.getString(cursor, Col.UPDATED_AT)
        val usage = Db.getString(cursor, Col.USAGE)
        val explanation = Db.getString(cursor, Col.EXPLANATION)
        val notes = Db.getString(cursor, Col.NOTES)

        // The JSON written by toCVs is parsed back into the same list types. A change to a list's
        // element type must be made in both places.
        val hazards = gson.fromJson<List<IngredientItemHazard>>(Db.getString(cursor, Col.HAZARDS), object : TypeToken<List<IngredientItemHazard>>() {}.type)
        val aliasNames = gson.fromJson<List<String>>(Db.getString(cursor, Col.ALIAS_NAME), object : TypeToken<List<String>>() {}.type)
        val warningAgencies = gson.fromJson<List<WarningAgency>>(Db.getString(cursor, Col.WARNING_AGENCIES), object : TypeToken<List<WarningAgency>>() {}.type)
        val sources = gson.fromJson<List<Source>>(Db.getString(cursor, Col.SOURCES), object : TypeToken<List<Source>>() {}.type)

        item.id = _id
        item.casNumber = casNumber
        item.createdAt = createdAt
        item.inciName = inciName
        item.moreInfo = moreInfo
        item.name = name
        item.organic = organic
        item.pubmedCount = pubmedCount
        item.pubmedTerm = pubmedTerm
        item.updatedAt = updatedAt
        item.usage = usage
        item.explanation = explanation
        item.notes = notes

        item.hazards = hazards
        item.ingredientAliasNames = aliasNames
        item.warningAgencies = warningAgencies
        item.sources = sources

        return item
    }

    // These strings are the real SQLite column names used by CREATE_TABLE, toCVs and fromCursor.
    // Renaming one no longer matches a table that was already created until that table is dropped
    // and built again.
    interface Col : BaseColumns {
        companion object {
            const val CAS_NUMBER = "casNumber"
            const val CREATED_AT = "createdAt"
            const val INCI_NAME = "inciName"
            const val MORE_INFO = "moreInfo"
            const val NAME = "name"
            const val ORGANIC = "organic"
            const val PUBMED_COUNT = "pubmedCount"
            const val PUBMED_TERM = "pubmedTerm"
            const val UPDATED_AT = "updatedAt"
            const val USAGE = "usage"
            const val EXPLANATION = "explanation"
            const val NOTES = "notes"
            const val HAZARDS = "hazards"
            const val ALIAS_NAME = "aliasName"
            const val WARNING_AGENCIES = "warningAgencies"
            const val SOURCES = "sources"
        }
    }

    companion object {

        const val TABLE = "Ingredients"

        /**
         * The column is qualified with the table name, and the single ? is bound to the id string
         * by save.
         */
        private const val INGREDIENT_ID_SELECTION = TABLE + "." + BaseColumns._ID + " = ?"

        /**
         * _id INTEGER PRIMARY KEY is what makes a second insert of the same id fail in save.
         * Column order here does not matter to fromCursor, which looks columns up by name.
         */
        private val CREATE_TABLE = "CREATE TABLE " + TABLE + " (\n" +
                "    " + BaseColumns._ID + " INTEGER PRIMARY KEY,\n" +
                "    " + Col.CAS_NUMBER + " TEXT,\n" +
                "    " + Col.CREATED_AT + " TEXT,\n" +
                "    " + Col.INCI_NAME + " TEXT,\n" +
                "    " + Col.MORE_INFO + " TEXT,\n" +
                "    " + Col.NAME + " TEXT,\n" +
                "    " + Col.ORGANIC + " BOOLEAN,\n" +
                "    " + Col.PUBMED_COUNT + " INTEGER,\n" +
                "    " + Col.PUBMED_TERM + " TEXT,\n" +
                "    " + Col.UPDATED_AT + " TEXT,\n" +
                "    " + Col.ALIAS_NAME + " TEXT,\n" +
                "    " + Col.USAGE + " TEXT,\n" +
                "    " + Col.EXPLANATION + " TEXT,\n" +
                "    " + Col.NOTES + " TEXT,\n" +
                "    " + Col.HAZARDS + " TEXT,\n" +
                "    " + Col.WARNING_AGENCIES + " BOOLEAN,\n" +
                "    " + Col.SOURCES + " TEXT\n" +
                "    );"


        /**
         * Must run before any save or query, because every method here assumes the Ingredients
         * table exists.
         */
        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        /**
         * Drops the table and every cached ingredient in it. The table exists again only after
         * onCreate runs on this database.
         */
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }
    }
}
