package com.evderia.thinkdirtyapp.model.rest.users

import com.google.gson.annotations.SerializedName

/**
 * Nests the activity params under a "user_activity" key, the request body of the activities call.
 */
data class UserActivity(@SerializedName("user_activity") var userActivityParams: UserActivityParams)
