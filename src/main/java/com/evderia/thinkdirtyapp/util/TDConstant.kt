package com.evderia.thinkdirtyapp.util

object TDConstant {

    /**
     * Country codes (ISO 3166-1 alpha-2, upper case) of the EU member states and the other
     * countries of the European Economic Area, plus the United Kingdom.
     */
    val EU_CODES = listOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
        "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
        "IS", "LI", "NO", "GB"
    )

    val FB_PERMISSIONS = listOf("public_profile", "email")

    object Lists {
        /**
         * Names the app gives its own lists; the first is the bathroom shelf.
         */
        val SPECIAL_LIST_NAMES = listOf("Bathroom Shelf", "Likes")
    }
}
