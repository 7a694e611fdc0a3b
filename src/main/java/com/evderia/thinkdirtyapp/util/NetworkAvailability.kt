/*
 * Reports whether the device has a connected active network; when there is no active network, the
 * null info gives false.
 */
package com.evderia.thinkdirtyapp.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkAvailability {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
