package com.evderia.thinkdirtyapp.model.rest.users.userAttributes

import com.google.gson.annotations.SerializedName

/**
 * A hair concern the user can pick.
 */
data class HairConcern (
    @SerializedName("id")
    var id: Long = -1,

    @SerializedName("name")
    var name: String = ""
)
