package com.evderia.thinkdirtyapp.model.rest.premium;

import com.android.billingclient.api.ProductDetails;
import com.google.gson.annotations.SerializedName;

/**
 * A store product (subscription) that unlocks a premium feature. The price is not part of the
 * JSON: the billing client's pricing phase is set on it once the store has answered.
 */
public class PremiumFeatureProduct {

    @SerializedName("product_id")
    private String productId;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * Primitive, so a product without most_popular reads as false.
     */
    @SerializedName("most_popular")
    private boolean mostPopular;

    /**
     * transient: Gson neither fills nor writes it, so the store price never comes from or goes to
     * the server.
     */
    private transient ProductDetails.PricingPhase pricingPhase;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isMostPopular() {
        return mostPopular;
    }

    public void setMostPopular(boolean mostPopular) {
        this.mostPopular = mostPopular;
    }

    /**
     * Null until setPricingPhase runs, so callers must handle a product with no price yet.
     */
    public ProductDetails.PricingPhase getPricingPhase() {
        return pricingPhase;
    }

    public void setPricingPhase(ProductDetails.PricingPhase pricingPhase) {
        this.pricingPhase = pricingPhase;
    }
}
