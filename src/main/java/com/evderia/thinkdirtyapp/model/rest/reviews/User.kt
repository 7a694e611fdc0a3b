/*
 * Reviewer's username and picture URL, both null unless the JSON supplies them.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("pic_url")
    var picUrl: String? = null
)
