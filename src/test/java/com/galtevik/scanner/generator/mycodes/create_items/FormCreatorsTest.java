/*
 * Covers the nine creators open to free users. Most tests set the pro flag and use
 * CreatorTestBase's refused and created to check one rule per form and the fields of the stored
 * row. Two tests stay free: one shows that the save waits for the interstitial ad, the other makes
 * the ad fail to load and drives all nine forms in one run, which is why its helper looks rows up
 * by the id the details screen receives. Date fields are filled through the real date and time
 * picker dialogs by pick.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import static com.galtevik.scanner.generator.TestSupport.click;
import static com.galtevik.scanner.generator.TestSupport.idle;
import static com.galtevik.scanner.generator.TestSupport.rows;
import static com.galtevik.scanner.generator.TestSupport.settle;
import static com.galtevik.scanner.generator.TestSupport.started;
import static com.galtevik.scanner.generator.TestSupport.stored;
import static com.galtevik.scanner.generator.TestSupport.written;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.mycodes.CreatorTestBase;
import com.galtevik.scanner.generator.utils.Helper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The nine creators a free user may open: each form's checks, the row it saves, the details it opens. */
public class FormCreatorsTest extends CreatorTestBase {

    @Test
    public void freeUserTextIsSavedOnlyAfterTheInterstitialCloses() {
        CreateTextActivity screen = open(CreateTextActivity.class);
        // Spaces alone count as empty text and are refused.
        type(screen, R.id.et_msg, "   ");
        refused(screen, R.string.p_enter_text);

        type(screen, R.id.et_msg, "Hello QR");
        // Tapped with performClick so the progress dialog can be checked before anything settles.
        screen.findViewById(R.id.tv_create).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Even after written(), the table is still empty: the free save is held back until the ad
        // flow ends.
        written();
        assertTrue("saved before the ad was shown and closed", rows(ItemsRes.class).isEmpty());

        // saved settles the ad flow and then checks the row and details screen; by then the
        // progress dialog is dismissed.
        ItemsRes row = saved(screen, "1");
        assertEquals("Hello QR", row.getText());
        assertFalse(progress.isShowing());
    }

    @Test
    public void freeUserFormsAreSavedWhenTheInterstitialFailsToLoad() {
        // Makes the test interstitial fail to load, so every free save below goes ahead without an
        // ad.
        InterstitialAd.setTestLoadError(3);
        CreateTextActivity text = open(CreateTextActivity.class);
        type(text, R.id.et_msg, "Hello QR");
        // The creators below store the types "1" to "9" in this order: text, URL, phone, contact,
        // email, SMS, location, calendar, Wi-Fi.
        savedWithoutTheAd(text, "1");
        CreateUrlActivity url = open(CreateUrlActivity.class);
        type(url, R.id.et_url, "https://example.com");
        savedWithoutTheAd(url, "2");
        CreatePhoneActivity phone = open(CreatePhoneActivity.class);
        type(phone, R.id.et_phone, "5550100");
        savedWithoutTheAd(phone, "3");
        CreateContactActivity contact = open(CreateContactActivity.class);
        type(contact, R.id.et_name, "Ann Lee");
        type(contact, R.id.et_phone, "5550100");
        type(contact, R.id.et_email, "ann@example.com");
        type(contact, R.id.et_location, "1 Main St");
        type(contact, R.id.et_website, "https://example.com");
        savedWithoutTheAd(contact, "4");
        CreateEmailActivity email = open(CreateEmailActivity.class);
        type(email, R.id.et_email, "someone@example.com");
        savedWithoutTheAd(email, "5");
        CreateSmsActivity sms = open(CreateSmsActivity.class);
        type(sms, R.id.et_to, "5550100");
        type(sms, R.id.et_msg, "See you at 5");
        savedWithoutTheAd(sms, "6");
        CreateLocationActivity location = open(CreateLocationActivity.class);
        type(location, R.id.et_location, "Paris");
        savedWithoutTheAd(location, "7");
        CreateCalendarActivity calendar = open(CreateCalendarActivity.class);
        type(calendar, R.id.et_name, "Team meeting");
        type(calendar, R.id.et_msg, "Bring slides");
        // Each date field opens a date picker and then a time picker, both answered by pick.
        click(calendar, R.id.li_start_date);
        pick(2026, Calendar.MARCH, 1, 14, 30);
        click(calendar, R.id.li_end_date);
        pick(2026, Calendar.MARCH, 1, 15, 45);
        savedWithoutTheAd(calendar, "8");
        CreateWifiActivity wifi = open(CreateWifiActivity.class);
        type(wifi, R.id.et_ssid, "HomeNet");
        type(wifi, R.id.et_password, "s3cret!");
        // Wi-Fi needs a security type before it saves, as wifiNeedsATypeAndIsSaved shows.
        click(wifi, R.id.tv_wpa);
        savedWithoutTheAd(wifi, "9");
    }

