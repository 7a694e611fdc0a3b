/*
 * Stores a user profile in a local SQLite table. onCreate runs the static CREATE statement, and
 * insertUser copies a UserResponse into the table through toCVs. The names in Col are shared by
 * the schema, the row mapping and the id selection, so a column added to one must be added to the
 * others. insertUser empties the table before writing, so afterwards the table holds at most the
 * one user just saved. Other tables link to a user row through REFERENCES_USER_ID.
 */
package com.evderia.thinkdirtyapp.model.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DBUsers extends DBBase {

    /**
     * Matches one row by primary key. The single ? is bound to the user id as a string, as
     * insertUser does.
     */
    public static final String USER_ID_SELECTION = DBUsers.TABLE + "." + Col._ID + " = ?";

    @Inject
    public DBUsers(BriteDatabase db, Gson gson, UserPrefs userPrefs) {
        super(db, gson, userPrefs);
    }

    public static final String TABLE = "Users";
    /**
     * _ID comes from BaseColumns and is the table's primary key.
     */
    public interface Col extends BaseColumns {
        String USERNAME = "username";
        String EMAIL = "email";
        String FIRSTNAME = "first_name";
        String LASTNAME = "last_name";
        String PHONE = "phone";
        String PIC = "pic";
        String BIO = "bio";
        String SEX = "sex";
        String SUBMISSIONS_COUNT = "submissions";
        String SCANS_COUNT = "scans_count";
        String PRODUCT_VIEWS_COUNT = "product_views_count";
        String DATE_OF_BIRTH = "date_of_birth";
        String LOCATION = "location";
        String LIST_COUNT = "list_count";
        String PIC_URL = "pic_url";
        String LIKE_COUNT = "like_count";
        String TOKEN = "token";
        String REVIEWS_COUNT = "reviews_count";
        String CAN_UNLOCK_LOCKED_CATEGORIES = "can_unlock_locked_categories";
        String UNREAD_NOTIFICATIONS_COUNT = "unread_notifications_count";
    }

    /**
     * A plain insert of an existing _id replaces the old row. An explicit conflict algorithm on
     * the statement, such as the CONFLICT_IGNORE used by insertUser, takes precedence over this
     * table default in SQLite.
     */
    private static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE + "(" +
                    Col._ID + " INTEGER PRIMARY KEY ON CONFLICT REPLACE," +
                    Col.USERNAME + " TEXT," +
                    Col.EMAIL + " TEXT," +
                    Col.FIRSTNAME + " TEXT," +
                    Col.LASTNAME + " TEXT," +
                    Col.PHONE + " TEXT," +
                    Col.PIC + " TEXT," +
                    Col.BIO + " TEXT," +
                    Col.SEX + " TEXT," +
                    Col.SUBMISSIONS_COUNT + " INTEGER," +
                    Col.SCANS_COUNT + " INTEGER," +
                    Col.PRODUCT_VIEWS_COUNT + " INTEGER," +
                    Col.DATE_OF_BIRTH + " TEXT," +
                    Col.LOCATION + " TEXT," +
                    Col.LIST_COUNT + " Integer," +
                    Col.PIC_URL + " TEXT," +
                    Col.LIKE_COUNT + " TEXT," +
                    Col.TOKEN + " TEXT," +
                    Col.REVIEWS_COUNT + " INTEGER," +
                    Col.CAN_UNLOCK_LOCKED_CATEGORIES + " BOOLEAN," +
                    Col.UNREAD_NOTIFICATIONS_COUNT + " INTEGER" +

            ");";


    /**
     * Constraint fragment for other tables' CREATE statements. With ON DELETE CASCADE, their rows
     * are removed when the referenced user row is deleted, provided SQLite foreign-key enforcement
     * is on.
     */
    public static final String REFERENCES_USER_ID = " REFERENCES " + TABLE + parameters(Col._ID) + " ON DELETE CASCADE ";

    public static void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Only drops the table, so onCreate must run afterwards for the table to exist again.
     */
    public static void onUpgrade(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
    }

    /**
     * A null where clause deletes every row.
     */
    public void deleteAll() {
        db.delete(DBUsers.TABLE, null);
    }

    /**
     * Clearing first means the insert normally meets no existing id. If the insert still returns
     * -1, the same values go through an update keyed by the response's id. If no row has that id,
     * the table stays empty.
     */
    public void insertUser(UserResponse tdUserResponse) {
        deleteAll();
        if (db.insert(DBUsers.TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(tdUserResponse)) == -1) {
            db.update(DBUsers.TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(tdUserResponse), USER_ID_SELECTION, String.valueOf(tdUserResponse.getId()));
        }

    }

    /**
     * Builds a new ContentValues with one entry per Col column. The token column is filled from
     * getAuthToken.
     */
    private ContentValues toCVs(UserResponse tdUserResponse) {
        ContentValues cv = new ContentValues();
        cv.put(DBUsers.Col._ID, tdUserResponse.getId());
        cv.put(DBUsers.Col.USERNAME, tdUserResponse.getUsername());
        cv.put(DBUsers.Col.EMAIL, tdUserResponse.getEmail());
        cv.put(DBUsers.Col.FIRSTNAME, tdUserResponse.getFirstName());
        cv.put(DBUsers.Col.LASTNAME, tdUserResponse.getLastName());
        cv.put(DBUsers.Col.PHONE, tdUserResponse.getPhone());
        cv.put(DBUsers.Col.PIC, tdUserResponse.getPic());
        cv.put(DBUsers.Col.BIO, tdUserResponse.getBio());
        cv.put(DBUsers.Col.SEX, tdUserResponse.getSex());
        cv.put(DBUsers.Col.SUBMISSIONS_COUNT, tdUserResponse.getSubmissionsCount());
        cv.put(DBUsers.Col.SCANS_COUNT, tdUserResponse.getScansCount());
        cv.put(DBUsers.Col.PRODUCT_VIEWS_COUNT, tdUserResponse.getProductViewsCount());
        cv.put(DBUsers.Col.DATE_OF_BIRTH, tdUserResponse.getDateOfBirth());
        cv.put(DBUsers.Col.LOCATION, tdUserResponse.getLocation());
        cv.put(DBUsers.Col.LIST_COUNT, tdUserResponse.getListCount());
        cv.put(DBUsers.Col.PIC_URL, tdUserResponse.getPicUrl());
        cv.put(DBUsers.Col.LIKE_COUNT, tdUserResponse.getLikeCount());
        cv.put(DBUsers.Col.TOKEN, tdUserResponse.getAuthToken());
        cv.put(DBUsers.Col.REVIEWS_COUNT, tdUserResponse.getReviewsCount());
        cv.put(DBUsers.Col.CAN_UNLOCK_LOCKED_CATEGORIES, tdUserResponse.getCanUnlockLockedCategories());
        cv.put(Col.UNREAD_NOTIFICATIONS_COUNT, tdUserResponse.getUnreadNotificationsCount());
        return cv;
    }
}
