/*
 * Holds one skin type option, filled by Gson from the JSON keys id, name and logo_url.
 */
package com.evderia.thinkdirtyapp.model.rest.users.userAttributes

import com.google.gson.annotations.SerializedName

data class SkinType (
    @SerializedName("id")
    var id: Long,

    @SerializedName("name")
    var name: String,

    @SerializedName("logo_url")
    var logoUrl: String
)
