/*
 * Gson model of one review as the server returns it, including the nested reply, tags, user and
 * owner. Each JSON key is bound to its property by SerializedName, so the Kotlin names may differ
 * from the wire names. Gson fills properties by reflection, so a key missing from the JSON leaves
 * the property at its JVM default (null, 0 or false), even where the Kotlin type is non-null.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only owner has a default, so code that builds a Review directly must pass every other property.
 * Data class equality compares all of them, including the tag list and both dates.
 */
data class Review(
        @SerializedName("id")
        var id: Long,
        @SerializedName("rating")
        var rating: Int,
        @SerializedName("recommended")
        var recommended: Boolean,
        @SerializedName("review")
        var review: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("useful_review_feedbacks_count")
        var usefulReviewFeedbacksCount: Int,
        @SerializedName("not_useful_review_feedbacks_count")
        var notUsefulReviewFeedbacksCount: Int,
        @SerializedName("created_at")
        var createdAt: Date,
        @SerializedName("updated_at")
        var updatedAt: Date,
        @SerializedName("platform")
        var platform: String?,
        @SerializedName("own_review")
        var ownReview: Boolean,
        @SerializedName("review_tags")
        var reviewTags: List<ReviewTag>,
        @SerializedName("user")
        var user: User,
        @SerializedName("review_reply")
        var reviewReply: ReviewReply?,
        @SerializedName("found_useful")
        var foundUseful: Boolean,
        @SerializedName("found_not_useful")
        var foundNotUseful: Boolean,
        @SerializedName("owner")
        var owner: ReviewOwner? = null
)
