/*
 * Hosts a Compose screen that always uses the light theme and renders RemoteConfigsContent with
 * this activity passed in.
 */
package com.evderia.thinkdirtyapp.presentation.developer

import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseActivity
import com.evderia.thinkdirtyapp.util.firebase_remote.FirebaseRemote
import javax.inject.Inject
import theme.ThinkDirtyTheme

class RemoteConfigsActivity : BaseActivity() {

    /**
     * Declared lateinit, so reading it before injection has set it throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var firebaseRemote: FirebaseRemote

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThinkDirtyTheme(darkTheme = false) {
                RemoteConfigsContent(this)
            }
        }
    }
}
