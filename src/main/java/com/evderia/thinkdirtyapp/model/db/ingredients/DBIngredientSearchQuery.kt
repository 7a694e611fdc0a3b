/*
 * Stores ingredient alias entries in a local table, each holding an ingredient id, name, master
 * name and rating. save converts an entry with toCVs and writes it keyed by ingredient id, and
 * deleteAll empties the table. ingredientSearchQuery reads every row back through fromCursor as a
 * live SQLBrite list.
 */
package com.evderia.thinkdirtyapp.model.db.ingredients

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientAliases
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DBIngredientSearchQuery @Inject
constructor(db: BriteDatabase, gson: Gson, prefs: UserPrefs) : DBBase(db, gson, prefs) {

    // Tries an insert first. When the insert returns -1, every row whose ingredient_id matches is
    // updated with the same values.
    fun save(ingredientAliases: IngredientAliases) {
        val id = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(ingredientAliases))
        if (id == -1L) {
            db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(ingredientAliases),
                    ID_SELECTION,
                    ingredientAliases.ingredientId.toString())
        }
    }

    fun deleteAll() {
        db.delete(TABLE, null)
    }

    private fun toCVs(ingredientAliases: IngredientAliases): ContentValues {
        val cv = ContentValues()
        Db.addToCvIfNotNull(cv, Col.ID, ingredientAliases.ingredientId)
        Db.addToCvIfNotNull(cv, Col.NAME, ingredientAliases.name)
        Db.addToCvIfNotNull(cv, Col.MASTER_NAME, ingredientAliases.ingredientMasterName)
        Db.addToCvIfNotNull(cv, Col.RATING, ingredientAliases.rating)

        return cv
    }

    // The constructor takes the name before the id, which is not the column order.
    private fun fromCursor(cursor: Cursor): IngredientAliases {

        val id = Db.getLong(cursor, Col.ID)
        val name = Db.getString(cursor, Col.NAME)
        val masterName = Db.getString(cursor, Col.MASTER_NAME)
        val rating = Db.getInt(cursor, Col.RATING)

        return IngredientAliases(name, id, masterName, rating)
    }

    // Re-emits the full list whenever the table changes through this BriteDatabase. The query runs
    // on io and delivers on the main thread.
    val ingredientSearchQuery: Observable<List<IngredientAliases>>
        get() = db.createQuery(TABLE, "SELECT * FROM $TABLE")
                .mapToList { cursor -> fromCursor(cursor) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())


    interface Col : BaseColumns {
        companion object {
            /**
             * The key column is ingredient_id, not the inherited _ID, and ID_SELECTION filters on
             * it.
             */
            const val ID = "ingredient_id"
            const val NAME = "name"
            const val MASTER_NAME = "masterName"
            const val RATING = "rating"
        }
    }

    companion object {
        const val TABLE = "IngredientSearchQuery"
        const val ID_SELECTION = "$TABLE.${Col.ID} = ?"
        /**
         * No column is declared a primary key or unique.
         */
        private val CREATE_TABLE = (
                "CREATE TABLE " + TABLE + " (\n"
                        + "    " + Col.ID + " INTEGER,\n"
                        + "    " + Col.NAME + " TEXT,\n"
                        + "    " + Col.MASTER_NAME + " TEXT,\n"
                        + "    " + Col.RATING + " INTEGER\n"
                        + ");")

        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        fun onUpgrade(db: SupportSQLiteDatabase) {
            // Drops the table along with every cached entry.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE)
        }
    }


}
