/*
 * Shows a non-cancelable progress message and takes it down again, keeping the only dialog in one
 * static field that both methods share.
 */
package com.galtevik.scanner.generator.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time: showing a new one dismisses the one before, and dismiss() may be
 * called when none is showing.
 */
public class ProgressHelper {
    private static ProgressDialog dialog;

    public static void showDialog(Context context, String message) {
        // Dismissing first means a second showDialog never leaves the earlier dialog on screen
        // with no reference left to close it.
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog == null) {
            return;
        }
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // its window went away with its activity
        }
        // Cleared even when dismissal threw, so the next dismiss returns at once.
        dialog = null;
    }
}
