/*
 * Groups the profile sections that Gson parses from one JSON object; each section defaults to
 * null, so an absent key leaves that section unset.
 */
package com.evderia.thinkdirtyapp.model.rest.profile

import com.google.gson.annotations.SerializedName

data class UserSectionsResponse(
    @SerializedName("activity") var activityResponse: ActivityResponse? = null,
    @SerializedName("top_ingredients") var topIngredientsResponse: TopIngredientsResponse? = null,
    @SerializedName("report_card") var reportCardResponse: ReportCardResponse? = null,
    @SerializedName("bathroom_shelf_stats") var bathroomShelfStatsResponse: BathroomShelfStatsResponse? = null
)
