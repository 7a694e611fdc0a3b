package com.gartetro.iab.internal.tasks;

import android.content.Context;

import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.internal.GartetroCMPInternal;
import com.gartetro.iab.internal.data.ConsentBuilder;
import com.gartetro.iab.storage.CMPStorage;
import com.gartetro.iab.storage.CMPStorageV2;

import java.util.Arrays;

/**
 * Accepts every purpose and saves the answer in the format of the storage it was given.
 * Less than a consent SDK's accept: it builds the answer on the device (ConsentBuilder) and
 * contacts no consent backend, and with no vendor list loaded it accepts no vendor.
 */
public class AcceptConsentTask implements Task {

	private final Context context;
	private final GartetroCMPConfig config;
	private final CMPStorage storage;

	public AcceptConsentTask(Context context, GartetroCMPConfig config, CMPStorage storage) {
		this.context = context;
		this.config = config;
		this.storage = storage;
	}

	@Override
	public void execute() {
		boolean[] purposes = new boolean[ConsentBuilder.PURPOSE_COUNT];
		Arrays.fill(purposes, true);
		// The same instant goes into the consent string and into saveConsent, so both timestamps
		// agree.
		long now = System.currentTimeMillis();
		// The CMP id is read from the TCF v2 key even when a v1.1 answer is built; it is 0 if
		// never set.
		int cmpId = new CMPStorageV2(context).getSdkId();
		// The answer format follows the storage type: v2 only for a CMPStorageV2.
		String json = ConsentBuilder.preferencesJson(purposes, storage instanceof CMPStorageV2, cmpId, config, now);
		GartetroCMPInternal.saveConsent(json, now);
	}
}
