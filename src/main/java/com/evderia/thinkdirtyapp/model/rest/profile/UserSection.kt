package com.evderia.thinkdirtyapp.model.rest.profile

import com.google.gson.annotations.SerializedName

/**
 * One section asked for in a profile stats request. Only the fields set by setUserSection are
 * sent: Gson leaves null fields out of the body.
 */
class UserSection {

    /**
     * Lower-case constants on purpose: Gson sends the constant name as the value.
     */
    enum class SectionType { activity, top_ingredients, report_card, bathroom_shelf_stats }

    enum class UserActivity { product_views, scans, likes, reviews }

    enum class ActivityInterval { week, month, year }

    /** Whose products a section counts: those on the bathroom shelf or those scanned. */
    enum class Owner { bathroom_shelf, scans }

    @SerializedName("type")
    var type: SectionType? = null

    @SerializedName("activity")
    var activity: UserActivity? = null

    @SerializedName("start_date")
    var startDate: String? = null

    @SerializedName("interval")
    var interval: ActivityInterval? = null

    @SerializedName("owner")
    var owner: Owner? = null

    @SerializedName("limit")
    var limit: Int? = null

    fun setUserSection(type: SectionType, activity: UserActivity, startDate: String, interval: ActivityInterval) {
        this.type = type
        this.activity = activity
        this.startDate = startDate
        this.interval = interval
    }

    /**
     * Shelf or scans section. limit defaults to null, which leaves it out of the request.
     */
    fun setUserSection(type: SectionType, owner: Owner, limit: Int? = null) {
        this.type = type
        this.owner = owner
        this.limit = limit
    }

    /**
     * Only type is set; any field set earlier on this object stays and is sent too.
     */
    fun setUserSection(type: SectionType) {
        this.type = type
    }
}
