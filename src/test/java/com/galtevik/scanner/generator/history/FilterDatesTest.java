/*
 * Checks Helper's static date conversions on their own, without any page. Expected Dates come from
 * at, which parses in the default time zone, so every bound is compared as an instant of a local
 * day.
 */
package com.galtevik.scanner.generator.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galtevik.scanner.generator.utils.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Helper's rules that turn the filter sheet's words into createdAt bounds, and list dates into text. */
@RunWith(RobolectricTestRunner.class)
public class FilterDatesTest {

    /**
     * Parses a local date-time with milliseconds so that bounds such as the last millisecond of a
     * day can be compared exactly. Unreadable text throws ParseException.
     */
    private static Date at(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).parse(text);
    }

    @Test
    public void sheetWords_becomeBoundsThatKeepWholeDays() throws Exception {
        // "today" (Date.toString() text): the first instant of that day.
        assertEquals(at("2026-03-07 00:00:00.000"), Helper.covertCrearteStringTodateToday(at("2026-03-07 08:15:00.000").toString()));

        // "yesterday": getYesterday's day, from its first instant (as a range's start) to its last.
        Calendar yesterday = Calendar.getInstance();
        // Yesterday is computed from the clock now, the same way getYesterday must compute it for
        // the two texts to match.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(yesterday.getTime()), Helper.getYesterday());
        // Given a dd-MM-yyyy day, the result is that day's last millisecond, so a "yesterday"
        // range includes everything created on it.
        assertEquals(at("2026-03-06 23:59:59.999"), Helper.convertCreateDateStringToDateTommorow("06-03-2026"));

        // A range: a day alone starts at its first instant, the end field's "23:59" ends at the
        // day's last instant.
        assertEquals(at("2026-03-01 00:00:00.000"), Helper.covertStringTodate(Helper.convertByCreatedDate("01-03-2026")));
        // convertByCreatedDate reshapes the field text so that covertStringTodate can read it.
        // With "23:59" the result reaches 23:59:59.999, not just the start of that minute.
        assertEquals(at("2026-03-07 23:59:59.999"), Helper.covertStringTodate(Helper.convertByCreatedDate("07-03-2026 23:59")));
        // Text that is not a date comes back unchanged, and covertStringTodate then returns null
        // for it.
        assertEquals("not a date", Helper.convertByCreatedDate("not a date"));
        assertNull(Helper.covertStringTodate("not a date"));

        // Unreadable "today"/"yesterday" text drops nothing: the end of today.
        assertTrue(Helper.convertCreateDateStringToDateTommorow("??").after(new Date()));

        // List dates: convertDateToString's text, reformatted for a row.
        Date created = at("2026-03-07 21:05:09.000");
        // The text is dd-MM-yyyy with a 24-hour time, and formatDateTime re-renders it in the
        // default locale's 12-hour form. A null date gives an empty string.
        assertEquals("07-03-2026 21:05:09", Helper.convertDateToString(created));
        assertEquals(new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(created),
                Helper.formatDateTime(Helper.convertDateToString(created)));
        assertEquals("", Helper.convertDateToString(null));
    }
}
