package com.galtevik.scanner.generator.scaner;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import com.galtevik.scanner.generator.models.ScanHistoryRes;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import butterknife.internal.DebouncingOnClickListener;

import io.realm.Realm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Pictures of codes, and waiting for the app's background Realm writes. */
final class ScanTestSupport {

    private ScanTestSupport() {
    }

    static Bitmap picture(String content, BarcodeFormat format) throws Exception {
        BitMatrix m = new MultiFormatWriter().encode(content, format, format == BarcodeFormat.QR_CODE ? 400 : 600, format == BarcodeFormat.QR_CODE ? 400 : 300);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** Runs the main looper until the condition holds (Realm writes run on their own thread). */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /**
     * ButterKnife drops a click while an earlier one's re-enable is still queued; a test that ended
     * right after a click leaves it queued in a looper that was then cleared.
     */
    static void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A Geocoder that knows the addresses a test gives it (use with @Config(shadows = ...)). */
    @Implements(Geocoder.class)
    public static class KnownPlaces {
        static final List<Address> ADDRESSES = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return ADDRESSES;
        }
    }

    static List<ScanHistoryRes> rows() {
        return Realm.getDefaultInstance().where(ScanHistoryRes.class).findAll();
    }

    static ScanHistoryRes awaitRow() throws Exception {
        idleUntil(() -> !rows().isEmpty());
        return rows().get(0);
    }
}
