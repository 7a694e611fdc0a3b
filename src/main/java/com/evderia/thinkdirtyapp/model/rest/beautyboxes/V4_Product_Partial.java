/*
 * Gson model of a product as received from a REST API. Each field is bound to a snake_case JSON
 * key through @SerializedName, so a Java field can be renamed without changing the JSON it reads.
 * The getters and setters only read and write the fields, with no checks or derived values. Boxed
 * Boolean, Integer and Float fields stay null when their key is missing, while the primitive id
 * falls back to 0. DBLikes hands instances to ProductListDBHelper to store them and gets them back
 * from the Likes table.
 */
package com.evderia.thinkdirtyapp.model.rest.beautyboxes;

import com.google.gson.annotations.SerializedName;
import com.evderia.thinkdirtyapp.model.rest.productReviews.RecommendedDistribution;
import com.evderia.thinkdirtyapp.model.rest.products.ActiveAffiliateLink;

import java.util.List;

@SuppressWarnings("unused")
public class V4_Product_Partial {

    /**
     * name, title_1 and title_2 are three separate keys; nothing here fills one from another.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("title_1")
    private String title1;
    @SerializedName("title_2")
    private String title2;
    /**
     * brand_name and brand are likewise read into two independent fields.
     */
    @SerializedName("brand_name")
    private String brandName;
    @SerializedName("ingredients")
    private String ingredients;
    @SerializedName("button_copy")
    private String buttonCopy;
    /**
     * Boxed, so a missing key leaves null, which gives three states: true, false and unset.
     */
    @SerializedName("show_amazon_affiliate")
    private Boolean showAmazonAffiliate;
    /**
     * Starts null and is replaced by a list only when the JSON has the key, so callers must handle
     * null before iterating.
     */
    @SerializedName("active_affiliate_links")
    private List<ActiveAffiliateLink> activeAffiliateLinks = null;
    @SerializedName("show_amazon_ca_affiliate")
    private Boolean showAmazonCaAffiliate;
    @SerializedName("show_amazon_gb_affiliate")
    private Boolean showAmazonGbAffiliate;
    @SerializedName("reviews_count")
    private Integer reviewsCount;
    /**
     * Holds the JSON number as a float, for example 4.5 reads as 4.5f, and stays null when the key
     * is absent.
     */
    @SerializedName("average_review_rating")
    private Float averageReviewRating;
    @SerializedName("recommended_distribution")
    private RecommendedDistribution recommendedDistribution;
    /**
     * Integer that is null when absent; no range is enforced here.
     */
    @SerializedName("hazard")
    private Integer hazard;
    @SerializedName("brand")
    private String brand;
    @SerializedName("volume")
    private Float volume;
    /**
     * The unit is kept in this separate string; volume itself carries only the number.
     */
    @SerializedName("volume_units")
    private String volumeUnits;
    @SerializedName("product_type")
    private Type productType;
    @SerializedName("internal_notes")
    private String internalNotes;
    /**
     * Primitive long: a missing id key leaves 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("id")
    private long id;
    /**
     * likes_count and lists_count are boxed, so null means the key was absent rather than a count
     * of zero.
     */
    @SerializedName("likes_count")
    private Integer likesCount;
    @SerializedName("lists_count")
    private Integer listsCount;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("description")
    private String description;
    @SerializedName("our_take")
    private String ourTake;
    /**
     * Same three-state Boolean as the affiliate flags.
     */
    @SerializedName("sponsored")
    private Boolean sponsored;

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getButtonCopy() {
        return buttonCopy;
    }

    public void setButtonCopy(String buttonCopy) {
        this.buttonCopy = buttonCopy;
    }

    public String getInternalNotes() {
        return internalNotes;
    }

    public void setInternalNotes(String internal_notes) {
        this.internalNotes = internal_notes;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    /**
     * Returns 0 until Gson or setId assigns a value.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public Type getProductType() {
        return productType;
    }

    public void setProductType(Type productType) {
        this.productType = productType;
    }

    public List<ActiveAffiliateLink> getActiveAffiliateLinks() {
        return activeAffiliateLinks;
    }

    public void setActiveAffiliateLinks(List<ActiveAffiliateLink> activeAffiliateLinks) {
        this.activeAffiliateLinks = activeAffiliateLinks;
    }

    public enum Type {

        @SerializedName("product")
        product,
        @SerializedName("in_kind_product")
        in_kind_product,
        @SerializedName("no_ingredient_product")
        no_ingredient_product

    }
}
