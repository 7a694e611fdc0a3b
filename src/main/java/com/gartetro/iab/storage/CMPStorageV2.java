/*
 * Writes TCF v2 values under the IABTCF_ keys of the default SharedPreferences, each setter
 * applying its own edit asynchronously. Booleans are stored as int 1/0 and per-id flags as "0"/"1"
 * strings. Its reads of consent string, purposes and vendors serve the base class interface, and
 * isGooglePersonalized is derived from the stored purpose bits instead of a stored flag.
 */
package com.gartetro.iab.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * TCF v2.x values under the IABTCF_ keys
 */
public class CMPStorageV2 extends CMPStorage {

	/**
	 * Left out of consentKeys, so clear keeps the CMP id; ConsentActivity and AcceptConsentTask
	 * fetch it through getSdkId.
	 */
	static final String SDK_ID = "IABTCF_CmpSdkID";
	static final String SDK_VERSION = "IABTCF_CmpSdkVersion";
	static final String POLICY_VERSION = "IABTCF_PolicyVersion";
	static final String GDPR_APPLIES = "IABTCF_gdprApplies";
	static final String PUBLISHER_CC = "IABTCF_PublisherCC";
	static final String PURPOSE_ONE_TREATMENT = "IABTCF_PurposeOneTreatment";
	static final String NON_STANDARD_STACKS = "IABTCF_UseNonStandardStacks";
	static final String TC_STRING = "IABTCF_TCString";
	static final String VENDOR_CONSENTS = "IABTCF_VendorConsents";
	static final String VENDOR_LI = "IABTCF_VendorLegitimateInterests";
	static final String PURPOSE_CONSENTS = "IABTCF_PurposeConsents";
	static final String PURPOSE_LI = "IABTCF_PurposeLegitimateInterests";
	static final String SPECIAL_FEATURES = "IABTCF_SpecialFeaturesOptIns";
	static final String PUBLISHER_RESTRICTIONS = "IABTCF_PublisherRestrictions";
	static final String PUBLISHER_CONSENT = "IABTCF_PublisherConsent";
	static final String PUBLISHER_LI = "IABTCF_PublisherLegitimateInterests";
	static final String PUBLISHER_CUSTOM = "IABTCF_PublisherCustomPurposesConsents";
	static final String PUBLISHER_CUSTOM_LI = "IABTCF_PublisherCustomPurposesLegitimateInterests";

	public CMPStorageV2(Context context) {
		super(context);
	}

	@Override
	protected String prefix() {
		return "GartetroCMP_V2_";
	}

	public void setSdkId(int id) { putInt(SDK_ID, id); }
	public int getSdkId() { return preferences.getInt(SDK_ID, 0); }
	public void setSdkVersion(int version) { putInt(SDK_VERSION, version); }
	public void setPolicyVersion(int version) { putInt(POLICY_VERSION, version); }
	public void setGdprApplies(boolean applies) { putInt(GDPR_APPLIES, applies ? 1 : 0); }
	public void setPublisherCC(String countryCode) { putString(PUBLISHER_CC, countryCode); }
	public void setPurposeOneTreatment(boolean treatment) { putInt(PURPOSE_ONE_TREATMENT, treatment ? 1 : 0); }
	public void setNonStandardStack(boolean nonStandard) { putInt(NON_STANDARD_STACKS, nonStandard ? 1 : 0); }
	public void setVendorLegitimateInterestString(String bits) { putString(VENDOR_LI, bits); }
	public void setPurposesConsents(String bits) { putString(PURPOSE_CONSENTS, bits); }
	public void setPurposeLegitimateInterest(String bits) { putString(PURPOSE_LI, bits); }
	public void setPublisherConsent(String bits) { putString(PUBLISHER_CONSENT, bits); }
	public void setPublisherLegitimateInterest(String bits) { putString(PUBLISHER_LI, bits); }
	public void setPublisherCustomPurposes(String bits) { putString(PUBLISHER_CUSTOM, bits); }
	public void setPublisherCustomPurposesLegitimateInterest(String bits) { putString(PUBLISHER_CUSTOM_LI, bits); }

	/** Special feature id to opt-in, stored as "0"/"1" per id */
	public void setSpecialFeaturesOptIns(Map<String, Boolean> optIns) {
		// Converts via TCF2Data.bits: ids "1" and "2" both true give "11"; an id absent below the
		// highest becomes "0", and an empty map gives "".
		putString(SPECIAL_FEATURES, com.gartetro.iab.internal.data.Preferences.TCF2Data.bits(optIns));
	}

	/** One IABTCF_PublisherRestrictions{purpose id} key per restricted purpose */
	public void setPublisherRestrictions(Map<Integer, String> restrictions) {
		SharedPreferences.Editor editor = preferences.edit();
		// Removes every existing restriction key first, so a purpose missing from the new map
		// loses its old restrictions instead of keeping them.
		for (String key : preferences.getAll().keySet()) {
			if (key.startsWith(PUBLISHER_RESTRICTIONS)) editor.remove(key);
		}
		for (Map.Entry<Integer, String> entry : restrictions.entrySet()) {
			// The purpose id is appended to the key name; purpose 2 is written as
			// IABTCF_PublisherRestrictions2.
			editor.putString(PUBLISHER_RESTRICTIONS + entry.getKey(), entry.getValue());
		}
		// Removals and puts go through one editor and one apply, so the old keys are never removed
		// without the new ones also being written.
		editor.apply();
	}

	@Override
	public String getConsentString() {
		return preferences.getString(TC_STRING, "");
	}

	@Override
	public void setConsentString(String consentString) {
		putString(TC_STRING, consentString);
	}

	@Override
	public String getPurposesString() {
		return preferences.getString(PURPOSE_CONSENTS, "");
	}

	/** Personalised Google ads need consent to purposes 1, 3 and 4 */
	@Override
	public boolean isGooglePersonalized() {
		String purposes = getPurposesString();
		// Reads characters 0, 2 and 3, which are purposes 1, 3 and 4. "1011" gives true and "1101"
		// gives false. A string shorter than 4 characters, including the empty default, gives
		// false.
		return purposes.length() >= 4 && purposes.charAt(0) == '1' && purposes.charAt(2) == '1' && purposes.charAt(3) == '1';
	}

	@Override
	public String getVendorsString() {
		return preferences.getString(VENDOR_CONSENTS, "");
	}

	@Override
	public void setVendorsString(String bits) {
		putString(VENDOR_CONSENTS, bits);
	}

	@Override
	protected Iterable<String> consentKeys() {
		List<String> keys = new ArrayList<>(Arrays.asList(SDK_VERSION, POLICY_VERSION, GDPR_APPLIES,
				PUBLISHER_CC, PURPOSE_ONE_TREATMENT, NON_STANDARD_STACKS, TC_STRING, VENDOR_CONSENTS,
				VENDOR_LI, PURPOSE_CONSENTS, PURPOSE_LI, SPECIAL_FEATURES, PUBLISHER_CONSENT, PUBLISHER_LI,
				PUBLISHER_CUSTOM, PUBLISHER_CUSTOM_LI));
		// Restriction keys carry a purpose id suffix, so they are found by prefix among all stored
		// keys rather than listed.
		for (String key : preferences.getAll().keySet()) {
			if (key.startsWith(PUBLISHER_RESTRICTIONS)) keys.add(key);
		}
		return keys;
	}

	private void putInt(String key, int value) {
		// Each put opens and applies its own edit, so a series of setters makes separate writes
		// rather than one batch.
		preferences.edit().putInt(key, value).apply();
	}

	private void putString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}
}
