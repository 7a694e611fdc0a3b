/*
 * Exposes the Firebase installation ID as an asynchronous Task, requested anew on every read.
 */
package com.evderia.thinkdirtyapp.util.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations

object InstallationId {
    val FID: Task<String>
        get() = FirebaseInstallations.getInstance().id
}
