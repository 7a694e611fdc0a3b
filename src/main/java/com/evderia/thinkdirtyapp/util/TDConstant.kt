package com.evderia.thinkdirtyapp.util

/**
 * Fixed values shared across the app.
 */
object TDConstant {

    /** Permissions asked of Facebook at sign-in. */
    val FB_PERMISSIONS = listOf("email", "public_profile")

    /** Country codes (ISO 3166-1 alpha-2, upper case) of the EU member states. */
    val EU_CODES = listOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
        "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"
    )

    /**
     * The order of the names matches list ids 0, 1 and 2, so index i names list i. Reordering them
     * would rename lists.
     */
    object Lists {
        /** Names of the three lists every user has (list ids 0, 1 and 2); others may not use them. */
        val SPECIAL_LIST_NAMES = listOf("My Bathroom Shelf", "Dirty Products", "Clean Products")
    }
}
