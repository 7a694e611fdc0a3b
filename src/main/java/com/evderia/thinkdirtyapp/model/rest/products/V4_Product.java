/*
 * Holds one product as the REST API delivers it. Each field is bound to its JSON key through
 * @SerializedName so Gson can fill it by reflection, and fromCursor rebuilds the same object from
 * a local database row. In that path, plain columns are read through the Db helpers. Nested
 * objects and lists, which the row keeps as JSON text, are decoded again with one Gson instance
 * and TypeTokens. All fields are boxed types, so a missing key or value can stay null instead of
 * turning into zero or false. The ingredients field is untyped because its content depends on
 * productType: a list of V4_Product_Ingredient, or a plain string for in-kind products.
 */
package com.evderia.thinkdirtyapp.model.rest.products;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.evderia.thinkdirtyapp.model.rest.lists.ListProductExpiry;
import com.evderia.thinkdirtyapp.model.rest.productReviews.RecommendedDistribution;
import com.evderia.thinkdirtyapp.util.Db;
import com.evderia.thinkdirtyapp.util.StringUtil;

import java.util.List;

public class V4_Product {

    /**
     * Known values of productType. fromCursor compares the column against IN_KIND_PRODUCT to
     * decide whether the ingredients column holds a JSON list or raw text, and anyone reading
     * getIngredients can use the same test to know which form to expect.
     */
    public static final String PRODUCT = "product";
    public static final String IN_KIND_PRODUCT = "in_kind_product";
    public static final String NO_ING_PRODUCT = "no_ingredient_product";

    /**
     * Filled from list_product_id both in JSON and in the local row; it is kept apart from id,
     * which fromCursor takes from the row key _id.
     */
    @SerializedName("list_product_id")
    private Long listProductId;
    @SerializedName("id")
    private Long id;
    @SerializedName("brand_name")
    private String brandName;
    @SerializedName("average_review_rating")
    private Float averageReviewRating;
    @SerializedName("description")
    private String description;
    @SerializedName("hazard")
    private Integer hazard;
    @SerializedName("internal_notes")
    private String internalNotes;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("likes_count")
    private Integer likesCount;
    @SerializedName("lists_count")
    private Integer listsCount;
    @SerializedName("name")
    private String name;
    @SerializedName("our_take")
    private String ourTake;
    @SerializedName("reviews_count")
    private Integer reviewsCount;
    @SerializedName("volume")
    private Float volume;
    @SerializedName("volume_units")
    private String volumeUnits;
    @SerializedName("brand")
    private String brand;
    @SerializedName("product_type")
    private String productType;
    @SerializedName("sponsored")
    private Boolean sponsored;
    @SerializedName("pre_screened")
    private Boolean preScreened;
    @SerializedName("show_amazon_affiliate")
    private Boolean showAmazonAffiliate;
    @SerializedName("show_amazon_ca_affiliate")
    private Boolean showAmazonCaAffiliate;
    @SerializedName("show_amazon_gb_affiliate")
    private Boolean showAmazonGbAffiliate;
    /**
     * The collection fields start as null, and Gson leaves them null when the key is missing, so
     * callers must null-check before iterating rather than expect an empty list.
     */
    @SerializedName("active_affiliate_links")
    private List<ActiveAffiliateLink> activeAffiliateLinks = null;
    @SerializedName("recommendations_count")
    private Integer recommendationsCount;
    @SerializedName("recommended_distribution")
    private RecommendedDistribution recommendedDistribution;
    @SerializedName("alcohol_based")
    private Boolean alcoholBased;
    @SerializedName("alcohol_percentage")
    private Float alcoholPercentage;
    @SerializedName("drug_identification_number")
    private String drugIdentificationNumber;
    @SerializedName("product_form")
    private V4_Product_ProductForm productForm;
    @SerializedName("shopify_product")
    private ShopifyProduct shopifyProduct;
    /**
     * Declared as Object because two shapes share it: fromCursor stores a
     * List<V4_Product_Ingredient> for most products and a String for in-kind ones. When Gson fills
     * it straight from JSON, the declared Object type makes Gson build its generic forms, such as
     * an ArrayList of maps for an array or a String for a string, not V4_Product_Ingredient
     * instances.
     */
    @SerializedName("ingredients")
    private Object ingredients;
    @SerializedName("categories")
    private List<Category> categories = null;
    @SerializedName("certifiers")
    private List<Certifier> certifiers = null;
    @SerializedName("awards")
    private List<Award> awards = null;
    @SerializedName("call_to_action_text")
    private String callToActionText = null;
    @SerializedName("weight")
    private Float weight = null;
    @SerializedName("title_1")
    private String title1;
    @SerializedName("title_2")
    private String title2;
    @SerializedName("button_copy")
    private String buttonCopy;
    @SerializedName("votes_count")
    private Integer votesCount;
    @SerializedName("list_product_expiry")
    private ListProductExpiry listProductExpiry;

    public Long getListProductId() {
        return listProductId;
    }

