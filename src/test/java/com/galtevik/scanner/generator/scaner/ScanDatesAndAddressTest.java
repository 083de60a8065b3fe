/*
 * Checks Helper's address and date conversions, which the details screens use for locations and
 * calendar events. KnownPlaces stands in for the geocoder through its static ADDRESSES list, which
 * the test fills before each lookup. No address gives the coordinates as text, and otherwise the
 * address lines are joined with commas. Raw dates and unknown text go through getDateFormtae and
 * timeFormatter, whose fallbacks return the input unchanged.
 */
package com.galtevik.scanner.generator.scaner;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.location.Address;

import com.galtevik.scanner.generator.utils.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** The rules the details screen's location and calendar rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScanDatesAndAddressTest {

    @Test
    @Config(shadows = ScanTestSupport.KnownPlaces.class)
    public void addressAndDateRules() throws Exception {
        // The static list is shared by every test using the shadow, so it is cleared first to be
        // sure no address is known.
        Context context = RuntimeEnvironment.getApplication();
        // No address known: the coordinates as text; else the address's lines.
        ScanTestSupport.KnownPlaces.ADDRESSES.clear();
        assertEquals("48.85, 2.35", Helper.getAddress(context, 48.85, 2.35));
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "1 Rue de Rivoli");
        address.setAddressLine(1, "Paris");
        ScanTestSupport.KnownPlaces.ADDRESSES.add(address);
        assertEquals("1 Rue de Rivoli, Paris", Helper.getAddress(context, 48.85, 2.35));

        // The detector's raw dates: local time, UTC (shown in the device's zone), a whole day.
        assertEquals("2025-06-12 09:30:00", Helper.getDateFormtae("20250612T093000"));
        // The expected value for the UTC case is computed in the device's default zone, so the
        // assertion holds in any zone the tests run in.
        SimpleDateFormat shown = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat utc = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals(shown.format(utc.parse("20250612T093000")), Helper.getDateFormtae("20250612T093000Z"));
        assertEquals("2025-06-12", Helper.getDateFormtae("20250612"));
        // Text that matches no date form comes back unchanged rather than failing.
        assertEquals("next week", Helper.getDateFormtae("next week"));

        // timeFormatter: the given pattern, else a raw date, else the value unchanged.
        assertEquals("20250612", Helper.timeFormatter("2025-06-12 09:30:00", "yyyy-MM-dd HH:mm:ss", "yyyyMMdd"));
        // The given input pattern does not match here, so the raw yyyyMMdd'T'HHmmss form is tried
        // next.
        assertEquals("20250612", Helper.timeFormatter("20250612T093000", "yyyy-MM-dd HH:mm:ss", "yyyyMMdd"));
        assertEquals("soon", Helper.timeFormatter("soon", "yyyy-MM-dd HH:mm:ss", "yyyyMMdd"));
    }
}
