/*
 * Plain mutable holder for the identity, display and count values of one item, filled by callers
 * through setters and read through getters. It has no constructor logic or annotations, and every
 * field is a boxed type that stays null until set, so callers must check before unboxing.
 */
package com.evderia.thinkdirtyapp.model.view;

public class VMLikes {
    private Long id;
    private String imgUrl;
    private String name;
    /**
     * A Boolean wrapper has three states: true, false, or null when never set.
     */
    private Boolean brandSponsored;
    /**
     * Integer rather than int, so an unset hazard is null; comparing or unboxing it needs a null
     * check first.
     */
    private Integer hazard;
    private Integer likesCount;
    private Integer listsCount;
    private String brand;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getBrandSponsored() {
        return brandSponsored;
    }

    public void setBrandSponsored(Boolean brandSponsored) {
        this.brandSponsored = brandSponsored;
    }

    public Integer getHazard() {
        return hazard;
    }

    public void setHazard(Integer hazard) {
        this.hazard = hazard;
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

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
