package com.evderia.thinkdirtyapp.model.rest.profile

/**
 * The user's report card and the average user's; the property names are the JSON keys.
 */
class ReportCardResponse {
    var current_user: ReportCard? = null
    var average: ReportCard? = null
}
