/*
 * Keeps product categories in SQLite, one row per category id with a display index, a logo URL and
 * a flag for locking to free users. save upserts a V4_Category_Item through toCVs, deleteAll
 * clears the table, and getV4ProductCategoriesFromDB streams the rows back in index order as
 * objects built by V4_Category_Item.fromCursor. isDbEmpty gives a blocking check of whether any
 * row exists, for callers that need an answer without subscribing.
 */
package com.evderia.thinkdirtyapp.model.db.productCategories;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.db.DBBase;
import com.evderia.thinkdirtyapp.model.rest.productCategories.V4_Category_Item;
import com.evderia.thinkdirtyapp.util.Db;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class V4_DBProductCategories extends DBBase {

    public static final String TABLE = "V4_ProductCategoriesTable";

    @Inject
    public V4_DBProductCategories(BriteDatabase db, Gson gson, UserPrefs userPrefs) {
        super(db, gson, userPrefs);
    }

    public interface Col extends BaseColumns{
        String INDEX = "cat_index";
        String NAME = "category_name";
        String LOGO_URL = "logo_url";
        String LOCKED_FOR_FREE_USERS = "lock_for_free_users";

    }

    private static final String CREATE_TABLE
            = "CREATE TABLE " + TABLE + "("
            + Col._ID + " INTEGER PRIMARY KEY,"
            + Col.INDEX + " INTEGER,"
            + Col.NAME + " TEXT,"
            + Col.LOGO_URL + " TEXT,"
            + Col.LOCKED_FOR_FREE_USERS + " BOOLEAN" +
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
     * Insert first; a -1 from the IGNORE insert means the category id is already stored, so the
     * same values are written over the row with that id, and an update result of -1 is raised as
     * an IllegalStateException carrying the item.
     */
    public void save(V4_Category_Item table, Integer index) {
        long id = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(table, index));
        if (id == -1) {
            long updateId = db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(table, index), TABLE + "." + Col._ID + " = ?", String.valueOf(table.getId()));
            if (updateId == -1) throw new IllegalStateException("TABLE could not be saved " + table);
        }
    }

    /**
     * index is stored apart from the category id and is the value the read query sorts on, so it
     * sets display order.
     */
    private ContentValues toCVs(V4_Category_Item table, Integer index){
        ContentValues cv = new ContentValues();

        Db.addToCvIfNotNull(cv, Col._ID, table.getId());
        Db.addToCvIfNotNull(cv, Col.NAME, table.getName());
        Db.addToCvIfNotNull(cv, Col.LOGO_URL, table.getLogoUrl());
        Db.addToCvIfNotNull(cv, Col.LOCKED_FOR_FREE_USERS, table.getLockForFreeUsers());
        Db.addToCvIfNotNull(cv, Col.INDEX, index);

        return cv;
    }

    /**
     * A null where clause deletes every row, and SqlBrite then re-emits to open category queries.
     */
    public void deleteAll(){
        db.delete(TABLE, null);
    }



    public Observable<List<V4_Category_Item>> getV4ProductCategoriesFromDB() {
        // The ORDER BY names the column literally, so it has to change together with Col.INDEX;
        // rows come back in ascending index order, the list is re-emitted whenever the table
        // changes, the query runs on io, and results are delivered on the main thread.
        return db.createQuery(TABLE, "SELECT * FROM " + TABLE + " ORDER BY cat_index")
                .mapToList(new Function<Cursor, V4_Category_Item>() {
                    @Override
                    public V4_Category_Item apply(Cursor cursor) throws Exception {
                        return V4_Category_Item.fromCursor(cursor);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Runs a synchronous query on the calling thread; the cursor is closed here.
     */
    public boolean isDbEmpty(){
        String SELECT_ALL_ITEMS = "SELECT * FROM " + TABLE;
        Cursor cursor = db.query(SELECT_ALL_ITEMS);
        int count = cursor.getCount();
        cursor.close();

        // True only when the table has no rows; every column is selected even though only the
        // count is used.
        return (count == 0);
    }

}
