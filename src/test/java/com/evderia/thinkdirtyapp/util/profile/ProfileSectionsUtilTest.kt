/*
 * Checks the activity chart's axis labels from ProfileSectionsUtil: weekday initials, month and
 * day, and short month names, all under a US default locale.
 */
package com.evderia.thinkdirtyapp.util.profile

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/** The activity chart's x-axis labels for the day, week and month views. */
class ProfileSectionsUtilTest {
    /**
     * Runs for each test instance before any label is made, since the names come out in the
     * default locale.
     */
    init {
        Locale.setDefault(Locale.US)
    }

    @Test
    fun daysBecomeWeekdayInitialsAndUnreadableDatesAreDropped() {
        val week = listOf("2021-07-25", "2021-07-26", "2021-07-27", "not a date", "2021-07-28",
            "2021-07-29", "2021-07-30", "2021-07-31")
        assertEquals(listOf("S", "M", "T", "W", "T", "F", "S"), ProfileSectionsUtil.getDayOfWeek(week))
    }

    @Test
    fun weeksBecomeMonthAndDay() {
        assertEquals(listOf("Mar 14", "Mar 21"), ProfileSectionsUtil.getWeekOfMonth(listOf("2021-03-14", "2021-03-21")))
    }

    @Test
    fun monthsBecomeShortNames() {
        assertEquals(listOf("Jan", "Dec"), ProfileSectionsUtil.getMonthOfYear(listOf("2021-01-31", "2021-12-01")))
    }
}
