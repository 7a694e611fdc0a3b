/*
 * Groups the lists of profile attribute options that Gson reads from one JSON object, with one
 * list per snake_case key.
 */
package com.evderia.thinkdirtyapp.model.rest.users.userAttributes

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each list to its JSON key by name, not by position, so reordering these properties
 * does not change parsing.
 */
data class UserAttributes (
    @SerializedName("skin_tones")
    var skinTones: List<SkinTone>,

    @SerializedName("skin_types")
    var skinTypes: List<SkinType>,

    @SerializedName("skin_concerns")
    var skinConcerns: List<SkinConcern>,

    @SerializedName("eye_colors")
    var eyeColors: List<EyeColor>,

    @SerializedName("hair_colors")
    var hairColors: List<HairColor>,

    @SerializedName("hair_types")
    var hairTypes: List<HairType>,
    @SerializedName("hair_concerns")
    var hairConcerns: List<HairConcern>,

    @SerializedName("lifestyles")
    var lifestyles: List<Lifestyle>
)
