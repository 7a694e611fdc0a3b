/*
 * Holds the AllCategory items under the JSON key "categories"; the list stays null when that key
 * is missing.
 */
package com.evderia.thinkdirtyapp.model.rest.productCategories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllProductCategories {

    @SerializedName("categories")
    private List<AllCategory> categories = null;

    public List<AllCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<AllCategory> categories) {
        this.categories = categories;
    }
}
