// Stand-in for Firebase ML Kit's FirebaseVisionBarcodeDetector (firebase-ml-vision is not served).
// The detection is ZXing's (com.google.zxing:core): GenericMultipleBarcodeReader over a
// MultiFormatReader finds every code in the picture, and FirebaseVisionBarcode reads each one. The
// picture is read on the calling thread; the task reports on the main thread, as ML Kit's does.
package com.google.firebase.ml.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * There is no close() and no options, unlike ML Kit's detector.
 */
public class FirebaseVisionBarcodeDetector {

    /** A file from ScanDetailActivity that could not be read arrives as null: the task fails. */
    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        if (image == null) {
            return Tasks.forException(new IllegalArgumentException("No image to detect in"));
        }
        List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
        // Decoding finishes before the task is made, so a large picture blocks the caller, where
        // ML Kit works in the background.
        for (Result result : read(image.getBitmap())) {
            barcodes.add(new FirebaseVisionBarcode(result));
        }
        return Tasks.forResult(barcodes);
    }

    /**
     * Every code ZXing finds in the picture, the one read from the whole picture first; none gives an
     * empty array. The code-scanner stand-in (CodeScanner) reads its camera frames with it too.
     */
    public static Result[] read(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(binaryBitmap, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        } catch (NotFoundException e) {
            return new Result[0];
        }
    }
}
