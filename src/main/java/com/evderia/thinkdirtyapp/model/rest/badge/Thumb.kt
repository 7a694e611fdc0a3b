package com.evderia.thinkdirtyapp.model.rest.badge

import com.google.gson.annotations.SerializedName

/**
 * The small version of a badge image.
 */
class Thumb(
    @field:SerializedName("url")
    var url: String?
)
