package com.evderia.thinkdirtyapp.model.rest.users.userAttributes

import com.google.gson.annotations.SerializedName

/**
 * A hair type the user can pick.
 */
data class HairType (
    @SerializedName("id")
    var id: Long = -1,

    @SerializedName("name")
    var name: String = ""
)
