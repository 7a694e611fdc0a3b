/*
 * Stores the config as one Gson json string under a single key of a private SharedPreferences file
 * and reads it back into a GartetroCMPConfig, so saveConfig and readConfig round-trip through the
 * same entry.
 */
package com.gartetro.iab.internal.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartetro.iab.GartetroCMPConfig;
import com.google.gson.Gson;

/**
 * Keeps the last config passed to GartetroCMP.initialize, so the SDK can start again from it
 */
public class Cache {

	private static final String PREFS = "gartetro_cmp_cache";
	private static final String KEY_CONFIG = "config";

	public static void saveConfig(Context context, GartetroCMPConfig config) {
		prefs(context).edit().putString(KEY_CONFIG, new Gson().toJson(config)).apply();
	}

	public static GartetroCMPConfig readConfig(Context context) {
		String json = prefs(context).getString(KEY_CONFIG, null);
		// Returns null when no config was ever saved, rather than an empty config.
		return json == null ? null : new Gson().fromJson(json, GartetroCMPConfig.class);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
