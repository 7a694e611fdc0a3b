/*
 * Measures the given activity's default display and stores its pixel width and height in TdPrefs.
 */
package com.evderia.thinkdirtyapp.util

import android.app.Activity
import android.util.DisplayMetrics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs

object ScreenUtil
{
    fun saveScreenSizes(activity: Activity, tdPrefs: TdPrefs)
    {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        // Zero or negative readings are skipped, so any sizes stored earlier remain.
        if (heightPixels > 0 && widthPixels > 0)
        {
            tdPrefs.setScreenWidthPx(widthPixels)
            tdPrefs.setScreenHeightPx(heightPixels)
        }
    }

}
