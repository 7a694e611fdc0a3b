package uistate

/**
 * An error shown to the user: the message, and the HTTP code and status message of the failed
 * request when there was one.
 */
data class ErrorState(
    val message: String,
    val code: Int? = null,
    val statusMessage: String? = null
)
