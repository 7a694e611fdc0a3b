/*
 * Gson fills this from a JSON object's "brands" array of brand-name strings.
 */
package com.evderia.thinkdirtyapp.model.rest.product_submission

import com.google.gson.annotations.SerializedName

data class AllProductBrands(
        @SerializedName("brands") var brands: List<String>
)
