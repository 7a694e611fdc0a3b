package com.evderia.thinkdirtyapp.model.rest.users.userAttributes

import com.google.gson.annotations.SerializedName

/**
 * A skin concern the user can pick.
 */
data class SkinConcern (
    @SerializedName("id")
    var id: Long = -1,

    @SerializedName("name")
    var name: String = ""
)
