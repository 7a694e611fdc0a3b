/*
 * Gson model pairing a shelf title, read from "shelf_title", with its list of beauty box items.
 * The items list is created lazily on first read.
 */
package com.evderia.thinkdirtyapp.model.rest.beautyboxes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BeautyBoxes
{
    @SerializedName("shelf_title")
    private String shelfTitle;
    private List<BeautyBoxesItem> items;

    public String getShelfTitle()
    {
        return shelfTitle;
    }

    public void setShelfTitle(String shelfTitle)
    {
        this.shelfTitle = shelfTitle;
    }

    /**
     * Never returns null: a missing list is replaced by an empty one that is kept in the field, so
     * later adds to it persist.
     */
    public List<BeautyBoxesItem> getItems()
    {
        if (items == null)
            items = new ArrayList<>();
        return items;
    }

    public void setItems(List<BeautyBoxesItem> items)
    {
        this.items = items;
    }
}
