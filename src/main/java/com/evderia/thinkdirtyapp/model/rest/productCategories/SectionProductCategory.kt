/*
 * Holds one product category that Gson parses from JSON; logoUrl may be null, and lockForFreeUsers
 * carries the lock_for_free_users flag.
 */
package com.evderia.thinkdirtyapp.model.rest.productCategories

import com.google.gson.annotations.SerializedName

data class SectionProductCategory(
    @SerializedName("id")
    var id: Long,
    @SerializedName("name")
    var name: String,
    @SerializedName("logo_url")
    var logoUrl: String?,
    @SerializedName("lock_for_free_users")
    var lockForFreeUsers: Boolean
)
