/*
 * Reads a whole stream, from the app's assets or a raw resource, into a UTF-8 string. On an
 * IOException it logs under GartetroCMP.TAG and returns an empty string, so callers cannot tell a
 * failed read from an empty file.
 */
package com.gartetro.iab.internal.utils;

import android.content.Context;
import android.util.Log;

import com.gartetro.iab.GartetroCMP;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the config files the app ships (assets or raw resources) as text
 */
public class AssetReader {

	private final Context context;

	public AssetReader(Context context) {
		this.context = context;
	}

	public String loadFile(String fileName) {
		try (InputStream in = context.getAssets().open(fileName)) {
			return read(in);
		} catch (IOException e) {
			Log.e(GartetroCMP.TAG, "Cannot read asset " + fileName, e);
			return "";
		}
	}

	public String loadRawResource(int resId) {
		try (InputStream in = context.getResources().openRawResource(resId)) {
			return read(in);
		} catch (IOException e) {
			Log.e(GartetroCMP.TAG, "Cannot read raw resource " + resId, e);
			return "";
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Copies in 4 KB chunks until read returns -1, then decodes all bytes at once, so
		// multi-byte characters split across chunks stay intact.
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
		return out.toString("UTF-8");
	}
}
