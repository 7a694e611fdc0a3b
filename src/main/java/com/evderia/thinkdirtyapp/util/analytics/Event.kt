/*
 * Holds the event name strings for analytics, grouped by screen or feature. Kotlin inlines const
 * vals at each use site, so renaming a constant changes nothing at runtime. Editing a value
 * changes the event name that callers send, and it shows up as a different event. Several names
 * don't match their values, such as TRENDING_NOW, CREATE_LIST_SELECTION and
 * UPCOMING_PREMIUM_FEATURE_TAPPED. Search for events by their value, not their name.
 */
package com.evderia.thinkdirtyapp.util.analytics

object Event {

    /* Navigation */
    const val HOME_SCREEN_SECTION_SELECTION = "home_screen_section_selected"
    /**
     * The value is "home_page_categories", so look up this event by that string, not by the
     * constant name.
     */
    const val TRENDING_NOW = "home_page_categories"
    const val IMAGE_AD_SELECTED = "image_ad_selected"
    const val NAV_HOME_BUTTON_TAPPED = "tabbar_home_button_tapped"
    const val NAV_LIST_BUTTON_TAPPED = "tabbar_list_button_tapped"
    /**
     * This value is distinct from SCAN_BUTTON_TAPPED under Scan ("scan_button_tapped"), so scan
     * taps from the tab bar and from elsewhere are counted apart.
     */
    const val NAV_SCAN_BUTTON_TAPPED = "tabbar_scan_button_tapped"
    const val NAV_HISTORY_BUTTON_TAPPED = "tabbar_history_button_tapped"
    const val NAV_PROFILE_BUTTON_TAPPED = "tabbar_profile_button_tapped"
    const val NOTIFICATION_BUTTON_TAPPED = "notification_button_tapped"
    const val SETTINGS_BUTTON_TAPPED = "settings_button_tapped"
    const val DRAWER_LIKES_BUTTON_TAPPED = "drawer_likes_button_tapped"
    /**
     * Most SELECTION names map to values ending in "_selected", e.g. "history_tab_selected".
     * REPORT_CARD_OWNER_TAB_SELECTION and the MY_ACTIVITIES ones end in "_selection" instead, and
     * CREATE_LIST_SELECTION ends in "_tapped".
     */
    const val HISTORY_TAB_SELECTION = "history_tab_selected"

    /* Search */
    const val SEARCH_BUTTON_SELECTED = "search_button_selected"
    const val SEARCH_PRODUCT = "search_product"
    const val SEARCH_TAB_SELECTION = "search_tab_selected"

    /* Scan */
    const val SCAN_BUTTON_TAPPED = "scan_button_tapped"
    const val BARCODE_BUTTON_SELECTION = "barcode_button_selected"
    /**
     * The word order differs between name and value here: the value is "scan_product_barcode".
     */
    const val BARCODE_SCANNED = "scan_product_barcode"

    /* User */
    const val LOGIN_CLICK = "login_click"
    const val CREATE_ACCOUNT_SELECTED = "create_account_selected"
    const val GOOGLE_SIGN_IN_BUTTON_SELECTED = "google_sign_in_button_selected"
    const val FACEBOOK_SIGN_IN_BUTTON_SELECTED = "facebook_sign_in_button_selected"
    const val OTHER_SIGN_IN_OPTIONS_BUTTON_SELECTED = "other_sign_in_options_button_selected"
    const val SKIP_BUTTON_SELECTED = "skip_button_selected"

    /* Profile */
    const val PROFILE_USER_IMAGE_TAPPED = "profile_user_image_tapped"
    const val EDIT_PROFILE_SELECTED = "edit_profile_button_selected"
    const val PROFILE_LIKES_SELECTED = "profile_likes_button_tapped"
    const val PROFILE_REVIEWS_SELECTED = "profile_reviews_button_tapped"
    const val PROFILE_REVIEW_LIKES_SELECTED = "profile_review_likes_tapped"
    const val PROFILE_BADGES_SELECTED = "profile_badges_button_tapped"
    const val PROFILE_LISTS_SELECTED = "profile_lists_button_tapped"
    const val PROFILE_BATHROOM_TAB_SELECTED = "profile_bathroom_tab_tapped"
    const val PROFILE_RATINGS_TAB_SELECTED = "profile_ratings_tab_tapped"
    const val REPORT_CARD_OWNER_TAB_SELECTION = "report_card_owner_tab_selection"
    const val MY_ACTIVITIES_DATE_SELECTION = "my_activities_date_selection"
    const val MY_ACTIVITIES_INTERVAL_SELECTION = "my_activities_interval_selection"
    const val MY_ACTIVITIES_USER_ACTIVITY_SELECTION = "my_activities_user_activity_selection"

    /* Methodology */
    const val METHODOLOGY_SELECTION = "methodology_selected"

    /* User Preferences */
    const val SEARCH_INGREDIENT_SELECTION = "search_ingredient_selected"
    const val SEARCH_KEYWORDS = "search_keywords"

