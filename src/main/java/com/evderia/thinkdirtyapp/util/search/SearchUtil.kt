/*
 * Helps build product searches with a shuffled integer range and by copying a filter request's
 * choices onto a search request. mapFilterToSearch changes and returns the same search request it
 * was given, so callers holding that instance see the changes. A null filter clears every filter
 * field instead.
 */
package com.evderia.thinkdirtyapp.util.search

import com.evderia.thinkdirtyapp.model.rest.product_filters.ProductFilterRequest
import com.evderia.thinkdirtyapp.model.rest.search.ProductSearchRequest

object SearchUtil {

    /**
     * Holds every integer from `from` to `to`, inclusive, in random order; if `from` is greater
     * than `to`, the range and the result are empty.
     */
    fun shuffle(from: Int, to: Int): List<Int> {
        val list = (from..to).toList()
        return list.shuffled()
    }

    fun mapFilterToSearch(
        productFilterRequest: ProductFilterRequest?,
        productSearchRequest: ProductSearchRequest,
    ): ProductSearchRequest {
        if (productFilterRequest != null) {
            productSearchRequest.sortBy = productFilterRequest.sortBy
            // Selected awards, brands, categories and certifiers become lists of ids; a null
            // selection leaves the field null rather than an empty list.
            productSearchRequest.awardIds = productFilterRequest.awards?.map {
                it.id
            }
            productSearchRequest.brandIds = productFilterRequest.brands?.map {
                it.id
            }
            productSearchRequest.categoryIds = productFilterRequest.categories?.map {
                it.id
            }
            productSearchRequest.certifierIds = productFilterRequest.certifiers?.map {
                it.id
            }
            // The remaining fields are copied straight across, nulls included.
            productSearchRequest.sponsorship = productFilterRequest.sponsorship
            productSearchRequest.dirtyMeter = productFilterRequest.dirtyMeter
            productSearchRequest.minReviewRating = productFilterRequest.minReviewRating
            productSearchRequest.ingPrefExcludeIds = productFilterRequest.ingPrefExcludeIds
            productSearchRequest.ingPrefIncludeIds = productFilterRequest.ingPrefIncludeIds
        } else {
            // reset all filters
            productSearchRequest.sortBy = null
            productSearchRequest.awardIds = null
            productSearchRequest.brandIds = null
            productSearchRequest.categoryIds = null
            productSearchRequest.certifierIds = null
            productSearchRequest.sponsorship = null
            productSearchRequest.dirtyMeter = null
            productSearchRequest.minReviewRating = null
            productSearchRequest.ingPrefExcludeIds = null
            productSearchRequest.ingPrefIncludeIds = null
        }
        return productSearchRequest
    }
}