    /** Create saves a row of the type and opens its details, and the progress dialog is gone. */
    private static void savedWithoutTheAd(Activity screen, String type) {
        click(screen, R.id.tv_create);
        settle();
        Intent next = started();
        assertNotNull(type + ": the details screen did not open", next);
        // Earlier creators in this test have already stored rows, so the row is found by the id in
        // the intent rather than by position.
        assertEquals(type, stored(ItemsRes.class, Integer.parseInt(next.getStringExtra("id"))).getType());
        assertTrue(screen.isFinishing());
        // The latest dialog is the progress dialog shown on Create; it must be closed once the
        // save ends.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void urlIsCheckedAndSaved() {
        setPro(true);
        CreateUrlActivity screen = open(CreateUrlActivity.class);
        type(screen, R.id.et_url, "not a url");
        refused(screen, R.string.p_enter_valid_url);

        // Surrounding spaces are trimmed before the URL is stored.
        type(screen, R.id.et_url, " https://example.com/page ");
        assertEquals("https://example.com/page", created(screen, "2").getUrl());
    }

    @Test
    public void phoneIsCheckedAndSaved() {
        setPro(true);
        CreatePhoneActivity screen = open(CreatePhoneActivity.class);
        type(screen, R.id.et_phone, "123");
        // Three digits are too short for a phone number.
        refused(screen, R.string.phone_length);

        type(screen, R.id.et_phone, "020 7946 0958");
        // The stored number keeps its spaces exactly as typed.
        assertEquals("020 7946 0958", created(screen, "3").getPhoneNumber());
    }

    @Test
    public void contactIsCheckedAndSaved() {
        setPro(true);
        CreateContactActivity screen = open(CreateContactActivity.class);
        type(screen, R.id.et_name, "Ann Lee");
        type(screen, R.id.et_phone, "5550100");
        type(screen, R.id.et_email, "ann@");
        type(screen, R.id.et_location, "1 Main St");
        type(screen, R.id.et_website, "https://example.com");
        refused(screen, R.string.p_enter_valid_email);
        // The refused email field's parent is marked selected, highlighting the field.
        assertTrue(((View) screen.findViewById(R.id.et_email).getParent()).isSelected());

        type(screen, R.id.et_email, "ann@example.com");
        ItemsRes row = created(screen, "4");
        assertEquals("Ann Lee", row.getName());
        assertEquals("5550100", row.getPhoneNumber());
        assertEquals("ann@example.com", row.getEmailAddress());
        assertEquals("1 Main St", row.getLocation());
        assertEquals("https://example.com", row.getWebsite());
    }

    @Test
    public void emailIsCheckedAndSaved() {
        setPro(true);
        CreateEmailActivity screen = open(CreateEmailActivity.class);
        type(screen, R.id.et_email, "someone@");
        refused(screen, R.string.p_enter_valid_email);

        type(screen, R.id.et_email, "someone@example.com");
        assertEquals("someone@example.com", created(screen, "5").getEmailAddress());
    }

