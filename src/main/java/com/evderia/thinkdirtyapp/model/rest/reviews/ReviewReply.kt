/*
 * Holds one reply to a review as Gson maps it from JSON; created_at and updated_at become Date
 * values through Gson's date parsing.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

import java.util.Date

data class ReviewReply(@SerializedName("id")
                       var id: Int,
                       @SerializedName("body")
                       var body: String,
                       @SerializedName("created_at")
                       var createdAt: Date,
                       @SerializedName("updated_at")
                       var updatedAt: Date)
