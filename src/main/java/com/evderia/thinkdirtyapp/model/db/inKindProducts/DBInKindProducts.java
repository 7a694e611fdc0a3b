/*
 * Keeps a local cache of in-kind products in their own SQLite table, which has the same column
 * layout as the Products table. REST product models are flattened into ContentValues and written
 * with an insert-then-update upsert. Vote results later patch only the vote count of a row that
 * already exists. Reads are sqlbrite Observables that emit again when the table changes. The
 * static onCreate and onUpgrade hooks work on a raw SupportSQLiteDatabase rather than through the
 * injected instance.
 */
package com.evderia.thinkdirtyapp.model.db.InKindProducts;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.db.DBBase;
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.model.rest.inKindProducts.VoteResponse;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.Db;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DBInKindProducts extends DBBase {
    public static final String TABLE = "InKindProducts";

    /**
     * Where clause for one row by primary key, with the id bound as a string argument.
     */
    private static final String PRODUCT_ID_SELECTION = TABLE + "." + Col._ID + " = ?";

    /**
     * Column names, order and types must stay identical to DBProducts.CREATE_TABLE, because
     * DBProducts.getAssortedItemsFromDB combines both tables with UNION, which pairs columns by
     * position; hazard defaults to -1 when an insert leaves it out.
     */
    private static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE + "("
                    + Col._ID + " INTEGER PRIMARY KEY ON CONFLICT REPLACE,"
                    + Col.LIST_PRODUCT_ID + " INTEGER,"
                    + Col.LIKES_COUNT + " INTEGER,"
                    + Col.LISTS_COUNT + " INTEGER,"
                    + Col.IMAGE_URL + " TEXT,"
                    + Col.NAME + " TEXT,"
                    + Col.VOLUME + " FLOAT,"
                    + Col.VOLUME_UNITS + " TEXT,"
                    + Col.HAZARD + " INTEGER DEFAULT -1,"
                    + Col.SHOW_AMAZON_AFFILIATE + " INTEGER,"
                    + Col.SHOW_AMAZON_CA_AFFILIATE + " INTEGER,"
                    + Col.SHOW_AMAZON_GB_AFFILIATE + " INTEGER,"
                    + Col.REVIEWS_COUNT + " INTEGER,"
                    + Col.AVERAGE_REVIEW_RATING + " FLOAT,"
                    + Col.RECOMMENDED_DISTRIBUTION + " TEXT,"
                    + Col.DESCRIPTION + " TEXT,"
                    + Col.OUR_TAKE + " TEXT,"
                    + Col.SPONSORED + " BOOLEAN,"
                    + Col.PRE_SCREENED + " BOOLEAN,"
                    + Col.BRAND + " TEXT,"
                    + Col.PRODUCT_TYPE + " TEXT,"
                    + Col.ACTIVE_AFFILIATE_LINKS + " TEXT,"
                    + Col.RECOMMENDATIONS_COUNT + " INTEGER,"
                    + Col.ALCOHOL_BASED + " INTEGER,"
                    + Col.ALCOHOL_PERCENTAGE + " FLOAT,"
                    + Col.DRUG_ID_NUMBER + " TEXT,"
                    + Col.SHOPIFY_PRODUCT + " TEXT,"
                    + Col.INGREDIENTS + " TEXT,"
                    + Col.CATEGORIES + " TEXT,"
                    + Col.CERTIFIERS + " TEXT,"
                    + Col.AWARDS + " TEXT,"
                    + "call_to_action_text TEXT,"
                    + "weight FLOAT,"
                    + Col.TITLE1 + " TEXT,"
                    + Col.TITLE2 + " TEXT,"
                    + Col.BUTTON_COPY + " TEXT,"
                    + Col.INTERNAL_NOTES + " TEXT,"
                    + Col.VOTES_COUNT + " INTEGER,"
                    + Col.LIST_PRODUCT_EXPIRY + " TEXT"
                    + ");";

    @Inject
    public DBInKindProducts(BriteDatabase db, Gson gson, UserPrefs prefs) {
        super(db, gson, prefs);
    }

    public static void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Drops the table along with every cached row and does not recreate it, so onCreate has to run
     * again before any save or query uses the table.
     */
    public static void onUpgrade(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
    }

    /**
     * The insert's CONFLICT_IGNORE overrides the table's ON CONFLICT REPLACE, so a row whose _id
     * already exists yields -1 and the same values then go through update. A replacing insert
     * would delete the old row and reset the columns this mapping never writes, such as name, or
     * hazard back to -1.
     */
    public void save(V4_Product product) {
        long rowId = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE,
                toCVs(product));

        if (rowId == -1) {
            db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE,
                    toCVs(product), PRODUCT_ID_SELECTION,
                    String.valueOf(product.getId()));
        }
    }

    /**
     * Changes only the votes_count of the row with productId; if that product was never saved, the
     * update matches no row and the count is not stored.
     */
    public void updateVoteResponse(VoteResponse product, Long productId) {
        db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE,
                toCVs(product), PRODUCT_ID_SELECTION,
                String.valueOf(productId));
    }

    public void deleteAll() {
        db.delete(TABLE, null);
    }

    /**
     * Writes only a subset of product fields: name, hazard, likes and reviews are never set here,
     * so a fresh row has NULL in those columns and -1 for hazard. Affiliate links are Gson-encoded
     * into JSON text, while ingredients are cast to String and stored as they are.
     */
    private ContentValues toCVs(V4_Product inKindProduct) {
        ContentValues cv = new ContentValues();

        Db.addToCvIfNotNull(cv, Col._ID, inKindProduct.getId());
        Db.addToCvIfNotNull(cv, Col.IMAGE_URL, inKindProduct.getImageUrl());
        Db.addToCvIfNotNull(cv, Col.VOLUME, inKindProduct.getVolume());
        Db.addToCvIfNotNull(cv, Col.VOLUME_UNITS, inKindProduct.getVolumeUnits());
        Db.addToCvIfNotNull(cv, Col.SHOW_AMAZON_AFFILIATE, inKindProduct.getShowAmazonAffiliate());
        Db.addToCvIfNotNull(cv, Col.SHOW_AMAZON_CA_AFFILIATE, inKindProduct.getShowAmazonCaAffiliate());
        Db.addToCvIfNotNull(cv, Col.SHOW_AMAZON_GB_AFFILIATE, inKindProduct.getShowAmazonGbAffiliate());
        Db.addToCvIfNotNull(cv, Col.DESCRIPTION, inKindProduct.getDescription());
        Db.addToCvIfNotNull(cv, Col.PRODUCT_TYPE, inKindProduct.getProductType());
        Db.addToCvIfNotNull(cv, Col.INGREDIENTS, (String) inKindProduct.getIngredients());
        Db.addToCvIfNotNull(cv, Col.TITLE1, inKindProduct.getTitle1());
        Db.addToCvIfNotNull(cv, Col.TITLE2, inKindProduct.getTitle2());
        Db.addToCvIfNotNull(cv, Col.BRAND, inKindProduct.getBrand());
        Db.addToCvIfNotNull(cv, Col.BUTTON_COPY, inKindProduct.getButtonCopy());
        Db.addToCvIfNotNull(cv, Col.INTERNAL_NOTES, inKindProduct.getInternalNotes());
        Db.addToCvIfNotNull(cv, Col.VOTES_COUNT, inKindProduct.getVotesCount());

        if (inKindProduct.getActiveAffiliateLinks() != null) {
            Db.addToCvIfNotNull(cv, Col.ACTIVE_AFFILIATE_LINKS, gson.toJson(inKindProduct.getActiveAffiliateLinks()));
        }

        return cv;
    }

    private ContentValues toCVs(VoteResponse inKindProduct) {
        ContentValues cv = new ContentValues();

        Db.addToCvIfNotNull(cv, Col.VOTES_COUNT, inKindProduct.getVotesCount());

        return cv;
    }

    /**
     * Emits the row for productId on subscribe and again after each change to this table made
     * through the same BriteDatabase; mapToOne emits nothing when no row has that id. The query
     * runs on the io scheduler and results arrive on the Android main thread.
     */
    public Observable<V4_Product> getInKindProductFromDB(long productId) {
        return db.createQuery(TABLE,
                "SELECT * FROM " + TABLE + " WHERE " + TABLE + "." + Col._ID + " = ?",
                String.valueOf(productId))
                .mapToOne(V4_Product::fromCursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }


    /**
     * Adds no columns, so both product tables use exactly the names in DBProducts.Col.
     */
    public interface Col extends DBProducts.Col {
    }
}
