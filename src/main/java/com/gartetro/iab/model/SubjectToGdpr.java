package com.gartetro.iab.model;

/**
 * Values of the TCF v1.1 IABConsent_SubjectToGDPR key
 */
public enum SubjectToGdpr {
	/**
	 * Written as the strings "0" and "1", not as booleans or ints.
	 */
	GDPRDisabled("0"),
	GDPREnabled("1");

	private final String value;

	SubjectToGdpr(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
