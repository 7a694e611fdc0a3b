/*
 * Carries one home theme's settings as read from JSON, with Gson mapping each snake_case key to a
 * property: an id, a name, a background colour string and twelve image strings, three of which are
 * nullable.
 */
package com.evderia.thinkdirtyapp.model.rest.home

import com.google.gson.annotations.SerializedName

/**
 * The defaults (black background, empty bg5, bg6, dude and girl images) apply when a Kotlin caller
 * omits those arguments, while the overlay and animation images use null rather than a default.
 */
data class PTRTheme (
    @SerializedName("id")
    var id: Long,

    @SerializedName("name")
    var name: String,

    @SerializedName("background_hex_color")
    var backgroundHexColor: String = "#000000",

    @SerializedName("bg0_img")
    var bg0Img: String,

    @SerializedName("bg1_img")
    var bg1Img: String,

    @SerializedName("bg2_img")
    var bg2Img: String,

    @SerializedName("bg3_img")
    var bg3Img: String,

    @SerializedName("bg4_img")
    var bg4Img: String,

    @SerializedName("bg5_img")
    var bg5Img: String = "",

    @SerializedName("bg6_img")
    var bg6Img: String = "",

    @SerializedName("dude_img")
    var dudeImg: String = "",

    @SerializedName("girl_img")
    var girlImg: String = "",

    @SerializedName("dude_overlay_img")
    var dudeOverlayImg: String?,

    @SerializedName("girl_overlay_img")
    var girlOverlayImg: String?,

    @SerializedName("animation_img")
    var animationImg: String?
)
