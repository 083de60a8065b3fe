/*
 * Gives scan feedback through two independent static calls that the caller may use separately;
 * neither keeps any state between calls.
 */
package com.galtevik.scanner.generator.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * The feedback given when the camera reads a code: a short vibration and the default notification
 * sound.
 */
public class SettingsPageUtils {

    private static final long VIBRATE_MS = 150;

    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A missing service or a device without a vibrator gets no feedback and raises no error.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // From API 26 the 150 ms go into a one-shot VibrationEffect at the device's default
        // strength; older systems take the milliseconds directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    public static void setRingToneSound(Context context) {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(context, notification);
        // getRingtone can return null when no sound can be resolved, and then nothing plays.
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
