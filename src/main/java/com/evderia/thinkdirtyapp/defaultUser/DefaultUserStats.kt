/*
 * Supplies a built-in activity record by parsing an embedded JSON object with Gson into
 * ActivityResponse. The object holds two series, current_user and average. Each series is a run of
 * seven [date, count] pairs for the same consecutive days in the same order, so position i in one
 * series matches position i in the other. getDefaultUserStats parses the string again on every
 * call.
 */
package com.evderia.thinkdirtyapp.defaultUser

import com.google.gson.Gson
import com.evderia.thinkdirtyapp.model.rest.profile.ActivityResponse

class DefaultUserStats {
    companion object {
        /**
         * Each pair mixes a string and a number in one JSON array, so how it is read depends on
         * the field types that ActivityResponse declares for these keys. Worked totals:
         * current_user sums to 0+353+3+0+0+0+0 = 356, and average sums to 0+139+9+1+0+0+0 = 149.
         */
        private val userStatsActivityJson = "{\n" +
                "    \"current_user\": [\n" +
                "        [\n" +
                "            \"2021-07-25\",\n" +
                "            0\n" +
                "        ],\n" +
                "        [\n" +
                "            \"2021-07-26\",\n" +
                "            353\n" +
                "        ],\n" +
                "        [\n" +
                "            \"2021-07-27\",\n" +
                "            3\n" +
                "        ],\n" +
                "        [\n" +
                "            \"2021-07-28\",\n" +
                "            0\n" +
                "        ],\n" +
                "        [\n" +
                "            \"2021-07-29\",\n" +
                "            0\n" +
                "        ],\n" +
                "        [\n" +
                "            \"2021-07-30\",\n" +
                "            0\n" +
                "        ],\n" +
                "        [\n" +
                "            \"2021-07-31\",\n" +
                "            0\n" +
                "        ]\n" +
                "    ],\n" +
                "    \"average\": [\n" +
                "        [\n" +
                "            \"2021-07-25\",\n" +
                "            0\n" +
                "        ],\n" +
                "        [\n" +
                "            \"2021-07-26\",\n" +
                "            139\n" +
                "        ],\n" +
                "        [\n" +
                "            \"2021-07-27\",\n" +
                "            9\n" +
                "        ],\n" +
                "        [\n" +
                "            \"2021-07-28\",\n" +
                "            1\n" +
                "        ],\n" +
                "        [\n" +
                "            \"2021-07-29\",\n" +
                "            0\n" +
                "        ],\n" +
                "        [\n" +
                "            \"2021-07-30\",\n" +
                "            0\n" +
                "        ],\n" +
                "        [\n" +
                "            \"2021-07-31\",\n" +
                "            0\n" +
                "        ]\n" +
                "    ]\n" +
                "}"

        /**
         * A plain class token is enough here because ActivityResponse is not itself generic. Gson
         * takes the nested element types from its declared fields.
         */
        fun getDefaultUserStats(): ActivityResponse {
            val gson: Gson = Gson()
            return gson.fromJson(userStatsActivityJson, ActivityResponse::class.java)
        }
    }
}
