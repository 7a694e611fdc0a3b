/*
 * Writes and reads TCF v1.1 values in the default SharedPreferences held by CMPStorage. The
 * standard IABConsent_ keys hold what ad SDKs read, while the GartetroCMP_V1_ prefix names this
 * SDK's own keys that the base class reads and writes.
 */
package com.gartetro.iab.storage;

import android.content.Context;

import com.gartetro.iab.model.SubjectToGdpr;

import java.util.Arrays;

/**
 * TCF v1.1 values under the IABConsent_ keys
 */
public class CMPStorageV1 extends CMPStorage {

	static final String CMP_PRESENT = "IABConsent_CMPPresent";
	static final String SUBJECT_TO_GDPR = "IABConsent_SubjectToGDPR";
	static final String CONSENT_STRING = "IABConsent_ConsentString";
	static final String PURPOSES = "IABConsent_ParsedPurposeConsents";
	static final String VENDORS = "IABConsent_ParsedVendorConsents";

	public CMPStorageV1(Context context) {
		super(context);
	}

	@Override
	protected String prefix() {
		// Kept apart from the V2 prefix, so the two versions' timestamp, expressed and
		// personalised flags never overwrite each other.
		return "GartetroCMP_V1_";
	}

	public void setCmpPresentValue(boolean present) {
		preferences.edit().putBoolean(CMP_PRESENT, present).apply();
	}

	public void setSubjectToGdpr(SubjectToGdpr subjectToGdpr) {
		preferences.edit().putString(SUBJECT_TO_GDPR, subjectToGdpr.getValue()).apply();
	}

	/**
	 * Writes the same prefixed key that the base class's isGooglePersonalized reads.
	 */
	public void setGooglePersonalized(boolean personalized) {
		preferences.edit().putBoolean(prefix() + "GooglePersonalized", personalized).apply();
	}

	@Override
	public String getConsentString() {
		return preferences.getString(CONSENT_STRING, "");
	}

	@Override
	public void setConsentString(String consentString) {
		preferences.edit().putString(CONSENT_STRING, consentString).apply();
	}

	@Override
	public String getPurposesString() {
		return preferences.getString(PURPOSES, "");
	}

	public void setPurposesString(String purposes) {
		preferences.edit().putString(PURPOSES, purposes).apply();
	}

	@Override
	public String getVendorsString() {
		return preferences.getString(VENDORS, "");
	}

	@Override
	public void setVendorsString(String vendors) {
		preferences.edit().putString(VENDORS, vendors).apply();
	}

	@Override
	protected Iterable<String> consentKeys() {
		// IABConsent_CMPPresent is not listed, so clear keeps it.
		return Arrays.asList(SUBJECT_TO_GDPR, CONSENT_STRING, PURPOSES, VENDORS);
	}
}
