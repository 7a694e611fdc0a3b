/*
 * Stores scan records, each a Scans object with its nested Upc, in a SQLite table with one column
 * per field and the Upc kept as JSON text. save writes a scan through toCVs, updating the row
 * whose _ID matches the scan's id and inserting only when no row matched. getScanUpcFromDB reads
 * the whole table back through fromCursor as a list. Because _ID is a plain INTEGER column with no
 * key, this update-then-insert order is what keeps one row per scan id.
 */
package com.evderia.thinkdirtyapp.model.db.scans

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
import com.evderia.thinkdirtyapp.model.rest.history.Scans
import com.evderia.thinkdirtyapp.model.rest.history.Upc
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

// ------------------------------------------------------------------------------------------------
@Singleton
class DBScanUpc @Inject
constructor(db: BriteDatabase, gson: Gson, userPrefs: UserPrefs) : DBBase(db, gson, userPrefs) {

    // Column names shared by CREATE_TABLE, toCVs and fromCursor; renaming one means changing all
    // three.
    interface Col: BaseColumns {
        companion object {
            const val ACTIVE = "active"
            const val COUNTRY_CODE = "country_code"
            const val CREATED_AT = "scans_created_at"
            const val GEOCODED_BY_DEVICE = "geocoded_by_device"
            const val LATITUDE = "latitude"
            const val LONGITUDE = "longitude"
            const val UPC_ID = "upc_id"
            const val UPDATED_AT = "scans_updated_at"
            const val USER_ID = "user_id"
            const val IP = "ip"
            const val UPC = "UPC"
        }
    }


// ------------------------------------------------------------------------------------------------

    fun save(scans: Scans) {
        // Insert the scan row, or update it when a row with this id already exists
        if (db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(scans), SCAN_UPC_ID_SELECTION, scans.id.toString()) == 0) {
            // Runs only when no row has _ID equal to scans.id, so the update changed nothing.
            // The scan is then inserted as a new row.
            db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(scans))
        }
    }

    // A null where clause removes every scan.
    fun deleteAll() {
        db.delete(TABLE, null)
    }

    // Maps each scan field to its column, with the Upc stored as JSON text made by a new Gson
    // instance, not the injected one. _ID comes from scans.id, so the update in save rewrites the
    // id with the same value it matched on.
    fun toCVs(scans: Scans): ContentValues {
        val values = ContentValues()
        Db.addToCvIfNotNull(values, BaseColumns._ID, scans.id)
        Db.addToCvIfNotNull(values, Col.ACTIVE, scans.active)
        Db.addToCvIfNotNull(values, Col.COUNTRY_CODE, scans.countryCode)
        Db.addToCvIfNotNull(values, Col.CREATED_AT, scans.createdAt)
        Db.addToCvIfNotNull(values, Col.GEOCODED_BY_DEVICE, scans.geocodedByDevice)
        Db.addToCvIfNotNull(values, Col.LATITUDE, scans.latitude)
        Db.addToCvIfNotNull(values, Col.LONGITUDE, scans.longitude)
        Db.addToCvIfNotNull(values, Col.UPC_ID, scans.upcId)
        Db.addToCvIfNotNull(values, Col.UPDATED_AT, scans.updatedAt)
        Db.addToCvIfNotNull(values, Col.USER_ID, scans.userId)
        Db.addToCvIfNotNull(values, Col.IP, scans.ip)
        Db.addToCvIfNotNull(values, Col.UPC, Gson().toJson(scans.upc))
        return values
    }

    // Reverses toCVs column by column; booleans, longs and floats come back through the Db
    // getters, and the UPC column is parsed back into a Upc with the injected gson.
    private fun fromCursor(cursor: Cursor) : Scans {
        return Scans().apply {
            id = Db.getLong(cursor, BaseColumns._ID)
            active = Db.getBool(cursor, Col.ACTIVE)
            countryCode = Db.getString(cursor, Col.COUNTRY_CODE)
            createdAt = Db.getString(cursor, Col.CREATED_AT)
            updatedAt = Db.getString(cursor, Col.UPDATED_AT)
            geocodedByDevice = Db.getBool(cursor, Col.GEOCODED_BY_DEVICE)
            ip = Db.getLong(cursor, Col.IP)
            latitude = Db.getFloat(cursor, Col.LATITUDE)
            longitude = Db.getFloat(cursor, Col.LONGITUDE)
            upcId = Db.getLong(cursor,  Col.UPC_ID)
            userId = Db.getLong(cursor, Col.USER_ID)
            upc = gson.fromJson<Upc>(Db.getString(cursor, Col.UPC), object : TypeToken<Upc>() {}.type)
        }
    }

    // Emits every stored scan as one list, an empty list when the table is empty, and emits again
    // whenever ScanUpc changes through db. The query runs on the io scheduler and results are
    // delivered on the main thread.
    fun getScanUpcFromDB() : Observable<List<Scans>> {

        return db.createQuery(TABLE, "SELECT * FROM " + TABLE)
            .mapToList { cursor -> fromCursor(cursor) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    companion object {

        const val TABLE = "ScanUpc"

        /**
         * Public; the _ID column is qualified with the table name, and the placeholder takes the
         * scan id as a string.
         */
        const val SCAN_UPC_ID_SELECTION = TABLE + "." + BaseColumns._ID + " = ?"

// ------------------------------------------------------------------------------------------------

        private val CREATE_TABLE = "CREATE TABLE " + TABLE + " (\n" +
            "    " + BaseColumns._ID + " INTEGER,\n" +
            "    " + Col.ACTIVE + " BOOLEAN,\n" +
            "    " + Col.COUNTRY_CODE + " TEXT,\n" +
            "    " + Col.CREATED_AT + " TEXT,\n" +
            "    " + Col.GEOCODED_BY_DEVICE + " BOOLEAN,\n" +
            "    " + Col.LATITUDE + " FLOAT,\n" +
            "    " + Col.LONGITUDE + " FLOAT,\n" +
            "    " + Col.UPC_ID + " INTEGER DEFAULT NULL,\n" +
            "    " + Col.UPDATED_AT + " TEXT,\n" +
            "    " + Col.USER_ID + " INTEGER,\n" +
            "    " + Col.IP + " INTEGER,\n" +
            "    " + Col.UPC + " TEXT\n" +
            "    );"

        /**
         * Creates the table; UPC_ID is NULL for any inserted row whose values leave it out.
         */
        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }
        fun onUpgrade(db: SupportSQLiteDatabase) {
            // Drops the table and every stored scan without creating it again.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE)
        }
    }

}
