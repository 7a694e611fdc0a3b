/*
 * Keeps liked products in the Likes table through the BriteDatabase held by DBBase. One static
 * ProductListDBHelper supplies the column layout and the conversions between product and row. The
 * static onCreate and onUpgrade work on the raw SupportSQLiteDatabase. save, deleteAll and
 * getProductsFromDB go through the injected BriteDatabase, so their writes are seen by its open
 * queries.
 */
package com.evderia.thinkdirtyapp.model.db.likes;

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
public class DBLikes extends DBBase {
    public static final String TABLE = "Likes";
    private static ProductListDBHelper productListDBHelper = new ProductListDBHelper();
    /**
     * Must stay below productListDBHelper: static fields initialise in textual order, so if this
     * line moved above it the helper would still be null here.
     */
    private static final String CREATE_TABLE = productListDBHelper.createTable(TABLE, true);

    @Inject
    public DBLikes(BriteDatabase db, Gson gson, UserPrefs userPrefs) {
        super(db, gson, userPrefs);
    }

    public interface Col extends BaseColumns, ProductListDBHelper.Col {
    }

    public static void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    public static void onUpgrade(SupportSQLiteDatabase db) {
        // Only drops the table; the Likes table does not exist again until onCreate runs.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
    }

    //Uses the shared helper to build the content values
    public void save(V4_Product_Partial product) {
        // With CONFLICT_IGNORE, a row that breaks a constraint of the helper-built table is
        // skipped and the stored row is left unchanged.
        db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, productListDBHelper.toCVs(product));
    }

    public void deleteAll() {
        db.delete(TABLE, null);
    }

    public Observable<List<V4_Product_Partial>> getProductsFromDB() {
        // SqlBrite re-runs this query and emits a fresh list each time the Likes table changes
        // through this BriteDatabase, such as after save or deleteAll.
        return db.createQuery(TABLE, "SELECT * FROM " + TABLE)
                .mapToList(ProductListDBHelper::fromCursor)
                .subscribeOn(Schedulers.io());
    }
}
