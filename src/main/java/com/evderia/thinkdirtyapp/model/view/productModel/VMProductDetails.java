/*
 * Holds the display state of a product detail screen and builds it from a V4_Product through two
 * static map overloads. The two-argument map copies the catalog fields and sets the liked,
 * bookmarked and reviewed flags by matching the product id against id lists held in UserPrefs. It
 * also builds the call-to-action label and computes the recommended percentage through
 * ProductReviewsUtil. The one-argument map fills only brand, title, volume, units, description and
 * upvotes, so every flag and count it skips stays null. Neither map touches the Shopify expansion
 * flag; only its setter changes it.
 */
package com.evderia.thinkdirtyapp.model.view.productModel;

import com.evderia.thinkdirtyapp.model.rest.productReviews.RecommendedDistribution;
import com.evderia.thinkdirtyapp.model.rest.products.ShopifyProduct;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.ProductReviewsUtil;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

public class VMProductDetails {
    /**
     * Assigned by the two-argument map only when the product carries a Shopify product; otherwise
     * it stays null.
     */
    private ShopifyProduct shopifyProduct;

    /**
     * Boxed flags such as this one stay null until a map overload or setter assigns them. The
     * one-argument map never assigns them, so code that unboxes them must handle null.
     */
    private Boolean hasLikedProduct;

    private Boolean hasBookmarkedProduct;

    private Boolean isSponsored;

    private String brand;

    private Integer recommendedPercentage;

    private String name;

    private Float volume;

    private Float averageUserRating;

    private String volumeUnits;

    /**
     * inKindTitle1 and inKindTitle2 are filled by neither map overload, so they stay null unless a
     * caller uses their setters.
     */
    private String inKindTitle1;

    private String inKindTitle2;

    /**
     * Filled from the product's votes count, and only by the one-argument map.
     */
    private Integer upvoteCount;

    private String productDescription;

    private Integer likesCount;

    /**
     * Taken from the product's lists count, which matches the bookmark flag being checked against
     * the user's listed product ids.
     */
    private Integer bookmarksCount;

    private Integer reviewsCount;

    private String callToActionButtonText;

    private Boolean hasReviewedProduct;

    private Boolean preScreened;

    private RecommendedDistribution recommendedDistribution;

    /**
     * UI expansion state for the Shopify section; it starts false and changes only through
     * setShopifyExpanded.
     */
    private boolean isShopifyExpanded;

    public VMProductDetails(){
        isShopifyExpanded = false;
    }

