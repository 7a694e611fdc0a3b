package com.evderia.thinkdirtyapp.model.rest.lists

import com.google.gson.annotations.SerializedName

/**
 * The fields of a new list; AddList nests them under "list".
 */
class AddListParams {
    /**
     * Starts null; whatever name is set here is sent unchanged.
     */
    @SerializedName("name")
    var name: String? = null
}
