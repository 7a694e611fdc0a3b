/*
 * Stores beauty box list items in a SQLite table, one row per item keyed by its id, plus a
 * position column that the caller supplies. save writes an item with an insert that falls back to
 * an update, deleteAll empties the table, and getBeautyBoxesItemsFromDB reads every row back
 * ordered by that position. All of these go through the injected BriteDatabase, so the query's
 * Observable emits again after writes made through it. onCreate builds the table, while onUpgrade
 * only drops it, so onCreate must run afterwards for the table to exist again.
 */
package com.evderia.thinkdirtyapp.model.db.beautyboxes;

import static android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE;
import static android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE;

import android.content.ContentValues;
import android.provider.BaseColumns;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.db.DBBase;
import com.evderia.thinkdirtyapp.model.rest.beautyboxes.BeautyBoxesItem;
import com.evderia.thinkdirtyapp.util.Db;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class V1_DBBeautyBoxes extends DBBase {
    public static final String TABLE = "BeautyBoxes";

    /**
     * Column names; _ID comes from BaseColumns and serves as the primary key.
     */
    public interface Col extends BaseColumns {
        String INDEX = "item_index";
        String NAME = "name";
        String NAME_HEX_CODE = "name_hex_code";
        String HEX_CODE = "hex_code";
        String SHELF_IMAGE_URL = "shelf_image_url";
    }

    public static void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Drops the table without recreating it, which discards every saved row.
     */
    public static void onUpgrade(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
    }

    /**
     * _ID is an INTEGER PRIMARY KEY, so two items with the same id cannot both be stored and the
     * second insert conflicts.
     */
    private static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE + " (" +
                    Col._ID + " INTEGER PRIMARY KEY," +
                    Col.INDEX + " INTEGER," +
                    Col.NAME + " TEXT," +
                    Col.NAME_HEX_CODE + " TEXT," +
                    Col.HEX_CODE + " TEXT," +
                    Col.SHELF_IMAGE_URL + " TEXT);";

    @Inject
    public V1_DBBeautyBoxes(BriteDatabase db, Gson gson, UserPrefs userPrefs) {
        super(db, gson, userPrefs);
    }

    /**
     * Matches one row by its _ID and takes the id as its single bound argument.
     */
    private static final String ID_SELECTION = TABLE + "." + Col._ID + " = ?";

    // Insert the row, or update the existing one when the id is already present
    public void save(BeautyBoxesItem beautyBoxesItem, Integer index) {
        // With CONFLICT_IGNORE, an existing _ID makes insert return -1 instead of throwing, which
        // sends control to the update below.
        long result = db.insert(TABLE, CONFLICT_IGNORE, toCVs(beautyBoxesItem, index));
        if (result == -1) {
            // Rebuilds the values and rewrites the row whose _ID equals the item's id, including
            // its new index.
            result = db.update(TABLE, CONFLICT_REPLACE, toCVs(beautyBoxesItem, index), ID_SELECTION, String.valueOf(beautyBoxesItem.getId()));
            if (result == -1) {
                throw new IllegalStateException("TABLE could not be saved " + beautyBoxesItem);
            }
        }
    }

    public void deleteAll() {
        db.delete(TABLE, null);
    }

    /**
     * The index argument, not a field of the item, fills the INDEX column that the read query
     * sorts by.
     */
    private ContentValues toCVs(BeautyBoxesItem beautyBoxesItem, Integer index) {
        ContentValues cvs = new ContentValues();
        Db.addToCvIfNotNull(cvs, Col._ID, beautyBoxesItem.getId());
        Db.addToCvIfNotNull(cvs, Col.INDEX, index);
        Db.addToCvIfNotNull(cvs, Col.NAME, beautyBoxesItem.getName());
        Db.addToCvIfNotNull(cvs, Col.NAME_HEX_CODE, beautyBoxesItem.getNameHexCode());
        Db.addToCvIfNotNull(cvs, Col.HEX_CODE, beautyBoxesItem.getHexCode());
        Db.addToCvIfNotNull(cvs, Col.SHELF_IMAGE_URL, beautyBoxesItem.getShelfImageUrl());
        return cvs;
    }

    /**
     * Returns the whole table as one list per emission, sorted ascending by item_index, and runs
     * the query on the io scheduler.
     */
    public Observable<List<BeautyBoxesItem>> getBeautyBoxesItemsFromDB(){
        return db.createQuery(TABLE,
                "SELECT * FROM " + TABLE + " ORDER BY " + Col.INDEX)
                .mapToList(cursor -> BeautyBoxesItem.fromCursor(cursor))
                .subscribeOn(Schedulers.io());
    }

}
