package com.evderia.thinkdirtyapp.util

import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

object AppLaunchUtil {

private const val APP_LAUNCH_COUNT = "app_launch_count"
const val FIVE_LAUNCHES = 5
const val TEN_LAUNCHES = 10
const val THIRTY_LAUNCHES = 30

fun getAppLaunchCount(userPrefs: UserPrefs): Int {
    val sharedPrefs = userPrefs.prefs
    return sharedPrefs.getInt(APP_LAUNCH_COUNT, 0)
}

/**
 * Read and write are separate steps, so two launches counted at the same moment can both read the
 * same value and only add one between them.
 */
fun incrementAppLaunchCount(userPrefs: UserPrefs) {
    val sharedPrefs = userPrefs.prefs
    val editor = sharedPrefs.edit()
    editor.putInt(APP_LAUNCH_COUNT, getAppLaunchCount(userPrefs) + 1)
    editor.apply()
}

/**
* requests for the use of notifications when:
*   - the launch counter reaches the next notification request count
*   - the subscribed topics do not contain the activity notification id ("8")
*
* and resets the launch counter whenever the subscribed topics
* contain that id
*
*/
fun shouldShowNotificationPermission(userPrefs: UserPrefs): Boolean {
    val subscribedTopics = userPrefs.subscribedNotificationIds
    // A null topic list is handled like a list without "8", so launches keep being counted.
    if (subscribedTopics?.contains("8") == true)
    {
        userPrefs.notificationRequestAppLaunchCount = 0
        return false
    }
    else
    {
        // This is only reached while "8" is missing, so subscribing clears any partial count.
        val count = userPrefs.notificationRequestAppLaunchCount + 1
        userPrefs.notificationRequestAppLaunchCount = count

        // The counter is reset to 0 after each prompt. The next prompt then needs however many
        // launches the new threshold from setNextNotificationRequestCount() asks for.
        if (count >= userPrefs.nextNotificationRequestCount)
        {
            userPrefs.setNextNotificationRequestCount()
            userPrefs.notificationRequestAppLaunchCount = 0
            return true
        }
        else
            return false
    }
}
}
