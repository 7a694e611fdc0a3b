/*
 * Caches product reviews in a local SQLite table named AllReviews and reads them back as a live,
 * ordered list for one product. Writes go through toCVs, which turns a Review into a row: flat
 * fields become columns, and dates, tags, user and reply become Gson JSON text. Reads go through
 * fromCursor, which parses that text back. The table must exist through onCreate before any save
 * or query runs. Saving a list stores each review's list position, and the query sorts by that
 * position.
 */
package com.evderia.thinkdirtyapp.model.db.productReviews;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.QueryObservable;
import com.evderia.thinkdirtyapp.model.db.DBBase;
import com.evderia.thinkdirtyapp.model.rest.productReviews.Review;
import com.evderia.thinkdirtyapp.model.rest.productReviews.ReviewReply;
import com.evderia.thinkdirtyapp.model.rest.productReviews.ReviewTag;
import com.evderia.thinkdirtyapp.model.rest.productReviews.User;
import com.evderia.thinkdirtyapp.util.Db;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("ALL")
public class DBAllReviews extends DBBase
{

    public static final String TABLE = "AllReviews";
    /**
     * Nested objects and dates are kept as JSON in TEXT columns. Because _id is the INTEGER
     * PRIMARY KEY, a second insert with the same review id conflicts, and saveById relies on that.
     */
    private static final String CREATE_TABLE = (
            "CREATE TABLE " + TABLE +
                    "(" +
                    Col._ID + " INTEGER PRIMARY KEY," +
                    Col.REVIEW_INDEX + " INTEGER," +
                    Col.PRODUCT_ID + " INTEGER," +
                    Col.RATING + " INTEGER," +
                    Col.RECOMMENDED + " BOOLEAN," +
                    Col.REVIEW + " TEXT," +
                    Col.TITLE + " TEXT," +
                    Col.LIKES_COUNT + " INTEGER," +
                    Col.DISLIKES_COUNT + " INTEGER," +
                    Col.CREATED_AT + " TEXT," +
                    Col.UPDATED_AT + " TEXT," +
                    Col.PLATFORM + " TEXT," +
                    Col.OWN_REVIEW + " BOOLEAN," +
                    Col.REVIEW_TAGS + " TEXT," +
                    Col.USER + " TEXT," +
                    Col.REVIEW_REPLY + " TEXT," +
                    Col.FOUND_USEFUL + " BOOLEAN," +
                    Col.FOUND_NOT_USEFUL + " BOOLEAN" +
                    ");"
    );
    /**
     * Qualified with the table name so the clause stays unambiguous if the query is ever joined;
     * the single ? is bound to the product id as a string.
     */
    private static final String PRODUCT_ID_SELECTION = TABLE + "." + Col.PRODUCT_ID + " = ?";
    private static final String ID_SELECTION = TABLE + "." + Col._ID + " = ?";

    @Inject
    public DBAllReviews(BriteDatabase db, Gson gson, UserPrefs userPrefs)
    {
        super(db, gson, userPrefs);
    }

