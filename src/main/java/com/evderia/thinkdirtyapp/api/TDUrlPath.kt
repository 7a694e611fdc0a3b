/*
 * Defines relative endpoint paths for the API, each formed by putting a version segment such as
 * "v1/" or "v4/" in front of a resource path. Every prefix and path is a const, so the
 * concatenations are folded at compile time and each route is a plain string constant. Segments in
 * braces, such as {product_id} or {list_id}, are placeholders filled per request, and their names
 * match keys in TDKeys like PROD_ID and LIST_ID. No path starts with a slash, so each one is
 * resolved against the client's base address.
 */
package com.evderia.thinkdirtyapp.api

interface TDUrlPath {
    companion object {
        // Constants
        private const val V1 = "v1/"
        private const val V2 = "v2/"
        private const val V3 = "v3/"
        private const val V4 = "v4/"

        // User Routes
        const val USERS = V1 + "users"
        /**
         * The {user_id} segment takes the value named by TDKeys.USER_ID; without that segment the
         * same resource is the USERS collection.
         */
        const val USER = V1 + "users/{user_id}"
        const val SESSION = V1 + "sessions"
        const val STATS = V1 + "stats"
        const val EMAIL_VERIFICATION = V4 + "email_verifications"
        const val EMAIL_VERIFICATION_STATUS = V4 + "email_verifications/{id}"
        const val USER_ACTIVITIES = V4 + "user_activities"
        const val USER_ATTRIBUTES = V4 + "user_attributes"
        const val VALIDATE_USERNAME = V4 + "username_check"
        const val VALIDATE_EMAIL = V4 + "email_check"

        // Product Routes
        private const val PRODUCTS = V2 + "products"
        const val PRODUCT = V2 + "products/{product_id}"
        const val SEARCHED_PRODUCTS = V4 + "products/searched"
        /**
         * The same verify_android_iap resource also appears under v1 as
         * VERIFY_SUBSCRIPTION_PURCHASE; the two differ only in their version prefix.
         */
        const val V2_VERIFY_PURCHASE = V2 + "verify_android_iap"
        /**
         * Unlike the other routes, this path carries a .json extension as part of the path itself.
         */
        const val PREMIUM_FEATURES = V2 + "premium_features.json"
        const val PRODUCT_LIST_SUBS = V4 + "products/{product_id}/lists"
        const val V4_SCANS = V4 + "scans"
        const val V4_PRODUCT_CATEGORIES = V4 + "categories"
        const val PRODUCT_ACCURACY = V4 + "products/{product_id}/product_accuracy_votes"
        const val IN_KIND_PRODUCT = V4 + "in_kind_products/{in_kind_product_id}/vote"
        const val V4_PRODUCTS = V4 + "products"
        const val V4_PRODUCT = V4 + "products/{product_id}"
        const val V4_UPC = V4 + "upcs/{barcode}"
        const val INGREDIENT_ALIASES = V4 + "ingredient_aliases"
        const val USER_STATS = V4 + "user_stats"
        const val PRODUCT_FILTERS = V4 + "product_filters"
        /**
         * Ingredient details come from v3 while most product routes use v4, so the version of one
         * route cannot be changed by editing a shared prefix.
         */
        const val V3_INGREDIENT = V3 + "ingredients/{ingredient_id}"
        const val V4_PRODUCT_RECOMMENDATIONS = V4 + "products/{product_id}/recommendations"
        const val V4_VIEWED_PRODUCTS = V4 + "products/viewed"
        const val NOTIFICATIONPREF = V2 + "notification_categories"
        const val NOTIFICATIONSPREF = V2 + "notification_categories/{notification_cat_id}"
        const val NOTIFICATION_BULK_UPDATE = V2 + "notification_categories/bulk_update"
        const val HOME_SCREEN_SECTIONS = V2 + "home_screen_sections"

        const val HOME_SCREEN_SECTION_BRANDS = V2 + "home_screen_section_brands/{id}"
        const val HOME_SCREEN_SECTION_ASSORTED_ITEMS = V3 + "home_screen_section_assorted_items/{id}"
        const val HOME_SCREEN_SECTION_BADGES = V2 + "home_screen_section_badges/{id}"
        const val HOME_SCREEN_SECTION_BLOG_POST = V2 + "home_screen_section_blog_posts/{id}"
        const val INGREDIENT_PREFERENCES = V4 + "ingredient_preferences"

        // Shared routes
        const val REVIEW_UPDATE = V2 + "reviews/{review_id}"
        const val CONSENT = V4 + "consents"
        const val HOME = V4 + "home"
        const val BADGE = V2 + "badges"
        const val REVIEW_FEEDBACK = V2 + "reviews/{review_id}/review_feedbacks"
        const val REVIEW_TAGS = V2 + "review_tags"
        const val PASSWORD = V1 + "password"

        /**
         * Liking posts to the likes collection, while unliking addresses a single entry whose
         * placeholder is named product_id.
         */
        const val V4_UNLIKE = V4 + "likes/{product_id}"
        const val V4_LIKE = V4 + "likes"
        const val BRANDS = V4 + "brands/{id}"
        const val PRODUCT_SEARCH = V4 + "products/search"

        const val REVIEWS = V2 + "reviews"
        const val REVIEW_BY_ME = V2 + "reviews/by_me"
        const val REVIEW_BY_USER_BY_PRODUCT = V2 + "products/{product_id}/review"
        const val USER_SUBMISSION = V1 + "user_submissions"

        const val DEVICES = V1 + "devices"
        /**
         * From here on, routes write the version as a literal "v1/" or "v2/" instead of using the
         * prefix constants; the strings come out the same, since "v1/lists" equals V1 + "lists".
         */
        const val ALL_PRODUCT_CATEGORIES = "v2/categories/all"
        const val ALL_PRODUCT_BRANDS = "v2/brands"
        const val FEEDBACK = "v1/feedback"

        // Lists related routes
        const val LISTS = "v1/lists"
        const val LIST = "v1/lists/{list_id}"
        const val V4_LIST = "v4/lists/{list_id}"
        private const val LIST_PRODUCTS = V1 + "list_products"
        /**
         * This path sits under list_products but still names its placeholder {list_id}, so the
         * caller supplies the value under that name.
         */
        const val LIST_PRODUCT = "v1/list_products/{list_id}"
        const val LIST_PRODUCTS_BULK_DESTROY = "v1/list_products/bulk_destroy"
        const val LIST_PRODUCTS_BULK_UPDATE = "v1/list_products/bulk_update"

        const val FIREBASE_DEVICES = "v1/firebase_devices"
        const val VERIFY_SUBSCRIPTION_PURCHASE = "v1/verify_android_iap"
        const val MAILCHIMP_LIST = "v2/mailchimp_lists"

        const val USER_REVIEW = "v2/reviews/{review_id}"
        const val PERSONAL_NOTIFICATIONS = "v1/notifications"
        const val PERSONAL_NOTIFICATION = "v1/notifications/{notification_id}"
        /**
         * Expiries nest under a list product: the collection needs {list_product_id}, and a single
         * expiry also needs {expiry_id}, matching TDKeys.LIST_PRODUCT_ID and TDKeys.EXPIRY_ID.
         */
        const val V2_LIST_PRODUCTS= "v2/list_products/{list_product_id}/list_product_expiries"
        const val V2_LIST_PRODUCTS_ID= "v2/list_products/{list_product_id}/list_product_expiries/{expiry_id}"
    }
}
