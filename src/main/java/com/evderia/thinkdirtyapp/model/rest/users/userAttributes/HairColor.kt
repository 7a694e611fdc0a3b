package com.evderia.thinkdirtyapp.model.rest.users.userAttributes

import com.google.gson.annotations.SerializedName

/**
 * A hair colour the user can pick: a natural colour or, when isDyeColor, a dye colour.
 */
data class HairColor (
    @SerializedName("id")
    var id: Long = -1,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("hex_code")
    var hexCode: String = "",

    @SerializedName("dye_color")
    var isDyeColor: Boolean = false
)
