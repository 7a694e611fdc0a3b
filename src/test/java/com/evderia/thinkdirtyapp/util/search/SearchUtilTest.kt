package com.evderia.thinkdirtyapp.util.search

import com.evderia.thinkdirtyapp.model.rest.product_filters.FilteredItem
import com.evderia.thinkdirtyapp.model.rest.product_filters.ProductFilterRequest
import com.evderia.thinkdirtyapp.model.rest.search.ProductSearchRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchUtilTest {

    @Test
    fun aFilterIsCopiedOntoTheSameRequestWithItsItemsReducedToIds() {
        val search = ProductSearchRequest(query = "cleanser")
        val filter = ProductFilterRequest(
            sortBy = 2, brands = listOf(FilteredItem(3, "Pure Petal"), FilteredItem(1, "Verdant Lane")),
            certifiers = emptyList(), sponsorship = listOf(1), dirtyMeter = listOf(1, 0),
            minReviewRating = 4, ingPrefExcludeIds = listOf(7L)
        )

        val mapped = SearchUtil.mapFilterToSearch(filter, search)

        assertSame(search, mapped)
        assertEquals("cleanser", mapped.query)
        assertEquals(2, mapped.sortBy)
        assertEquals(listOf(3L, 1L), mapped.brandIds)
        assertEquals(emptyList<Long>(), mapped.certifierIds)
        assertNull(mapped.awardIds)
        assertNull(mapped.categoryIds)
        assertEquals(listOf(1), mapped.sponsorship)
        assertEquals(listOf(1, 0), mapped.dirtyMeter)
        assertEquals(4, mapped.minReviewRating)
        assertEquals(listOf(7L), mapped.ingPrefExcludeIds)
        assertNull(mapped.ingPrefIncludeIds)
    }

    @Test
    fun noFilterClearsEveryFilterButKeepsTheQuery() {
        val search = SearchUtil.mapFilterToSearch(
            ProductFilterRequest(sortBy = 1, awards = listOf(FilteredItem(2, "Editors' Pick")), dirtyMeter = listOf(3)),
            ProductSearchRequest(query = "balm", categoryId = 5)
        )

        SearchUtil.mapFilterToSearch(null, search)

        assertEquals("balm", search.query)
        assertEquals(5L, search.categoryId)
        assertNull(search.sortBy)
        assertNull(search.awardIds)
        assertNull(search.dirtyMeter)
    }

    @Test
    fun shuffleHoldsEachNumberOfTheRangeOnceAndNothingForAnEmptyRange() {
        assertEquals((3..9).toList(), SearchUtil.shuffle(3, 9).sorted())
        assertTrue(SearchUtil.shuffle(5, 4).isEmpty())
    }
}
