/*
 * Stores premium feature records in SQLite, one row per feature keyed by the feature's own id,
 * plus an index column that the caller supplies for position. save turns a PremiumFeature into
 * ContentValues through toCVs and inserts them; the image and product lists become JSON text
 * columns via the shared Gson. The class only writes and clears rows; none of its methods read
 * them back.
 */
package com.evderia.thinkdirtyapp.model.db.premiumFeatures;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.db.DBBase;
import com.evderia.thinkdirtyapp.model.rest.premium.PremiumFeature;
import com.evderia.thinkdirtyapp.util.Db;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.ArrayList;

import javax.inject.Inject;

/**
*All Premium Features States are accessed in this DB Class
 * */
public class DBPremiumFeatures extends DBBase {

    public static final String TABLE = "DBPremiumFeatures";

    public interface Col extends BaseColumns{
        String INDEX = "premium_feature_index";
        String TITLE = "premium_feature_title";
        String DESCRIPTION = "description";
        String COMING_SOON = "coming_soon";
        String FEATURE_TYPE = "feature_type";
        String LOGO_URL = "logo_url";
        String PREMIUM_FEATURE_IMAGES = "premium_feature_images";
        String PREMIUM_FEATURE_PRODUCTS = "premium_feature_products";
    }

    @Inject
    public DBPremiumFeatures(BriteDatabase db, Gson gson, UserPrefs userPrefs) {
        super(db, gson, userPrefs);
    }

    /**
     * COMING_SOON is declared BOOLEAN, which SQLite stores with numeric affinity, so the flag ends
     * up as 0 or 1.
     */
    private static final String CREATE_TABLE
            = "CREATE TABLE " + TABLE + "("
            + Col._ID + " INTEGER PRIMARY KEY,"
            + Col.INDEX + " INTEGER,"
            + Col.TITLE + " TEXT,"
            + Col.DESCRIPTION + " TEXT,"
            + Col.COMING_SOON + " BOOLEAN,"
            + Col.FEATURE_TYPE + " TEXT,"
            + Col.LOGO_URL + " TEXT,"
            + Col.PREMIUM_FEATURE_IMAGES + " TEXT,"
            + Col.PREMIUM_FEATURE_PRODUCTS + " TEXT" +
            ");";

    public static void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Drops the table without recreating it, so onCreate has to run after it for the table to
     * exist again.
     */
    public static void onUpgrade(SupportSQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE);
    }

    /**
     * With CONFLICT_IGNORE a feature whose id is already stored is skipped, not updated, so
     * changed data for an existing id only lands after deleteAll has cleared the table.
     */
    public void save(PremiumFeature premiumFeature, long index) {
        db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(premiumFeature, index));
    }

    /**
     * A null where clause deletes every row.
     */
    public void deleteAll(){
        db.delete(TABLE, null);
    }

    private ContentValues toCVs(PremiumFeature premiumFeature, long index){

        ContentValues cv = new ContentValues();

        Db.addToCvIfNotNull(cv, Col._ID, premiumFeature.getId());
        // index is the caller's ordering value, kept separate from the feature id.
        Db.addToCvIfNotNull(cv, Col.INDEX, index);
        Db.addToCvIfNotNull(cv, Col.TITLE, premiumFeature.getTitle());
        Db.addToCvIfNotNull(cv, Col.DESCRIPTION, premiumFeature.getDescription());
        Db.addToCvIfNotNull(cv, Col.COMING_SOON, premiumFeature.getComingSoon());
        Db.addToCvIfNotNull(cv, Col.FEATURE_TYPE, premiumFeature.getFeatureType());
        Db.addToCvIfNotNull(cv, Col.LOGO_URL, premiumFeature.getLogoUrl());

        // A null list leaves its column out of the values, so the inserted row holds NULL there;
        // otherwise the list is copied into an ArrayList and Gson serialises it as a JSON array.
        if (premiumFeature.getPremiumFeatureImages() != null) {
            ArrayList<?> imagesList = new ArrayList<>(premiumFeature.getPremiumFeatureImages());
            String jsonImages = gson.toJson(imagesList);
            Db.addToCvIfNotNull(cv, Col.PREMIUM_FEATURE_IMAGES, jsonImages);
        }

        if (premiumFeature.getPremiumFeatureProducts() != null){
            ArrayList<?> productsList = new ArrayList<>(premiumFeature.getPremiumFeatureProducts());
            String jsonProducts = gson.toJson(productsList);
            Db.addToCvIfNotNull(cv, Col.PREMIUM_FEATURE_PRODUCTS,jsonProducts);
        }

        return cv;
    }


}
