// Stand-in for Firebase ML Kit's FirebaseVision (firebase-ml-vision needs Play services and is not
// served). Its barcode detector hands the work to ZXing (com.google.zxing:core): see
// FirebaseVisionBarcodeDetector.
package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;

public class FirebaseVision {

    private static final FirebaseVision INSTANCE = new FirebaseVision();

    private FirebaseVision() {
    }

    public static FirebaseVision getInstance() {
        // It needs no FirebaseApp, where the real getInstance throws without a default app.
        return INSTANCE;
    }

    public FirebaseVisionBarcodeDetector getVisionBarcodeDetector() {
        return new FirebaseVisionBarcodeDetector();
    }
}
