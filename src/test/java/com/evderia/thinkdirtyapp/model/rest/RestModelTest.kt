/*
 * Checks the Gson mapping of the profile-stats request and of personal notifications, with no app
 * or Robolectric runtime involved.
 */
package com.evderia.thinkdirtyapp.model.rest

import com.evderia.thinkdirtyapp.model.rest.notifications.PersonalNotification
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection
import com.evderia.thinkdirtyapp.model.rest.profile.UserStats
import com.evderia.thinkdirtyapp.model.view.notifications.PersonalNotificationVM
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * How REST answers and requests map onto the model classes.
 */
class RestModelTest {
    private val gson = Gson()

    @Test
    fun aStatsRequestSendsOnlyTheFieldsEachSectionSet() {
        val activity = UserSection().apply {
            // The activity section sets type, activity, start date and interval, while the shelf
            // section sets only its type.
            setUserSection(UserSection.SectionType.activity, UserSection.UserActivity.scans, "2024-01-07", UserSection.ActivityInterval.week)
        }
        val shelf = UserSection().apply { setUserSection(UserSection.SectionType.bathroom_shelf_stats) }
        val json = gson.toJson(UserStats(listOf(activity, shelf)))
        // The shelf entry carries only "type" because its other fields stay null and a default
        // Gson omits null fields when serializing.
        assertEquals(
            """{"user_sections":[{"type":"activity","activity":"scans","start_date":"2024-01-07","interval":"week"},{"type":"bathroom_shelf_stats"}]}""",
            json
        )
    }

    @Test
    fun aNotificationIsReadOnlyWhenTheServerSaysT() {
        // has_been_read arrives as a string, "t" or "f", not as a JSON boolean.
        val read = gson.fromJson("""{"id":3,"has_been_read":"t","message":"Hi","notifiable_type":"Review","notification_category_id":2}""", PersonalNotification::class.java)
        val unread = gson.fromJson("""{"id":4,"has_been_read":"f","message":"Hi","notifiable_type":"Review","notification_category_id":2}""", PersonalNotification::class.java)
        assertTrue(PersonalNotificationVM.map(read).hasBeenRead)
        assertFalse(PersonalNotificationVM.map(unread).hasBeenRead)
        // The category id is a JSON number that the view model exposes as a Long.
        assertEquals(2L, PersonalNotificationVM.map(read).notificationCategoryId)
    }
}
