package com.evderia.thinkdirtyapp.model.rest.badge

import com.google.gson.annotations.SerializedName

/**
 * A badge earned by the action just taken (a product view, scan or submission). The image comes
 * either as an object (image.url) or as a plain image_url.
 */
class NewBadge {
    /**
     * Stays -1 when the key is absent.
     */
    @SerializedName("id")
    var id: Long = -1

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * Either this or imageUrl may be the one filled, so check both before treating the badge as
     * having no picture.
     */
    @SerializedName("image")
    var image: Image? = null

    @SerializedName("image_url")
    var imageUrl: String? = null
}
