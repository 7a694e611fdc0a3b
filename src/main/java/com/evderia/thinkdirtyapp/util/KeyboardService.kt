package com.evderia.thinkdirtyapp.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard. ui.BaseActivity keeps one per activity (looked up by the name
 * "KeyboardService"); the screens call the static hideKeyboard with their activity.
 */
class KeyboardService(val activity: Activity) {

    companion object {
        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // currentFocus is null when no view has focus. The bare view avoids dereferencing
            // null, but it is never attached, so its window token is null.
            val view = activity.currentFocus ?: View(activity)
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
