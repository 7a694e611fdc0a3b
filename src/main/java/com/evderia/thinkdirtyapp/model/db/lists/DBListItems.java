/*
 * Stores lists in the ListItems table, one row per list keyed by _id, with the list's products
 * kept as a single JSON text column written by Gson. save does an insert-or-update in two
 * statements, and deleteAll clears the table. The two getters return SqlBrite observables that
 * re-emit the matching row whenever the table changes through this database. onCreate builds the
 * table and onUpgrade only drops it.
 */
package com.evderia.thinkdirtyapp.model.db.lists;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.db.DBBase;
import com.evderia.thinkdirtyapp.model.rest.lists.ListItem;
import com.evderia.thinkdirtyapp.util.Db;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DBListItems extends DBBase{
    public static final String TABLE = "ListItems";

    /**
     * LIST_ID_SELECTION matches the _id primary key, while LIST_LIST_ID_SELECTION matches the
     * list_id column; each takes one ? argument.
     */
    public static final String LIST_ID_SELECTION = TABLE + "._id = ?";
    public static final String LIST_LIST_ID_SELECTION = TABLE + ".list_id = ?";
    /**
     * The quoted column names here must match the literal keys used in toCVs. The ON CONFLICT
     * REPLACE on _id is overridden by the OR IGNORE of save's insert, which is what lets the
     * insert return -1 and the update path in save run.
     */
    private static final String CREATE_TABLE =
                    "CREATE TABLE " +  TABLE + "("
                    + Col._ID + " INTEGER PRIMARY KEY ON CONFLICT REPLACE,"
                    + "list_id" + " INTEGER,"
                    + "list_name" + " TEXT,"
                    + "created_at" + " TEXT,"
                    + "updated_at" + " TEXT,"
                    + "user_id" + " INTEGER,"
                    + "rating" + " INTEGER,"
                    + Col.IS_BATHROOM_SHELF + " BOOLEAN,"
                    + Col.PRODUCTS + " TEXT"
                    + ");";


    /**
     * Adds the two column names that are used both here and in toCVs to those inherited from
     * DBLists.Col.
     */
    public interface Col extends BaseColumns, DBLists.Col {
        String IS_BATHROOM_SHELF = "is_bathroom_shelf";
        String PRODUCTS = "products";
    }

    @Inject
    public DBListItems(BriteDatabase db, Gson gson, UserPrefs userPrefs) {
        super(db, gson, userPrefs);
    }

    public static void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    public static void onUpgrade(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
    }

    /**
     * Example: saving a ListItem with id 7 into an empty table inserts row 7. Saving it again
     * makes the insert return -1, and the update then rewrites row 7 with the new values.
     */
    public void save(ListItem BoxItem) {

        // Insert returns -1 when the row already exists or on failure; only then does the update below run.
        boolean didInsert = db.insert(DBListItems.TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(BoxItem)) != -1;
        if (!didInsert) {
            // The update matches _id (LIST_ID_SELECTION) against getId, so it finds the
            // existing row that the insert skipped.
            db.update(DBListItems.TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(BoxItem), LIST_ID_SELECTION, String.valueOf(BoxItem.getId()));
        }
    }

    public void deleteAll(){
        db.delete(TABLE, null);
    }

    private ContentValues toCVs(ListItem listItem) {
        ContentValues cv = new ContentValues();
        Db.addToCvIfNotNull(cv, Col._ID, listItem.getId());
        Db.addToCvIfNotNull(cv, "list_id", listItem.getListId());
        Db.addToCvIfNotNull(cv, "user_id", listItem.getUserId());
        Db.addToCvIfNotNull(cv, "created_at", listItem.getCreatedAt());
        Db.addToCvIfNotNull(cv, "updated_at", listItem.getUpdatedAt());
        Db.addToCvIfNotNull(cv, "list_name", listItem.getName());
        Db.addToCvIfNotNull(cv, "rating", listItem.getRating());
        Db.addToCvIfNotNull(cv, Col.IS_BATHROOM_SHELF, listItem.getIsBathroomShelf());
        //Convert products list to json
        if (listItem.getProducts() != null && listItem.getProducts().size() > 0) {
            Db.addToCvIfNotNull(cv, Col.PRODUCTS, gson.toJson(listItem.getProducts()));
        }
        return cv;
    }

    public Observable<ListItem> getListItemsFromDB(long listID) {
        // Matches on _id, so at most one row comes back; SqlBrite's mapToOne emits nothing while
        // no row matches.
        return db.createQuery(TABLE, "SELECT * FROM " + TABLE + " WHERE " + LIST_ID_SELECTION, String.valueOf(listID))
                .mapToOne(ListItem::fromCursor)
                .subscribeOn(Schedulers.io());
    }

    public Observable<ListItem> getBathroomProductsFromDB() {
        // Selects rows whose list_id is 0; mapToOne emits nothing while there are none.
        return db.createQuery(TABLE, "SELECT * FROM " + TABLE + " WHERE " + LIST_LIST_ID_SELECTION, String.valueOf(0))
                .mapToOne(ListItem::fromCursor)
                .subscribeOn(Schedulers.io());
    }

}
