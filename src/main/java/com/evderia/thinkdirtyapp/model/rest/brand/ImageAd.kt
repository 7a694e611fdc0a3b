/*
 * Maps an image ad's JSON keys image_url and url, both possibly null.
 */
package com.evderia.thinkdirtyapp.model.rest.brand

import com.google.gson.annotations.SerializedName

data class ImageAd(@field:SerializedName("image_url") val imageUrl: String?,
                   @field:SerializedName("url") val url: String?)
