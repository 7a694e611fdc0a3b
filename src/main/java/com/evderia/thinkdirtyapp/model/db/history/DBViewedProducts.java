/*
 * Keeps V4_Product_Partial records in the Viewed_Products table and exposes them as a live list.
 * The shared helper supplies the schema, row conversion and column names. Static onCreate and
 * onUpgrade create or drop the table, while the instance methods write, clear and query it through
 * the injected BriteDatabase.
 */
package com.evderia.thinkdirtyapp.model.db.history;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.db.DBBase;
import com.evderia.thinkdirtyapp.model.db.ProductListDBHelper;
import com.evderia.thinkdirtyapp.model.rest.beautyboxes.V4_Product_Partial;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DBViewedProducts extends DBBase {

    public static final String TABLE = "Viewed_Products";

    private static ProductListDBHelper productListDBHelper = new ProductListDBHelper();

    /**
     * Built once at class load; the helper above is declared first, so it is already initialised
     * when this runs.
     */
    private static final String CREATE_TABLE = productListDBHelper.createTable(TABLE, false);

    @Inject
    public DBViewedProducts(BriteDatabase db, Gson gson, UserPrefs userPrefs) {
        super(db, gson, userPrefs);
    }

    public static void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    public static void onUpgrade(SupportSQLiteDatabase db) {
        // Drops the table if present, so every stored row is lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
    }

    public interface Col extends BaseColumns, ProductListDBHelper.Col {
    }

    public void save(V4_Product_Partial model) {
        // CONFLICT_IGNORE skips a row that breaks a table constraint instead of failing, and the
        // returned row id is discarded.
        db.insert(TABLE,
                SQLiteDatabase.CONFLICT_IGNORE,
                productListDBHelper.toCVs(model));
    }

    public void deleteAll(){
        db.delete(TABLE, null);
    }

    public Observable<List<V4_Product_Partial>> getProductsFromDB() {
        // Passing TABLE makes the query re-run and emit a fresh list after each save or deleteAll
        // through this BriteDatabase; an empty table emits an empty list.
        return db.createQuery(TABLE, "SELECT * FROM " + TABLE)
                .mapToList(ProductListDBHelper::fromCursor)
                .subscribeOn(Schedulers.io());
    }
}
