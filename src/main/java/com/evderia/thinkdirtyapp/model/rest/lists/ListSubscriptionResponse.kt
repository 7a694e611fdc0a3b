package com.evderia.thinkdirtyapp.model.rest.lists

import com.google.gson.annotations.SerializedName

/**
 * The lists that already hold a given product.
 */
class ListSubscriptionResponse {
    /**
     * Starts empty, so a reply missing "lists" reads as no lists, not null.
     */
    @SerializedName("lists")
    var listsList: List<Lists> = arrayListOf()
}
