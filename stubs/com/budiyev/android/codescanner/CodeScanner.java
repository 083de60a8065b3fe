// Stand-in for the code-scanner library's CodeScanner (com.budiyev.android:code-scanner is not served).
// The camera is replaced by the frames handed to CodeScannerView.showFrame(Bitmap); each frame that
// arrives while the preview runs is decoded with ZXing (com.google.zxing:core), and the code found
// goes to the DecodeCallback. Zoom and torch are kept as state, since there is no camera to drive.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class CodeScanner {

    private final MultiFormatReader reader = new MultiFormatReader();
    private DecodeCallback decodeCallback;
    private boolean previewActive;
    private boolean flashEnabled;
    private int zoom;

    public CodeScanner(Context context, CodeScannerView view) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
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
        previewActive = false;
    }

    public void setZoom(int zoom) {
        if (zoom < 0) {
            throw new IllegalArgumentException("Zoom can't be negative");
        }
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

    void decodeFrame(Bitmap frame) {
        if (!previewActive || frame == null) {
            return;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException e) {
            // Nothing readable in this frame: the camera keeps looking.
            return;
        } finally {
            reader.reset();
        }
        DecodeCallback callback = decodeCallback;
        if (callback != null) {
            callback.onDecoded(result);
        }
    }
}
