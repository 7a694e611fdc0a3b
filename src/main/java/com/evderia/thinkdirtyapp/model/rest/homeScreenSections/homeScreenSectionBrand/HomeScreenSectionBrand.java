/*
 * Gson model for a brand home section, the largest of the section models. It has the same header,
 * ad, discount, paging and landing image fields as the assorted section, plus brand profile data
 * (logo, likes, review stats, descriptions) and a nested Brand. Entries come as SectionBrandItem
 * objects. Every accessor reads or replaces one field with no checks. Boxed numbers, strings,
 * lists and nested objects stay null when their key is missing, while sponsored falls back to
 * false.
 */
package com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBrand;

import com.evderia.thinkdirtyapp.model.rest.brand.Brand;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.LandingPageImage;
import com.evderia.thinkdirtyapp.model.rest.reviews.RecommendedDistribution;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A home section promoting one brand, with its ad, discount, review stats and landing page
 * pictures; items holds one page of its products.
 */
public class HomeScreenSectionBrand {

    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    /**
     * adUrl and adUrlForDisplay come from distinct keys; neither is computed from the other here.
     */
    @SerializedName("ad_url")
    private String adUrl;

    @SerializedName("ad_url_for_display")
    private String adUrlForDisplay;

    @SerializedName("headline")
    private String headline;

    @SerializedName("description")
    private String description;

    @SerializedName("thumbnail_image_url")
    private String thumbnailImageUrl;

    /**
     * discountCode and discountPercentage arrive independently, so either may be null while the
     * other is set.
     */
    @SerializedName("discount_code")
    private String discountCode;

    @SerializedName("discount_percentage")
    private Integer discountPercentage;

    @SerializedName("call_to_action_text")
    private String callToActionText;

    @SerializedName("expiration_date")
    private String expirationDate;

    /**
     * Primitive boolean, so a missing sponsored key reads false, the same as an explicit false.
     */
    @SerializedName("sponsored")
    private boolean sponsored;

    /**
     * Boxed and possibly null; 45 entries at perPage 20 would span 3 pages, the ceiling of the
     * quotient.
     */
    @SerializedName("total_entries")
    private Integer totalEntries;

    @SerializedName("per_page")
    private Integer perPage;

    /**
     * Null rather than an empty list when the response has no landing_page_images key.
     */
    @SerializedName("landing_page_images")
    private List<LandingPageImage> landingPageImages;

    /**
     * The brand profile fields are filled from this section's own keys, separately from the nested
     * brand object, so the two sources are read independently.
     */
    @SerializedName("logo_url")
    private String logoUrl;

    /**
     * likesCount and reviewsCount are boxed, so a missing key yields null, distinct from a count
     * of 0.
     */
    @SerializedName("likes_count")
    private Integer likesCount;

    @SerializedName("reviews_count")
    private Integer reviewsCount;

    /**
     * Float keeps a fractional rating such as 4.5; null when the section has no rating key.
     */
    @SerializedName("average_review_rating")
    private Float averageReviewRating;

    /**
     * Parsed by the RecommendedDistribution model; an absent key leaves null.
     */
    @SerializedName("recommended_distribution")
    private RecommendedDistribution recommendedDistribution;

    /**
     * shortDescription, longDescription and description come from three distinct keys; none is
     * derived from another here.
     */
    @SerializedName("short_description")
    private String shortDescription;

    @SerializedName("long_description")
    private String longDescription;

    @SerializedName("location")
    private String location;

    /**
     * The nested brand, when present, is a full Brand object independent of the flat fields above.
     */
    @SerializedName("brand")
    private Brand brand;

    /**
     * Same item model as the badge section, so one item renderer type serves both.
     */
    @SerializedName("items")
    private List<SectionBrandItem> items;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdUrlForDisplay() {
        return adUrlForDisplay;
    }

    public void setAdUrlForDisplay(String adUrlForDisplay) {
        this.adUrlForDisplay = adUrlForDisplay;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public Integer getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Integer discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * The getter uses get rather than is, so Kotlin callers see it as the property sponsored.
     */
    public boolean getSponsored() {
        return sponsored;
    }

    public void setSponsored(boolean sponsored) {
        this.sponsored = sponsored;
    }

    public Integer getTotalEntries() {
        return totalEntries;
    }

    public void setTotalEntries(Integer totalEntries) {
        this.totalEntries = totalEntries;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public List<LandingPageImage> getLandingPageImages() {
        return landingPageImages;
    }

    public void setLandingPageImages(List<LandingPageImage> landingPageImages) {
        this.landingPageImages = landingPageImages;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(Integer likesCount) {
        this.likesCount = likesCount;
    }

    public Integer getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(Integer reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    /**
     * Unboxing this to float when the rating key was missing throws NullPointerException.
     */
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

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public List<SectionBrandItem> getItems() {
        return items;
    }

    /**
     * Replaces the reference; the list passed in is kept, not copied.
     */
    public void setItems(List<SectionBrandItem> items) {
        this.items = items;
    }
}