    public static void onCreate(SupportSQLiteDatabase db)
    {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Only drops the table, which discards every cached review; it does not recreate it.
     */
    public static void onUpgrade(SupportSQLiteDatabase db)
    {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
    }


    /**
     * Stores each review's position in the list as review_index, so a list of three reviews gets
     * indices 0, 1 and 2. An empty list writes nothing.
     */
    public void save(List<Review> list, long productId)
    {
        for (int i = 0; i < list.size(); i++)
        {
            Review item = list.get(i);
            saveById(item, productId, i);
        }
    }

    /**
     * Works as an upsert. With CONFLICT_IGNORE, an insert whose _id already exists is skipped and
     * returns -1, and the existing row is then overwritten by id.
     */
    public void saveById(Review item, long productId, int index)
    {
        if (db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(item, productId, index)) == -1)
        {
            db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(item, productId, index), ID_SELECTION, String.valueOf(item.getId()));
        }
    }

    /**
     * Passes -1 as the index, so toCVs leaves review_index out. A new row gets NULL there, and an
     * updated row keeps the position it already had.
     */
    public void saveById(Review item, long productId)
    {
        if (db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(item, productId, -1)) == -1)
        {
            db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(item, productId, -1), ID_SELECTION, String.valueOf(item.getId()));
        }
    }

    /**
     * A null where clause deletes every row, for every product.
     */
    public void deleteAll()
    {
        db.delete(TABLE, null);
    }

    /**
     * Any index of -1 or below is treated as "no position" and not written. Nested values are only
     * serialized when they are non-null, so missing ones leave their columns untouched.
     */
    private ContentValues toCVs(Review item, long productId, int index)
    {
        ContentValues cv = new ContentValues();

        if (index > -1)
            Db.addToCvIfNotNull(cv, Col.REVIEW_INDEX, index);
        Db.addToCvIfNotNull(cv, Col._ID, item.getId());
        Db.addToCvIfNotNull(cv, Col.PRODUCT_ID, productId);
        Db.addToCvIfNotNull(cv, Col.RATING, item.getRating());
        Db.addToCvIfNotNull(cv, Col.RECOMMENDED, item.getRecommended());
        Db.addToCvIfNotNull(cv, Col.REVIEW, item.getReview());
        Db.addToCvIfNotNull(cv, Col.TITLE, item.getTitle());
        Db.addToCvIfNotNull(cv, Col.LIKES_COUNT, item.getUsefulReviewFeedbacksCount());
        Db.addToCvIfNotNull(cv, Col.DISLIKES_COUNT, item.getNotUsefulReviewFeedbacksCount());
        Db.addToCvIfNotNull(cv, Col.PLATFORM, item.getPlatform());
        Db.addToCvIfNotNull(cv, Col.OWN_REVIEW, item.getOwnReview());
        Db.addToCvIfNotNull(cv, Col.FOUND_USEFUL, item.getFoundUseful());
        Db.addToCvIfNotNull(cv, Col.FOUND_NOT_USEFUL, item.getFoundNotUseful());
        if (item.getCreatedAt() != null)
        {
            Db.addToCvIfNotNull(cv, Col.CREATED_AT, gson.toJson(item.getCreatedAt()));
        }
        if (item.getUpdatedAt() != null)
        {
            Db.addToCvIfNotNull(cv, Col.UPDATED_AT, gson.toJson(item.getUpdatedAt()));
        }
        if (item.getReviewTags() != null)
        {
            Db.addToCvIfNotNull(cv, Col.REVIEW_TAGS, gson.toJson(item.getReviewTags()));
        }
        if (item.getUser() != null)
        {
            Db.addToCvIfNotNull(cv, Col.USER, gson.toJson(item.getUser()));
        }
        if (item.getReviewReply() != null)
        {
            Db.addToCvIfNotNull(cv, Col.REVIEW_REPLY, gson.toJson(item.getReviewReply()));
        }

        return cv;
    }

    /**
     * Static, so it cannot use the injected gson. It builds its own default Gson instead.
     */
    private static Review fromCursor(Cursor cv)
    {
        Review item = new Review();

        Long id = Db.getLong(cv, Col._ID);
        Integer rating = Db.getInt(cv, Col.RATING);
        Boolean recommended = Db.getBool(cv, Col.RECOMMENDED);
        String review = Db.getString(cv, Col.REVIEW);
        String title = Db.getString(cv, Col.TITLE);
        Integer likesCount = Db.getInt(cv, Col.LIKES_COUNT);
        Integer dislikesCount = Db.getInt(cv, Col.DISLIKES_COUNT);
        String platform = Db.getString(cv, Col.PLATFORM);
        Boolean ownReview = Db.getBool(cv, Col.OWN_REVIEW);
        Boolean foundUseful = Db.getBool(cv, Col.FOUND_USEFUL);
        Boolean foundNotUseful = Db.getBool(cv, Col.FOUND_NOT_USEFUL);
        // Each anonymous TypeToken subclass keeps the full generic type, such as List<ReviewTag>,
        // which erasure would otherwise lose. If a column holds NULL, Gson returns null for that
        // field.
        Gson gson = new GsonBuilder().create();
        List<ReviewTag> reviewTags = gson.fromJson(Db.getString(cv, Col.REVIEW_TAGS), new TypeToken<List<ReviewTag>>()
        {
        }.getType());
        User user = gson.fromJson(Db.getString(cv, Col.USER), new TypeToken<User>()
        {
        }.getType());
        ReviewReply reviewReply = gson.fromJson(Db.getString(cv, Col.REVIEW_REPLY), new TypeToken<ReviewReply>()
        {
        }.getType());
        // Dates are read back with this default Gson, so they parse only if the stored JSON
        // matches its date handling.
        Date created_at = gson.fromJson(Db.getString(cv, Col.CREATED_AT), new TypeToken<Date>()
        {
        }.getType());
        Date updated_at = gson.fromJson(Db.getString(cv, Col.UPDATED_AT), new TypeToken<Date>()
        {
        }.getType());

        item.setId(id);
        item.setRating(rating);
        item.setRecommended(recommended);
        item.setReview(review);
        item.setTitle(title);
        item.setCreatedAt(created_at);
        item.setUpdatedAt(updated_at);
        item.setUsefulReviewFeedbacksCount(likesCount);
        item.setNotUsefulReviewFeedbacksCount(dislikesCount);
        item.setPlatform(platform);
        item.setOwnReview(ownReview);
        item.setFoundUseful(foundUseful);
        item.setFoundNotUseful(foundNotUseful);
        item.setReviewTags(reviewTags);
        item.setUser(user);
        item.setReviewReply(reviewReply);

        return item;
    }

    /**
     * createQuery ties the stream to the AllReviews table, so it re-emits a fresh list whenever
     * this BriteDatabase changes that table. SQLite sorts NULL review_index rows, the ones saved
     * without a position, before indexed ones in ascending order.
     */
    public Observable<List<Review>> getReviewsByProductIdFromDB(long productId)
    {
        // db observable - using briteDb 'createQuery'
        QueryObservable query = db.createQuery(
                DBAllReviews.TABLE,
                "SELECT * FROM " + DBAllReviews.TABLE + " WHERE " + PRODUCT_ID_SELECTION + " ORDER BY " + Col.REVIEW_INDEX,
                String.valueOf(productId));

        // Each emission maps every cursor row through fromCursor. The query runs on the io
        // scheduler, and results are delivered on the Android main thread.
        return query
                .mapToList(DBAllReviews::fromCursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Extending BaseColumns supplies _ID ("_id"), used as the primary key and the update selector.
     */
    public interface Col extends BaseColumns
    {
        String REVIEW_INDEX = "review_index";

        String PRODUCT_ID = "product_id";
        String RATING = "rating";
        String RECOMMENDED = "recommended";
        String REVIEW = "review";
        String TITLE = "title";
        String LIKES_COUNT = "likes_count";
        String DISLIKES_COUNT = "dislikes_count";
        String CREATED_AT = "created_at";
        String UPDATED_AT = "updated_at";
        String PLATFORM = "platform";
        String OWN_REVIEW = "own_review";
        String FOUND_USEFUL = "found_useful";
        String FOUND_NOT_USEFUL = "found_not_useful";
        String REVIEW_TAGS = "review_tags";
        String USER = "user";
        String REVIEW_REPLY = "review_reply";
    }

}
