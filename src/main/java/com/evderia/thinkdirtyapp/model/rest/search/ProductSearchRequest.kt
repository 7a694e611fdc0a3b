/*
 * Holds product search filters, each mapped by Gson to the snake_case key named in its
 * SerializedName annotation.
 */
package com.evderia.thinkdirtyapp.model.rest.search

import com.google.gson.annotations.SerializedName

/**
 * Every filter defaults to null, so a caller sets only the ones it needs; list filters carry
 * several IDs or codes at once. Paging starts at page 1 with 20 per page. includeTotalCount is a
 * val that defaults to 1 and can only be changed through the constructor.
 */
data class ProductSearchRequest(
        //product name/title
    @SerializedName("q")
        var query: String? = null,
    @SerializedName("upc_code")
        var upcCode: String? = null,
        @SerializedName("category_id")
        var categoryId: Long? = null,
        @SerializedName("sort_by")
        var sortBy: Int? = null,
        @SerializedName("award_ids")
        var awardIds: List<Long>? = null,
        @SerializedName("brand_ids")
        var brandIds: List<Long>? = null,
        //product_categories
        @SerializedName("category_ids")
        var categoryIds: List<Long>? = null,
        @SerializedName("certifier_ids")
        var certifierIds: List<Long>? = null,
        @SerializedName("sponsorship")
        var sponsorship: List<Int>? = null,
        @SerializedName("dirty_meter")
        var dirtyMeter: List<Int>? = null,
        @SerializedName("min_average_review_rating")
        var minReviewRating: Int? = null,
        //exclude and include ingredient preferences filter
        @SerializedName("ingredient_preference_category_ids_exclude")
        var ingPrefExcludeIds: List<Long>? = null,
    @SerializedName("ingredient_preference_category_ids_include")
    var ingPrefIncludeIds: List<Long>? = null,
        //paging
        @SerializedName("page")
        var page: Int = 1,
    @SerializedName("per_page")
        var perPage: Int = 20,
        @SerializedName("include_total_count")
        val includeTotalCount: Int = 1
)
