package com.gartetro.iab.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Consent values kept in the app's default SharedPreferences, where the IAB specification has
 * readers (ad SDKs) look for them. Each TCF version has its own keys.
 */
public abstract class CMPStorage {

	protected final SharedPreferences preferences;

	protected CMPStorage(Context context) {
		Context app = context.getApplicationContext();
		// packageName + "_preferences" is the file getDefaultSharedPreferences uses, so readers of
		// the default preferences see these keys.
		preferences = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
	}

	/**
	 * The prefix marks this SDK's own keys; the IAB keys carry no prefix.
	 */
	protected abstract String prefix();

	public abstract String getConsentString();

	public abstract String getPurposesString();

	public abstract String getVendorsString();

	public abstract void setConsentString(String consentString);

	public abstract void setVendorsString(String vendors);

	public boolean isGooglePersonalized() {
		return preferences.getBoolean(prefix() + "GooglePersonalized", false);
	}

	public long getConsentTimestamp() {
		// 0 when no consent was ever stored.
		return preferences.getLong(prefix() + "ConsentTimestamp", 0L);
	}

	public void setConsentTimestamp(long timestamp) {
		preferences.edit().putLong(prefix() + "ConsentTimestamp", timestamp).apply();
	}

	/** true once the user answered the consent screen */
	public boolean hasExpressedPreference() {
		// False until setConsentExpressed is called; clear resets it.
		return preferences.getBoolean(prefix() + "ConsentExpressed", false);
	}

	public void setConsentExpressed() {
		preferences.edit().putBoolean(prefix() + "ConsentExpressed", true).apply();
	}

	/** Removes every consent value of this version (the CMP's own id stays) */
	public void clear() {
		SharedPreferences.Editor editor = preferences.edit();
		// All removals go in one editor and are applied together.
		for (String key : consentKeys()) editor.remove(key);
		editor.remove(prefix() + "GooglePersonalized")
				.remove(prefix() + "ConsentTimestamp")
				.remove(prefix() + "ConsentExpressed")
				.apply();
	}

	protected abstract Iterable<String> consentKeys();
}
