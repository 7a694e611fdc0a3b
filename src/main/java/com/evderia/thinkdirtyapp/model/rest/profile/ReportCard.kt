/*
 * Gson reads the nested breakdown object into ReportBreakdown, whose fields map the keys "0" to
 * "10" and "n".
 */
package com.evderia.thinkdirtyapp.model.rest.profile

import com.google.gson.annotations.SerializedName

/**
 * How many products fall on each point of the 0-10 rating scale, plus those not rated (n).
 */
class ReportCard {
    /**
     * A total from the JSON; nothing here checks it against the breakdown counts.
     */
    @SerializedName("count")
    var count: Int = 0

    @SerializedName("breakdown")
    var reportBreakdown: ReportBreakdown = ReportBreakdown()

    /**
     * Kotlin names cannot be bare digits, so each field has an underscore and its annotation gives
     * the real key.
     */
    class ReportBreakdown {
        @SerializedName("0") var _0: Int = 0
        @SerializedName("1") var _1: Int = 0
        @SerializedName("2") var _2: Int = 0
        @SerializedName("3") var _3: Int = 0
        @SerializedName("4") var _4: Int = 0
        @SerializedName("5") var _5: Int = 0
        @SerializedName("6") var _6: Int = 0
        @SerializedName("7") var _7: Int = 0
        @SerializedName("8") var _8: Int = 0
        @SerializedName("9") var _9: Int = 0
        @SerializedName("10") var _10: Int = 0
        @SerializedName("n") var n: Int = 0
    }
}
