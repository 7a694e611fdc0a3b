/*
 * Collects optional filter criteria as nullable, mutable fields, and isAllNullAndEmpty tells
 * whether any criterion is set at all.
 */
package com.evderia.thinkdirtyapp.model.rest.product_filters

data class ProductFilterRequest(
    var sortBy: Int? = null,
    var awards: List<FilteredItem>? = null,
    var brands: List<FilteredItem>? = null,
    var categories: List<FilteredItem>? = null,
    var certifiers: List<FilteredItem>? = null,
    var sponsorship: List<Int>? = null,
    var dirtyMeter: List<Int>? = null,
    var minReviewRating: Int? = null,
    var ingPrefExcludeIds: List<Long>? = null,
    var ingPrefIncludeIds: List<Long>? = null
) {
    /**
     * Returns false at the first criterion that is set. Scalars count as set when non-null, even
     * when they are zero, while lists count only when they hold at least one element, so an empty
     * list counts as unset.
     */
    fun isAllNullAndEmpty(): Boolean {
        if(sortBy != null) return false
        if(!awards.isNullOrEmpty()) return false
        if(!brands.isNullOrEmpty()) return false
        if(!categories.isNullOrEmpty()) return false
        if(!certifiers.isNullOrEmpty()) return false
        if(!sponsorship.isNullOrEmpty()) return false
        if(!dirtyMeter.isNullOrEmpty()) return false
        if(minReviewRating != null) return false
        if(!ingPrefExcludeIds.isNullOrEmpty()) return false
        if(!ingPrefIncludeIds.isNullOrEmpty()) return false
        // Reached only when all ten fields are null or, for lists, empty.
        return true
    }
}
