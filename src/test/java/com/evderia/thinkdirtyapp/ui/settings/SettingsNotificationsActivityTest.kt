/*
 * Drives the notification settings screen under Robolectric with a signed-in user, flips the
 * switches in its list, and checks the requests the backend recorded and the stored preferences.
 * Rows are matched by their description text, and only rows that hold a notification switch are
 * considered. Two tests change the stored user through DBUsers after scrolling to the last row.
 * They check that no PUT goes out and that dropping one mailing list takes the list from 9 items
 * to 8.
 */
package com.evderia.thinkdirtyapp.ui.settings

import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.databinding.ListitemNotificationCategoriesBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsNotificationsActivityTest {
    private val backend = AppStart.backend()

    @After
    fun tearDown() = AppStart.stop()

    /**
     * Only children laid out on screen are searched, so a row that is scrolled away returns null;
     * the tests scroll before looking for mailing lists.
     */
    private fun RecyclerView.row(text: String): ListitemNotificationCategoriesBinding? =
        (0 until childCount).map { getChildAt(it) }
            .filter { it.findViewById<android.view.View>(R.id.notification_switch) != null }
            .map { ListitemNotificationCategoriesBinding.bind(it) }
            .firstOrNull { it.categoryDesc.text.toString() == text }

    /** Signed in as jane, the screen shows its 9 rows and is scrolled to the last mailing list. */
    private fun openScrolledToTheLastMailingList(): RecyclerView {
        AppStart.signIn("janedoe", "password123")
        val activity = Robolectric.buildActivity(SettingsNotificationsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // The mailing lists arrive after the categories, and the count reaches 9 only once both
        // are shown.
        AppStart.waitFor("mailing lists") { list.adapter!!.itemCount == 9 }
        // Scrolling to the last position and settling lays out the final rows.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.settle()
        return list
    }

    @Test
    fun notificationCategoriesAndEmailsTurnOnAndOff() {
        AppStart.signIn("janedoe", "password123")
        val activity = Robolectric.buildActivity(SettingsNotificationsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        AppStart.waitFor("categories") { list.row("Offers and articles.") != null }

        val deals = list.row("Offers and articles.")!!
        // The category starts unsubscribed, so the click subscribes to it.
        assertFalse(deals.notificationSwitch.isChecked)
        deals.notificationSwitch.performClick()
        AppStart.waitFor("subscription sent") { AppStart.provided(UserPrefs::class.java).subscribedNotificationIds.contains("3") }
        // The set shows that ids 1 and 2, already subscribed, are kept beside the new 3.
        assertEquals(setOf("1", "2", "3"), AppStart.provided(UserPrefs::class.java).subscribedNotificationIds)
        // Exactly one bulk update goes out, and its form body lists id 3.
        assertTrue(AppStart.bodies("PUT /api/v2/notification_categories/bulk_update").single().contains("subscribed_ids[]=3"))

        // The user's mailing lists come from the stored user; ticking one subscribes to it.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The mailing list rows are only found once the scroll has laid them out.
        AppStart.waitFor("mailing lists") { list.row("Weekly newsletter") != null }
        val newsletter = list.row("Weekly newsletter")!!
        newsletter.notificationSwitch.performClick()
        AppStart.waitFor("mailing list sent") { backend.requests().contains("PUT /api/v1/users/1") }
        assertTrue(AppStart.bodies("PUT /api/v1/users/1").single().contains("11"))
    }

    @Test
    fun aChangeOfTheStoredUserChangesNoSubscription() {
        openScrolledToTheLastMailingList()
        // A change of the stored user shows the list again: after the scroll, rows get other rows' switches.
        AppStart.provided(DBUsers::class.java).updateLikesCount(1, 1)
        AppStart.settle()
        // An empty list here means that not a single PUT went out.
        assertEquals(listOf<String>(), backend.requests().filter { it.startsWith("PUT") })
    }

    @Test
    fun aMailingListDroppedFromTheStoredUserLeavesTheRestShown() {
        val list = openScrolledToTheLastMailingList()
        // The user is stored again (as the profile's refresh does) from a server that no longer offers "Deals".
        val dbUsers = AppStart.provided(DBUsers::class.java)
        // take(1) handles only the first user emitted; its mailing lists are cut to the first one,
        // and the user is stored again.
        dbUsers.getUserFromDB().take(1).subscribe { it.mailChimpLists = it.mailChimpLists!!.take(1); dbUsers.insertUser(it) }
        // Dropping one mailing list takes the list from 9 items to 8.
        AppStart.waitFor("one mailing list") { list.adapter!!.itemCount == 8 }
        AppStart.settle()
        // The rows that remain are still shown in order at the end of the list.
        assertEquals(listOf("Emails", "Weekly newsletter", "Notification switch"), AppStart.texts(list).takeLast(3))
    }
}
