/*
 * Shared product schema and row mapping for tables that hold V4_Product objects under different
 * names. createTable returns the CREATE TABLE statement for a given name, toCVs turns a product
 * into column values, and the static fromCursor rebuilds a product from one row. All three use the
 * same Col names, so a column added to one must be added to the others. The recommended
 * distribution and the affiliate links are kept as JSON text: Gson writes them in toCVs and parses
 * them in fromCursor. The helper holds no state; callers run the statement and the insert or query
 * themselves.
 */
package com.evderia.thinkdirtyapp.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evderia.thinkdirtyapp.model.rest.productReviews.RecommendedDistribution;
import com.evderia.thinkdirtyapp.model.rest.products.ActiveAffiliateLink;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.Db;

import java.lang.reflect.Type;
import java.util.List;

public class ProductListDBHelper {

    /**
     * Column names shared by the create statement and both mapping methods; _ID comes from
     * BaseColumns and is filled from the product id.
     */
    public interface Col extends BaseColumns {
        String LIKES_COUNT = "likes_count";
        String LISTS_COUNT = "lists_count";
        String IMAGE_URL = "image_url";
        String NAME = "name";
        String VOLUME = "volume";
        String VOLUME_UNITS = "volume_units";
        String HAZARD = "hazard";
        String SHOW_AMAZON_AFFILIATE = "show_amazon_affiliate";
        String SHOW_AMAZON_CA_AFFILIATE = "show_amazon_ca_affiliate";
        String SHOW_AMAZON_GB_AFFILIATE = "show_amazon_gb_affiliate";
        String REVIEWS_COUNT = "reviews_count";
        String AVERAGE_REVIEW_RATING = "average_review_rating";
        String RECOMMENDED_DISTRIBUTION = "recommended_distribution";
        String DESCRIPTION = "description";
        String OUR_TAKE = "our_take";
        String SPONSORED = "sponsored";
        String BRAND = "brand";
        String PRODUCT_TYPE = "product_type";
        String ACTIVE_AFFILIATE_LINKS = "active_affiliate_links";
        String CALL_TO_ACTION_TEXT = "call_to_action_text";
        String WEIGHT = "weight";
        String PRE_SCREENED = "pre_screened";
    }

    /**
     * With conflictReplace true, _ID becomes the primary key with ON CONFLICT REPLACE, so
     * inserting a product whose id is already stored replaces the old row with the new one. With
     * false, _ID is a plain INTEGER and the same product can appear in several rows. BOOLEAN and
     * FLOAT are only type names to SQLite, which gives them numeric and real affinity.
     */
    public String createTable(String tableName, boolean conflictReplace){
        return "CREATE TABLE " + tableName + "("
                + Col._ID + (conflictReplace ? " INTEGER PRIMARY KEY ON CONFLICT REPLACE," : " INTEGER,")
                + Col.LIKES_COUNT + " INTEGER,"
                + Col.LISTS_COUNT + " INTEGER,"
                + Col.IMAGE_URL + " TEXT,"
                + Col.NAME + " TEXT,"
                + Col.VOLUME + " FLOAT,"
                + Col.VOLUME_UNITS + " TEXT,"
                + Col.HAZARD + " INTEGER,"
                + Col.SHOW_AMAZON_AFFILIATE + " BOOLEAN,"
                + Col.SHOW_AMAZON_CA_AFFILIATE + " BOOLEAN,"
                + Col.SHOW_AMAZON_GB_AFFILIATE + " BOOLEAN,"
                + Col.REVIEWS_COUNT + " INTEGER,"
                + Col.AVERAGE_REVIEW_RATING + " FLOAT,"
                + Col.RECOMMENDED_DISTRIBUTION + " TEXT,"
                + Col.DESCRIPTION + " TEXT,"
                + Col.OUR_TAKE + " TEXT,"
                + Col.SPONSORED + " BOOLEAN,"
                + Col.BRAND + " TEXT,"
                + Col.PRODUCT_TYPE + " TEXT,"
                + Col.CALL_TO_ACTION_TEXT + " TEXT,"
                + Col.ACTIVE_AFFILIATE_LINKS + " TEXT,"
                + Col.WEIGHT + " FLOAT"
                + ");";
    }

