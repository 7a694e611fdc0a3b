/*
 * Holds the ids Gson reads from the "listed_product_ids" JSON array, empty by default.
 */
package com.evderia.thinkdirtyapp.model.rest.lists

import com.google.gson.annotations.SerializedName

class ListedProductIds {
    @SerializedName("listed_product_ids")
    var listedProductIds: ArrayList<Long> = arrayListOf()
}
