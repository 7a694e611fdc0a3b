package com.evderia.thinkdirtyapp.model.rest.users.userAttributes

import com.google.gson.annotations.SerializedName

/**
 * A lifestyle the user can pick, shown with its logo.
 */
data class Lifestyle (
    @SerializedName("id")
    var id: Long = -1,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("logo_url")
    var logoUrl: String? = null
)
