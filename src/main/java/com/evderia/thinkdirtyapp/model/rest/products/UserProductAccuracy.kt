/*
 * Carries one user's accuracy vote on a product; accurate stays null when the key is absent.
 */
package com.evderia.thinkdirtyapp.model.rest.products

import com.google.gson.annotations.SerializedName

data class UserProductAccuracy(
        @SerializedName("accurate") val accurate: Boolean? = null
)
