/*
 * SearchUtil.shuffle(a, b) must give each number from a to b once, in any order, and nothing when
 * a exceeds b.
 */
package com.evderia.thinkdirtyapp.util.search

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchUtilTest {

    @Test
    fun shuffleHoldsEachNumberOfTheRangeOnceAndNothingForAnEmptyRange() {
        assertEquals((3..9).toList(), SearchUtil.shuffle(3, 9).sorted())
        assertTrue(SearchUtil.shuffle(5, 4).isEmpty())
    }
}
