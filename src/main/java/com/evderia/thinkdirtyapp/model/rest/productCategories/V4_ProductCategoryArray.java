/*
 * Holds the V4_Category_Item entries under the JSON key "categories"; the list is null until set
 * or filled from JSON.
 */
package com.evderia.thinkdirtyapp.model.rest.productCategories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V4_ProductCategoryArray {

    @SerializedName("categories")
    private List<V4_Category_Item> categories = null;

    public List<V4_Category_Item> getCategories() {
        return categories;
    }

    public void setCategories(List<V4_Category_Item> categories) {
        this.categories = categories;
    }
}
