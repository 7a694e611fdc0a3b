/*
 * Pairs a nullable image URL with a non-null Thumb, both mutable.
 */
package com.evderia.thinkdirtyapp.model.rest.badge

import com.google.gson.annotations.SerializedName

class Image(
    @field:SerializedName("url")
    var url: String?,
    @field:SerializedName("thumb")
    var thumb: Thumb
)
