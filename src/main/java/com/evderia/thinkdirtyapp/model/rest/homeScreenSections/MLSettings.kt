/*
 * Holds the nullable fetch_url from a section's settings JSON object.
 */
package com.evderia.thinkdirtyapp.model.rest.homeScreenSections

import com.google.gson.annotations.SerializedName

data class MLSettings(
        @SerializedName("fetch_url")
        val mlUrl: String?
)
