/*
 * Builds an HTML-formatted feedback body. It starts with a bold heading naming the feedback type
 * and an optional product id. Then come the user id, the email, the device manufacturer, brand and
 * model, the SDK level and the app version. The user's text follows last, wrapped between ***
 * markers inside a paragraph.
 */
package com.evderia.thinkdirtyapp.util.feedback

import android.content.Context
import android.os.Build

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ui.feedback.FeedbackActivity
import com.evderia.thinkdirtyapp.util.app.AppUtil
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

object FeedbackUtil {
    fun generateFeedback(
        context: Context,
        userPrefs: UserPrefs,
        feedbackType: FeedbackActivity.Companion.FeedbackType,
        userFeedback: String,
        email: String,
        productId: Long
    ): String {
        // The when is exhaustive over the three feedback types, so adding a type forces a new
        // heading here.
        val feedbackTypeString = when (feedbackType) {
            FeedbackActivity.Companion.FeedbackType.Settings -> context.getString(R.string.settings_feedback)
            FeedbackActivity.Companion.FeedbackType.RateApp -> context.getString(R.string.rate_app_feedback)
            FeedbackActivity.Companion.FeedbackType.ProductIngredients -> context.getString(R.string.ingredient_feedback)
        }

        val resultString =
            StringBuilder("<b>$feedbackTypeString</b><br>")
        // -1 marks feedback not tied to a product, and then the product line is left out entirely.
        if (productId != -1L) {
            resultString.append("product id: $productId<br>")
        }

        // trimIndent strips the raw string's common indentation, so each field line starts flush
        // after the heading. The email and feedback text are inserted unchanged.
        resultString.append(
            """
            user id: ${userPrefs.userId}<br>
            user email: $email<br>
            device manufacturer: ${Build.MANUFACTURER}<br>
            device brand: ${Build.BRAND}<br>
            device model: ${Build.MODEL}<br>
            device sdk: ${Build.VERSION.SDK_INT}<br>
            app version: ${AppUtil.appVersion(context)}<br>
            <p> *** <br>
            $userFeedback<br>
            ***</p>
        """.trimIndent()
        )
        return resultString.toString()
    }
}
