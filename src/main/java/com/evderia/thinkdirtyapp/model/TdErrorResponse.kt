/*
 * Error code with optional status message and body, both defaulting to empty strings.
 */
package com.evderia.thinkdirtyapp.model

data class TdErrorResponse(
    val errorCode : Int,
    val errorStatusMessage : String? = "",
    val errorMessageBody: String? = ""

    )
