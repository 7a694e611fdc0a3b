/*
 * Collects the literal names used for query parameters, form fields and HTTP headers sent to the
 * API, so callers reference one constant instead of retyping strings. Names with square brackets
 * use bracket notation: "device[token]" nests a field under device, while a trailing "[]" marks a
 * field sent once per value to form an array. Several constants share the same text; ID,
 * LIKE_PROD_ID and EMAIL_VERIFICATION_ID are all "id", so the constant chosen only documents which
 * request it belongs to.
 */
package com.evderia.thinkdirtyapp.api

/**
 * The constants live in the companion of an interface, so they are read as TDKeys.NAME without any
 * instance or implementing class.
 */
interface TDKeys {
    companion object {
        const val ID = "id"
        const val UNIQUE = "unique"
        const val EMAIL = "email"
        const val DEVICE_TOKEN = "device[token]"
        const val COUNTRY = "device[country]"
        /**
         * Names beginning with X- are HTTP header names rather than query or form fields, so they
         * go in request headers.
         */
        const val X_AUTH_TOKEN = "X-AUTH-TOKEN"
        const val USER_ID = "user_id"
        const val BARCODE = "barcode"

        // push notifications
        const val PLATFORM = "platform"
        const val X_DEVICE_PLATFORM = "X-DEVICE-PLATFORM"
        const val X_DEVICE_UUID = "X-DEVICE-UUID"
        const val DEVICE_OS = "device[os]"

        // facebook
        const val FB_TOKEN = "fb_token"

        //page and per page
        const val PAGE = "page"
        const val PER_PAGE = "per_page"

        // search with paging
        const val QUERY = "q"
        const val TAG_TYPE = "type"
        const val PAGINATED = "paginated"

        // like unlike
        const val LIKE_PROD_ID = "id"
        const val USERNAME = "username"
        const val PASSWORD = "password"

        // user submission
        const val PROD_ID = "product_id"
        const val IKP_ID = "in_kind_product_id"
        const val MESSAGE = "message"
        /**
         * Because it ends in "[]", RESOURCES is repeated once per attached item, and the server
         * receives the items as an array.
         */
        const val RESOURCES = "resources[]"
        const val EXPIRY_ID = "expiry_id"
        const val ACCURATE = "accurate"

        // user maintenance
        const val LIFESTYLE_IDS = "lifestyle_ids[]"
        const val SKIN_TYPE_IDS = "skin_type_ids[]"
        const val SKIN_TONE_IDS = "skin_tone_ids[]"
        const val HAIR_TYPE_IDS = "hair_type_ids[]"
        const val HAIR_CONCERN_IDS = "hair_concern_ids[]"
        const val SKIN_CONCERN_IDS = "skin_concern_ids[]"
        const val HAIR_COLOR_IDS = "hair_color_ids[]"
        const val EYE_COLOR_IDS = "eye_color_ids[]"

        // product maintenance
        const val BRAND_ID = "brand_id"
        const val CATEGORY_ID = "category_id"
        const val SORT_BY = "sort_by"
        const val SORT_DIRECTION = "sort_direction"
        const val ONLY_EXPIRED = "only_expired"

        // email verification
        const val EMAIL_VERIFICATION_ID = "id"
        const val EMAIL_VERIFICATION_CODE = "verification_code"

        const val ISSUE_COUPON_CODE = "issue_coupon_code"
        const val HOME_SCREEN_SECTION_PRODUCT_ID = "home_screen_section_product_id"

        const val SKIP_PRODUCT_VIEW_LIMIT = "skip_product_view_limit"

        const val MAILCHIMP_ID = "subscribed_mailchimp_list_ids[]"

        const val NOTIFICATION_SUBSCRIBED_IDS = "subscribed_ids[]"
        const val NOTIFICATION_CAT_ID = "notification_cat_id"
        const val NOTIFICATION_ID = "notification_id"
        const val SECTION_TYPES = "section_types[]"

        const val LIST_ID = "list_id"
        const val LIST_PRODUCT_ID = "list_product_id"
        const val LIST_IDS = "list_ids[]"
        /**
         * These nest the list and product IDs under one list_product object, unlike the flat
         * LIST_ID and PROD_ID keys used elsewhere.
         */
        const val LIST_PRODUCT_LIST_ID = "list_product[list_id]"
        const val LIST_PRODUCT_PROD_ID = "list_product[product_id]"
        const val FILTER_INGREDIENT_IDS = "filter_ingredient_ids[]"
        const val FROM_SEARCH = "from_search"
        const val REVIEW_ID = "review_id"
        const val INGREDIENT_ID = "ingredient_id"
        const val INCLUDE_NO_MATCH_INGREDIENTS = "include_no_match_ingredients"
    }
}
