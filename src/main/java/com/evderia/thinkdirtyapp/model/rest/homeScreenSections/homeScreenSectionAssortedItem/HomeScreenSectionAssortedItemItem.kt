/*
 * Gson model for one entry of an assorted home-screen section: an id plus a product and an in-kind
 * product, each nullable.
 */
package com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.products.InKindProduct
import com.evderia.thinkdirtyapp.model.rest.products.Product

data class HomeScreenSectionAssortedItemItem (

    @SerializedName("id") val id: Long,
    @SerializedName("product") val product: Product?,
    @SerializedName("in_kind_product") val inKindProduct: InKindProduct?
)
