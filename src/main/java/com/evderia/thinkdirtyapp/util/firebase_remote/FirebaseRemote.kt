/*
 * Wraps Firebase Remote Config. The constructor sets the fetch interval from developer mode and
 * loads the XML defaults. After that, getString reads raw values, and getTooltip parses the
 * tooltip_popups JSON list to find one tooltip's text.
 */
package com.evderia.thinkdirtyapp.util.firebase_remote

import model.Tooltip

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs

class FirebaseRemote(private val prefs: TdPrefs) {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private val gson = Gson()

    init {
        // minimumFetchIntervalInSeconds is how long to wait until remote values
        // are considered out of date and re-fetch should be called.
        val duration = if (prefs.isDeveloperMode()) 10 else 86400
        // Developer mode gives a 10-second interval; otherwise it is 86400 seconds, one day.
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(duration.toLong()).build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.setDefaultsAsync(R.xml.remote_config_default_values)
    }

    fun getString(key: String): String {
        return remoteConfig.getString(key)
    }

    fun getTooltip(tooltipKey: String?): String {
        val tooltips = getString("tooltip_popups")

        val firebaseTooltip = gson.fromJson(tooltips, object : TypeToken<List<Tooltip>>() {})!!
        // Takes the first tooltip whose key equals tooltipKey. A null tooltipKey matches only a
        // tooltip whose key is null.
        val tooltip = firebaseTooltip.firstOrNull { it.key == tooltipKey }

        val text = tooltip?.text
        if (text != null) {
            return text
        }

        // Both a missing tooltip and a null text give an empty string.
        return ""
    }

    interface PublicFlowsUpdateListener {
        fun onUpdate(enabled: Boolean)
    }
}
