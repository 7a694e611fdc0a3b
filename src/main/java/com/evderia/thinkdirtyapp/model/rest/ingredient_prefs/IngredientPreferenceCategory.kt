/*
 * Models one ingredient preference category read from JSON through Gson, with @SerializedName
 * mapping each snake_case key onto its camelCase property.
 */
package com.evderia.thinkdirtyapp.model.rest.ingredient_prefs

import com.google.gson.annotations.SerializedName

/**
 * Only searchHint and suggestions are declared nullable, so they are the fields typed to be
 * absent; suggestions holds IngredientPrefItem entries.
 */
data class IngredientPreferenceCategory(
    @SerializedName("id")
    var id: Long,
    @SerializedName("name")
    var name: String,
    @SerializedName("short_name")
    var shortName: String,
    @SerializedName("search_hint")
    var searchHint: String?,
    @SerializedName("tooltip_copy")
    var tooltipCopy: String,
    @SerializedName("empty_state_copy")
    var emptyStateCopy: String,
    @SerializedName("icon_url")
    var iconUrl: String,
    @SerializedName("small_icon_url")
    var smallIconUrl: String,
    @SerializedName("suggestions")
    var suggestions: List<IngredientPrefItem>?
)
