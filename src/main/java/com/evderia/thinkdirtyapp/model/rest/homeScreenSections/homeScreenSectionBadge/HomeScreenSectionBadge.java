/*
 * Gson model for a badge home section. It carries the same header fields as the other section
 * models and holds its entries as SectionBrandItem objects, the same element type the brand
 * section uses. Paging counts, landing images and the item list come from the response; the
 * getters and setters only read and replace them.
 */
package com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBadge;

import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.LandingPageImage;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBrand.SectionBrandItem;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A home section of products that carry one badge; items holds one page of them.
 */
public class HomeScreenSectionBadge {

    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("headline")
    private String headline;

    @SerializedName("description")
    private String description;

    @SerializedName("thumbnail_image_url")
    private String thumbnailImageUrl;

    /**
     * Primitive boolean, so a missing sponsored key reads false.
     */
    @SerializedName("sponsored")
    private boolean sponsored;

    /**
     * Both counts are boxed and may be null; for example, totalEntries 12 with perPage 10 spans
     * two pages.
     */
    @SerializedName("total_entries")
    private Integer totalEntries;

    @SerializedName("per_page")
    private Integer perPage;

    @SerializedName("landing_page_images")
    private List<LandingPageImage> landingPageImages;

    /**
     * Typed as SectionBrandItem from the brand package, so badge and brand sections share one item
     * model.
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
     * Returns the stored list itself, or null when the key was absent.
     */
    public List<LandingPageImage> getLandingPageImages() {
        return landingPageImages;
    }

    public void setLandingPageImages(List<LandingPageImage> landingPageImages) {
        this.landingPageImages = landingPageImages;
    }

    public List<SectionBrandItem> getItems() {
        return items;
    }

    public void setItems(List<SectionBrandItem> items) {
        this.items = items;
    }
}