    public void setListProductId(Long listProductId) {
        this.listProductId = listProductId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public void setInternalNotes(String internalNotes) {
        this.internalNotes = internalNotes;
    }

    public Integer getVotesCount() {
        return votesCount;
    }

    public void setVotesCount(Integer votesCount) {
        this.votesCount = votesCount;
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

    /**
     * Each of the three affiliate flags is its own Boolean key and column, so a null, meaning
     * absent, stays distinguishable from false.
     */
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

    public Boolean getPreScreened() {
        return preScreened;
    }

    public void setPreScreened(Boolean preScreened) {
        this.preScreened = preScreened;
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

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list change
     * this product; the other list getters behave the same way.
     */
    public List<ActiveAffiliateLink> getActiveAffiliateLinks() {
        return activeAffiliateLinks;
    }

    public void setActiveAffiliateLinks(List<ActiveAffiliateLink> activeAffiliateLinks) {
        this.activeAffiliateLinks = activeAffiliateLinks;
    }

    public Integer getRecommendationsCount() {
        return recommendationsCount;
    }

    public void setRecommendationsCount(Integer recommendationsCount) {
        this.recommendationsCount = recommendationsCount;
    }

    public Boolean getAlcoholBased() {
        return alcoholBased;
    }

    public void setAlcoholBased(Boolean alcoholBased) {
        this.alcoholBased = alcoholBased;
    }

    public Float getAlcoholPercentage() {
        return alcoholPercentage;
    }

    public void setAlcoholPercentage(Float alcoholPercentage) {
        this.alcoholPercentage = alcoholPercentage;
    }

    public String getDrugIdentificationNumber() {
        return drugIdentificationNumber;
    }

    public void setDrugIdentificationNumber(String drugIdentificationNumber) {
        this.drugIdentificationNumber = drugIdentificationNumber;
    }

    public V4_Product_ProductForm getProductForm() {
        return productForm;
    }

    public void setProductForm(V4_Product_ProductForm productForm) {
        this.productForm = productForm;
    }

    public ShopifyProduct getShopifyProduct() {
        return shopifyProduct;
    }

    public void setShopifyProduct(ShopifyProduct shopifyProduct) {
        this.shopifyProduct = shopifyProduct;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<Certifier> getCertifiers() {
        return certifiers;
    }

    public void setCertifiers(List<Certifier> certifiers) {
        this.certifiers = certifiers;
    }

    public List<Award> getAwards() {
        return awards;
    }

    public void setAwards(List<Award> awards) {
        this.awards = awards;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    /**
     * Returns whichever shape was stored, or null; check it with instanceof against List or String
     * before casting, since a wrong cast fails only at runtime with ClassCastException.
     */
    public Object getIngredients() {
        return ingredients;
    }

    public void setIngredients(Object ingredients) {
        this.ingredients = ingredients;
    }

    public ListProductExpiry getListProductExpiry() {
        return listProductExpiry;
    }

    public void setListProductExpiry(ListProductExpiry listProductExpiry) {
        this.listProductExpiry = listProductExpiry;
    }

    /**
     * Builds a new product from the row the cursor currently points at, so the caller must have
     * moved the cursor onto a row first. Column names match the JSON keys except for the id. Every
     * value is read before any setter runs, so if a read or decode throws, no half-filled product
     * is returned.
     */
    public static V4_Product fromCursor(Cursor cursor) {
        V4_Product product = new V4_Product();
        // The row key _id, not a column named id, supplies the product id, so whatever the table
        // keeps in _id is what getId returns.
        Long id = Db.getLong(cursor, "_id");
        Integer likes_count = Db.getInt(cursor, "likes_count");
        Integer lists_count = Db.getInt(cursor, "lists_count");
        String image_url = Db.getString(cursor, "image_url");
        String name = Db.getString(cursor, "name");
        Float volume = Db.getFloat(cursor, "volume");
        String volume_units = Db.getString(cursor, "volume_units");
        Integer hazard = Db.getInt(cursor, "hazard");
        Boolean show_amazon_affiliate = Db.getBool(cursor, "show_amazon_affiliate");
        Boolean show_amazon_ca_affiliate = Db.getBool(cursor, "show_amazon_ca_affiliate");
        Boolean show_amazon_gb_affiliate = Db.getBool(cursor, "show_amazon_gb_affiliate");
        Integer reviews_count = Db.getInt(cursor, "reviews_count");
        Float average_review_rating = Db.getFloat(cursor, "average_review_rating");
        String description = Db.getString(cursor, "description");
        String our_take = Db.getString(cursor, "our_take");
        Boolean sponsored = Db.getBool(cursor, "sponsored");
        Boolean pre_screened = Db.getBool(cursor, "pre_screened");
        String brand = Db.getString(cursor, "brand");
        String product_type = Db.getString(cursor, "product_type");
        Integer recommendations_count = Db.getInt(cursor, "recommendations_count");
        Boolean alcohol_based = Db.getBool(cursor, "alcohol_based");
        Float alcohol_percentage = Db.getFloat(cursor, "alcohol_percentage");
        String drug_identification_number = Db.getString(cursor, "drug_identification_number");
        String call_to_action_text = Db.getString(cursor, "call_to_action_text");
        Float weight = Db.getFloat(cursor, "weight");
        Long listProductId = Db.getLong(cursor, "list_product_id");
        String title1 = Db.getString(cursor, "title_1");
        String title2 = Db.getString(cursor, "title_2");
        String buttonCopy = Db.getString(cursor, "button_copy");
        String internalNotes = Db.getString(cursor, "internal_notes");
        Integer votesCount = Db.getInt(cursor, "votes_count");
        // One Gson instance serves every nested decode below instead of building a new one for
        // each column.
        Gson gson = new GsonBuilder().create();
        // Gson returns null for null or empty JSON text, so a product saved without this nested
        // object comes back with a null field. Malformed text throws JsonSyntaxException out of
        // fromCursor.
        ShopifyProduct shopifyProduct = gson.fromJson(Db.getString(cursor, "shopify_product"), new TypeToken<ShopifyProduct>() {
        }.getType());
        RecommendedDistribution recommendedDistribution = gson.fromJson(Db.getString(cursor, "recommended_distribution"), new TypeToken<RecommendedDistribution>() {
        }.getType());
        // The anonymous TypeToken subclass keeps the element type at runtime. With a plain
        // List.class, Gson would fill the list with maps, and reading an element as
        // ActiveAffiliateLink would throw ClassCastException.
        List<ActiveAffiliateLink> activeAffiliateLinks = gson.fromJson(Db.getString(cursor, "active_affiliate_links"), new TypeToken<List<ActiveAffiliateLink>>() { }.getType());
        List<Category> categories = gson.fromJson(Db.getString(cursor, "categories"), new TypeToken<List<Category>>() { }.getType());
        List<Certifier> certifiers = gson.fromJson(Db.getString(cursor, "certifiers"), new TypeToken<List<Certifier>>() { }.getType());
        List<Award> awards = gson.fromJson(Db.getString(cursor, "awards"), new TypeToken<List<Award>>() { }.getType());
        ListProductExpiry listProductExpiry = gson.fromJson(Db.getString(cursor, "list_product_expiry"), new TypeToken<ListProductExpiry>() { }.getType());

        // In-kind products keep their ingredients as raw text rather than a JSON list.
        if (!V4_Product.IN_KIND_PRODUCT.equals(product_type)) {
            // Example: a row whose ingredients column holds a JSON array of two objects yields a
            // List of two V4_Product_Ingredient. Null or empty text yields null, which leaves
            // ingredients unset.
            product.setIngredients(gson.fromJson(Db.getString(cursor, "ingredients"), new TypeToken<List<V4_Product_Ingredient>>(){}.getType()));
        } else {
            String ingredients = Db.getString(cursor, "ingredients");
            // Null or empty text is skipped, so the field stays null instead of holding an empty
            // string, matching the null the list branch gives for a missing column.
            if (!StringUtil.isNullOrEmpty(ingredients)) {
                product.setIngredients(ingredients);
            }
        }

        // Setters only assign, so their order has no effect; any column read above must also be
        // passed to a setter here, or its value never reaches the product.
        product.setId(id);
        product.setLikesCount(likes_count);
        product.setListsCount(lists_count);
        product.setImageUrl(image_url);
        product.setName(name);
        product.setVolume(volume);
        product.setVolumeUnits(volume_units);
        product.setHazard(hazard);
        product.setShowAmazonAffiliate(show_amazon_affiliate);
        product.setShowAmazonCaAffiliate(show_amazon_ca_affiliate);
        product.setShowAmazonGbAffiliate(show_amazon_gb_affiliate);
        product.setReviewsCount(reviews_count);
        product.setAverageReviewRating(average_review_rating);
        product.setRecommendedDistribution(recommendedDistribution);
        product.setDescription(description);
        product.setOurTake(our_take);
        product.setSponsored(sponsored);
        product.setPreScreened(pre_screened);
        product.setBrand(brand);
        // productType is stored as read, so it can be tested again against IN_KIND_PRODUCT to know
        // which shape getIngredients returns.
        product.setProductType(product_type);
        product.setActiveAffiliateLinks(activeAffiliateLinks);
        product.setRecommendationsCount(recommendations_count);
        product.setAlcoholBased(alcohol_based);
        product.setAlcoholPercentage(alcohol_percentage);
        product.setDrugIdentificationNumber(drug_identification_number);

        product.setShopifyProduct(shopifyProduct);
        product.setCategories(categories);
        product.setCertifiers(certifiers);
        product.setAwards(awards);
        product.setCallToActionText(call_to_action_text);
        product.setWeight(weight);
        product.setTitle1(title1);
        product.setTitle2(title2);
        product.setButtonCopy(buttonCopy);
        product.setInternalNotes(internalNotes);
        product.setVotesCount(votesCount);
        product.setListProductId(listProductId);
        product.setListProductExpiry(listProductExpiry);
        return product;
    }
}
