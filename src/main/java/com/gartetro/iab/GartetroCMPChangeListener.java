package com.gartetro.iab;

/**
 * Told when the stored consent changes (see GartetroCMPInternal.saveConsent)
 */
public interface GartetroCMPChangeListener {
	/**
	 * Called after a new answer is stored, so readers can pick up the changed consent values.
	 */
	void onConsentChanged();
}
