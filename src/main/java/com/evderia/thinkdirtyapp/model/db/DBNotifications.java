/*
 * Stores notifications in a SQLite table and reads them back as a live, ordered list. save turns a
 * VMNotification and its position into column values and inserts them, falling back to an update
 * by id when the insert is ignored; fromCursor maps one row back into a VMNotification.
 * getPersonalNotificationFromDB exposes the table as an Observable that queries again after the
 * table changes through the shared BriteDatabase, so save and deleteAll both lead to a fresh list
 * for subscribers. onCreate and onUpgrade are static schema hooks and are separate from the
 * injected instance.
 */
package com.evderia.thinkdirtyapp.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.view.VMNotification;
import com.evderia.thinkdirtyapp.util.Db;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DBNotifications extends DBBase {

    /**
     * Column names. _ID comes from BaseColumns and is filled from the notification's own id rather
     * than generated by SQLite, which is what lets save find an existing row.
     */
    public interface Col extends BaseColumns {
        String INDEX = "notification_index";
        String CREATED_AT = "created_at";
        String UPDATED_AT = "updated_at";
        String IMAGE_URL = "image_url";
        String MESSAGE = "message";
        String NOTIFIABLE_ID = "notifiable_id";
        String NOTIFIABLE_TYPE = "notifiable_type";
        String NOTIFICATION_CATEGORY_ID = "notification_category_id";
        String HAS_BEEN_READ = "has_been_read";
    }

    public static final String TABLE = "Notifications";
    /**
     * _ID is INTEGER PRIMARY KEY, so SQLite uses it as the rowid, and a second insert with the
     * same id conflicts; save relies on that conflict. The read flag is kept as an INTEGER.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE + "(" +
                    Col._ID + " INTEGER PRIMARY KEY," +
                    Col.INDEX + " INTEGER," +
                    Col.CREATED_AT + " TEXT," +
                    Col.UPDATED_AT + " TEXT," +
                    Col.HAS_BEEN_READ + " INTEGER," +
                    Col.IMAGE_URL + " TEXT," +
                    Col.MESSAGE + " TEXT," +
                    Col.NOTIFIABLE_ID + " INTEGER," +
                    Col.NOTIFIABLE_TYPE + " INTEGER," +
                    Col.NOTIFICATION_CATEGORY_ID + " INTEGER" +
                    ");";

    public static void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Only drops the table. onCreate must run afterwards before any insert or query, or those
     * statements hit a missing table.
     */
    public static void onUpgrade(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
    }

    /**
     * Qualifies the id column with the table name; the single ? is bound to the id as text.
     */
    public static final String ID_SELECTION = TABLE + "." + Col._ID + " = ?";

    @Inject
    public DBNotifications(BriteDatabase db,
                           Gson gson,
                           UserPrefs userPrefs) {
        super(db, gson, userPrefs);
    }


    /**
     * Upsert in two steps: CONFLICT_IGNORE makes insert return -1 instead of throwing when a row
     * with the same _ID exists, and the update then overwrites that row. Example: saving id 12
     * twice, the second insert returns -1 and row 12 is updated with the new index and fields.
     * index sets the position used by getPersonalNotificationFromDB.
     */
    public void save(VMNotification notification, Integer index) {
        long insert = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(notification, index));
        if (insert == -1) {
            db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(notification, index), ID_SELECTION, String.valueOf(notification.getId()));
        }
    }

    /**
     * A null where clause deletes every row; when rows are removed, subscribers of the list query
     * receive an empty list.
     */
    public void deleteAll() {
        db.delete(TABLE, null);
    }

    /**
     * Builds the row for both insert and update, so both paths write the same columns.
     */
    private ContentValues toCVs(VMNotification notification, Integer index) {
        ContentValues cvs = new ContentValues();
        Db.addToCvIfNotNull(cvs, Col._ID, notification.getId());
        Db.addToCvIfNotNull(cvs, Col.INDEX, index);
        Db.addToCvIfNotNull(cvs, Col.CREATED_AT, notification.getCreatedAt());
        Db.addToCvIfNotNull(cvs, Col.UPDATED_AT, notification.getUpdatedAt());
        Db.addToCvIfNotNull(cvs, Col.IMAGE_URL, notification.getImageUrl());
        Db.addToCvIfNotNull(cvs, Col.MESSAGE, notification.getMessage());
        Db.addToCvIfNotNull(cvs, Col.NOTIFIABLE_ID, notification.getNotifiableId());
        Db.addToCvIfNotNull(cvs, Col.NOTIFIABLE_TYPE, notification.getNotifiableType());
        Db.addToCvIfNotNull(cvs, Col.NOTIFICATION_CATEGORY_ID, notification.getNotificationCategoryId());
        Db.addToCvIfNotNull(cvs, Col.HAS_BEEN_READ, notification.hasBeenRead());

        return cvs;
    }

    /**
     * Inverse of toCVs for one cursor row. The index column is not read back, since it only serves
     * as the ORDER BY key.
     */
    private VMNotification fromCursor(Cursor cursor) {
        VMNotification notification = new VMNotification();
        Long id = Db.getLong(cursor, Col._ID);
        String createdAt = Db.getString(cursor, Col.CREATED_AT);
        String updatedAt = Db.getString(cursor, Col.UPDATED_AT);
        String imageUrl = Db.getString(cursor, Col.IMAGE_URL);
        String message = Db.getString(cursor, Col.MESSAGE);
        Long notifiableId = Db.getLong(cursor, Col.NOTIFIABLE_ID);
        String notifiableType = Db.getString(cursor, Col.NOTIFIABLE_TYPE);
        Long notificationCategoryId = Db.getLong(cursor, Col.NOTIFICATION_CATEGORY_ID);
        Boolean hasBeenRead = Db.getBool(cursor, Col.HAS_BEEN_READ);

        //Add the properties to Notifications
        notification.setId(id);
        notification.setCreatedAt(createdAt);
        notification.setUpdatedAt(updatedAt);
        notification.setImageUrl(imageUrl);
        notification.setMessage(message);
        notification.setNotifiableId(notifiableId);
        notification.setNotifiableType(notifiableType);
        notification.setNotificationCategoryId(notificationCategoryId);
        notification.setHasBeenRead(hasBeenRead);
        return notification;
    }

    /**
     * SELECT * sorted by index ascending; SQLite puts rows with a null index first. createQuery
     * registers the query against TABLE, so it emits on subscribe and again after each change to
     * that table through this BriteDatabase. The work runs on the io scheduler and results arrive
     * on the Android main thread.
     */
    public Observable<List<VMNotification>> getPersonalNotificationFromDB() {

        String query = "SELECT * FROM " + TABLE
                + " ORDER BY " + Col.INDEX;

        return db.createQuery(TABLE, query)
                .mapToList(this::fromCursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
