/*
 * Gson model for one home section entry, filled from the JSON keys in the field annotations. It is
 * read through plain getters and setters that add no logic. Object and wrapper fields stay null
 * when their key is absent, so callers must check them; sponsored is a primitive and reads false
 * instead. Nested brand, product and review distribution objects are parsed by their own models.
 */
package com.evderia.thinkdirtyapp.model.rest.homeScreenSections;

import com.evderia.thinkdirtyapp.model.rest.brand.Brand;
import com.evderia.thinkdirtyapp.model.rest.products.Product;
import com.evderia.thinkdirtyapp.model.rest.reviews.RecommendedDistribution;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a home screen section. Which fields are filled depends on the section type: a
 * product, a brand, a badge, a blog post (title, subtitle, link) or an assorted item.
 */
public class HomeScreenSectionItem {

    /**
     * Long rather than long, so an entry without an id keeps null instead of 0.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("headline")
    private String headline;

    @SerializedName("description")
    private String description;

    /**
     * The image keys are kept apart, so an entry may carry a thumbnail, logo, plain image or
     * landing page image URL, each independently null.
     */
    @SerializedName("thumbnail_image_url")
    private String thumbnailImageUrl;

    @SerializedName("logo_url")
    private String logoUrl;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("first_landing_page_image_url")
    private String firstLandingPageImageUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    /**
     * Dates stay as the raw JSON strings; nothing in this model parses them, so callers own the
     * format.
     */
    @SerializedName("publish_date")
    private String publishDate;

    @SerializedName("link")
    private String link;

    /**
     * Primitive boolean: a missing sponsored key leaves false, so absence and an explicit false
     * look the same.
     */
    @SerializedName("sponsored")
    private boolean sponsored;

    /**
     * Integer wrapper, so a missing discount is null rather than 0, and callers can tell no
     * discount from zero percent.
     */
    @SerializedName("discount_percentage")
    private Integer discountPercentage;

    @SerializedName("expiration_date")
    private String expirationDate;

    @SerializedName("reviews_count")
    private Integer reviewsCount;

    /**
     * Float wrapper that stays null when the entry has no rating key.
     */
    @SerializedName("average_review_rating")
    private Float averageReviewRating;

    @SerializedName("recommended_distribution")
    private RecommendedDistribution recommendedDistribution;

    /**
     * brand and product are whole nested models, so a product entry can carry its full Product
     * while a brand entry carries a Brand.
     */
    @SerializedName("brand")
    private Brand brand;

    @SerializedName("product")
    private Product product;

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

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFirstLandingPageImageUrl() {
        return firstLandingPageImageUrl;
    }

    public void setFirstLandingPageImageUrl(String firstLandingPageImageUrl) {
        this.firstLandingPageImageUrl = firstLandingPageImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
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

    /**
     * Returns the boxed value; unboxing it to int when the key was absent throws
     * NullPointerException.
     */
    public Integer getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Integer discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Integer getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(Integer reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    /**
     * Unboxing this to float when the rating key was missing throws NullPointerException, so
     * null-check first.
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

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Stores the reference passed in as is; later changes to that Product object show through this
     * item.
     */
    public void setProduct(Product product) {
        this.product = product;
    }
}
