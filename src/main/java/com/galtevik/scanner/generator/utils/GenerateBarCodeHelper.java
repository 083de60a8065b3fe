package com.galtevik.scanner.generator.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws the one-dimensional barcode of a product or ISBN code with ZXing, into an ImageView or
 * into a PNG file for the barcode detector.
 */
public class GenerateBarCodeHelper {

    private static final String TAG = "GenerateBarCodeHelper";
    private static final int WIDTH = 600;
    private static final int HEIGHT = 300;

    /**
     * Created product and ISBN codes hold 12 digits; they are drawn as EAN-13, which adds the
     * check digit (an ISBN starting with 978 or 979 is an EAN-13 number).
     */
    public static void generateBarCode(ImageView imageView, String code) {
        BitMatrix matrix = isDigits(code, 12) ? encode(code, BarcodeFormat.EAN_13) : encodeScanned(code);
        imageView.setImageBitmap(GenerateQRCodeHelper.toBitmap(matrix));
    }

    /**
     * Writes the barcode of a scanned value to a PNG in the cache folder and returns its absolute
     * path. The symbology follows the value, so reading the picture gives the same value back.
     */
    public static String generateBarImage(String code, Context context) {
        return GenerateQRCodeHelper.writePng(GenerateQRCodeHelper.toBitmap(encodeScanned(code)),
                context, "bar_");
    }

    /**
     * 13 digits are EAN-13; 12 digits are UPC-A when their check digit is right, else EAN-13 (which
     * adds one); 8 digits are UPC-E or else EAN-8; whatever none of these takes is Code 128.
     */
    private static BitMatrix encodeScanned(String code) {
        BitMatrix matrix = null;
        if (isDigits(code, 13)) {
            matrix = encode(code, BarcodeFormat.EAN_13);
        } else if (isDigits(code, 12)) {
            matrix = encode(code, BarcodeFormat.UPC_A);
            if (matrix == null) {
                matrix = encode(code, BarcodeFormat.EAN_13);
            }
        } else if (isDigits(code, 8)) {
            matrix = encode(code, BarcodeFormat.UPC_E);
            if (matrix == null) {
                matrix = encode(code, BarcodeFormat.EAN_8);
            }
        }
        return matrix != null ? matrix : encode(code, BarcodeFormat.CODE_128);
    }

    /**
     * Null when the code does not fit the symbology (wrong length, characters or check digit).
     */
    private static BitMatrix encode(String code, BarcodeFormat format) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Quiet zone of ten modules on each side.
        hints.put(EncodeHintType.MARGIN, 10);
        try {
            return new MultiFormatWriter().encode(code, format, WIDTH, HEIGHT, hints);
        } catch (WriterException | IllegalArgumentException e) {
            Log.d(TAG, "not " + format + ": " + e.getMessage());
            return null;
        }
    }

    private static boolean isDigits(String code, int length) {
        if (code == null || code.length() != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (code.charAt(i) < '0' || code.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }
}
