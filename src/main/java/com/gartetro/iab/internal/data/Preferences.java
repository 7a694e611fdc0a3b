package com.gartetro.iab.internal.data;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The user's answer on the consent screen: what GartetroCMPInternal.saveConsent receives as json
 */
public class Preferences {

	/** Purpose id ("1".."10") to consent */
	public Map<String, Boolean> purposes = new HashMap<>();
	/**
	 * True only when every purpose was allowed.
	 */
	public boolean consent;
	public boolean googleAdsPersonalized;
	public boolean gdprApplies;
	/** TCF v1.1 consent string */
	public String tcf;
	/** TCF v2.x TC string and its decoded in-app data */
	public String tcfv2;
	public TCF2Data tcfv2InAppTCData;

	public static Preferences fromJson(String json) {
		Preferences preferences = new Gson().fromJson(json, Preferences.class);
		// Gson gives null for empty or "null" input; an empty answer is returned instead so
		// callers need no null check.
		return preferences != null ? preferences : new Preferences();
	}

	public String toJson() {
		return new Gson().toJson(this);
	}

	/** The TCData object of the TCF v2 in-app API */
	public static class TCF2Data {
		public String tcString;
		public int tcfPolicyVersion;
		public int cmpId;
		public int cmpVersion;
		public boolean gdprApplies;
		public String publisherCC;
		public boolean purposeOneTreatment;
		public boolean useNonStandardStacks;
		public Map<String, Boolean> specialFeatureOptins = new HashMap<>();
		public Consents purpose = new Consents();
		public Consents vendor = new Consents();
		public Publisher publisher = new Publisher();

		public String vendorConsents() { return bits(vendor.consents); }
		public String vendorLegitimateInterests() { return bits(vendor.legitimateInterests); }
		public String purposeConsents() { return bits(purpose.consents); }
		public String purposeLegitimateInterests() { return bits(purpose.legitimateInterests); }
		public String publisherConsents() { return bits(publisher.consents); }
		public String publisherLegitimateInterests() { return bits(publisher.legitimateInterests); }
		public String publisherCustomPurposes() { return bits(publisher.customPurpose.consents); }
		public String publisherCustomPurposesLegitimateInterests() { return bits(publisher.customPurpose.legitimateInterests); }

		/** Purpose id to the restriction types per vendor: position n is vendor n+1, '_' unrestricted */
		public Map<Integer, String> publisherRestrictions() {
			// A TreeMap keeps purpose ids in ascending order.
			Map<Integer, String> result = new TreeMap<>();
			for (Map.Entry<String, Map<String, Integer>> purposeEntry : publisher.restrictions.entrySet()) {
				int max = 0;
				// Vendor ids must be numeric or parseInt throws NumberFormatException.
				for (String vendorId : purposeEntry.getValue().keySet()) max = Math.max(max, Integer.parseInt(vendorId));
				StringBuilder types = new StringBuilder();
				for (int id = 1; id <= max; id++) {
					Integer type = purposeEntry.getValue().get(String.valueOf(id));
					// Example: {"2": {"1": 0, "3": 2}} gives purpose 2 the string "0_2".
					types.append(type == null ? "_" : String.valueOf(type));
				}
				result.put(Integer.parseInt(purposeEntry.getKey()), types.toString());
			}
			return result;
		}

		/** "0"/"1" at position n for id n+1, up to the highest id present */
		public static String bits(Map<String, Boolean> flags) {
			int max = 0;
			// Ids must be numeric; ids of 0 or below add no position.
			for (String id : flags.keySet()) max = Math.max(max, Integer.parseInt(id));
			StringBuilder sb = new StringBuilder();
			// Gaps and false values are '0', e.g. {"1": true, "3": true} gives "101"; an empty map
			// gives "".
			for (int id = 1; id <= max; id++) sb.append(Boolean.TRUE.equals(flags.get(String.valueOf(id))) ? '1' : '0');
			return sb.toString();
		}
	}

	public static class Consents {
		public Map<String, Boolean> consents = new HashMap<>();
		public Map<String, Boolean> legitimateInterests = new HashMap<>();
	}

	public static class Publisher extends Consents {
		public Consents customPurpose = new Consents();
		/** Purpose id to (vendor id to restriction type) */
		public Map<String, Map<String, Integer>> restrictions = new HashMap<>();
	}
}
