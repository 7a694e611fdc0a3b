/*
 * Gson model for an assorted home section. Flat fields describe the section's ad, discount and
 * promotion copy, landingPageImages holds the extra pictures, and items holds entries as
 * HomeScreenSectionAssortedItemItem objects. totalEntries and perPage describe paging across
 * requests. Everything is read through getters and setters that hold no logic. Lists and wrappers
 * stay null when their key is absent, while the two boolean flags read false.
 */
package com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem;

import com.evderia.thinkdirtyapp.model.rest.brand.Brand;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.LandingPageImage;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A home section of assorted products and in-kind products, with its ad, discount and landing
 * page pictures; items holds one page of its products.
 */
public class HomeScreenSectionAssortedItem {

    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    /**
     * adUrl and adUrlForDisplay come from distinct keys; neither is derived from the other here.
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
     * discountCode and discountPercentage are independent keys, so a code may arrive without a
     * percentage and the reverse.
     */
    @SerializedName("discount_code")
    private String discountCode;

    @SerializedName("discount_percentage")
    private Integer discountPercentage;

    @SerializedName("call_to_action_text")
    private String callToActionText;

    @SerializedName("expiration_date")
    private String expirationDate;

    @SerializedName("sponsored")
    private boolean sponsored;

    /**
     * If a page count is needed, it is the ceiling of totalEntries divided by perPage: 45 entries
     * at 20 per page gives 3. Both are boxed and may be null, so check them before dividing.
     */
    @SerializedName("total_entries")
    private Integer totalEntries;

    @SerializedName("per_page")
    private Integer perPage;

    /**
     * Null rather than empty when the key is absent; Gson does not substitute an empty list.
     */
    @SerializedName("landing_page_images")
    private List<LandingPageImage> landingPageImages;

    /**
     * Primitive, so a response without lock_for_free_users reads as unlocked (false).
     */
    @SerializedName("lock_for_free_users")
    private boolean lockForFreeUsers;

    /**
     * transitionCopy and transitionImageUrl are separate keys; nothing here requires them to
     * arrive together.
     */
    @SerializedName("transition_copy")
    private String transitionCopy;

    @SerializedName("transition_image_url")
    private String transitionImageUrl;

    @SerializedName("brand")
    private Brand brand;

    /**
     * Gson reads the element type from the field's generic signature to build
     * HomeScreenSectionAssortedItemItem objects.
     */
    @SerializedName("items")
    private List<HomeScreenSectionAssortedItemItem> items;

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

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public List<LandingPageImage> getLandingPageImages() {
        return landingPageImages;
    }

    public void setLandingPageImages(List<LandingPageImage> landingPageImages) {
        this.landingPageImages = landingPageImages;
    }

    /**
     * The getter uses get rather than is, so Kotlin callers see it as the property
     * lockForFreeUsers.
     */
    public boolean getLockForFreeUsers() {
        return lockForFreeUsers;
    }

    public void setLockForFreeUsers(boolean lockForFreeUsers) {
        this.lockForFreeUsers = lockForFreeUsers;
    }

    public String getTransitionCopy() {
        return transitionCopy;
    }

    public void setTransitionCopy(String transitionCopy) {
        this.transitionCopy = transitionCopy;
    }

    public String getTransitionImageUrl() {
        return transitionImageUrl;
    }

    public void setTransitionImageUrl(String transitionImageUrl) {
        this.transitionImageUrl = transitionImageUrl;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public List<HomeScreenSectionAssortedItemItem> getItems() {
        return items;
    }

    /**
     * Replaces the reference; the list passed in is kept, not copied.
     */
    public void setItems(List<HomeScreenSectionAssortedItemItem> items) {
        this.items = items;
    }
}
