/*
 * View model that holds the rating dialog's current step and a dismissed flag, and on creation
 * decides from remote config and stored preferences whether the rating popup is due. The decision
 * runs once in init. It counts launches in preferences and, when a launch threshold is reached,
 * raises dismissed, stores a date daysToWait ahead and resets the count. The first prompt uses
 * firstLaunchCount; later prompts also wait until the stored date has passed and then use
 * repeatLaunchCount. The dialog's button handlers then move the step or set the flag to false.
 */
package com.evderia.thinkdirtyapp.presentation.app_rating_popup

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.v_2
import com.evderia.thinkdirtyapp.util.firebase_remote.FirebaseRemote
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import preferences.UserPrefs
import rating.AppRatingConfig
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AppRatingViewModel(
    firebaseRemote: FirebaseRemote,
    userPrefsNew: UserPrefs
) : ViewModel() {

    companion object {
        const val APP_RATING_KEY = "android_app_rating_popup"
    }

    /**
     * User preferences
     */
    private val userPrefs = userPrefsNew

    /*
     * Access to the mutable version of the rating state. The mutable version is private so that it can
     * only be modified from within this class.
     */
    private val mutableRatingState: MutableStateFlow<Int> = MutableStateFlow(RatingState.RateAppRequest.state)

    /**
     * The rating state to access from the view
     */
    val ratingState: StateFlow<Int> = mutableRatingState.asStateFlow()

    /**
     * The view compares against these numbers, so the step flow carries state values rather than
     * enum constants.
     */
    enum class RatingState(val state: Int) {
        RateAppRequest(state = 0),
        LikeApp(state = 1),
        DislikeApp(state = 2)
    }

    private val mutableDismissed: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Raised once the launch count and the waiting days allow the popup
     */
    val dismissed: StateFlow<Boolean> = mutableDismissed.asStateFlow()
    fun setDismissed(dismissed: Boolean) {
        mutableDismissed.value = dismissed
    }

    init {
        // Obtain the remote configuration
        val ratingJson = firebaseRemote.getString(APP_RATING_KEY)

        // Parse the configuration
        val ratingConfig: AppRatingConfig? = try {
            // A v_2 during parsing leaves the config null, which skips all counting below.
            Gson()
                .fromJson(ratingJson, object : TypeToken<AppRatingConfig>() {}.type)
        } catch (ex: v_2) {
            ex.printStackTrace()
            null
        }

        // Show the popup if the user hasn't dismissed it ever
        if (ratingConfig != null && !userPrefs.sharedPreferences.getBoolean("userDismissedRateApp", false)) {

            // First greetings
            if (!userPrefs.sharedPreferences.getBoolean("dismissed_first_rate", false)) {
                // The stored count defaults to 1. With firstLaunchCount 3, the first two launches
                // store 2 and then 3, and the third launch reads 3 >= 3, shows the popup and
                // resets the count to 1.
                if (userPrefs.sharedPreferences.getInt("rateAppLaunchCount", 1) >= ratingConfig.rule.firstLaunchCount.toInt()) {
                    // Schedule the next prompt after the waiting days
                    setDismissed(true)
                    val calendar: Calendar = Calendar.getInstance()
                    // With daysToWait 7, the stored date is seven days from now, and the repeat
                    // branch must pass that date before counting toward repeatLaunchCount.
                    calendar.add(Calendar.DATE, ratingConfig.rule.daysToWait.toInt())
                    userPrefs.setLastRateAppShown(calendar.time)

                    // Marking the first prompt done sends all later launches to the repeat branch.
                    userPrefs.editor.putBoolean("dismissed_first_rate", true).apply()
                    userPrefs.setRateAppLaunchCount(1)
                } else {

                    userPrefs.setRateAppLaunchCount(userPrefs.sharedPreferences.getInt("rateAppLaunchCount", 1) + 1)
                }
            } else {
                // Repeat greetings
                // Compare current date with last shown date
                val todayCount = Date()
                val fromJson = userPrefs.sharedPreferences.getString("last_rate_app_shown", "")
                var lastDate: Date? = null
                if (!fromJson.isNullOrEmpty()) {
                    // T = literal separator before the time components
                    // Z = RFC 822 time zone offset
                    val dateFormat: DateFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

                    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    try {
                        lastDate = dateFormat.parse(fromJson)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                // Launches count toward repeatLaunchCount only once now is past the stored date.
                // Before that they just raise the count, so a total reached during the wait
                // triggers the popup on the first launch after the date.
                if (todayCount.compareTo(lastDate) > 0) {
                    if (userPrefs.sharedPreferences.getInt("rateAppLaunchCount", 1) >= ratingConfig.rule.repeatLaunchCount.toInt()) {
                        setDismissed(true)
                        val calendar: Calendar = Calendar.getInstance()
                        calendar.add(Calendar.DATE, ratingConfig.rule.daysToWait.toInt())
                        userPrefs.setLastRateAppShown(calendar.time)
                        userPrefs.setRateAppLaunchCount(1)
                    } else {

                        userPrefs.setRateAppLaunchCount(
                            userPrefs.sharedPreferences.getInt(
                                "rateAppLaunchCount",
                                1
                            ) + 1
                        )
                    }
                } else {
                    userPrefs.setRateAppLaunchCount(userPrefs.sharedPreferences.getInt("rateAppLaunchCount", 1) + 1)
                }
            }
        }

    }

    /**
     * Moves the dialog to the like step; the composable binds this to the request dialog's primary
     * button.
     */
    fun onRateNowTapped() {
        mutableRatingState.value = RatingState.LikeApp.state
    }

    fun onRateTimeoutClick() {
        mutableRatingState.value = RatingState.DislikeApp.state
    }

    /**
     * Each dialog action ends the flow by setting dismissed back to false.
     */
    fun rate(activity: Activity) {
        setDismissed(false)
    }

    fun dontRate() {
        setDismissed(false)
    }

    fun email(context: Context) {
        setDismissed(false)
    }

    fun dontEmail() {
        setDismissed(false)
    }
}
