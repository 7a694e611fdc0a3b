package com.gartetro.iab.internal.data;

import android.util.Base64;

import com.gartetro.iab.GartetroCMPConfig;

import java.util.Locale;

/**
 * Turns the purposes a user allowed into the json answer GartetroCMPInternal.saveConsent
 * takes, with its TCF v1.1 consent string or TCF v2 TC string encoded.
 * Less than a consent SDK's part: no vendor list is loaded, so the strings name no vendor and
 * carry a fixed vendor list version.
 */
public class ConsentBuilder {

	public static final int PURPOSE_COUNT = 10;
	public static final int CMP_VERSION = 1;
	private static final int POLICY_VERSION = 2;
	private static final int VENDOR_LIST_VERSION = 1;
	private static final int SPECIAL_FEATURE_COUNT = 2;

	/**
	 * @param purposes allowed flag per purpose id 1..10
	 * @param tcfV2 true for a TCF v2 answer, false for TCF v1.1
	 */
	public static String preferencesJson(boolean[] purposes, boolean tcfV2, int cmpId, GartetroCMPConfig config, long now) {
		// purposes must hold at least PURPOSE_COUNT entries; index i is purpose id i+1.
		Preferences prefs = new Preferences();
		boolean all = true;
		for (int i = 0; i < PURPOSE_COUNT; i++) {
			prefs.purposes.put(String.valueOf(i + 1), purposes[i]);
			all &= purposes[i];
		}
		// Overall consent is true only when every one of the ten purposes is allowed.
		prefs.consent = all;
		prefs.gdprApplies = config.isGDPREnabled();
		// Indexes 0, 2 and 3 are purposes 1, 3 and 4, the same three
		// CMPStorageV2.isGooglePersonalized checks.
		prefs.googleAdsPersonalized = purposes[0] && purposes[2] && purposes[3];
		if (!tcfV2) {
			prefs.tcf = encodeV1(purposes, cmpId, now);
			return prefs.toJson();
		}
		Preferences.TCF2Data data = new Preferences.TCF2Data();
		data.tcfPolicyVersion = POLICY_VERSION;
		data.cmpId = cmpId;
		data.cmpVersion = CMP_VERSION;
		data.gdprApplies = config.isGDPREnabled();
		String country = Locale.getDefault().getCountry();
		// A country that is not two letters, such as an empty one or a numeric region like "419",
		// falls back to "AA".
		data.publisherCC = country.length() == 2 ? country.toUpperCase(Locale.ROOT) : "AA";
		for (int i = 0; i < PURPOSE_COUNT; i++) {
			data.purpose.consents.put(String.valueOf(i + 1), purposes[i]);
			// Legitimate interest is never claimed for any purpose.
			data.purpose.legitimateInterests.put(String.valueOf(i + 1), false);
			data.publisher.consents.put(String.valueOf(i + 1), purposes[i]);
		}
		// Both special features follow the all-purposes flag: opted in only when everything was
		// accepted.
		for (int i = 0; i < SPECIAL_FEATURE_COUNT; i++) data.specialFeatureOptins.put(String.valueOf(i + 1), all);
		data.tcString = encodeV2(data, purposes, all, now);
		prefs.tcfv2 = data.tcString;
		prefs.tcfv2InAppTCData = data;
		return prefs.toJson();
	}

	private static String encodeV1(boolean[] purposes, int cmpId, long now) {
		Bits bits = new Bits();
		// now / 100 turns milliseconds into tenths of a second, e.g. 1_000 ms gives 10; created
		// and updated get the same value.
		bits.add(1, 6).add(now / 100, 36).add(now / 100, 36).add(cmpId, 12).add(CMP_VERSION, 12).add(0, 6);
		language(bits);
		bits.add(VENDOR_LIST_VERSION, 12);
		// The purpose field is 24 bits wide; bits past purpose 10 stay 0. It starts at bit 132,
		// the offset ConsentStringDecoder reads.
		for (int i = 0; i < 24; i++) bits.add(i < PURPOSE_COUNT && purposes[i] ? 1 : 0, 1);
		bits.add(0, 16).add(0, 1); // no vendors, bit field
		return bits.toBase64();
	}

	private static String encodeV2(Preferences.TCF2Data data, boolean[] purposes, boolean specialFeatures, long now) {
		Bits bits = new Bits();
		bits.add(2, 6).add(now / 100, 36).add(now / 100, 36).add(data.cmpId, 12).add(data.cmpVersion, 12).add(0, 6);
		language(bits);
		// Policy version, then two 0 flags; the 12 special feature bits follow.
		bits.add(VENDOR_LIST_VERSION, 12).add(data.tcfPolicyVersion, 6).add(0, 1).add(0, 1);
		for (int i = 0; i < 12; i++) bits.add(i < SPECIAL_FEATURE_COUNT && specialFeatures ? 1 : 0, 1);
		for (int i = 0; i < 24; i++) bits.add(i < PURPOSE_COUNT && purposes[i] ? 1 : 0, 1);
		// 24 zero bits for purpose legitimate interests (none are claimed), then one 0 bit for
		// purpose one treatment.
		bits.add(0, 24).add(0, 1);
		// Each letter takes 6 bits as its distance from 'A', e.g. "DE" gives 3 and 4.
		bits.add(data.publisherCC.charAt(0) - 'A', 6).add(data.publisherCC.charAt(1) - 'A', 6);
		bits.add(0, 16).add(0, 1); // vendor consents: none
		bits.add(0, 16).add(0, 1); // vendor legitimate interests: none
		bits.add(0, 12); // no publisher restrictions
		return bits.toBase64();
	}

	private static void language(Bits bits) {
		String language = Locale.getDefault().getLanguage().toUpperCase(Locale.ROOT);
		// A language that is not two letters, e.g. an empty one, is written as "EN".
		if (language.length() != 2) language = "EN";
		bits.add(language.charAt(0) - 'A', 6).add(language.charAt(1) - 'A', 6);
	}

	private static class Bits {
		private final StringBuilder bits = new StringBuilder();

		/**
		 * Appends the low length bits of value, most significant first; higher bits are dropped,
		 * e.g. add(5, 4) gives "0101".
		 */
		Bits add(long value, int length) {
			for (int i = length - 1; i >= 0; i--) bits.append(((value >> i) & 1) == 1 ? '1' : '0');
			return this;
		}

		String toBase64() {
			while (bits.length() % 8 != 0) bits.append('0');
			byte[] bytes = new byte[bits.length() / 8];
			for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(bits.substring(i * 8, i * 8 + 8), 2);
			// URL-safe, unpadded, single-line Base64, the same flags ConsentStringDecoder decodes
			// with.
			return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
		}
	}
}
