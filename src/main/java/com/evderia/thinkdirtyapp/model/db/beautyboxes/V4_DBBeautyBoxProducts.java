/*
 * Keeps full beauty box detail records in a SQLite table keyed by id, one row per record. save
 * inserts a record or, if the id already exists, updates it. toCVs flattens the record into
 * columns, storing the hero image list and the product list as JSON text made by the injected
 * Gson. Blank hex colour codes become "000000", and that default is also written back into the
 * object passed in. getV4BeautyBoxItemFromDB reads one record by id as an Observable that runs its
 * query on the io scheduler.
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
import com.evderia.thinkdirtyapp.model.rest.beautyboxes.V4_BeautyBoxProducts;
import com.evderia.thinkdirtyapp.util.Db;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class V4_DBBeautyBoxProducts extends DBBase {
    public static final String TABLE = "BeautyBoxProducts";

    /**
     * Column names; the last two hold JSON text rather than plain values.
     */
    public interface Col extends BaseColumns {
        String NAME = "name";
        String HEADER_COPY = "header_copy";
        String DETAILS_COPY = "details_copy";
        String SHOP_BUTTON_COPY = "shop_button_copy";
        String SHOP_URL = "shop_url";
        String CALL_TO_ACTION_TEXT = "call_to_action_text";
        String SHELF_IMAGE_URL = "shelf_image_url";
        String TRANSITION_IMAGE_URL = "transition_image_url";
        String TRANSITION_COPY = "transition_copy";
        String HEX_CODE = "hex_code";
        String NAME_HEX_CODE = "name_hex_code";
        String BEAUTY_BOX_HERO_IMAGES = "beauty_box_hero_images";
        String BEAUTY_BOX_PRODUCTS = "beauty_box_products";
    }

    public static void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Only drops the table, so onCreate must run afterwards before save or the query can use it.
     */
    public static void onUpgrade(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
    }

    /**
     * Every column except _ID is TEXT, including the two JSON list columns at the end.
     */
    private static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE + " (" +
                    Col._ID + " INTEGER PRIMARY KEY," +
                    Col.NAME + " TEXT," +
                    Col.HEADER_COPY + " TEXT," +
                    Col.DETAILS_COPY + " TEXT," +
                    Col.SHOP_BUTTON_COPY + " TEXT," +
                    Col.SHOP_URL + " TEXT," +
                    Col.CALL_TO_ACTION_TEXT + " TEXT," +
                    Col.SHELF_IMAGE_URL + " TEXT," +
                    Col.TRANSITION_IMAGE_URL + " TEXT," +
                    Col.TRANSITION_COPY + " TEXT," +
                    Col.HEX_CODE + " TEXT," +
                    Col.NAME_HEX_CODE + " TEXT," +
                    Col.BEAUTY_BOX_HERO_IMAGES + " TEXT," +
                    Col.BEAUTY_BOX_PRODUCTS + " TEXT);";

    @Inject
    public V4_DBBeautyBoxProducts(BriteDatabase db, Gson gson, UserPrefs userPrefs) {
        super(db, gson, userPrefs);
    }

    /**
     * Matches one row by _ID, with the id as its single bound argument.
     */
    private static final String ID_SELECTION = TABLE + "." + Col._ID + " = ?";

    // Insert the row, or update the existing one when the id is already present
    public void save(V4_BeautyBoxProducts v4BeautyBoxItem) {
        // A duplicate _ID makes this insert return -1 rather than throw, which moves on to the
        // update.
        long result = db.insert(TABLE, CONFLICT_IGNORE, toCVs(v4BeautyBoxItem));
        if (result == -1) {
            // toCVs runs a second time here; the hex defaults were already written into the
            // object, so both calls yield the same values.
            result = db.update(TABLE, CONFLICT_REPLACE, toCVs(v4BeautyBoxItem), ID_SELECTION, String.valueOf(v4BeautyBoxItem.getId()));
            if (result == -1) {
                throw new IllegalStateException("TABLE could not be saved " + v4BeautyBoxItem);
            }
        }
    }

    public void deleteAll() {
        db.delete(TABLE, null);
    }

    /**
     * Builds the column values and also changes the argument: an empty or null hex code is
     * replaced on the object itself. For example, a record with hexCode "" leaves this method
     * reporting "000000" from getHexCode, and "000000" is the value stored.
     */
    private ContentValues toCVs(V4_BeautyBoxProducts v4BeautyBoxItem) {
        ContentValues cvs = new ContentValues();
        Db.addToCvIfNotNull(cvs, Col._ID, v4BeautyBoxItem.getId());
        Db.addToCvIfNotNull(cvs, Col.NAME, v4BeautyBoxItem.getName());
        Db.addToCvIfNotNull(cvs, Col.HEADER_COPY, v4BeautyBoxItem.getHeaderCopy());
        Db.addToCvIfNotNull(cvs, Col.DETAILS_COPY, v4BeautyBoxItem.getDetailsCopy());
        Db.addToCvIfNotNull(cvs, Col.SHOP_BUTTON_COPY, v4BeautyBoxItem.getShopButtonCopy());
        Db.addToCvIfNotNull(cvs, Col.SHOP_URL, v4BeautyBoxItem.getShopUrl());
        Db.addToCvIfNotNull(cvs, Col.CALL_TO_ACTION_TEXT, v4BeautyBoxItem.getCallToActionText());
        Db.addToCvIfNotNull(cvs, Col.SHELF_IMAGE_URL, v4BeautyBoxItem.getShelfImageUrl());
        Db.addToCvIfNotNull(cvs, Col.TRANSITION_IMAGE_URL, v4BeautyBoxItem.getTransitionImageUrl());
        Db.addToCvIfNotNull(cvs, Col.TRANSITION_COPY, v4BeautyBoxItem.getTransitionCopy());
        // Blank colour codes are defaulted here so the stored row always carries a hex value.
        if (StringUtil.isNullOrEmpty(v4BeautyBoxItem.getHexCode())){
            v4BeautyBoxItem.setHexCode("000000");
        }
        Db.addToCvIfNotNull(cvs, Col.HEX_CODE, v4BeautyBoxItem.getHexCode());
        if (StringUtil.isNullOrEmpty(v4BeautyBoxItem.getNameHexCode())){
            v4BeautyBoxItem.setNameHexCode("000000");
        }
        Db.addToCvIfNotNull(cvs, Col.NAME_HEX_CODE, v4BeautyBoxItem.getNameHexCode());
        // Each list becomes one JSON string column, and a null list is skipped before any
        // serialising happens.
        if (v4BeautyBoxItem.getBeautyBoxHeroImages() != null)
            Db.addToCvIfNotNull(cvs, Col.BEAUTY_BOX_HERO_IMAGES, gson.toJson(v4BeautyBoxItem.getBeautyBoxHeroImages()));
        if (v4BeautyBoxItem.getV4BeautyBoxProducts() != null)
            Db.addToCvIfNotNull(cvs, Col.BEAUTY_BOX_PRODUCTS, gson.toJson(v4BeautyBoxItem.getV4BeautyBoxProducts()));
        return cvs;
    }

    /**
     * Because _ID is the primary key, at most one row matches, which fits the single-row mapToOne
     * mapping.
     */
    public Observable<V4_BeautyBoxProducts> getV4BeautyBoxItemFromDB(long id){
        return db.createQuery(TABLE,
                "SELECT * FROM " + TABLE + " WHERE " + Col._ID + " = ?", String.valueOf(id))
                .mapToOne(cursor -> V4_BeautyBoxProducts.fromCursor(cursor))
                .subscribeOn(Schedulers.io());
    }

}
