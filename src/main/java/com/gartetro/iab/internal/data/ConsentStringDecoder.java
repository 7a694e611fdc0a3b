/*
 * Reads a TCF v1.1 consent string as raw bits. The constructor Base64-decodes it once, and both
 * getters index that byte array through bit and read. A null or undecodable string becomes an
 * empty array, so both getters then return an empty string.
 */
package com.gartetro.iab.internal.data;

import android.util.Base64;

/**
 * Reads the purposes and vendors of a TCF v1.1 consent string as "0"/"1" strings
 * (position n for id n+1), the form of the IABConsent_Parsed* keys.
 */
public class ConsentStringDecoder {

	private static final int PURPOSES_OFFSET = 132;
	private static final int MAX_VENDOR_OFFSET = 156;

	private final byte[] bytes;

	public ConsentStringDecoder(String consentString) {
		byte[] decoded;
		try {
			decoded = Base64.decode(consentString == null ? "" : consentString, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
		} catch (IllegalArgumentException e) {
			decoded = new byte[0];
		}
		bytes = decoded;
	}

	public String getPurposes() {
		// Needs every bit up to the vendor section, so a string shorter than 156 bits yields an
		// empty result instead of partial purposes.
		if (bits() < MAX_VENDOR_OFFSET) return "";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 24; i++) sb.append(bit(PURPOSES_OFFSET + i) ? '1' : '0');
		return sb.toString();
	}

	public String getVendors() {
		if (bits() < MAX_VENDOR_OFFSET + 17) return "";
		int maxVendorId = read(MAX_VENDOR_OFFSET, 16);
		boolean rangeEncoding = bit(MAX_VENDOR_OFFSET + 16);
		int offset = MAX_VENDOR_OFFSET + 17;
		boolean[] vendors = new boolean[maxVendorId];
		if (!rangeEncoding) {
			for (int i = 0; i < maxVendorId && offset + i < bits(); i++) vendors[i] = bit(offset + i);
		} else {
			boolean defaultConsent = bit(offset);
			int entries = read(offset + 1, 12);
			offset += 13;
			// In range encoding every vendor starts at the default and each listed id or id range
			// flips to its opposite; for example default 0 with one range 3..5 and max id 6 gives
			// "001110".
			java.util.Arrays.fill(vendors, defaultConsent);
			for (int e = 0; e < entries; e++) {
				boolean range = bit(offset);
				int start = read(offset + 1, 16);
				int end = range ? read(offset + 17, 16) : start;
				offset += range ? 33 : 17;
				for (int id = start; id <= end && id <= maxVendorId; id++) vendors[id - 1] = !defaultConsent;
			}
		}
		StringBuilder sb = new StringBuilder();
		for (boolean v : vendors) sb.append(v ? '1' : '0');
		return sb.toString();
	}

	private int bits() {
		return bytes.length * 8;
	}

	private boolean bit(int index) {
		// Bit 0 is the top bit of byte 0; for example index 9 tests byte 1 with mask 0x40.
		return (bytes[index / 8] & (0x80 >> (index % 8))) != 0;
	}

	private int read(int offset, int length) {
		int value = 0;
		for (int i = 0; i < length; i++) value = (value << 1) | (bit(offset + i) ? 1 : 0);
		return value;
	}
}
