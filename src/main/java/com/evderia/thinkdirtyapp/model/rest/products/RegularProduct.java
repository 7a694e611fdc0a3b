/*
 * Maps one product from JSON via Gson onto fields named by their annotations, and adds them to
 * what Product already holds. The no-argument constructor runs before Gson fills the fields, which
 * is how categoryPath is non-null when "category_path" is missing. Ingredients, certifiers, awards
 * and recommendation ids have no initial value. Their getters create and store an empty list on
 * first read, so those getters never return null. Scalar fields are boxed and read null when their
 * key is absent.
 */
package com.evderia.thinkdirtyapp.model.rest.products;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RegularProduct extends Product {

    @SerializedName("category_id")
    private Long categoryId;

    @SerializedName("product_bulk_upload_id")
    private Long productBulkUploadId;

    @SerializedName("name")
    private String name;

    @SerializedName("brand")
    private String brand;

    @SerializedName("brand_id")
    private Long brandId;

    @SerializedName("our_take")
    private String ourTake;

    /**
     * Stored as received; nothing in this class computes it from the ingredients.
     */
    @SerializedName("rating_cache")
    private Long ratingCache;

    @SerializedName("upcs_count")
    private Long upcsCount;

    /**
     * Integer while the other counts here are Long, so callers must read it as a different boxed
     * type.
     */
    @SerializedName("likes_count")
    private Integer likesCount;

    /**
     * Holds only the ids of recommended products, not product objects.
     */
    @SerializedName("recommendations")
    private List<Long> recommendationIds;

    @SerializedName("list_products_count")
    private Long listProductsCount;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("delta")
    private Boolean delta;

    @SerializedName("user_id")
    private Long userId;

    @SerializedName("sponsored")
    private Boolean sponsored;

    /**
     * No initializer, so this stays null until getIngredients() or setIngredients() runs.
     */
    @SerializedName("ingredients")
    private List<IngredientEntry> ingredients;

    @SerializedName("category_path")
    private List<String> categoryPath;

    /**
     * A single boxed value straight from the "hazard" key; this class does not derive it from the
     * ingredient entries.
     */
    @SerializedName("hazard")
    private Integer hazard;

    @SerializedName("lists_count")
    private Long listsCount;

    @SerializedName("awards")
    private List<Award> awards;

    @SerializedName("certifiers")
    private List<Certifier> certifiers;

    @SerializedName("liked")
    private Boolean liked;

    /**
     * Gson builds this class through this constructor, so when the JSON has no "category_path" the
     * list stays empty rather than null.
     */
    public RegularProduct() {
        categoryPath = new ArrayList<>();
    }

    /**
     * Creates and keeps an empty list on first read when none was set, so repeated calls return
     * the same list and additions stick.
     */
    public List<IngredientEntry> getIngredients() {
        if (ingredients == null) {
            ingredients = new ArrayList<>();
        }

        return ingredients;
    }

    public void setIngredients(List<IngredientEntry> ingredients) {
        this.ingredients = ingredients;
    }

    public List<Certifier> getCertifiers() {
        if (certifiers == null) {
            certifiers = new ArrayList<>();
        }

        return certifiers;
    }

    public void setCertifiers(List<Certifier> certifiers) {
        this.certifiers = certifiers;
    }

    public List<Award> getAwards() {
        if (awards == null) {
            awards = new ArrayList<>();
        }

        return awards;
    }

    public void setAwards(List<Award> awards) {
        this.awards = awards;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Boolean getDelta() {
        return delta;
    }

    public void setDelta(Boolean delta) {
        this.delta = delta;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(Integer likesCount) {
        this.likesCount = likesCount;
    }

    public Long getListProductsCount() {
        return listProductsCount;
    }

    public void setListProductsCount(Long listProductsCount) {
        this.listProductsCount = listProductsCount;
    }

    /**
     * Overrides Product and returns this class's own field, filled from the "name" key.
     */
    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOurTake() {
        return ourTake;
    }

    public void setOurTake(String ourTake) {
        this.ourTake = ourTake;
    }

    public Long getProductBulkUploadId() {
        return productBulkUploadId;
    }

    public void setProductBulkUploadId(Long productBulkUploadId) {
        this.productBulkUploadId = productBulkUploadId;
    }

    public Long getRatingCache() {
        return ratingCache;
    }

    public void setRatingCache(Long ratingCache) {
        this.ratingCache = ratingCache;
    }

    public Long getUpcsCount() {
        return upcsCount;
    }

    public void setUpcsCount(Long upcsCount) {
        this.upcsCount = upcsCount;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public Boolean isSponsored() {
        return sponsored;
    }

    public void setSponsored(Boolean sponsored) {
        this.sponsored = sponsored;
    }

    /**
     * Unlike the other list getters, this has no null check, so a null set through
     * setCategoryPath() or given explicitly in the JSON comes back as null.
     */
    public List<String> getCategoryPath() {
        return categoryPath;
    }

    public void setCategoryPath(List<String> categoryPath) {
        this.categoryPath = categoryPath;
    }

    public Integer getHazard() {
        return hazard;
    }

    public void setHazard(Integer hazard) {
        this.hazard = hazard;
    }

    public Long getListsCount() {
        return listsCount;
    }

    public void setListsCount(Long listsCount) {
        this.listsCount = listsCount;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Null when the "liked" key was absent, as opposed to false.
     */
    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    /**
     * Replaces a null field with an empty list and stores it, so the result is never null and
     * stays shared across calls.
     */
    public List<Long> getRecommendationIds() {
        if (recommendationIds == null) {
            recommendationIds = new ArrayList<>();
        }

        return recommendationIds;
    }

    /**
     * Stores the argument as given; a null here is turned into an empty list on the next
     * getRecommendationIds().
     */
    public void setRecommendationIds(List<Long> recommendationIds) {
        this.recommendationIds = recommendationIds;
    }
}
