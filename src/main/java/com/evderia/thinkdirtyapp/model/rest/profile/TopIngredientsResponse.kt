package com.evderia.thinkdirtyapp.model.rest.profile

import com.google.gson.annotations.SerializedName

/**
 * The user's top ingredients, most frequent first.
 */
class TopIngredientsResponse {
    /**
     * Empty, not null, when the reply has no current_user key.
     */
    @SerializedName("current_user")
    var currentUser: List<TopIngredients> = listOf()
}
