/*
 * Caches picked product lists in SQLite, one row per timestamp: the timestamp is the row's _ID and
 * the products are reduced to a JSON array of their ids. save writes or overwrites the row for a
 * timestamp, and getRecommendations reads it back as an observable that rebuilds id-only
 * V4_Product objects through fromCursor. toCVs and fromCursor are the two halves of the same
 * id-list encoding, and both use the Gson instance passed up to DBBase.
 */
package com.evderia.thinkdirtyapp.model.db.ourPicks;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.db.DBBase;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.Db;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DBOurPicks extends DBBase {

    public interface Col extends BaseColumns {
        String PRODUCT_IDS_LIST = "product_ids_list";

    }
    private static final String TABLE = "OurPicks";

    @Inject
    public DBOurPicks(BriteDatabase db, Gson gson, UserPrefs userPrefs) {
        super(db, gson, userPrefs);
    }

    /**
     * Because the primary key is the timestamp, each timestamp holds at most one list; the IGNORE
     * conflict mode passed by the insert in save takes precedence over the column's REPLACE
     * clause.
     */
    private static final String CREATE_TABLE = "CREATE TABLE " + TABLE + "(" +
            Col._ID + " INTEGER PRIMARY KEY ON CONFLICT REPLACE,"+ //a row with the same id is replaced
            Col.PRODUCT_IDS_LIST + " TEXT" +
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
     * Insert first; when a row with this timestamp already exists the IGNORE insert returns -1 and
     * the same values are written over that row instead, e.g. saving ids [5,9] and then [7] under
     * timestamp 1000 leaves one row 1000 holding [7].
     */
    public void save(List<V4_Product> products, long timeStamp) {
        long result = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(products, timeStamp));
        if (result == -1) {
            db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(products, timeStamp), PRODUCT_ID_SELECTION, String.valueOf(timeStamp));
        }
    }

    public void deleteAll(){
        db.delete(TABLE, null);
    }


    /**
     * Matches on _ID, which in this table holds the timestamp, not a product id.
     */
    private static final String PRODUCT_ID_SELECTION = TABLE + "." + Col._ID + " = ?";

    //convert products to JSON of a list of Longs

    private ContentValues toCVs(List<V4_Product> products, long timeStamp) {
        ContentValues cv = new ContentValues();
        List<Long> pIds = new ArrayList();

        Db.addToCvIfNotNull(cv, Col._ID, timeStamp);

        // Only ids are kept and every other product field is dropped; ids stay in input order, so
        // an empty input list is stored as [].
        for(V4_Product p : products){
            pIds.add(p.getId());
        }
        String pIdsList = gson.toJson(pIds);
        Db.addToCvIfNotNull(cv,Col.PRODUCT_IDS_LIST, pIdsList);

        return cv;
    }

    //get list of longs and turn them into products that only carry those ids


    private List<V4_Product> fromCursor (Cursor cursor) {

        String productIdsListAsString = Db.getString(cursor, Col.PRODUCT_IDS_LIST);

        // Convert a JSON array into a List
        Type listType = new TypeToken<List<Long>>(){}.getType();
        List<Long> pTempIds = gson.fromJson(productIdsListAsString,listType);
        List<V4_Product> pList = new ArrayList<>();

        // Each rebuilt product carries only its id; all its other fields stay at their defaults.
        for(Long id : pTempIds){
            V4_Product product = new V4_Product();
            product.setId(id);
            pList.add(product);
        }

        return pList;
    }


    /**
     * SqlBrite re-runs this query and emits again whenever the table changes; mapToOne maps the
     * single row for the timestamp, the query runs on the io scheduler, and results arrive on the
     * main thread.
     */
    public Observable<List<V4_Product>> getRecommendations(long timeStamp){
        return db.createQuery(TABLE, "SELECT * FROM " + TABLE + " WHERE " + PRODUCT_ID_SELECTION, String.valueOf(timeStamp))
                .mapToOne(this::fromCursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
