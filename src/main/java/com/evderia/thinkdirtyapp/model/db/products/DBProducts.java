/*
 * Caches products in the local Products table and serves them back, singly or as ordered section
 * lists. Saves flatten REST models into ContentValues, writing nested objects as Gson JSON text,
 * and use an insert-then-update upsert so that columns missing from the values keep what is
 * stored. Review stats and list expiry later patch single rows in place. Reads are sqlbrite
 * queries that run again when a watched table changes; they run on the io scheduler and deliver on
 * the main thread. List reads join product_list_ordering, and the assorted read also merges
 * InKindProducts with its own ordering table, so the two product schemas must stay aligned.
 */
package com.evderia.thinkdirtyapp.model.db.Products;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.QueryObservable;
import com.evderia.thinkdirtyapp.model.db.DBBase;
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.db.InKindProducts.DBInKindProducts;
import com.evderia.thinkdirtyapp.model.db.ProductListDBHelper;
import com.evderia.thinkdirtyapp.model.rest.lists.ListProductExpiry;
import com.evderia.thinkdirtyapp.model.rest.productReviews.ReviewStats;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.Db;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DBProducts extends DBBase {
    public static final String TABLE = "Products";
    /**
     * Where clause for one product row by primary key.
     */
    private static final String PRODUCT_ID_SELECTION = TABLE + "." + Col._ID + " = ?";
    /**
     * Shares its column layout, order included, with DBInKindProducts.CREATE_TABLE, since
     * getAssortedItemsFromDB UNIONs the two tables by column position. call_to_action_text and
     * weight are literal names with no Col constant, and toCVs repeats the same strings.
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
    public DBProducts(BriteDatabase db, Gson gson, UserPrefs prefs) {
        super(db, gson, prefs);
    }

    public static void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Drops the table with its data and does not recreate it; onCreate must run again before the
     * table is used.
     */
    public static void onUpgrade(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
    }

    /**
     * CONFLICT_IGNORE on the insert overrides the table's ON CONFLICT REPLACE, so an existing _id
     * gives -1 and the values are then applied by update. The update touches only the columns
     * present in the values, whereas a replacing insert would wipe the review stats or list expiry
     * that the other save methods wrote.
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
     * Patches review columns of an already cached product; with no row for productId nothing is
     * stored, and all other columns stay as they are.
     */
    public void save(long productId, ReviewStats reviewStats) {
        db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE,
                toCVs(reviewStats), PRODUCT_ID_SELECTION,
                String.valueOf(productId));
    }

    /**
     * Sets or clears the stored list expiry of an existing product row and leaves the rest of the
     * row untouched.
     */
    public void save(long productId, ListProductExpiry expiry) {
        db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE,
                toCVs(expiry), PRODUCT_ID_SELECTION,
                String.valueOf(productId));
    }


    /**
     * Removes every cached product row while keeping the table.
     */
    public void deleteAll() {
        db.delete(TABLE, null);
    }

    /**
     * Scalar fields go in as they are, while shopify product, recommended distribution, affiliate
     * links, ingredients, categories, certifiers, awards and list expiry are serialised with Gson
     * into TEXT columns. Each of these object fields is written only when non-null, so upserting a
     * product that lacks, say, awards keeps the awards already stored under that id.
     */
    private ContentValues toCVs(V4_Product product) {
        ContentValues cv = new ContentValues();

        Db.addToCvIfNotNull(cv, Col._ID, product.getId());
        Db.addToCvIfNotNull(cv, Col.LIKES_COUNT, product.getLikesCount());
        Db.addToCvIfNotNull(cv, Col.LISTS_COUNT, product.getListsCount());
        Db.addToCvIfNotNull(cv, Col.IMAGE_URL, product.getImageUrl());
        Db.addToCvIfNotNull(cv, Col.NAME, product.getName());
        Db.addToCvIfNotNull(cv, Col.VOLUME, product.getVolume());
        Db.addToCvIfNotNull(cv, Col.VOLUME_UNITS, product.getVolumeUnits());
        Db.addToCvIfNotNull(cv, Col.HAZARD, product.getHazard());
        Db.addToCvIfNotNull(cv, Col.SHOW_AMAZON_AFFILIATE,
                product.getShowAmazonAffiliate());
        Db.addToCvIfNotNull(cv, Col.SHOW_AMAZON_CA_AFFILIATE,
                product.getShowAmazonCaAffiliate());
        Db.addToCvIfNotNull(cv, Col.SHOW_AMAZON_GB_AFFILIATE,
                product.getShowAmazonGbAffiliate());
        Db.addToCvIfNotNull(cv, Col.REVIEWS_COUNT, product.getReviewsCount());
        Db.addToCvIfNotNull(cv, Col.AVERAGE_REVIEW_RATING,
                product.getAverageReviewRating());
        Db.addToCvIfNotNull(cv, Col.DESCRIPTION, product.getDescription());
        Db.addToCvIfNotNull(cv, Col.OUR_TAKE, product.getOurTake());
        Db.addToCvIfNotNull(cv, Col.SPONSORED, product.getSponsored());
        Db.addToCvIfNotNull(cv, Col.PRE_SCREENED, product.getPreScreened());
        Db.addToCvIfNotNull(cv, Col.BRAND, product.getBrand());
        Db.addToCvIfNotNull(cv, Col.PRODUCT_TYPE, product.getProductType());
        Db.addToCvIfNotNull(cv, Col.RECOMMENDATIONS_COUNT, product.getRecommendationsCount());
        Db.addToCvIfNotNull(cv, Col.LIST_PRODUCT_ID, product.getListProductId());

        // These two columns are addressed by literal names that must match the strings in
        // CREATE_TABLE.
        if (product.getCallToActionText() != null) {
            Db.addToCvIfNotNull(cv, "call_to_action_text",
                    product.getCallToActionText());
        }

        if (product.getWeight() != null) {
            Db.addToCvIfNotNull(cv, "weight", product.getWeight());
        }
        if (product.getAlcoholBased() != null) {
            Db.addToCvIfNotNull(cv, Col.ALCOHOL_BASED, product.getAlcoholBased());
        }
        if (product.getAlcoholPercentage() != null) {
            Db.addToCvIfNotNull(cv, Col.ALCOHOL_PERCENTAGE, product.getAlcoholPercentage());
        }
        if (product.getDrugIdentificationNumber() != null) {
            Db.addToCvIfNotNull(cv, Col.DRUG_ID_NUMBER, product.getDrugIdentificationNumber());
        }
        if (product.getShopifyProduct() != null) {
            Db.addToCvIfNotNull(cv, Col.SHOPIFY_PRODUCT, gson.toJson(product.getShopifyProduct()));
        }
        if (product.getRecommendedDistribution() != null) {
            Db.addToCvIfNotNull(cv, Col.RECOMMENDED_DISTRIBUTION, gson.toJson(product.getRecommendedDistribution()));
        }

        if (product.getActiveAffiliateLinks() != null) {
            Db.addToCvIfNotNull(cv, Col.ACTIVE_AFFILIATE_LINKS, gson.toJson(product.getActiveAffiliateLinks()));
        }

        if (product.getIngredients() != null) {
            Db.addToCvIfNotNull(cv, Col.INGREDIENTS, gson.toJson(product.getIngredients()));
        }
        if (product.getCategories() != null) {
            Db.addToCvIfNotNull(cv, Col.CATEGORIES, gson.toJson(product.getCategories()));
        }
        if (product.getCertifiers() != null) {
            Db.addToCvIfNotNull(cv, Col.CERTIFIERS, gson.toJson(product.getCertifiers()));
        }
        if (product.getAwards() != null) {
            Db.addToCvIfNotNull(cv, Col.AWARDS, gson.toJson(product.getAwards()));
        }
        if (product.getListProductExpiry() != null) {
            Db.addToCvIfNotNull(cv, Col.LIST_PRODUCT_EXPIRY, gson.toJson(product.getListProductExpiry()));
        }

        return cv;
    }

    /**
     * Fills only review-related columns, so the update in save(long, ReviewStats) leaves every
     * product field alone; the distribution is stored as Gson JSON, the same as in the product
     * mapping.
     */
    private ContentValues toCVs(ReviewStats reviewStats) {
        ContentValues cv = new ContentValues();

        Db.addToCvIfNotNull(cv, Col.REVIEWS_COUNT, reviewStats.getReviewsCount());
        Db.addToCvIfNotNull(cv, Col.AVERAGE_REVIEW_RATING,
                reviewStats.getAverageReviewRating());
        Db.addToCvIfNotNull(cv, Col.RECOMMENDATIONS_COUNT, reviewStats.getReviewsCount());

        if (reviewStats.getRecommendedDistribution() != null) {
            Db.addToCvIfNotNull(cv, Col.RECOMMENDED_DISTRIBUTION, gson.toJson(reviewStats.getRecommendedDistribution()));
        }
        return cv;
    }

    /**
     * An expiry with an id is stored whole as JSON, and one without an id clears the column with
     * an explicit NULL. The putNull also keeps the values non-empty, because an Android update
     * with empty ContentValues throws IllegalArgumentException.
     */
    private ContentValues toCVs(ListProductExpiry data) {
        ContentValues cv = new ContentValues();
        if (data.getId() != null) {
            Db.addToCvIfNotNull(cv, Col.LIST_PRODUCT_EXPIRY, gson.toJson(data));
        } else {
            cv.putNull(Col.LIST_PRODUCT_EXPIRY);
        }
        return cv;
    }

    /**
     * Emits the cached product for productId on subscribe and after each Products change made
     * through this BriteDatabase; mapToOne emits nothing for an unknown id, since _id is unique
     * and at most one row can match.
     */
    public Observable<V4_Product> getProductFromDB(long productId) {
        return db.createQuery(TABLE,
                "SELECT * FROM " + TABLE + " WHERE " + TABLE + "." + Col._ID + " = ?",
                String.valueOf(productId))
                .mapToOne(V4_Product::fromCursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns the products placed in one section, ascending by product_order. With id null only
     * section_name filters, so rows from every section_id under that name come back together;
     * otherwise both name and id must match. The query runs again when Products changes.
     */
    public Observable<List<V4_Product>> getProductListFromDB(DBProductListOrdering.SectionName sectionName, Long id) {
        // The SQL text and the argument list are chosen by the same id check, so the ?
        // placeholders always match the bound values: a section name with id 7 binds two
        // arguments, and a section name with null binds one.
        String list_sql_str = "SELECT * FROM " + TABLE + " JOIN product_list_ordering ON Products._id = product_id"
                + (id != null ? " WHERE product_list_ordering.section_name = ? AND product_list_ordering.section_id = ?" : " WHERE product_list_ordering.section_name = ?")
                + " ORDER BY product_order ASC";

        QueryObservable query = id != null ?
                db.createQuery(TABLE,
                        list_sql_str,
                        sectionName.toString(), id)
                :
                db.createQuery(TABLE,
                        list_sql_str,
                        sectionName.toString());

        return query
                .mapToList(V4_Product::fromCursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Merges cached products and in-kind products placed in one section into a single list ordered
     * by product_order. UNION drops rows that are identical in every column, and each row is read
     * back as a V4_Product whichever table it came from. Passing both product tables makes the
     * query run again when either one is saved to or cleared.
     */
    public Observable<List<V4_Product>> getAssortedItemsFromDB(DBProductListOrdering.SectionName sectionName, Long id) {
        // WHERE and ORDER BY apply to the combined subquery, so section_name, section_id and
        // product_order are left unqualified and resolve against the merged rows from both
        // ordering joins.
        String list_sql_str = "SELECT * FROM (SELECT * FROM " + TABLE
                + " JOIN product_list_ordering ON Products._id = product_list_ordering.product_id"
                + " UNION SELECT * FROM " + DBInKindProducts.TABLE
                + " JOIN ikp_list_ordering ON InKindProducts._id = ikp_list_ordering.product_id)"
                + (id != null ? " WHERE section_name = ? AND section_id = ?" : " WHERE section_name = ?")
                + " ORDER BY product_order ASC";

        List<String> tables = new ArrayList<>();
        tables.add(TABLE);
        tables.add(DBInKindProducts.TABLE);

        QueryObservable query = id != null ?
                db.createQuery(tables,
                        list_sql_str,
                        sectionName.toString(), id)
                :
                db.createQuery(tables,
                        list_sql_str,
                        sectionName.toString());

        return query
                .mapToList(V4_Product::fromCursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Columns not declared here, such as _ID, NAME or HAZARD, are inherited through
     * ProductListDBHelper.Col; DBInKindProducts.Col reuses this interface unchanged.
     */
    public interface Col extends ProductListDBHelper.Col {
        String RECOMMENDATIONS_COUNT = "recommendations_count";
        String LIST_PRODUCT_ID = "list_product_id";
        String ALCOHOL_BASED = "alcohol_based";
        String ALCOHOL_PERCENTAGE = "alcohol_percentage";
        String DRUG_ID_NUMBER = "drug_identification_number";
        String SHOPIFY_PRODUCT = "shopify_product";
        String INGREDIENTS = "ingredients";
        String CATEGORIES = "categories";
        String CERTIFIERS = "certifiers";
        String AWARDS = "awards";
        String TITLE1 = "title_1";
        String TITLE2 = "title_2";
        String BUTTON_COPY = "button_copy";
        String INTERNAL_NOTES = "internal_notes";
        String VOTES_COUNT = "votes_count";
        String LIST_PRODUCT_EXPIRY = "list_product_expiry";
    }
}
