/*
 * Holds the parameter key strings that go with analytics events, grouped by the data they
 * describe: user, profile, product, ingredient, list, section and more. As in Event, only the
 * values matter at runtime. Changing a value renames the parameter that callers send, while
 * renaming a constant changes nothing.
 */
package com.evderia.thinkdirtyapp.util.analytics

object Key {

    const val BE_URL = "backend_url"

    /* User */
    const val VOTE = "is_up_vote"
    const val USERNAME = "user_name"
    const val USER_ID = "user_id"
    const val EMAIL = "email_address"
    const val OWNER = "owner"
    const val LOCKED = "locked"

    /* User profile */
    const val USER_LEVEL = "user_level"
    const val AWARDS = "awards"
    const val DIRTY_METER = "dirty_meter"
    const val REVIEWS_COUNT = "reviews_count"
    const val REVIEW_LIKES_COUNT = "review_likes_count"
    const val LISTS_COUNT = "lists_count"
    const val LIKES_COUNT = "likes_count"
    const val USER_ACTIVITY = "user_activity"
    const val INTERVAL = "interval"

    /* Product */
    const val BARCODE = "barcode"
    /**
     * PRODUCT_ID and ITEM_ID are separate keys ("product_id" versus "item_id"), so the same
     * product can be recorded under either.
     */
    const val PRODUCT_ID = "product_id"
    /**
     * ITEM_ID, ITEM_NAME, ITEM_BRAND and ITEM_CATEGORY use the same strings as Firebase Analytics'
     * standard item parameter names.
     */
    const val ITEM_ID = "item_id"
    const val ITEM_NAME = "item_name"
    const val ITEM_BRAND = "item_brand"
    const val ITEM_CATEGORY = "item_category"
    const val ITEM_ING = "item_ing"
    const val ITEM_DESC = "item_desc"
    const val ITEM_UPC = "item_upc"

    /* Ingredient */
    const val ING_ID = "ingredient_id"
    const val ING_NAME = "ingredient_name"
    const val ING_TYPE = "ingredient_type"
    const val INGREDIENT_CATEGORY_ID = "ingredient_category_id"
    const val INGREDIENT_CATEGORY_NAME = "ingredient_category_name"

    /* Popup Tips */
    const val PREMIUM_FEATURE_TYPE = "premium_feature_type"
    const val FEATURE_NAME = "feature_name"
    const val HAS_ACCESS = "has_access"

    /* list */
    const val LIST_ID = "list_id"
    /**
     * LIST_IDS is the plural key beside LIST_ID. The search, category, brand and certifier keys
     * below also sit under this list header.
     */
    const val LIST_IDS = "list_ids"
    const val LIST_NAME = "list_name"
    const val SEARCH_TERM = "search_term"
    const val SEARCH_CHAR = "search_character"
    const val CATEGORIES = "categories"
    const val BRANDS = "brands"
    const val CERTIFIERS = "certifiers"
    const val CATEGORY_ID = "category_id"

    /* Sorting */
    const val SORT_BY = "sort_by"

    /* Review */
    const val MIN_REVIEW_RATING = "min_review_rating"
    const val CONTENT_TYPE = "content_type"

    /* Date */
    const val DATE = "date"

    /* Ingredient Preferences */
    const val ING_PREF_EXCLUDE = "ing_pref_exclude"
    /**
     * ING_PREF_INCLUDE and ING_PREF_EXCLUDE are two separate keys, one for each side of an
     * ingredient preference.
     */
    const val ING_PREF_INCLUDE = "ing_pref_include"

    /* User Request */
    const val REQUEST_ERROR_MESSAGE = "request_error_message"
    const val REQUEST_NAME = "request_name"

    /* Section */
    const val SECTION_TYPE = "section_type"
    const val SPONSORSHIP = "sponsorship"
    const val AD_URL = "ad_url"
    const val DISCOUNT_CODE = "discount_code"
    const val DISCOUNT_PERCENTAGE = "discount_percentage"

    /**
     * This key sits apart from the Section group above but shares its "section_" prefix with
     * SECTION_TYPE.
     */
    const val SECTION_ID = "section_id"
}
