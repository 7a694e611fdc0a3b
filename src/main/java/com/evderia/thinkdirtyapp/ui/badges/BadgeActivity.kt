/*
 * Shows the badge screen in Compose with a Hilt-provided BadgeViewModel whose badgeState and
 * progress flows are collected only while the lifecycle is active. BadgeScreen gets the progress,
 * a Wi-Fi flag that is worked out again each time badgeState changes, and a back action that
 * finishes the activity.
 */
package com.evderia.thinkdirtyapp.ui.badges

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import badge.BadgeViewModel
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

@AndroidEntryPoint
class BadgeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val context = LocalContext.current
            val viewModel: BadgeViewModel = hiltViewModel()
            val state by viewModel.badgeState.collectAsStateWithLifecycle()
            val progress by viewModel.progress.collectAsStateWithLifecycle()
            // The flag starts false and is remembered across recompositions, so it stays false
            // until the effect below has run for a loaded state.
            val isWifiEnabled = remember { mutableStateOf(false) }

            // Keyed on state, so the effect restarts on every new state value; the flag is true
            // only once state.data is non-null and WifiUtil reports Wi-Fi on, and goes back to
            // false if data becomes null.
            LaunchedEffect(state) {
                isWifiEnabled.value = state.data != null && WifiUtil.isWifiEnabled(context)
            }

            AppTheme(false) {
                BadgeScreen(
                    progress = progress,
                    isWifiEnabled = isWifiEnabled.value,
                    onBack = { finish() },
                )
            }
        }
    }
}
