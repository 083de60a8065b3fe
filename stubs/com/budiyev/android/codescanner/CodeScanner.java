// Stand-in for the code-scanner library's CodeScanner (com.budiyev.android:code-scanner is not served).
// The camera is replaced by the frames handed to CodeScannerView.showFrame(Bitmap); each frame that
// arrives while the preview runs is decoded with ZXing (com.google.zxing:core, through the ML Kit
// stand-in's FirebaseVisionBarcodeDetector.read), and the code found goes to the DecodeCallback. Zoom
// and torch are kept as state, since there is no camera to drive.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.zxing.Result;

public class CodeScanner {

    private DecodeCallback decodeCallback;
    private boolean previewActive;
    private boolean flashEnabled;
    private int zoom;

    public CodeScanner(Context context, CodeScannerView view) {
        view.attach(this);
    }

    public void setDecodeCallback(DecodeCallback callback) {
        this.decodeCallback = callback;
    }

    public void startPreview() {
        previewActive = true;
    }

    public void stopPreview() {
        previewActive = false;
    }

    /**
     * Lets the camera go; the zoom and torch settings are kept for the next preview.
     */
    public void releaseResources() {
        stopPreview();
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public int getZoom() {
        return zoom;
    }

    public void setFlashEnabled(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    /** A frame without a readable code is dropped: the camera keeps looking. */
    void decodeFrame(Bitmap frame) {
        if (!previewActive || decodeCallback == null) {
            return;
        }
        Result[] results = FirebaseVisionBarcodeDetector.read(frame);
        if (results.length > 0) {
            // The preview stays on after a decode, unlike the library's default single scan mode,
            // which stops it after the first code.
            decodeCallback.onDecoded(results[0]);
        }
    }
}
