/*
 * Checks for app updates in two ways. One asks the Play update manager asynchronously and reports
 * the result to a listener. The other compares a remote version number against a fixed build code.
 */
package com.evderia.thinkdirtyapp.util.appUpdate

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.evderia.thinkdirtyapp.model.firebase.VersionControl

internal object AppUpdateUtil {

    interface AppUpdateListener {
        fun onUpdateCallback(updateAvailable: Boolean, updateType: Int?)
    }

    fun checkForUpdate(context: Context, listener: AppUpdateListener) {
        val appUpdateManager = AppUpdateManagerFactory.create(context)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Only success is handled, so a failed query never calls the listener.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                // When an update is available, IMMEDIATE is reported if that type is allowed,
                // otherwise FLEXIBLE; no update gives false with a null type.
                listener.onUpdateCallback(
                    updateAvailable = true,
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) AppUpdateType.IMMEDIATE
                    else AppUpdateType.FLEXIBLE
                )
            else listener.onUpdateCallback(updateAvailable = false, updateType = null)
        }
    }

    // 400 is the version code of this build
    fun checkForAppUpdate(versionControl: VersionControl)
            : Boolean = versionControl.androidVersion > 400
}
