/*
 * Wraps the single Review held under the user_review key.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

data class UserReview(@SerializedName("user_review")
                      var review: Review)
