/*
 * Tracks how far each splash-screen startup step has got and shows that progress on a checkbox.
 * The data class holds ten separate step fields, and every one starts at NotStarted. The companion
 * function keeps no state of its own: it only sets the text colour and checked flag of the
 * checkbox it is given, based on one state.
 */
package com.evderia.thinkdirtyapp.model.viewmodels.splashscreen

import android.content.Context
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import com.evderia.thinkdirtyapp.R

data class SplashScreenConnectionDataModel(
    var isNetworkAvailable: ConnectionState = ConnectionState.NotStarted,
    var isFirebaseIdAvailable: ConnectionState = ConnectionState.NotStarted,
    var isRemoteConfigAvailable: ConnectionState = ConnectionState.NotStarted,
    var isDudeFileAvailable: ConnectionState = ConnectionState.NotStarted,
    var isGirlFileAvailable: ConnectionState = ConnectionState.NotStarted,
    var isShelfFileAvailable: ConnectionState = ConnectionState.NotStarted,
    var homeRequest: ConnectionState = ConnectionState.NotStarted,
    var ptrImages: ConnectionState = ConnectionState.NotStarted,
    var consent: ConnectionState = ConnectionState.NotStarted,
    var animationCompleted: ConnectionState = ConnectionState.NotStarted
) {
    /**
     * The four stages a single startup step can be in. Any state may be assigned at any time,
     * since nothing here enforces an order between them.
     */
    enum class ConnectionState {
        NotStarted,
        InFlight,
        Success,
        Error
    }

    companion object {
        /**
         * Chooses a colour and a checked flag from the state. The colour is looked up from app
         * resources through the given context, so the context must be able to resolve them.
         */
        fun updateViewState(context: Context, connectionState: ConnectionState, checkBox: CheckBox) {
            when(connectionState) {
                ConnectionState.NotStarted -> {
                    checkBox.setTextColor(ContextCompat.getColor(context, R.color.tdWhite))
                    checkBox.isChecked = false
                }
                // Only the colour changes here, and isChecked is left as it was. A box that was
                // already checked stays checked while it turns yellow.
                ConnectionState.InFlight -> {
                    checkBox.setTextColor(ContextCompat.getColor(context, R.color.tdYellow))
                }
                ConnectionState.Success -> {
                    checkBox.setTextColor(ContextCompat.getColor(context, R.color.tdWhite))
                    checkBox.isChecked = true
                }
                // Error always clears the check mark, so a step that failed after succeeding shows
                // as unchecked and red.
                ConnectionState.Error -> {
                    checkBox.isChecked = false
                    checkBox.setTextColor(ContextCompat.getColor(context, R.color.td_incomplete_red))
                }
            }
        }
    }
}
