/*
 * Reads the installed package's version name from the package manager.
 */
package com.evderia.thinkdirtyapp.util.app

import android.content.Context

internal object AppUtil {

    fun appVersion(context: Context): String = context.packageManager
        .getPackageInfo(context.packageName, 0).versionName

}
