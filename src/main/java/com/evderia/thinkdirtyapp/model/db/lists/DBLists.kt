/*
 * Caches user lists in a SQLite table through BriteDatabase, accepting either a Lists or a
 * ListItem and reading rows back as Lists. Both save overloads share listToCVs for the common
 * columns. They differ only in how the product count and images are filled: Lists supplies
 * productsCount and Gson-encoded productImages, while ListItem uses the size of its products.
 * Reads decode the images from JSON. They return Observables that query on the io scheduler,
 * deliver on the main thread and re-emit whenever this table is written through the same database.
 */
package com.evderia.thinkdirtyapp.model.db.lists

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db.addToCvIfNotNull
import com.evderia.thinkdirtyapp.model.db.Db.getInt
import com.evderia.thinkdirtyapp.model.db.Db.getLong
import com.evderia.thinkdirtyapp.model.db.Db.getNonNullInt
import com.evderia.thinkdirtyapp.model.db.Db.getString
import com.evderia.thinkdirtyapp.model.rest.lists.ListItem
import com.evderia.thinkdirtyapp.model.rest.lists.Lists
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DBLists @Inject constructor(
    db: BriteDatabase, gson: Gson,
    userPrefs: UserPrefs
) : DBBase(db, gson, userPrefs) {

    companion object {
        const val TABLE = "Lists"
        const val ID_SELECTION = "$TABLE.${BaseColumns._ID} = ?"
        /**
         * Matches the list_id column rather than the _ID primary key; getBathroomListFromDb binds
         * it to "0".
         */
        const val LIST_ID_SELECTION = "$TABLE.${Col.LIST_ID} = ?"

        /**
         * product_images holds the Gson JSON of the image list, and DEFAULT 0 applies when an
         * insert leaves products_count out.
         */
        private const val CREATE_TABLE = "CREATE TABLE $TABLE (\n" +
                "    ${android.provider.BaseColumns._ID} INTEGER PRIMARY KEY,\n" +
                "    ${Col.USER_ID} INTEGER,\n" +
                "    ${Col.LIST_ID} INTEGER,\n" +
                "    ${Col.LIST_NAME} TEXT,\n" +
                "    ${Col.CREATED_AT} TEXT,\n" +
                "    ${Col.UPDATED_AT} TEXT,\n" +
                "    ${Col.RATING} INTEGER,\n" +
                "    ${Col.PRODUCT_IMAGES} STRING,\n" +
                "    ${Col.PRODUCTS_COUNT} INTEGER DEFAULT 0\n" +
                "    );"

        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        /**
         * Discards every stored list; the table exists again only once onCreate runs.
         */
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }
    }

    interface Col : BaseColumns {
        companion object {
            const val USER_ID = "user_id"
            const val LIST_ID = "list_id"
            const val LIST_NAME = "list_name"
            const val CREATED_AT = "created_at"
            const val UPDATED_AT = "updated_at"
            const val RATING = "rating"
            const val PRODUCT_IMAGES = "product_images"
            const val PRODUCTS_COUNT = "products_count"
        }
    }

    // Insert is ignored on conflict; the existing row is then updated instead
    fun save(lists: Lists) {
        val listNum = lists.id
        // numRows holds the rowid returned by insert, or -1 when CONFLICT_IGNORE skipped the
        // insert because the _ID already exists.
        val numRows = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, lists.toCVs())
        if (numRows == -1L) {
            db.update(
                TABLE, SQLiteDatabase.CONFLICT_REPLACE, lists.toCVs(),
                ID_SELECTION, listNum.toString()
            )
        }
    }

    /**
     * The insert-then-update sequence matches the Lists overload. The overload is chosen by static
     * type, so a ListItem held in a Lists variable goes through the other one and stores
     * productImages instead of products.size.
     */
    fun save(listItem: ListItem) {
        val listNum = listItem.id
        val numRows = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, listItem.toCVs())
        if (numRows == -1L) {
            db.update(
                TABLE, SQLiteDatabase.CONFLICT_REPLACE, listItem.toCVs(),
                ID_SELECTION, listNum.toString()
            )
        }
    }

    fun delete(listId: Long) {
        db.delete(TABLE, ID_SELECTION, listId.toString())
    }

    /**
     * A null where clause matches every row.
     */
    fun deleteAll() {
        db.delete(TABLE, null)
    }

    /**
     * productImages is written only when it is non-null. A null list leaves the key out entirely,
     * so an update keeps the images already stored and an insert leaves the column null.
     */
    private fun Lists.toCVs(): ContentValues {
        val cv = listToCVs(this)
        cv.addToCvIfNotNull(Col.PRODUCTS_COUNT, this.productsCount)
        this.productImages?.let {
            cv.addToCvIfNotNull(Col.PRODUCT_IMAGES, gson.toJson(it))
        }
        return cv
    }

    /**
     * Stores products.size as the count and adds no product_images key. For example, a ListItem
     * with 3 products stores 3, and an update leaves the stored images untouched.
     */
    private fun ListItem.toCVs(): ContentValues {
        val cv = listToCVs(this)
        cv.addToCvIfNotNull(Col.PRODUCTS_COUNT, this.products.size)
        return cv
    }

    /**
     * Takes Lists, so both toCVs extensions can pass themselves in; a ListItem is accepted here
     * because it is a Lists.
     */
    private fun listToCVs(lists: Lists): ContentValues {
        val cv = ContentValues()
        cv.addToCvIfNotNull(android.provider.BaseColumns._ID, lists.id)
        cv.addToCvIfNotNull(Col.USER_ID, lists.userId)
        cv.addToCvIfNotNull(Col.LIST_ID, lists.listId)
        cv.addToCvIfNotNull(Col.LIST_NAME, lists.name)
        cv.addToCvIfNotNull(Col.CREATED_AT, lists.createdAt)
        cv.addToCvIfNotNull(Col.UPDATED_AT, lists.updatedAt)
        cv.addToCvIfNotNull(Col.RATING, lists.rating)
        return cv;
    }

    /**
     * Gson.fromJson returns null for a null string, so a row without images yields null
     * productImages.
     */
    private fun Cursor.fromCursor(): Lists {
        val listsEntry = Lists()
        val id = this.getLong(android.provider.BaseColumns._ID)
        val userId = this.getLong(Col.USER_ID)
        val listId = this.getLong(Col.LIST_ID)
        val listName = this.getString(Col.LIST_NAME)
        val createdAt = this.getString(Col.CREATED_AT)
        val updatedAt = this.getString(Col.UPDATED_AT)
        val rating = this.getInt(Col.RATING)
        val listCount = this.getNonNullInt(Col.PRODUCTS_COUNT)
        // The anonymous TypeToken subclass keeps the generic List<String> type at runtime, so Gson
        // builds a list of strings.
        val type = object : TypeToken<List<String>>() {}.type
        val images: List<String>? = Gson().fromJson(this.getString(Col.PRODUCT_IMAGES), type)
        listsEntry.id = id
        listsEntry.userId = userId
        listsEntry.listId = listId
        listsEntry.name = listName
        listsEntry.createdAt = createdAt
        listsEntry.updatedAt = updatedAt
        listsEntry.rating = rating
        listsEntry.productsCount = listCount
        listsEntry.productImages = images
        return listsEntry
    }

    /**
     * Emits the whole table as a list after every write; subscribeOn still moves the query to io
     * even though it comes after observeOn.
     */
    fun getListsFromDB(): Observable<List<Lists>> {
        return db.createQuery(TABLE, "SELECT * FROM $TABLE")
            .mapToList { it.fromCursor() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The bathroom list is the row whose list_id is 0; mapToOne maps that single row to Lists.
     */
    fun getBathroomListFromDb(): Observable<Lists> {
        return db.createQuery(TABLE, "SELECT * FROM $TABLE WHERE $LIST_ID_SELECTION", "0")
            .mapToOne { it.fromCursor() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
