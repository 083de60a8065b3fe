/*
 * Gives the scanner tests their shared inputs: bitmaps that carry a real encoded code, a
 * Robolectric shadow of Geocoder that answers from a static list, and a helper that waits for the
 * history table and returns its first row. A bitmap from picture() goes into the camera or gallery
 * path unchanged, so the code in it is exactly what the page should read back.
 */
package com.galtevik.scanner.generator.scaner;

import static com.galtevik.scanner.generator.TestSupport.rows;
import static com.galtevik.scanner.generator.TestSupport.settle;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;

import com.galtevik.scanner.generator.models.ScanHistoryRes;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Pictures of codes, a Geocoder that knows places, and the first history row. */
final class ScanTestSupport {

    private ScanTestSupport() {
    }

    /**
     * QR codes are drawn 400x400 and the one-dimensional formats 600x300, wide enough for their
     * bars, and ZXing adds the quiet-zone margin itself. A 13-digit EAN_13 content must carry a
     * valid check digit, or encode throws IllegalArgumentException.
     */
    static Bitmap picture(String content, BarcodeFormat format) throws Exception {
        BitMatrix m = new MultiFormatWriter().encode(content, format, format == BarcodeFormat.QR_CODE ? 400 : 600, format == BarcodeFormat.QR_CODE ? 400 : 300);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // Each set matrix cell becomes one black pixel and every other cell a white one.
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** A Geocoder that knows the addresses a test gives it (use with @Config(shadows = ...)). */
    @Implements(Geocoder.class)
    public static class KnownPlaces {
        /**
         * Static and returned as the same list instance, so entries a test adds stay until someone
         * clears them.
         */
        static final List<Address> ADDRESSES = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored: every call gets the whole list, even one
            // longer than maxResults.
            return ADDRESSES;
        }
    }

    /** The first history row, once the writes under way have ended. */
    static ScanHistoryRes awaitRow() {
        // Settles first so that writes still under way have ended before the table is read; an
        // empty table fails with the message below.
        settle();
        assertFalse("no history row saved", rows(ScanHistoryRes.class).isEmpty());
        return rows(ScanHistoryRes.class).get(0);
    }
}