    @Test
    public void smsIsCheckedAndSaved() {
        setPro(true);
        CreateSmsActivity screen = open(CreateSmsActivity.class);
        type(screen, R.id.et_to, "5550100");
        refused(screen, R.string.p_enter_message);
        // The missing message field gets the same highlight.
        assertTrue(((View) screen.findViewById(R.id.et_msg).getParent()).isSelected());

        type(screen, R.id.et_msg, "See you at 5");
        ItemsRes row = created(screen, "6");
        assertEquals("5550100", row.getTo());
        assertEquals("See you at 5", row.getText());
    }

    @Test
    public void locationIsCheckedAndSaved() {
        setPro(true);
        CreateLocationActivity screen = open(CreateLocationActivity.class);
        // The location field starts selected; left empty, Create is refused.
        assertTrue(screen.findViewById(R.id.li_location).isSelected());
        refused(screen, R.string.p_enter_location);

        type(screen, R.id.et_location, "Eiffel Tower, Paris");
        ItemsRes row = created(screen, "7");
        assertEquals("Eiffel Tower, Paris", row.getLocation());
        // With only a typed place, latitude and longitude are stored as the string "0.0".
        assertEquals("0.0", row.getLatitude());
        assertEquals("0.0", row.getLongitude());
    }

    @Test
    public void calendarDatesComeFromThePickerInTheFormTheDetailsRead() {
        setPro(true);
        CreateCalendarActivity screen = open(CreateCalendarActivity.class);
        type(screen, R.id.et_name, "Team meeting");
        type(screen, R.id.et_location, "Room 1");
        type(screen, R.id.et_website, "https://example.com");
        type(screen, R.id.et_msg, "Bring slides");
        // After this refusal the latest dialog is a date picker, so pick answers it for the start
        // date without a tap on li_start_date.
        refused(screen, R.string.p_choose_start_date);
        pick(2026, Calendar.MARCH, 1, 14, 30);
        click(screen, R.id.li_end_date);
        pick(2026, Calendar.MARCH, 1, 15, 45);

        ItemsRes row = created(screen, "8");
        assertEquals("Team meeting", row.getTitle());
        assertEquals("Room 1", row.getLocation());
        assertEquals("https://example.com", row.getUrl());
        assertEquals("Bring slides", row.getText());
        // The stored dates convert to the QR form: date digits, a T, then hour, minute and zero
        // seconds.
        assertEquals("20260301T143000", Helper.formatDateTimeForQr(row.getStartDate()));
        assertEquals("20260301T154500", Helper.formatDateTimeForQr(row.getEndDate()));
        // The same end date also converts to a day, short month, year and 24-hour time form.
        assertEquals("01 Mar 2026, 15:45", Helper.getDateInsertedDateFormtae(row.getEndDate()));
        Calendar start = Calendar.getInstance();
        // getDateInMilisecond parses the stored start back to the picked hour and minute, so the
        // stored form round-trips.
        start.setTimeInMillis(Helper.getDateInMilisecond(row.getStartDate()));
        assertEquals(14, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, start.get(Calendar.MINUTE));
    }

    /** Answers the open date picker, then the time picker it leads to. */
    private static void pick(int year, int month, int day, int hour, int minute) {
        // Assumes the latest dialog is the date picker; month is zero-based, as in Calendar.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the time picker opened by the date answer appear before it is read.
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void wifiNeedsATypeAndIsSaved() {
        setPro(true);
        CreateWifiActivity screen = open(CreateWifiActivity.class);
        type(screen, R.id.et_ssid, "HomeNet");
        type(screen, R.id.et_password, "s3cret!");
        // SSID and password alone are refused until a security type is chosen.
        refused(screen, R.string.p_enter_type);

        click(screen, R.id.tv_wep);
        assertTrue(screen.findViewById(R.id.tv_wep).isSelected());
        ItemsRes row = created(screen, "9");
        assertEquals("HomeNet", row.getSsid());
        assertEquals("s3cret!", row.getPassword());
        // Choosing WEP stores the literal "WEP".
        assertEquals("WEP", row.getWifiType());
    }
}
