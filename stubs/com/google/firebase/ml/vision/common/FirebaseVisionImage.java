// Stand-in for Firebase ML Kit's FirebaseVisionImage (firebase-ml-vision is not served): the picture
// a detector reads, loaded from a file or content Uri with the platform's BitmapFactory.
package com.google.firebase.ml.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Only fromFilePath exists here, while ML Kit's class also offers fromBitmap, fromByteArray,
 * fromByteBuffer and fromMediaImage.
 */
public class FirebaseVisionImage {

    private final Bitmap bitmap;

    private FirebaseVisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Throws IOException when the Uri can't be opened or holds no picture.
     */
    public static FirebaseVisionImage fromFilePath(Context context, Uri imageUri) throws IOException {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Not a picture: " + imageUri);
        }
        return new FirebaseVisionImage(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
