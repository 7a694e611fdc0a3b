/*
 * One review tag with a Long id and a name, as Gson maps it.
 */
package com.evderia.thinkdirtyapp.model.rest.reviews

import com.google.gson.annotations.SerializedName

data class ReviewTag(@SerializedName("id")
                     var id: Long,
                     @SerializedName("name")
                     var name: String)