    /**
     * Keys are the Col names, so the result fits any table made by createTable, whichever name it
     * was given.
     */
    public ContentValues toCVs(V4_Product product) {
        ContentValues cvs = new ContentValues();
        Db.addToCvIfNotNull(cvs, Col._ID, product.getId());
        Db.addToCvIfNotNull(cvs, Col.LIKES_COUNT, product.getLikesCount());
        Db.addToCvIfNotNull(cvs, Col.LISTS_COUNT, product.getListsCount());
        Db.addToCvIfNotNull(cvs, Col.IMAGE_URL, product.getImageUrl());
        Db.addToCvIfNotNull(cvs, Col.NAME, product.getName());
        Db.addToCvIfNotNull(cvs, Col.VOLUME, product.getVolume());
        Db.addToCvIfNotNull(cvs, Col.VOLUME_UNITS, product.getVolumeUnits());
        Db.addToCvIfNotNull(cvs, Col.HAZARD, product.getHazard());
        Db.addToCvIfNotNull(cvs, Col.SHOW_AMAZON_AFFILIATE, product.getShowAmazonAffiliate());
        Db.addToCvIfNotNull(cvs, Col.SHOW_AMAZON_CA_AFFILIATE, product.getShowAmazonCaAffiliate());
        Db.addToCvIfNotNull(cvs, Col.SHOW_AMAZON_GB_AFFILIATE, product.getShowAmazonGbAffiliate());
        Db.addToCvIfNotNull(cvs, Col.REVIEWS_COUNT, product.getReviewsCount());
        Db.addToCvIfNotNull(cvs, Col.AVERAGE_REVIEW_RATING, product.getAverageReviewRating());
        Db.addToCvIfNotNull(cvs, Col.DESCRIPTION, product.getDescription());
        Db.addToCvIfNotNull(cvs, Col.OUR_TAKE, product.getOurTake());
        Db.addToCvIfNotNull(cvs, Col.SPONSORED, product.getSponsored());
        Db.addToCvIfNotNull(cvs, Col.BRAND, product.getBrand());
        // String.valueOf turns the product type into text. A null reference becomes the text null,
        // which fromCursor later reads back as that string.
        Db.addToCvIfNotNull(cvs, Col.PRODUCT_TYPE, String.valueOf(product.getProductType()));

        if (product.getCallToActionText() != null) {
            Db.addToCvIfNotNull(cvs, Col.CALL_TO_ACTION_TEXT, product.getCallToActionText());
        }
        if (product.getWeight() != null) {
            Db.addToCvIfNotNull(cvs, Col.WEIGHT, product.getWeight());
        }
        // Nested objects have no columns of their own. They are serialized to JSON text and left
        // out when null, so the column then stays empty for that row.
        Gson gson = new Gson();
        if (product.getRecommendedDistribution() != null) {
            Db.addToCvIfNotNull(cvs, Col.RECOMMENDED_DISTRIBUTION, gson.toJson(product.getRecommendedDistribution()));
        }
        if (product.getActiveAffiliateLinks() != null) {
            Db.addToCvIfNotNull(cvs, Col.ACTIVE_AFFILIATE_LINKS, gson.toJson(product.getActiveAffiliateLinks()));
        }

        return cvs;
    }

    /**
     * Static, so it needs no helper instance and can serve directly as a row mapper; it is the
     * inverse of toCVs.
     */
    public static V4_Product fromCursor(Cursor cursor) {
        V4_Product product = new V4_Product();
        long id = Db.getLong(cursor, Col._ID);
        Integer likesCount = Db.getInt(cursor, Col.LIKES_COUNT);
        Integer listsCount = Db.getInt(cursor, Col.LISTS_COUNT);
        String imageUrl = Db.getString(cursor, Col.IMAGE_URL);
        String name = Db.getString(cursor, Col.NAME);
        Float volume = Db.getFloat(cursor, Col.VOLUME);
        String volumeUnits = Db.getString(cursor, Col.VOLUME_UNITS);
        Integer hazard = Db.getInt(cursor, Col.HAZARD);
        Boolean showAmazonAffiliate = Db.getBool(cursor, Col.SHOW_AMAZON_AFFILIATE);
        Boolean showAmazonCaAffiliate = Db.getBool(cursor, Col.SHOW_AMAZON_CA_AFFILIATE);
        Boolean showAmazonGbAffiliate = Db.getBool(cursor, Col.SHOW_AMAZON_GB_AFFILIATE);
        Integer reviewsCount = Db.getInt(cursor, Col.REVIEWS_COUNT);
        Float averageReviewRating = Db.getFloat(cursor, Col.AVERAGE_REVIEW_RATING);
        String description = Db.getString(cursor, Col.DESCRIPTION);
        String ourTake = Db.getString(cursor, Col.OUR_TAKE);
        Boolean sponsored = Db.getBool(cursor, Col.SPONSORED);
        String brand = Db.getString(cursor, Col.BRAND);
        String callToAction = Db.getString(cursor, Col.CALL_TO_ACTION_TEXT);
        Float weight = Db.getFloat(cursor, Col.WEIGHT);

        String productType = Db.getString(cursor, Col.PRODUCT_TYPE);

        // Gson.fromJson returns null for a null string, so rows without stored JSON give null
        // distribution and link fields instead of failing.
        Gson gson = new GsonBuilder().create();
        Type type = new TypeToken<RecommendedDistribution>() {
        }.getType();
        RecommendedDistribution recommendedDistribution = gson.fromJson(Db.getString(cursor, Col.RECOMMENDED_DISTRIBUTION), type);

        // The TypeToken subclass keeps the List<ActiveAffiliateLink> element type, which
        // List.class would lose to erasure, so Gson builds ActiveAffiliateLink objects rather than
        // generic maps.
        Type linkType = new TypeToken<List<ActiveAffiliateLink>>() {
        }.getType();
        List<ActiveAffiliateLink> activeAffiliateLinks = gson.fromJson(Db.getString(cursor, Col.ACTIVE_AFFILIATE_LINKS), linkType);

        product.setId(id);
        product.setLikesCount(likesCount);
        product.setListsCount(listsCount);
        product.setImageUrl(imageUrl);
        product.setName(name);
        product.setVolume(volume);
        product.setVolumeUnits(volumeUnits);
        product.setHazard(hazard);
        product.setShowAmazonAffiliate(showAmazonAffiliate);
        product.setShowAmazonCaAffiliate(showAmazonCaAffiliate);
        product.setShowAmazonGbAffiliate(showAmazonGbAffiliate);
        product.setReviewsCount(reviewsCount);
        product.setAverageReviewRating(averageReviewRating);
        product.setRecommendedDistribution(recommendedDistribution);
        product.setDescription(description);
        product.setOurTake(ourTake);
        product.setSponsored(sponsored);
        product.setBrand(brand);
        product.setProductType(productType);
        product.setActiveAffiliateLinks(activeAffiliateLinks);
        product.setCallToActionText(callToAction);
        product.setWeight(weight);

        return product;
    }
}
