package com.google.android.play.core.client;

/**
 * This R class provides access to the theme resource ID
 * of the transparent Play Core theme
 */
public final class R {
	private R() {}

	public static final class style {
		public static final int Theme_PlayCore_Transparent = 2131952354;

		private style() {}
	}
}
