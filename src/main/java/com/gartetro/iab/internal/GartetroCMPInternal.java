package com.gartetro.iab.internal;

import android.content.Context;
import android.util.Log;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPChangeListener;
import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.internal.data.ConsentStringDecoder;
import com.gartetro.iab.internal.data.Preferences;
import com.gartetro.iab.internal.storage.InternalCMPStorage;
import com.gartetro.iab.internal.utils.AssetReader;
import com.gartetro.iab.model.SubjectToGdpr;
import com.gartetro.iab.storage.CMPStorageV1;
import com.gartetro.iab.storage.CMPStorageV2;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Internal static helpers used by GartetroCMP
 */
public class GartetroCMPInternal {

	//region Variables
	//Weak references to listeners, registering doesn't keep them from being collected
	private static final Map<GartetroCMPChangeListener, Boolean> changeListeners = new WeakHashMap<>();
	private static Context applicationContext;
    /**
     * Stays null until initialize(), which is why every accessor below checks it first.
     */
    private static InternalCMPStorage privateStorage; // Private storage that can't be overridden by app
	//endregion Variables

    //region LIBRARY INITIALISATION

	/** Initialize the internal GartetroCMP state */
	public static void initialize(Context context) {
		applicationContext = context.getApplicationContext();

		// Initialize private storage
        privateStorage = new InternalCMPStorage(context.getApplicationContext());
    }
	//endregion LIBRARY INITIALISATION

	//region PUBLIC READ METHODS

	/** Get json config either from CONTENT, FILE or resource ID on params. */
	public static String getJsonConfig(GartetroCMPConfig params) {
		AssetReader reader = new AssetReader(applicationContext);

		// Priority order: inline content, then asset file, then raw resource; an empty inline
		// string falls through to the next source.
		if (params.getJsonContent() != null && !params.getJsonContent().isEmpty()) {
			//Read local content in json format
			return params.getJsonContent().replaceAll("[\r\n]", " ");
		} else if (params.getJsonFile() != null) {
			//Read local json file
			return reader.loadFile(params.getJsonFile()).replaceAll("[\r\n]", " ");
		} else if (params.getJsonResource() != 0) {
			//Read local raw file
			return reader.loadRawResource(params.getJsonResource());
		}
		// Null means no json source configured; callers treat it as no override.
		return null;
	}

	/** Get custom css style either from CONTENT, FILE or resource ID on params. */
	public static String getCustomStyle(GartetroCMPConfig params) {
		AssetReader reader = new AssetReader(applicationContext);

		if (params.getCssContent() != null && !params.getCssContent().isEmpty()) {
			//Read local content in css format
			return params.getCssContent().replaceAll("[\r\n]", " ");
		} else if (params.getCssFile() != null) {
			//Read local css file
			return reader.loadFile(params.getCssFile()).replaceAll("[\r\n]", " ");
		} else if (params.getCssResource() != 0) {
			//Read local raw file
			return reader.loadRawResource(params.getCssResource());
		}
		// Null means no custom css source configured.
		return null;
	}
	//endregion PUBLIC READ METHODS


	//region PUBLIC METHODS TO INTERACT WITH STORAGE
	private static void saveConsentV1(Preferences prefs, long timestamp) {
		Log.d(GartetroCMP.TAG, "Saving consent: " + prefs.tcf + ", googleADsPersonalized: " + prefs.googleAdsPersonalized);
		ConsentStringDecoder decoder = new ConsentStringDecoder(prefs.tcf);
		final CMPStorageV1 cmpStorage = new CMPStorageV1(applicationContext);
		cmpStorage.setGooglePersonalized(prefs.googleAdsPersonalized);
		cmpStorage.setVendorsString(decoder.getVendors());
		cmpStorage.setPurposesString(decoder.getPurposes());
		// Consent string is written after vendors and purposes, and the expressed flag last, so
		// the derived values are in place before the record is marked complete.
		cmpStorage.setConsentString(prefs.tcf);
		cmpStorage.setSubjectToGdpr(prefs.gdprApplies ? SubjectToGdpr.GDPREnabled : SubjectToGdpr.GDPRDisabled);
		cmpStorage.setConsentTimestamp(timestamp);
		cmpStorage.setConsentExpressed();
	}

