package com.evderia.thinkdirtyapp.model.rest.homeScreenSections;

import com.google.gson.annotations.SerializedName;

/**
 * An extra picture shown in the pager at the top of a home section's page.
 */
public class LandingPageImage {

    @SerializedName("id")
    private Long id;

    @SerializedName("image_url")
    private String imageUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
