package com.gartetro.iab.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartetro.iab.internal.data.Preferences;

/**
 * The SDK's own values, in a SharedPreferences file of its own that the app does not write
 */
public class InternalCMPStorage {

	private static final String PREFS = "gartetro_cmp_internal";
	private static final String KEY_PREFERENCES = "preferences_json";
	private static final String KEY_CONSENT_SHOWN = "consent_shown";
	private static final String KEY_PENDING = "pending_task_";

	private final SharedPreferences prefs;

	public InternalCMPStorage(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public void setPreferencesJson(String json) {
		// apply writes to disk in the background, but the new value is readable at once from this
		// instance.
		prefs.edit().putString(KEY_PREFERENCES, json).apply();
	}

	/** The last saved answer, or null if none was saved */
	public Preferences getPreferencesObj() {
		String json = prefs.getString(KEY_PREFERENCES, null);
		// Null only when nothing was saved; a saved but empty json gives an empty answer.
		return json == null ? null : Preferences.fromJson(json);
	}

	public void setPendingTask(String action, boolean active) {
		// One flag per action name, so an action's pending state is independent of the others.
		prefs.edit().putBoolean(KEY_PENDING + action, active).apply();
	}

	public boolean getPendingTask(String action) {
		// An action never marked reads as not pending.
		return prefs.getBoolean(KEY_PENDING + action, false);
	}

	public boolean getConsentShown() {
		return prefs.getBoolean(KEY_CONSENT_SHOWN, false);
	}

	public void setConsentShown(boolean shown) {
		prefs.edit().putBoolean(KEY_CONSENT_SHOWN, shown).apply();
	}
}