	private static void saveConsentV2(Preferences.TCF2Data data, long timestamp) {
		Log.d(GartetroCMP.TAG, "Saving consent: " + data.tcString);
		final CMPStorageV2 cmpStorage = new CMPStorageV2(applicationContext);
		cmpStorage.setPolicyVersion(data.tcfPolicyVersion);
		cmpStorage.setSdkId(data.cmpId);
		cmpStorage.setSdkVersion(data.cmpVersion);
		cmpStorage.setPublisherCC(data.publisherCC);
		cmpStorage.setPurposeOneTreatment(data.purposeOneTreatment);
		cmpStorage.setNonStandardStack(data.useNonStandardStacks);
		cmpStorage.setVendorsString(data.vendorConsents());
		cmpStorage.setVendorLegitimateInterestString(data.vendorLegitimateInterests());
		cmpStorage.setPurposesConsents(data.purposeConsents());
		cmpStorage.setPurposeLegitimateInterest(data.purposeLegitimateInterests());
		cmpStorage.setSpecialFeaturesOptIns(data.specialFeatureOptins);
		cmpStorage.setPublisherConsent(data.publisherConsents());
		cmpStorage.setPublisherLegitimateInterest(data.publisherLegitimateInterests());
		cmpStorage.setPublisherCustomPurposes(data.publisherCustomPurposes());
		cmpStorage.setPublisherCustomPurposesLegitimateInterest(data.publisherCustomPurposesLegitimateInterests());
		cmpStorage.setPublisherRestrictions(data.publisherRestrictions());
		// Written near the end, followed by the expressed flag, matching the V1 order.
		cmpStorage.setConsentString(data.tcString);
		cmpStorage.setGdprApplies(data.gdprApplies);
		cmpStorage.setConsentTimestamp(timestamp);
		cmpStorage.setConsentExpressed();
	}

	/** Save preferences to private storage and notify listeners */
	public static void saveConsent(String rawPreferences, long timestamp) {
		Preferences preferences = Preferences.fromJson(rawPreferences);
		// A non-empty v1 string wins over any v2 data; v2 is used only when its string and in-app
		// data are both present.
		if (preferences.tcf != null && !preferences.tcf.isEmpty()) {
			saveConsentV1(preferences, timestamp);
		} else if (preferences.tcfv2 != null && !preferences.tcfv2.isEmpty() && preferences.tcfv2InAppTCData != null) {
			saveConsentV2(preferences.tcfv2InAppTCData, timestamp);
		} else {
			//Clear everything if no consent has been accepted
			clearData();
		}
		// Raw json is kept in private storage in all branches, including the clearing one, so
		// getPreferencesObj reflects the latest answer.
		privateStorage.setPreferencesJson(rawPreferences);
		// Clears the pending ACCEPT so runPendingTasks does not repeat it at next initialisation.
		privateStorage.setPendingTask("ACCEPT", false);

		// Listeners held only weakly may already be gone; the rest are called on the caller's
		// thread.
		for (GartetroCMPChangeListener listener: new ArrayList<>(changeListeners.keySet())) {
			listener.onConsentChanged();
		}
	}
	//endregion PUBLIC METHODS TO INTERACT WITH STORAGE


	//region CALLBACKS

	/** Register a change listener to get notified of consent changed */
	public static void registerChangeListener(GartetroCMPChangeListener listener) {
		// The Boolean value is unused; the map only serves as a weak set, so re-registering the
		// same listener has no extra effect.
		changeListeners.put(listener, true);
	}

	public static void unregisterChangeListener(GartetroCMPChangeListener listener) {
		changeListeners.remove(listener);
	}

	/** Clearing all data from shared preferences */
	private static void clearData() {
		final CMPStorageV1 cmpStorageV1 = new CMPStorageV1(applicationContext);
		cmpStorageV1.clear();

		final CMPStorageV2 cmpStorageV2 = new CMPStorageV2(applicationContext);
		cmpStorageV2.clear();
	}

	public static void setPendingTask(String action, boolean active) {
		if (privateStorage == null) return; // GartetroCMP instance not initialised
		privateStorage.setPendingTask(action, active);
	}

	public static boolean getConsentShown() {
		if (privateStorage == null) return false; // GartetroCMP instance not initialised
		return privateStorage.getConsentShown();
	}

	public static Preferences getPreferencesObj() {
		if (privateStorage == null) return null; // GartetroCMP instance not initialised
        return privateStorage.getPreferencesObj();
    }

    public static boolean getPendingTask(String action) {
        if (privateStorage == null) return false; // GartetroCMP instance not initialised
        return privateStorage.getPendingTask(action);
    }

	public static void setConsentShown(boolean shown) {
		if (privateStorage == null) return; // GartetroCMP instance not initialised
		privateStorage.setConsentShown(shown);
	}

	//endregion CALLBACKS
}
