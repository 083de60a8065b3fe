/*
 * Robolectric tests for the scanned-code details screen, launched with the type, the raw result
 * and a page_type extra, plus an id on page "2". On page "1" the screen detects the kind and
 * stores a ScanHistoryRes row; scanQr finds that row by counting rows before and after. Each test
 * checks the title, the stored type and fields, and the intents, clipboard, toasts or dialogs its
 * actions produce. Geocoding goes through the KnownPlaces shadow, whose static address list setUp
 * empties. Picture inputs with no readable code end in a toast and store nothing.
 */
package com.galtevik.scanner.generator.scaner;

import static com.galtevik.scanner.generator.TestSupport.clipboard;
import static com.galtevik.scanner.generator.TestSupport.idle;
import static com.galtevik.scanner.generator.TestSupport.seed;
import static com.galtevik.scanner.generator.TestSupport.settle;
import static com.galtevik.scanner.generator.TestSupport.started;
import static com.galtevik.scanner.generator.scaner.ScanTestSupport.awaitRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.TestSupport;
import com.galtevik.scanner.generator.models.ScanHistoryRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;

import io.realm.Realm;

/**
 * The scanned-code details screen: the code is drawn again, detected, shown for its kind and
 * saved (page_type "1"), or opened from the list (page_type "2").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanDetailActivityTest {

    /**
     * Replaced by each open, so the text, shown and click helpers always act on the newest screen.
     */
    private ScanDetailActivity activity;

    @Before
    public void setUp() {
        // KnownPlaces keeps its addresses in a static list, so one added by locationAndCalendar
        // would otherwise still be there in later tests.
        ScanTestSupport.KnownPlaces.ADDRESSES.clear();
    }

    /**
     * The id extra is added only when given; page "1" scans pass null.
     */
    private ScanDetailActivity open(String type, String result, String pageType, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanDetailActivity.class)
                .putExtra("type", type).putExtra("result", result).putExtra("page_type", pageType);
        if (id != null) {
            intent.putExtra("id", id);
        }
        activity = Robolectric.buildActivity(ScanDetailActivity.class, intent).setup().get();
        return activity;
    }

    /** Scans a QR code with page_type "1" and returns the history row it stores. */
    private ScanHistoryRes scanQr(String content) throws Exception {
        // Exactly one new row must appear. It is taken at the old count, which relies on rows()
        // listing rows in the order they were stored.
        int before = rows().size();
        open("QR_CODE", content, "1", null);
        settle();
        assertEquals(before + 1, rows().size());
        return rows().get(before);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<ScanHistoryRes> rows() {
        return TestSupport.rows(ScanHistoryRes.class);
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the intent the click started, or null when nothing was started, as on a contact
     * without a website.
     */
    private Intent click(int id) {
        TestSupport.click(activity, id);
        return started();
    }

    @Test
    public void textAndLinks() throws Exception {
        // Plain text is stored with type "1" and offers no web action.
        ScanHistoryRes row = scanQr("just some words");
        assertEquals("Text: just some words", text(R.id.tv_title));
        assertEquals("1", row.getType());
        assertEquals("just some words", row.getText());
        assertFalse(shown(R.id.li_web));
        click(R.id.li_copy);
        assertEquals("just some words", clipboard());
        assertEquals(activity.getString(R.string.copyed), ShadowToast.getTextOfLatestToast());
        assertEquals("just some words", click(R.id.li_share).getStringExtra(Intent.EXTRA_TEXT));

        row = scanQr("https://example.org/page");
        assertEquals("https://example.org/page", text(R.id.tv_title));
        assertEquals("6", row.getType());
        assertEquals("https://example.org/page", row.getUrl());
        assertEquals("https://example.org/page", click(R.id.li_web).getDataString());

        // Links are stored with different types depending on the link: "6" for the plain page, "2"
        // and "14" for the next two.
        assertEquals("2", scanQr("https://twitter.com/someone").getType());
        assertEquals("14", scanQr("https://wa.me/4915112345678").getType());
        // The fourth scan in this test holds id 4, so on an empty table the stored ids count up
        // from 1.
        assertEquals(4, rows().get(3).getId());

        // A titled link keeps its title out of the link.
        row = scanQr("MEBKM:TITLE:Example;URL:https://example.org/page;;");
        assertEquals("https://example.org/page", text(R.id.tv_title));
        assertEquals("https://example.org/page", row.getUrl());
        assertEquals("https://example.org/page", click(R.id.li_web).getDataString());
    }

    /**
     * The permission is granted before the click because ACTION_CALL needs CALL_PHONE.
     */
    @Test
    public void phoneEmailAndSms() throws Exception {
        ScanHistoryRes row = scanQr("tel:+4915112345678");
        assertEquals("Phone: +4915112345678", text(R.id.tv_title));
        assertEquals("7", row.getType());
        assertEquals("+4915112345678", row.getPhoneNumber());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = click(R.id.li_call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+4915112345678", call.getDataString());

        row = scanQr("mailto:someone@example.org");
        assertEquals("Email: someone@example.org", text(R.id.tv_title));
        assertEquals("8", row.getType());
        // The email action starts a chooser, and the mail intent sits in its EXTRA_INTENT.
        Intent chooser = click(R.id.li_email);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"someone@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // The number goes into the title and the message into the second title. The sms intent
        // data holds only the number, and the message goes in sms_body.
        row = scanQr("smsto:+123456:see you at 8");
        assertEquals("To: +123456", text(R.id.tv_title));
        assertEquals("Message: see you at 8", text(R.id.tv_second_title));
        assertEquals("10", row.getType());
        assertEquals("see you at 8", row.getText());
        Intent sms = click(R.id.li_attachment);
        assertEquals("smsto:+123456", sms.getDataString());
        assertEquals("see you at 8", sms.getStringExtra("sms_body"));
    }

    @Test
    public void contactAndWifi() throws Exception {
        // The MECARD name is given as surname, comma, given name, and both the title and the
        // stored name swap it to given name then surname.
        ScanHistoryRes row = scanQr("MECARD:N:Doe,John;TEL:+15551234;EMAIL:john@example.org;URL:https://john.example;ADR:1 Main St;;");
        assertEquals("Name: John Doe", text(R.id.tv_title));
        assertEquals("Phone: +15551234\nEmail: john@example.org\nURL: https://john.example\nAddress: 1 Main St", text(R.id.tv_second_title));
        assertEquals("9", row.getType());
        assertEquals("John Doe", row.getName());
        assertEquals("https://john.example", row.getWebsite());
        assertEquals("1 Main St", row.getLocation());
        Intent insert = click(R.id.li_contact);
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.getAction());
        assertEquals("+15551234", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("john@example.org", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));

        // A contact with a name only still gets type "9". Its web action starts nothing and shows
        // the no-URL toast.
        row = scanQr("MECARD:N:Doe,Jane;;");
        assertEquals("Name: Jane Doe", text(R.id.tv_title));
        assertEquals("9", row.getType());
        assertNull(click(R.id.li_web));
        assertEquals(activity.getString(R.string.sorry_url_not_there), ShadowToast.getTextOfLatestToast());

        // The wifi type is stored as a code: WPA gives "2" here, WEP "3" and nopass "1". The
        // password keeps its spaces on screen but is copied trimmed.
        row = scanQr("WIFI:S:HomeNet;T:WPA;P: secret pw ;;");
        assertEquals("SSID: HomeNet", text(R.id.tv_title));
        assertEquals("Password:  secret pw \nType: WAP/WPA2", text(R.id.tv_second_title));
        assertEquals("13", row.getType());
        assertEquals("2", row.getWifiType());
        assertTrue(shown(R.id.li_password));
        click(R.id.li_password);
        assertEquals("secret pw", clipboard());

        assertEquals("3", scanQr("WIFI:S:Old;T:WEP;P:abcde;;").getWifiType());
        assertEquals("1", scanQr("WIFI:S:Cafe;T:nopass;;").getWifiType());
    }

    /**
     * With the shadow returning one address, the title uses that address's line instead of the
     * coordinates.
     */
    @Test
    @Config(shadows = ScanTestSupport.KnownPlaces.class)
    public void locationAndCalendar() throws Exception {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Unter den Linden 1, Berlin");
        ScanTestSupport.KnownPlaces.ADDRESSES.add(address);
        ScanHistoryRes row = scanQr("geo:52.52,13.405");
        assertEquals("Location: Unter den Linden 1, Berlin", text(R.id.tv_title));
        assertEquals("11", row.getType());
        // Latitude and longitude are stored as the strings from the geo URI, and the map link is
        // built from them.
        assertEquals("52.52", row.getLatitude());
        assertEquals("13.405", row.getLongitude());
        assertEquals("http://maps.google.com/maps?q=loc:52.52,13.405", click(R.id.li_location).getDataString());

        // The raw DTSTART and DTEND values are stored in yyyy-MM-dd HH:mm:ss form, and DESCRIPTION
        // is stored as the row's text.
        row = scanQr("BEGIN:VEVENT\nSUMMARY:Launch\nLOCATION:Hall 1\nDESCRIPTION:Bring badge\nDTSTART:20250612T093000\nDTEND:20250612T110000\nEND:VEVENT");
        assertEquals("Title: Launch", text(R.id.tv_title));
        assertEquals("12", row.getType());
        assertEquals("2025-06-12 09:30:00", row.getStartDate());
        assertEquals("2025-06-12 11:00:00", row.getEndDate());
        assertEquals("Bring badge", row.getText());
        Intent event = click(R.id.li_calendar);
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        assertEquals("Launch", event.getStringExtra("title"));
        assertEquals("Hall 1", event.getStringExtra("eventLocation"));
        // The dtstart extra equals midnight of the start day in the local zone, not the event's
        // start time.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.US).parse("20250612").getTime(), event.getLongExtra("dtstart", 0));

        // A date-only DTSTART is stored as yyyy-MM-dd without a time.
        row = scanQr("BEGIN:VEVENT\nSUMMARY:Open day\nDTSTART:20250613\nEND:VEVENT");
        assertEquals("Title: Open day", text(R.id.tv_title));
        assertEquals("2025-06-13", row.getStartDate());
    }

    @Test
    public void isbnAndProductBarcodes() throws Exception {
        // Here the type extra is the code "16" rather than a format name, and awaitRow waits for
        // the stored row instead of settle.
        open("16", "9780201379624", "1", null);
        ScanHistoryRes row = awaitRow();
        assertEquals("ISBN: 9780201379624", text(R.id.tv_title));
        assertEquals("16", row.getType());
        assertEquals("9780201379624", row.getProductCode());
        assertTrue(shown(R.id.li_search));
        click(R.id.li_search);
        // On this screen the web dialog is tagged "dialog", and an ISBN opens a plain search for
        // the code.
        DialogFragment web = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("https://www.google.com/search?q=9780201379624", web.getArguments().getString("url"));

        // A UPC_A format name is stored as product type "15".
        open("UPC_A", "036000291452", "1", null);
        settle();
        // The ISBN row from earlier in this test is the first of the two.
        assertEquals(2, rows().size());
        assertEquals("Product: 036000291452", text(R.id.tv_title));
        assertEquals("15", rows().get(1).getType());
    }

    /**
     * The button shows the favourite at once, while the stored flag is checked only after settle.
     * Confirming delete with tv_dont_cancel empties the table and finishes the screen.
     */
    @Test
    public void page1_favouriteAndDeleteActOnTheSavedRow() throws Exception {
        ScanHistoryRes row = scanQr("keep me");
        click(R.id.iv_fev);
        assertTrue(activity.findViewById(R.id.iv_fev).isSelected());
        settle();
        assertTrue(row.isFavorite());

        click(R.id.iv_delete);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("delete_dialog");
        dialog.getView().findViewById(R.id.tv_dont_cancel).performClick();
        settle();
        assertTrue(rows().isEmpty());
        assertTrue(activity.isFinishing());
    }

    /**
     * The row is stored first with id 5 and marked favourite, then opened on page "2" by that id.
     */
    @Test
    public void page2_readsTheFavouriteFlagAndSavesNothing() throws Exception {
        ScanHistoryRes stored = new ScanHistoryRes();
        stored.setId(5);
        stored.setType("1");
        stored.setResult("from the list");
        stored.setFavorite(true);
        seed(stored);

        // A Realm async transaction holds a background thread until release, so any async Realm
        // work the screen starts while opening waits behind it.
        Semaphore realmBusy = new Semaphore(0);
        Realm.getDefaultInstance().executeTransactionAsync(realm -> realmBusy.acquireUninterruptibly(), null, null);
        open("1", "from the list", "2", "5");
        realmBusy.release();
        TestSupport.written();
        // The flag read on Realm's thread reaches the button only on the main looper.
        assertFalse(activity.findViewById(R.id.iv_fev).isSelected());
        // After settle the button shows the stored favourite flag. The title comes from the result
        // extra, and no new row is added.
        settle();
        assertTrue(activity.findViewById(R.id.iv_fev).isSelected());
        assertEquals("Text: from the list", text(R.id.tv_title));
        assertEquals(1, rows().size());

        // On page "2" the toggle changes the existing row's flag and adds no new row.
        click(R.id.iv_fev);
        settle();
        assertFalse(rows().get(0).isFavorite());
        assertEquals(1, rows().size());
    }

    @Test
    public void unreadablePicture_dialogClosedAndToast() {
        // Type "40" makes the result a picture path, here of a file that does not exist.
        open("40", new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png").getPath(), "1", null);
        idle();
        // The progress dialog is closed again before the failure toast is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.oops_something_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pictureWithoutCode_toastAndBack() throws Exception {
        File blank = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.png");
        // A plain white 100 by 100 bitmap holds no code. PNG ignores the quality value of 100
        // because it is lossless.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(blank)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Reading a picture with no code shows the invalid-image toast, finishes the screen and
        // stores no row.
        open("40", blank.getPath(), "1", null);
        idle();
        assertEquals(activity.getString(R.string.please_enter_valid_image), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertTrue(rows().isEmpty());
    }
}
