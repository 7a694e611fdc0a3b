/*
 * Generic error body; the errors list lands in message, and the defaults stay when keys are
 * absent.
 */
package com.evderia.thinkdirtyapp.model.rest.error

import com.google.gson.annotations.SerializedName

class ErrorResponse {
    @SerializedName("error")
    var error: Boolean = true

    @SerializedName("errors")
    var message: ArrayList<String> = ArrayList()
}
