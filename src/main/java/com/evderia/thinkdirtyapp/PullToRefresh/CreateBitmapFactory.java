package com.evderia.thinkdirtyapp.PullToRefresh;

import android.graphics.Bitmap;

import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

/**
 * Sizes the pictures of a pull-to-refresh theme to the screen.
 */
public final class CreateBitmapFactory {

    private CreateBitmapFactory() {
    }

    /**
     * Scales the bitmap to the given width, keeping its aspect ratio, and stores the resulting
     * height as the pull-to-refresh picture height.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, TdPrefs tdPrefs) {
        // For example, a 1000x500 bitmap at width 1080 gets height 540. The floor of 1 keeps the
        // size that createScaledBitmap receives positive.
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        // Side effect: every call overwrites the stored picture height.
        tdPrefs.setPTRHeight(height);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
