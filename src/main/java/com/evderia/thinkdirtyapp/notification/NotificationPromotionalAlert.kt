/*
 * Shows a blocking promotional dialog. The positive button opens the url in WebViewActivity with
 * alertText as the title, or only dismisses the dialog when the url is empty. The negative button
 * cancels it.
 */
package com.evderia.thinkdirtyapp.notification

import android.app.Activity
import android.app.AlertDialog
import com.evderia.thinkdirtyapp.WebViewActivity

object NotificationPromotionalAlert {
    fun createNotificationPromotionalAlert(
            activity: Activity,
            alertText: String,
            alertBody: String,
            confirmText: String?,
            cancelText: String?,
            url: String) {

        // Because setCancelable(false) is set, back presses and outside taps do not close the
        // dialog; only the buttons do.
        AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(alertText)
                .setMessage(alertBody)
                .setPositiveButton(confirmText) { dialog, _ ->
                    if (url.isNotEmpty()) activity.startActivity(WebViewActivity.newInstance(activity, alertText, url))
                    else dialog.dismiss()
                } .setNegativeButton(cancelText) { dialog, _ -> dialog.cancel() }
                .setCancelable(false).show()
    }
}
