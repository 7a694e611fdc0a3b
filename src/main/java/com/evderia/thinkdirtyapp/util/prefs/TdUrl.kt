package com.evderia.thinkdirtyapp.util.prefs

/**
 * Possible URLs to point the app to
 * **/
enum class TdUrl(val link: String) {
    /**
     * TdUrlUtil matches these links by exact string equality, so stored URLs must match one of
     * them character for character.
     */
    PROD_OLD("https://legacy.example/api/"),
    PROD("https://app.example/api/"),
    STAGING("https://staging.example/api/"),
    STAGING2("https://staging-2.example/api/")
}
