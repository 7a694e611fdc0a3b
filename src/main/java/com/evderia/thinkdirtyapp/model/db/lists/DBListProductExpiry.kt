/*
 * Keeps per-product expiry records (open date, shelf life, expiry and use-by dates, notification
 * lead days, notes) in one SQLite table through an injected BriteDatabase. The companion object
 * holds the schema and the cursor-to-ProductExpiryVM mapping. The instance methods write rows
 * built by toCVs and read them back as an Observable. Writes go through the same BriteDatabase
 * that createQuery watches, so a save or delete makes an open query run again. The _ID column is
 * filled from the view model's own id, so rows are keyed by the id the caller supplies.
 */
package com.evderia.thinkdirtyapp.model.db.lists

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db.addToCvIfNotNull
import com.evderia.thinkdirtyapp.model.db.Db.getDate
import com.evderia.thinkdirtyapp.model.db.Db.getInt
import com.evderia.thinkdirtyapp.model.db.Db.getLong
import com.evderia.thinkdirtyapp.model.db.Db.getString
import com.evderia.thinkdirtyapp.model.view.ProductExpiryVM
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DBListProductExpiry @Inject constructor(
    db: BriteDatabase,
    gson: Gson,
    userPrefs: UserPrefs
) : DBBase(db, gson, userPrefs) {
    companion object {
        const val TABLE = "ListProductExpiry"
        /**
         * Qualified with the table name and holding a single ? placeholder; callers bind the id as
         * its only argument, converted with toString.
         */
        private const val ID_SELECTION = "$TABLE.${BaseColumns._ID} = ?"
        /**
         * _ID declared INTEGER PRIMARY KEY aliases the rowid, so inserting an existing _ID
         * conflicts; the DATE columns get SQLite NUMERIC affinity, not a dedicated date type.
         */
        private const val CREATE_TABLE = "CREATE TABLE $TABLE (\n" +
                "${android.provider.BaseColumns._ID} INTEGER PRIMARY KEY,\n" +
                "${Col.PRODUCT_ID} INTEGER,\n" +
                "${Col.LIST_PRODUCT_ID} INTEGER,\n" +
                "${Col.PRODUCT_NAME} TEXT,\n" +
                "${Col.OPEN_DATE} DATE,\n" +
                "${Col.SHELF_LIFE} INTEGER,\n" +
                "${Col.EXPIRY_DATE} DATE,\n" +
                "${Col.NOTIFICATION_DAYS} INTEGER,\n" +
                "${Col.NOTES} TEXT,\n" +
                "${Col.USE_BY} DATE\n" +
                ");"

        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        /**
         * Discards every stored row; the table exists again only once onCreate runs.
         */
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }

        /**
         * Each column is looked up by its name through the Db cursor helpers, so the column order
         * of the SELECT does not matter; SHELF_LIFE feeds shelfLifeInMonth and NOTIFICATION_DAYS
         * feeds expiryNotificationDays.
         */
        private fun fromCursor(cursor: Cursor): ProductExpiryVM {
            val productExpiryVM = ProductExpiryVM()
            val id = cursor.getLong(BaseColumns._ID)
            val listProductId = cursor.getLong(Col.LIST_PRODUCT_ID)
            val productId = cursor.getLong(Col.PRODUCT_ID)
            val productName = cursor.getString(Col.PRODUCT_NAME)
            val openDate = cursor.getDate(Col.OPEN_DATE)
            val shelfLife = cursor.getInt(Col.SHELF_LIFE)
            val expiryDate = cursor.getDate(Col.EXPIRY_DATE)
            val notificationDays = cursor.getInt(Col.NOTIFICATION_DAYS)
            val notes = cursor.getString(Col.NOTES)
            val useBy = cursor.getDate(Col.USE_BY)

            productExpiryVM.id = id
            productExpiryVM.listProductId = listProductId
            productExpiryVM.productId = productId
            productExpiryVM.productName = productName
            productExpiryVM.openDate = openDate
            productExpiryVM.shelfLifeInMonth = shelfLife
            productExpiryVM.expiryDate = expiryDate
            productExpiryVM.expiryNotificationDays = notificationDays
            productExpiryVM.notes = notes
            productExpiryVM.useBy = useBy
            return productExpiryVM
        }
    }

    interface Col : BaseColumns {
        companion object {
            const val PRODUCT_ID = "product_id"
            const val LIST_PRODUCT_ID = "list_product_id"
            const val PRODUCT_NAME = "product_name"
            const val OPEN_DATE = "open_date"
            const val SHELF_LIFE = "shelf_life"
            const val EXPIRY_DATE = "expiry_date"
            const val NOTIFICATION_DAYS = "notification_days"
            const val NOTES = "notes"
            const val USE_BY = "use_by"
        }
    }

    /**
     * A null where clause matches every row.
     */
    fun deleteAll() {
        db.delete(TABLE, null)
    }

    fun delete(expiryId: Long) {
        db.delete(TABLE, ID_SELECTION, expiryId.toString())
    }

    // Insert is ignored on conflict; the existing row is then updated instead
    fun save(productExpiryVM: ProductExpiryVM) {
        // With CONFLICT_IGNORE the insert returns -1 instead of throwing when a row with the same
        // _ID already exists.
        val id = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, productExpiryVM.toCVs())
        if (id == -1L) {
            // Targets the row whose _ID equals productExpiryVM.id. For example, saving id 5 twice
            // inserts on the first call; on the second call the insert returns -1 and row 5 gets
            // the new values.
            db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, productExpiryVM.toCVs(), ID_SELECTION,
                productExpiryVM.id.toString())
        }
    }

    /**
     * Builds the values for both the insert and the update in save; the column set matches what
     * fromCursor reads back.
     */
    private fun ProductExpiryVM.toCVs(): ContentValues {
        val cv = ContentValues()
        cv.addToCvIfNotNull(BaseColumns._ID, this.id)
        cv.addToCvIfNotNull(Col.LIST_PRODUCT_ID, this.listProductId)
        cv.addToCvIfNotNull(Col.PRODUCT_ID, this.productId)
        cv.addToCvIfNotNull(Col.PRODUCT_NAME, this.productName)
        cv.addToCvIfNotNull(Col.OPEN_DATE, this.openDate)
        cv.addToCvIfNotNull(Col.SHELF_LIFE, this.shelfLifeInMonth)
        cv.addToCvIfNotNull(Col.EXPIRY_DATE, this.expiryDate)
        cv.addToCvIfNotNull(Col.NOTIFICATION_DAYS, this.expiryNotificationDays)
        cv.addToCvIfNotNull(Col.NOTES, this.notes)
        cv.addToCvIfNotNull(Col.USE_BY, this.useBy)
        return cv
    }

    /**
     * Queries on the io scheduler and delivers on the main thread; mapToOne turns the matching row
     * into a ProductExpiryVM, and the stream re-emits after each write to this table.
     */
    fun getProductExpiryFromDB(id: Long): Observable<ProductExpiryVM> {
      return  db.createQuery(TABLE, "SELECT * FROM $TABLE WHERE $ID_SELECTION", id.toString())
            .mapToOne { cursor -> fromCursor(cursor) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
