package com.evderia.thinkdirtyapp.model.rest.users.userAttributes

import com.google.gson.annotations.SerializedName

/**
 * An eye colour the user can pick, shown as a swatch of its colour.
 */
data class EyeColor (
    @SerializedName("id")
    var id: Long = -1,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("hex_code")
    var hexCode: String = ""
)
