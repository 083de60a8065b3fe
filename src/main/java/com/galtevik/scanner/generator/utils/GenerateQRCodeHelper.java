package com.galtevik.scanner.generator.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes with ZXing: into an ImageView for the code lists and details, or into a PNG file
 * that the scan details screen hands to the barcode detector.
 */
public class GenerateQRCodeHelper {

    private static final String TAG = "GenerateQRCodeHelper";
    private static final int SIZE = 512;

    /**
     * type is "TEXT_TYPE" (the content as it is), "PHONE_TYPE" (a tel: URI of the number) or
     * "EMAIL_TYPE" (a mailto: URI of the address).
     */
    public static void imageGenerate(String content, ImageView imageView, String type) {
        imageView.setImageBitmap(toBitmap(encode(payload(content, type))));
    }

    /**
     * Writes the QR code of content to a PNG in the cache folder and returns its absolute path, or
     * null when the file cannot be written.
     */
    public static String generateImage(String content, Context context) {
        return writePng(toBitmap(encode(content)), context, "qr_");
    }

    private static String payload(String content, String type) {
        if ("PHONE_TYPE".equals(type)) {
            return "tel:" + content;
        } else if ("EMAIL_TYPE".equals(type)) {
            return "mailto:" + content;
        }
        return content;
    }

    /**
     * Null when there is nothing to encode or the content does not fit in a QR code.
     */
    private static BitMatrix encode(String content) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 4);
        try {
            return new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException | IllegalArgumentException e) {
            Log.e(TAG, "cannot encode: " + e);
            return null;
        }
    }

    /**
     * Black modules on white. Without a matrix the picture stays blank, so no code can be read
     * from it.
     */
    static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix == null ? SIZE : matrix.getWidth();
        int height = matrix == null ? SIZE : matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix != null && matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    static String writePng(Bitmap bitmap, Context context, String prefix) {
        try {
            File file = File.createTempFile(prefix, ".png", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "cannot write the picture: " + e);
            return null;
        }
    }
}