    public String getBrand() {

        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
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

    public Float getAverageUserRating() {
        return averageUserRating;
    }

    public void setAverageUserRating(Float averageUserRating) {
        this.averageUserRating = averageUserRating;
    }

    public Integer getRecommendedPercentage() {
        return recommendedPercentage;
    }

    public void setRecommendedPercentage(Integer recommendedPercentage) {
        this.recommendedPercentage = recommendedPercentage;
    }

    public String getInKindTitle1() {
        return inKindTitle1;
    }

    public void setInKindTitle1(String inKindTitle1) {
        this.inKindTitle1 = inKindTitle1;
    }

    public String getInKindTitle2() {
        return inKindTitle2;
    }

    public void setInKindTitle2(String inKindTitle2) {
        this.inKindTitle2 = inKindTitle2;
    }

    public Integer getUpvoteCount() {
        return upvoteCount;
    }

    public void setUpvoteCount(Integer upvoteCount) {
        this.upvoteCount = upvoteCount;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public ShopifyProduct getShopifyProduct() {
        return shopifyProduct;
    }

    public void setShopifyProduct(ShopifyProduct shopifyProduct) {
        this.shopifyProduct = shopifyProduct;
    }

    public boolean isShopifyExpanded() {
        return isShopifyExpanded;
    }

    public void setShopifyExpanded(boolean shopifyExpanded) {
        isShopifyExpanded = shopifyExpanded;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(Integer likesCount) {
        this.likesCount = likesCount;
    }

    public Integer getBookmarksCount() {
        return bookmarksCount;
    }

    public void setBookmarksCount(Integer bookmarksCount) {
        this.bookmarksCount = bookmarksCount;
    }

    public Integer getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(Integer reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public String getCallToActionButtonText() {
        return callToActionButtonText;
    }

    public void setCallToActionButtonText(String callToActionButtonText) {
        this.callToActionButtonText = callToActionButtonText;
    }

    public Boolean getHasLikedProduct() {
        return hasLikedProduct;
    }

    public void setHasLikedProduct(Boolean hasLikedProduct) {
        this.hasLikedProduct = hasLikedProduct;
    }

    public Boolean getHasBookmarkedProduct() {
        return hasBookmarkedProduct;
    }

    public void setHasBookmarkedProduct(Boolean hasBookmarkedProduct) {
        this.hasBookmarkedProduct = hasBookmarkedProduct;
    }

    public Boolean getHasReviewedProduct() {
        return hasReviewedProduct;
    }

    public void setHasReviewedProduct(Boolean hasReviewedProduct) {
        this.hasReviewedProduct = hasReviewedProduct;
    }

    public Boolean getSponsored() {
        return isSponsored;
    }

    public void setSponsored(Boolean sponsored) {
        isSponsored = sponsored;
    }

    public Boolean getPreScreened() {
        return preScreened;
    }

    public void setPreScreened(Boolean preScreened) {
        this.preScreened = preScreened;
    }

    public RecommendedDistribution getRecommendedDistribution() {
        return recommendedDistribution;
    }

    public void setRecommendedDistribution(RecommendedDistribution recommendedDistribution) {
        this.recommendedDistribution = recommendedDistribution;
    }

    /**
     * Builds the full detail model for one user. Each membership check parses the stored ids with
     * Long.parseLong, so a non-numeric entry throws NumberFormatException, and the loop stops at
     * the first match. Example: liked ids ["12", "40"] and product id 40 set hasLikedProduct to
     * true on the second comparison.
     */
    public static VMProductDetails map(V4_Product product, UserPrefs userPrefs) {
        VMProductDetails p = new VMProductDetails();
        p.setBrand(product.getBrand());
        p.setName(product.getName());
        p.setVolume(product.getVolume());
        p.setVolumeUnits(product.getVolumeUnits());
        p.setAverageUserRating(product.getAverageReviewRating());
        p.setProductDescription(product.getDescription());
        p.setLikesCount(product.getLikesCount());
        p.setBookmarksCount(product.getListsCount());
        p.setReviewsCount(product.getReviewsCount());
        p.setSponsored(product.getSponsored());
        p.setPreScreened(product.getPreScreened());
        p.setRecommendedDistribution(product.getRecommendedDistribution());
        // Defaults to false, so the flag is never null when the id list is null or empty.
        p.setHasLikedProduct(false);
        if (userPrefs.getLikedProductIds() != null && userPrefs.getLikedProductIds().size() > 0) {
            for (String productId : userPrefs.getLikedProductIds()) {
                if (Long.parseLong(productId) == product.getId()) {
                    p.setHasLikedProduct(true);
                    break;
                }
            }
        }
        // Bookmarked here means the product id appears in the user's listed product ids.
        p.setHasBookmarkedProduct(false);
        if (userPrefs.getListedProductIds() != null && userPrefs.getListedProductIds().size() > 0) {
            for (String productId : userPrefs.getListedProductIds()) {
                if (Long.parseLong(productId) == product.getId()) {
                    p.setHasBookmarkedProduct(true);
                    break;
                }
            }
        }
        // Reviewed status follows the same parse-and-compare scan over the reviewed product ids.
        p.setHasReviewedProduct(false);
        if (userPrefs.getReviewedProductIds() != null && userPrefs.getReviewedProductIds().size() > 0) {
            for (String productId : userPrefs.getReviewedProductIds()) {
                if (Long.parseLong(productId) == product.getId()) {
                    p.setHasReviewedProduct(true);
                    break;
                }
            }
        }

        // A non-empty call-to-action text gets " NOW" appended, so "BUY" becomes "BUY NOW"; null
        // or empty text falls back to "SHOP NOW".
        if (!StringUtil.isNullOrEmpty(product.getCallToActionText()))
            p.setCallToActionButtonText(product.getCallToActionText() + " NOW");
        else
            p.setCallToActionButtonText("SHOP NOW");

        if (product.getShopifyProduct() != null)
            p.setShopifyProduct(product.getShopifyProduct());

        // The recommended distribution is dereferenced without a null check, so this overload
        // needs the product to carry one. The percentage comes from its recommended and
        // not-recommended counts.
        p.setRecommendedPercentage(ProductReviewsUtil.RecommendationPercentage(product.getRecommendedDistribution().getRecommended_count(), product.getRecommendedDistribution().getNot_recommended_count()));

        return p;
    }

    /**
     * Lighter mapping that takes the name from getTitle1 rather than getName and fills upvotes
     * instead of likes, bookmarks and reviews. No user state is consulted, so every Boolean flag
     * stays null.
     */
    public static VMProductDetails map(V4_Product product) {
        VMProductDetails p = new VMProductDetails();
        p.setBrand(product.getBrand());
        p.setName(product.getTitle1());
        p.setVolume(product.getVolume());
        // Units gain a leading space here, so "ml" becomes " ml", while the other overload stores
        // them unchanged. Null units become the string " null" through string concatenation.
        p.setVolumeUnits(" " + product.getVolumeUnits());
        p.setProductDescription(product.getDescription());
        p.setUpvoteCount(product.getVotesCount());
        return p;
    }

}