    /* Product List */
    const val VIEW_ITEM_LIST = "view_item_list"
    const val CLEAR_PRODUCT_CATEGORY_SELECTION = "clear_product_category_selected"
    const val BRAND_NAME_SELECTED = "brand_name_selected"
    const val LIST_SELECTION = "list_selected"
    /**
     * The value is "add_list_button_tapped", not a "create" or "selected" string.
     */
    const val CREATE_LIST_SELECTION = "add_list_button_tapped"
    const val RENAME_LIST_SELECTION = "rename_list_button_selected"
    const val SHARE_LIST_SELECTION = "share_list_button_selected"
    const val DELETE_LIST_SELECTION = "delete_list_button_selected"
    const val LIST_REMOVE_PRODUCT_FROM_LIST = "list_remove_product_from_list"
    const val LIST_ADD_PRODUCT_BUTTON_TAPPED = "list_add_product_button_tapped"
    /**
     * The value spells "adding" where the name says ADD, and at 40 characters it is the longest
     * value in this object.
     */
    const val LIST_CANCEL_ADD_BUTTON_TAPPED = "list_cancel_adding_product_button_tapped"
    const val SORT_SELECTION = "sort_button_selected"
    const val SORT_FILTER_APPLIED = "sort_filter_applied"

    const val BATHROOM_SHELF_ITEM_TAPPED = "bathroom_shelf_item_tapped"
    const val VIEW_ITEM = "view_item"

    /* Product Page */
    const val INGREDIENT_TAB_SELECTED = "product_ingredients_tab_tapped"
    const val INGREDIENT_CELL_SELECTED = "product_ingredient_cell_tapped"
    const val INGREDIENT_BANNER_SELECTED = "ingredient_banner_selected"
    const val INGREDIENT_SHOW_ALIASES_SELECTED = "ingredient_show_aliases_selected"
    const val OUR_PICKS_TAB_SELECTED = "product_our_picks_tab_tapped"
    const val REVIEWS_TAB_SELECTED = "product_reviews_tab_tapped"
    const val ADD_TO_BATHROOM = "add_to_bathroom"
    const val REMOVE_FROM_BATHROOM = "remove_from_bathroom"
    const val SHARE_PRODUCT_BUTTON_TAPPED = "share_product_button_tapped"
    const val LIKE_PRODUCT_REVIEW_SELECTED = "like_product_review_selected"
    const val DISLIKE_PRODUCT_REVIEW_SELECTED  = "dislike_product_review_selected"
    const val PRODUCT_BADGE_SELECTED = "product_badge_selected"
    const val REVIEWS_AVATAR_SELECTED = "product_reviews_avatar_tapped"
    /**
     * These are the product-level like and unlike taps. The review-level pair is
     * LIKE_PRODUCT_REVIEW_SELECTED and DISLIKE_PRODUCT_REVIEW_SELECTED above.
     */
    const val LIKE_BUTTON_TAPPED = "like_product_button_tapped"
    const val UNLIKE_BUTTON_TAPPED = "unlike_product_button_tapped"

    /* Ingredients Page */
    const val ING_PREF_SUBSCRIBE_BUTTON_SELECTED = "ing_pref_subscribe_button_selected"
    /**
     * This value differs from ING_PREF_SUBSCRIBE_BUTTON_SELECTED, so the two subscribe taps are
     * recorded as separate events.
     */
    const val SUBSCRIBE_BUTTON_SELECTED = "subscribe_button_selected"

    /* User - Review */
    const val REVIEW_PRODUCT_BUTTON_TAPPED = "review_product_button_tapped"
    const val EDIT_REVIEW_BUTTON_TAPPED = "edit_review_button_tapped"

    /* Add item screen */
    const val ADD_PRODUCT_BUTTON_TAPPED = "add_product_button_tapped"
    const val ADD_PRODUCT_SUBMIT_BUTTON_TAPPED = "add_product_submit_button_tapped"


    /**
     * No section header covers this or the expiry events below. Its value also differs from
     * SEARCH_INGREDIENT_SELECTION under User Preferences.
     */
    const val INGREDIENT_PREF_SEARCH = "ingredient_preference_search"

    const val EXPIRY_BUTTON_SELECTED = "expiry_date_button_selected"
    const val SAVED_EXPIRY_DATE = "saved_expiry_date"
    const val REMOVED_EXPIRY_DATE = "removed_expiry_date"


    /* Request */
    const val REQUEST_ERROR = "request_error"
    const val REQUEST_SUCCESS = "request_success"

    /* Ingredient Feedback */
    const val INGREDIENT_FEEDBACK_SELECTED = "ingredient_feedback_selected"
    const val INGREDIENT_DISCLOSURE_SELECTED = "ingredient_disclosure_selected"

    /* Premium */
    const val PREMIUM_BLOCKER_DISPLAYED = "premium_blocker_displayed"
    /**
     * The value is "coming_soon_button_tapped".
     */
    const val UPCOMING_PREMIUM_FEATURE_TAPPED = "coming_soon_button_tapped"


    /* Section */
    const val SECTION_AD_TAPPED = "section_ad_tapped"
    const val SHOP_BUTTON_TAPPED = "shop_button_tapped"
    const val SECTION_VIEW_ALL_TAPPED = "section_view_all_tapped"
    const val SECTION_SHOP_NOW_TAPPED = "section_shop_now_tapped"
    const val SECTION_COPY_BUTTON_TAPPED = "section_copy_discount_button_tapped"

    /*Generic*/
    const val VOTE = "vote"
}
