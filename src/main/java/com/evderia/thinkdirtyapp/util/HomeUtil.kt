/*
 * Sends a signed-in user onward: signInType 0 with an unverified email opens email verification,
 * and anything else opens HomeActivity carrying the current intent's extras.
 */
package com.evderia.thinkdirtyapp.util

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.evderia.thinkdirtyapp.model.PromotionalNotification
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.evderia.thinkdirtyapp.ui.signup.EmailVerificationActivity
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import kotlin.jvm.JvmStatic

object HomeUtil
{
@JvmStatic
fun launchHomeActivity(activity: Activity, userPrefs: UserPrefs)
{
    if (userPrefs.signInType == 0 && !userPrefs.userEmailVerified)
    {
        // The current activity is not finished on this branch.
        activity.startActivity(Intent(activity, EmailVerificationActivity::class.java))
    }
    else
    {
        val intent = Intent(activity, HomeActivity::class.java)
        if (activity.intent.extras != null)
        {
            val bundle = activity.intent.extras
            intent.putExtras(bundle!!)
        }
        if (activity.intent.hasExtra("notification_data"))
        {
            // Puts the notification entry again, cast to PromotionalNotification, over the copy
            // already taken in with the other extras.
            intent.putExtra(
                "notification_data",
                activity.intent.getParcelableExtra<Parcelable>("notification_data") as PromotionalNotification?
            )
        }
        // CLEAR_TOP drops activities above an existing HomeActivity, and the launching activity
        // finishes itself before the start.
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        activity.finish()
        activity.startActivity(intent)
    }
}

}
