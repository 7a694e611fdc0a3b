/*
 * Gson-mapped brand record: a name plus sponsored and pre-screened flags, read from snake_case
 * JSON keys.
 */
package com.evderia.thinkdirtyapp.model.rest.homeScreenSections

import com.google.gson.annotations.SerializedName

data class BrandDataVM(
    @SerializedName("name")
    var name: String,
    @SerializedName("sponsored")
    var sponsored: Boolean,
    @SerializedName("pre_screened")
    var preScreened: Boolean
)
