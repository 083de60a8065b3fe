// Stand-in for Firebase ML Kit's FirebaseVisionBarcodeDetector (firebase-ml-vision is not served).
// The detection is ZXing's (com.google.zxing:core): GenericMultipleBarcodeReader over a
// MultiFormatReader finds every code in the picture, and ZXing's client.result parsing
// (ResultParser.parseResult) gives each one its value type and typed parts (FirebaseVisionBarcode).
// The picture is read on the calling thread; the task reports on the main thread, as ML Kit's does.
package com.google.firebase.ml.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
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
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class FirebaseVisionBarcodeDetector {

    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        TaskCompletionSource<List<FirebaseVisionBarcode>> source = new TaskCompletionSource<>();
        if (image == null) {
            source.setException(new IllegalArgumentException("No image to detect in"));
            return source.getTask();
        }
        try {
            source.setResult(detect(image.getBitmap()));
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    private static List<FirebaseVisionBarcode> detect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binaryBitmap, hints);
        } catch (NotFoundException e) {
            // No code in the picture: an empty list, as ML Kit gives.
            return barcodes;
        }
        for (Result result : results) {
            barcodes.add(new FirebaseVisionBarcode(result));
        }
        return barcodes;
    }
}
