/*
 * Holds one scan-history entry whose fields mix scan values (the scans_ prefixed timestamps,
 * location, ip) with UPC values (the upc_ prefixed timestamps, code, counts) and product details,
 * and rebuilds that entry from a database row. fromCursor reads each column of the cursor's
 * current row through the Db helpers into the matching setter. It then parses two JSON text
 * columns with Gson into a RecommendedDistribution and a list of ActiveAffiliateLink. Everything
 * else is plain accessors, so an instance holds only what fromCursor or a caller puts in;
 * fromCursor never sets ingredientsRaw.
 */
package com.evderia.thinkdirtyapp.model.rest.history;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evderia.thinkdirtyapp.model.rest.productReviews.RecommendedDistribution;
import com.evderia.thinkdirtyapp.model.rest.products.ActiveAffiliateLink;
import com.evderia.thinkdirtyapp.util.Db;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Singleton;

/**
 * fromCursor still builds its object with new on every call, so each row read yields a distinct
 * instance and nothing is shared between them.
 */
@Singleton
public class TdScans {
    /**
     * All fields use boxed types, so any of them can hold null rather than a primitive default
     * such as 0 or false.
     */
    private Boolean active;
    private String countryCode;
    /**
     * The scans_ and upc_ prefixes keep two separate createdAt/updatedAt pairs apart. fromCursor
     * fills them from the scans_created_at and scans_updated_at columns and from the
     * upc_created_at and upc_updated_at columns respectively.
     */
    private String scans_createdAt;
    private Boolean geocodedByDevice;
    private Long id;
    private Long ip;
    private Float latitude;
    private Float longitude;
    private Long upcId;
    private String scans_updatedAt;
    private Long userId;
    private String code;
    private String upc_createdAt;
    private Boolean delta;
    /**
     * Typed as Object and not read by fromCursor, so it stays null on cursor-built instances
     * unless a caller sets it.
     */
    private Object ingredientsRaw;
    private String jurisdiction;
    private String lastScanned;
    private Long productId;
    private Integer scansCount;
    private String upc_updatedAt;
    private Integer userSubmissionsCount;
    private Integer likesCount;
    private Integer listsCount;
    private String imageUrl;
    private String name;
    private Float volume;
    private String volumeUnits;
    private Integer hazard;
    private Boolean showAmazonAffiliate;
    private Boolean showAmazonCaAffiliate;
    private Boolean showAmazonGbAffiliate;
    private Integer reviewsCount;
    private Float averageReviewRating;
    private RecommendedDistribution recommendedDistribution;
    /**
     * The explicit null is the same as the default. fromCursor overwrites it with the Gson result,
     * which is null when the active_affiliate_links column text is null.
     */
    private List<ActiveAffiliateLink> activeAffiliateLinks = null;
    private String description;
    private String ourTake;
    private Boolean sponsored;
    private String brand;
    private String productType;
    /**
     * getScans_createdAt and getScansCreatedAt, and their two setters, all read or write this one
     * field, so a value written through either name is seen through both.
     */
    public String getScans_createdAt() {
        return scans_createdAt;
    }
    public void setScans_createdAt(String scans_createdAt) {
        this.scans_createdAt = scans_createdAt;
    }
    /**
     * Like the createdAt pair, both getter/setter names for the scan update time share the
     * scans_updatedAt field; fromCursor uses setScansUpdatedAt.
     */
    public String getScans_updatedAt() {
        return scans_updatedAt;
    }
    public void setScans_updatedAt(String scans_updatedAt) {
        this.scans_updatedAt = scans_updatedAt;
    }
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getUpc_createdAt() {
        return upc_createdAt;
    }
    public void setUpc_createdAt(String upc_createdAt) {
        this.upc_createdAt = upc_createdAt;
    }
    public Boolean getDelta() {
        return delta;
    }
    public void setDelta(Boolean delta) {
        this.delta = delta;
    }
    public Object getIngredientsRaw() {
        return ingredientsRaw;
    }
    public void setIngredientsRaw(Object ingredientsRaw) {
        this.ingredientsRaw = ingredientsRaw;
    }
    public String getJurisdiction() {
        return jurisdiction;
    }
    public void setJurisdiction(String jurisdiction) {
        this.jurisdiction = jurisdiction;
    }
    public String getLastScanned() {
        return lastScanned;
    }
    public void setLastScanned(String lastScanned) {
        this.lastScanned = lastScanned;
    }
    public Long getProductId() {
        return productId;
    }
    public void setProductId(Long productId) {
        this.productId = productId;
    }
    public Integer getScansCount() {
        return scansCount;
    }
    public void setScansCount(Integer scansCount) {
        this.scansCount = scansCount;
    }
    public String getUpc_updatedAt() {
        return upc_updatedAt;
    }
    public void setUpc_updatedAt(String upc_updatedAt) {
        this.upc_updatedAt = upc_updatedAt;
    }
    public Integer getUserSubmissionsCount() {
        return userSubmissionsCount;
    }
    public void setUserSubmissionsCount(Integer userSubmissionsCount) {
        this.userSubmissionsCount = userSubmissionsCount;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getScansCreatedAt() {
        return scans_createdAt;
    }

    public void setScansCreatedAt(String scansCreatedAt) {
        this.scans_createdAt = scansCreatedAt;
    }

    public Boolean getGeocodedByDevice() {
        return geocodedByDevice;
    }

    public void setGeocodedByDevice(Boolean geocodedByDevice) {
        this.geocodedByDevice = geocodedByDevice;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIp() {
        return ip;
    }

    public void setIp(Long ip) {
        this.ip = ip;
    }

    public Float getLatitude() {
        return latitude;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public Long getUpcId() {
        return upcId;
    }

    public void setUpcId(Long upcId) {
        this.upcId = upcId;
    }

    public String getScansUpdatedAt() {
        return scans_updatedAt;
    }

    public void setScansUpdatedAt(String scansUpdatedAt) {
        this.scans_updatedAt = scansUpdatedAt;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(Integer likesCount) {
        this.likesCount = likesCount;
    }

    public Integer getListsCount() {
        return listsCount;
    }

    public void setListsCount(Integer listsCount) {
        this.listsCount = listsCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getVolume() {
        return volume;
    }

    public void setVolume(Float volume) {
        this.volume = volume;
    }

    public String getVolumeUnits() {
        return volumeUnits;
    }

    public void setVolumeUnits(String volumeUnits) {
        this.volumeUnits = volumeUnits;
    }

    public Integer getHazard() {
        return hazard;
    }

    public void setHazard(Integer hazard) {
        this.hazard = hazard;
    }

    public Boolean getShowAmazonAffiliate() {
        return showAmazonAffiliate;
    }

    public void setShowAmazonAffiliate(Boolean showAmazonAffiliate) {
        this.showAmazonAffiliate = showAmazonAffiliate;
    }

    public Boolean getShowAmazonCaAffiliate() {
        return showAmazonCaAffiliate;
    }

    public void setShowAmazonCaAffiliate(Boolean showAmazonCaAffiliate) {
        this.showAmazonCaAffiliate = showAmazonCaAffiliate;
    }

    public Boolean getShowAmazonGbAffiliate() {
        return showAmazonGbAffiliate;
    }

    public void setShowAmazonGbAffiliate(Boolean showAmazonGbAffiliate) {
        this.showAmazonGbAffiliate = showAmazonGbAffiliate;
    }

    public Integer getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(Integer reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public Float getAverageReviewRating() {
        return averageReviewRating;
    }

    public void setAverageReviewRating(Float averageReviewRating) {
        this.averageReviewRating = averageReviewRating;
    }

    public RecommendedDistribution getRecommendedDistribution() {
        return recommendedDistribution;
    }

    public void setRecommendedDistribution(RecommendedDistribution recommendedDistribution) {
        this.recommendedDistribution = recommendedDistribution;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOurTake() {
        return ourTake;
    }

    public void setOurTake(String ourTake) {
        this.ourTake = ourTake;
    }

    public Boolean getSponsored() {
        return sponsored;
    }

    public void setSponsored(Boolean sponsored) {
        this.sponsored = sponsored;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public List<ActiveAffiliateLink> getActiveAffiliateLinks() {
        return activeAffiliateLinks;
    }

    public void setActiveAffiliateLinks(List<ActiveAffiliateLink> activeAffiliateLinks) {
        this.activeAffiliateLinks = activeAffiliateLinks;
    }

    /**
     * Reads only the cursor's current row and does not move the cursor, so the caller must
     * position it first, for example inside a moveToNext loop. Each column name passed to Db must
     * match a column the query selected.
     */
    public static TdScans fromCursor(Cursor cursor) {
        TdScans tdScan = new TdScans();
        // The row key comes from the "_id" column and becomes the id field.
        tdScan.setId(Db.getLong(cursor, "_id"));
        tdScan.setActive(Db.getBool(cursor, "active"));
        tdScan.setCountryCode(Db.getString(cursor, "country_code"));
        tdScan.setScansCreatedAt(Db.getString(cursor, "scans_created_at"));
        tdScan.setGeocodedByDevice(Db.getBool(cursor, "geocoded_by_device"));
        tdScan.setId(Db.getLong(cursor, "_id"));
        tdScan.setIp(Db.getLong(cursor, "ip"));
        tdScan.setLatitude(Db.getFloat(cursor, "latitude"));
        tdScan.setLongitude(Db.getFloat(cursor, "longitude"));
        tdScan.setUpcId(Db.getLong(cursor, "upc_id"));
        // This and setScans_updatedAt write the same field, so the choice of setter here does not
        // change the result.
        tdScan.setScansUpdatedAt(Db.getString(cursor, "scans_updated_at"));
        tdScan.setUserId(Db.getLong(cursor, "user_id"));
        tdScan.setCode(Db.getString(cursor, "code"));
        // The UPC timestamps have only the underscore-named accessors, so they are filled through
        // setUpc_createdAt and setUpc_updatedAt.
        tdScan.setUpc_createdAt(Db.getString(cursor, "upc_created_at"));
        tdScan.setDelta(Db.getBool(cursor, "delta"));
        tdScan.setJurisdiction(Db.getString(cursor, "jurisdiction"));
        tdScan.setLastScanned(Db.getString(cursor, "last_scanned"));
        tdScan.setProductId(Db.getLong(cursor, "product_id"));
        // The count columns (scans, user submissions, likes, lists, reviews) go through Db.getInt
        // into Integer fields.
        tdScan.setScansCount(Db.getInt(cursor, "scans_count"));
        tdScan.setUpc_updatedAt(Db.getString(cursor, "upc_updated_at"));
        tdScan.setUserSubmissionsCount(Db.getInt(cursor, "user_submissions_count"));
        tdScan.setLikesCount(Db.getInt(cursor, "likes_count"));
        tdScan.setListsCount(Db.getInt(cursor, "lists_count"));
        tdScan.setImageUrl(Db.getString(cursor, "image_url"));
        tdScan.setName(Db.getString(cursor, "name"));
        // volume and volume_units are stored apart: the number as a Float and its unit as text.
        tdScan.setVolume(Db.getFloat(cursor, "volume"));
        tdScan.setVolumeUnits(Db.getString(cursor, "volume_units"));

        // hazard is read as a whole number into an Integer.
        tdScan.setHazard(Db.getInt(cursor, "hazard"));
        // The three affiliate flags are read separately from their own columns into three Boolean
        // fields.
        tdScan.setShowAmazonAffiliate(Db.getBool(cursor, "show_amazon_affiliate"));
        tdScan.setShowAmazonCaAffiliate(Db.getBool(cursor, "show_amazon_ca_affiliate"));
        tdScan.setShowAmazonGbAffiliate(Db.getBool(cursor, "show_amazon_gb_affiliate"));
        tdScan.setReviewsCount(Db.getInt(cursor, "reviews_count"));
        // The average rating is read as a Float, while the rating breakdown comes from JSON
        // further down.
        tdScan.setAverageReviewRating(Db.getFloat(cursor, "average_review_rating"));

        tdScan.setDescription(Db.getString(cursor, "description"));
        tdScan.setOurTake(Db.getString(cursor, "our_take"));
        tdScan.setSponsored(Db.getBool(cursor, "sponsored"));
        tdScan.setBrand(Db.getString(cursor, "brand"));
        tdScan.setProductType(Db.getString(cursor, "product_type"));

        // Built with default settings, and a new Gson is created on each fromCursor call.
        Gson gson = new GsonBuilder()
                .create();

        // These two columns hold JSON text
        Type distribution = new TypeToken<RecommendedDistribution>() {}.getType();
        // Gson returns null for null input text, so a null column leaves recommendedDistribution
        // null. Malformed JSON makes fromJson throw JsonSyntaxException, which escapes fromCursor,
        // and no object is returned.
        RecommendedDistribution recommendedDistribution = gson.fromJson(Db.getString(cursor, "recommended_distribution"), distribution);
        // The anonymous TypeToken subclass keeps the generic element type. With plain List.class
        // Gson would fill the list with LinkedTreeMap objects instead of ActiveAffiliateLink.
        Type affiliateLinks = new TypeToken<List<ActiveAffiliateLink>>() {}.getType();
        List<ActiveAffiliateLink> activeAffiliateLinks = gson.fromJson(Db.getString(cursor, "active_affiliate_links"), affiliateLinks);

        // Both JSON fields are set only after both parses succeed, so a parse failure never leaves
        // a partly filled object in the caller's hands.
        tdScan.setRecommendedDistribution(recommendedDistribution);
        tdScan.setActiveAffiliateLinks(activeAffiliateLinks);
        return tdScan;
    }
}
