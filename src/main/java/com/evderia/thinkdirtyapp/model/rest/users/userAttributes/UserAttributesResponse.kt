/*
 * Gson wrapper for the user attributes object found under the "user_attributes" JSON key.
 */
package com.evderia.thinkdirtyapp.model.rest.users.userAttributes

import com.google.gson.annotations.SerializedName

data class UserAttributesResponse(
    @SerializedName("user_attributes")
    var userAttributes: UserAttributes
)
