package com.evderia.thinkdirtyapp.util.vibrator

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object TdVibrator {

    /**
     * A short buzz of the given length in milliseconds and strength (1-255, where the device
     * supports it).
     */
    @JvmStatic
    fun vibrate(context: Context, milliseconds: Long, amplitude: Int) {
        // A missing vibrator service ends the call silently.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
        // Before API 26 there is no amplitude, so the strength is dropped and only the length
        // applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude))
        } else {
            // The length-only call is the one older releases offer.
            @Suppress("DEPRECATION")
            vibrator.vibrate(milliseconds)
        }
    }
}
