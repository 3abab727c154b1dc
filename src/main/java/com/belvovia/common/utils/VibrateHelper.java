package com.belvovia.common.utils;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** One vibration of the device. */
public final class VibrateHelper {

    private VibrateHelper() {
    }

    /** Vibrates for milliseconds, when the device has a vibrator. */
    public static void Vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
