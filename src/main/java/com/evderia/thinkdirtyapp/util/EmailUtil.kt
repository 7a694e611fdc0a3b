/*
 * Checks an email address against Android's built-in email pattern; null is never valid.
 */
package com.evderia.thinkdirtyapp.util

import android.util.Patterns
import kotlin.jvm.JvmStatic

object EmailUtil {
    @JvmStatic
    fun isValid(emailAddress: CharSequence?): Boolean {
        return emailAddress != null && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()
    }
}
