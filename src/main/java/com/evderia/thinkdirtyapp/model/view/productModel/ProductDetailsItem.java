/*
 * Holds the values a product detail view shows and builds them from a V4_Product. The two-argument
 * map copies the product's fields and builds the call-to-action label. It also computes the
 * recommended percentage and sets the liked, bookmarked and reviewed flags by looking the product
 * id up in the id lists kept in UserPrefs. The one-argument map fills a smaller set, taking the
 * name from getTitle1 and the upvote count from getVotesCount. Fields are boxed, so anything an
 * overload skips reads back as null rather than zero or false.
 */
package com.evderia.thinkdirtyapp.model.view.productModel;

import com.evderia.thinkdirtyapp.model.rest.products.ShopifyProduct;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.ProductReviewsUtil;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

public class ProductDetailsItem {

    private String brand;
    private String name;
    private Float volume;
    private String volumeUnits;
    private Float averageUserRating;
    private Integer recommendedPercentage;
    private String callToActionButtonText;
    private String inKindTitle1;
    private String inKindTitle2;
    private Integer reviewsCount;
    private Integer likesCount;
    private Integer bookmarksCount;
    /**
     * Set only by the one-argument map. The full map leaves it null and fills likes, bookmarks and
     * reviews instead.
     */
    private Integer upvoteCount;
    private Boolean hasReviewedProduct;
    private Boolean hasBookmarkedProduct;
    private Boolean hasLikedProduct;
    private String productDescription;
    private ShopifyProduct shopifyProduct;
    /**
     * View state rather than product data. Neither map sets it, so it starts false and changes
     * only through setShopifyExpanded.
     */
    private boolean isShopifyExpanded = false;
    /**
     * Copied as-is from the product, so it may be null.
     */
    private Boolean isSponsored;
    private Boolean preScreened;


    //region getters and setters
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
    //endregion

    public static ProductDetailsItem map(V4_Product product, UserPrefs userPrefs){
        ProductDetailsItem ret = new ProductDetailsItem();
        ret.setBrand(product.getBrand());

        ret.setName(product.getName());
        ret.setVolume(product.getVolume());
        ret.setVolumeUnits(product.getVolumeUnits());
        ret.setAverageUserRating(product.getAverageReviewRating());
        ret.setProductDescription(product.getDescription());
        ret.setLikesCount(product.getLikesCount());
        // Bookmarks here are list entries: the count comes from getListsCount, and the flag below
        // comes from the listed-product ids.
        ret.setBookmarksCount(product.getListsCount());
        ret.setReviewsCount(product.getReviewsCount());
        ret.setSponsored(product.getSponsored());
        ret.setPreScreened(product.getPreScreened());

        //check user prefs if user has toggled product
        ret.setHasLikedProduct(false);
        // The flag starts false and turns true on the first match. Stored ids are strings parsed
        // as longs and compared by number, so "0042" matches id 42. An entry that is not a number
        // throws NumberFormatException and aborts the whole mapping.
        if(userPrefs.getLikedProductIds()!=null && userPrefs.getLikedProductIds().size()>0) {
            for (String productId : userPrefs.getLikedProductIds()) {
                if (Long.parseLong(productId) == product.getId()) {
                    ret.setHasLikedProduct(true);
                    break;
                }
            }
        }
        // Same lookup against the listed-product ids, which back the bookmark flag.
        ret.setHasBookmarkedProduct(false);
        if(userPrefs.getListedProductIds()!=null && userPrefs.getListedProductIds().size()>0) {
            for (String productId : userPrefs.getListedProductIds()) {
                if (Long.parseLong(productId) == product.getId()) {
                    ret.setHasBookmarkedProduct(true);
                    break;
                }
            }
        }
        // Same lookup against the reviewed-product ids.
        ret.setHasReviewedProduct(false);
        if(userPrefs.getReviewedProductIds()!=null && userPrefs.getReviewedProductIds().size()>0) {
            for (String productId : userPrefs.getReviewedProductIds()) {
                if (Long.parseLong(productId) == product.getId()) {
                    ret.setHasReviewedProduct(true);
                    break;
                }
            }
        }


        // The product's text gets " NOW" appended, so "Buy" becomes "Buy NOW". Null or empty text
        // falls back to "SHOP NOW".
        if(!StringUtil.isNullOrEmpty(product.getCallToActionText())) {
            ret.setCallToActionButtonText(product.getCallToActionText() + " NOW");
        } else {
            ret.setCallToActionButtonText("SHOP NOW");
        }

        // Left null when the product has none.
        if(product.getShopifyProduct()!=null ){
            ret.setShopifyProduct(product.getShopifyProduct());
        }


         // getRecommendedDistribution is dereferenced without a check, so this overload needs a
         // product that carries a distribution. ProductReviewsUtil derives the percentage from its
         // recommended and not-recommended counts.
         ret.setRecommendedPercentage(ProductReviewsUtil.RecommendationPercentage(product.getRecommendedDistribution().getRecommended_count(),product.getRecommendedDistribution().getNot_recommended_count()));

        return ret;
    }

    /**
     * Lighter mapping that needs no UserPrefs. The name comes from getTitle1 instead of getName,
     * and the unit gets a leading space so it can follow the number directly. For example, "ml"
     * becomes " ml", while a null unit becomes the text " null". The rating, the counts other than
     * upvotes, the per-user flags, the call-to-action label and the shop product all stay null.
     */
    public static ProductDetailsItem map (V4_Product product){
        ProductDetailsItem ret = new ProductDetailsItem();
        ret.setBrand(product.getBrand());
        ret.setName(product.getTitle1());
        ret.setVolume(product.getVolume());
        ret.setVolumeUnits(" "+product.getVolumeUnits());
        ret.setProductDescription(product.getDescription());
        ret.setUpvoteCount(product.getVotesCount());

        return ret;
    }

}
