package com.evderia.thinkdirtyapp.model.rest.products

import com.google.gson.annotations.SerializedName

/**
 * A shop that sells the product: the name the shop sheet lists and the page it opens.
 */
data class ActiveAffiliateLink(
        @SerializedName("name") val name: String = "",
        @SerializedName("url") val url: String = "")
