/*
 * Robolectric tests for the created-code details screen, with native graphics so the drawn code
 * has real pixels to decode. Each test builds an ItemsRes row with item, stores it and launches
 * the screen through open, which also sets the shared activity field. The helpers text, dialog,
 * assertShows and code all read from that field, so open must run before them. Tests first check
 * what the screen shows and what its code image decodes to. They then click an action and check
 * the started intent, the clipboard, the latest toast, a dialog fragment found by its tag, or the
 * stored row.
 */
package com.galtevik.scanner.generator.scaner;

import static com.galtevik.scanner.generator.TestSupport.click;
import static com.galtevik.scanner.generator.TestSupport.clipboard;
import static com.galtevik.scanner.generator.TestSupport.idle;
import static com.galtevik.scanner.generator.TestSupport.seed;
import static com.galtevik.scanner.generator.TestSupport.settle;
import static com.galtevik.scanner.generator.TestSupport.started;
import static com.galtevik.scanner.generator.TestSupport.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.dialog.CustomeWebView;
import com.galtevik.scanner.generator.dialog.DeleteDialog;
import com.galtevik.scanner.generator.dialog.FevAlertDialog;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Date;

/**
 * The created-code details screen, opened on a stored row by its "id" extra: what it shows for
 * each kind of code, its actions, the favourite toggle, delete and the large code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyQrCodeDetailsActivityTest {

    /**
     * Every action row the screen can show. assertShows checks each one, so a row missing here is
     * never checked at all.
     */
    private static final int[] ROWS = {R.id.li_share, R.id.li_call, R.id.li_contact, R.id.li_copy,
            R.id.li_web, R.id.li_search, R.id.li_location, R.id.li_attachment, R.id.li_email,
            R.id.li_calendar, R.id.li_password, R.id.li_isbn};

    /**
     * Replaced on every open, so a test that opens several rows in a loop always has the helpers
     * reading the newest screen.
     */
    private MyQrCodeDetailsActivity activity;

    /**
     * Sets only the id, type and creation time. The time is set so tv_time has something to show;
     * assertShows only checks that it isn't empty, so the exact moment never matters.
     */
    private static ItemsRes item(int id, String type) {
        ItemsRes row = new ItemsRes();
        row.setId(id);
        row.setType(type);
        row.setCreatedAt(new Date());
        return row;
    }

    /** Stores the row and opens the screen on it as BaseActivity.showDetailsScreen does. */
    private MyQrCodeDetailsActivity open(ItemsRes row) throws Exception {
        // The row is stored before launch because the screen looks it up by the id extra while it
        // starts.
        seed(row);
        // The id travels as a String, so a screen reading it with getStringExtra finds it; with an
        // int extra that call would return null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyQrCodeDetailsActivity.class)
                .putExtra("id", String.valueOf(row.getId()));
        // setup() runs the lifecycle through resume and makes the window visible, so views are
        // inflated and filled before any assertion.
        activity = Robolectric.buildActivity(MyQrCodeDetailsActivity.class, intent).setup().get();
        return activity;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private <T extends Fragment> T dialog(String tag, Class<T> cls) {
        // A missing tag gives null, and casting null stays null, so assertNull can check that a
        // dialog is gone.
        return cls.cast(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** Title, icon, a creation time, the second title's text (null: hidden) and which action rows show. */
    private void assertShows(String title, int icon, String secondTitle, int... rows) {
        assertEquals(title, text(R.id.tv_title));
        Drawable shown = ((ImageView) activity.findViewById(R.id.tv_icon)).getDrawable();
        // Every getDrawable call returns a new object, but drawables from the same resource share
        // one ConstantState, so identity of the states shows the icon resource matches.
        assertSame(activity.getResources().getDrawable(icon).getConstantState(), shown.getConstantState());
        assertFalse(text(R.id.tv_time).isEmpty());
        if (secondTitle == null) {
            assertEquals(View.GONE, activity.findViewById(R.id.tv_second_title).getVisibility());
        } else {
            assertEquals(secondTitle, text(R.id.tv_second_title));
        }
        // A row is expected visible exactly when it appears in the rows argument. For example,
        // with only li_share and li_copy passed, all ten other rows must not be VISIBLE, whether
        // GONE or INVISIBLE.
        for (int row : ROWS) {
            boolean expected = false;
            for (int r : rows) {
                expected |= r == row;
            }
            // The resource entry name, such as li_web, is the failure message, so a failing check
            // names the row.
            assertEquals(activity.getResources().getResourceEntryName(row), expected,
                    activity.findViewById(row).getVisibility() == View.VISIBLE);
        }
    }

    /** What the picture in the image view reads as. */
    static String decode(ImageView view) throws Exception {
        // The cast fails if the view holds anything other than a BitmapDrawable. The pixels are
        // read row by row with stride w, so a 100 by 100 bitmap gives 10000 ints.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // MultiFormatReader tries every format, so barcodes decode here as well as QR codes.
        // TRY_HARDER asks for a slower, more thorough search, and when no code is found decode
        // throws instead of returning null.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }

    /**
     * Always reads the code image of the screen opened last.
     */
    private String code() throws Exception {
        return decode(activity.findViewById(R.id.iv_qr_code));
    }

    /**
     * A text row offers only share and copy. Copy both fills the clipboard and shows the copied
     * toast.
     */
    @Test
    public void text_showsShareAndCopyOnly() throws Exception {
        ItemsRes row = item(3, "1");
        row.setText("hello world");
        open(row);
        assertShows("Text: hello world", R.drawable.text_color, null, R.id.li_share, R.id.li_copy);
        assertEquals("hello world", code());

        click(activity, R.id.li_share);
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("hello world", share.getStringExtra(Intent.EXTRA_TEXT));

        click(activity, R.id.li_copy);
        assertEquals("hello world", clipboard());
        assertEquals(activity.getString(R.string.copyed), ShadowToast.getTextOfLatestToast());
    }

    /**
     * For each kind, the stored value, the decoded code content and the page the web action opens
     * are compared. The last two kinds store a number and turn it into a tel: URI or a link, so
     * what the code holds differs from the title.
     */
    @Test
    public void links_showTheLinkAndOpenItInTheBrowser() throws Exception {
        // type, stored value, icon, what the code holds, what the browser opens
        Object[][] kinds = {
                {"2", "https://example.com/a", R.drawable.web_color, "https://example.com/a", "https://example.com/a"},
                {"10", "https://facebook.com/me", R.drawable.facebook_color, "https://facebook.com/me", "https://facebook.com/me"},
                {"11", "https://instagram.com/me", R.drawable.insta_color, "https://instagram.com/me", "https://instagram.com/me"},
                {"12", "https://open.spotify.com/x", R.drawable.spotify_color, "https://open.spotify.com/x", "https://open.spotify.com/x"},
                {"17", "https://twitter.com/me", R.drawable.twitter, "https://twitter.com/me", "https://twitter.com/me"},
                {"13", "4912345", R.drawable.viber, "tel:4912345", "https://www.viber.com/viber:/add/?number=4912345"},
                {"14", "4912345", R.drawable.whatsapp_color, "https://wa.me/4912345", "https://wa.me/4912345"},
        };
        // Each kind gets a fresh id from 1 to 7, so every open stores a separate row instead of
        // reusing one.
        int id = 1;
        for (Object[] kind : kinds) {
            ItemsRes row = item(id++, (String) kind[0]);
            row.setUrl((String) kind[1]);
            // Both url and phone number get the same value, so the row is filled whichever field
            // the type reads.
            row.setPhoneNumber((String) kind[1]);
            open(row);
            assertShows((String) kind[1], (Integer) kind[2], null, R.id.li_share, R.id.li_copy, R.id.li_web);
            assertEquals(kind[3], code());

            click(activity, R.id.li_web);
            Intent browser = started();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(kind[4], browser.getDataString());
        }
    }

    /**
     * A phone row gets call and contact actions, and its code holds a tel: URI.
     */
    @Test
    public void phone_callsTheNumberOnceThePermissionIsGranted() throws Exception {
        ItemsRes row = item(4, "3");
        row.setPhoneNumber("+4912345");
        open(row);
        assertShows("Phone: +4912345", R.drawable.phone_color, null,
                R.id.li_share, R.id.li_call, R.id.li_contact, R.id.li_copy);
        assertEquals("tel:+4912345", code());

        // The permission is granted before the click because ACTION_CALL needs CALL_PHONE. Only
        // the granted path is checked here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(activity, R.id.li_call);
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+4912345", call.getDataString());
    }

    /**
     * A contact row gets every field, so call, web and email rows all show as well. The name keeps
     * the same trailing space in the title and in the insert extra.
     */
    @Test
    public void contact_showsEveryFieldAndAddsTheContact() throws Exception {
        ItemsRes row = item(5, "4");
        row.setName("Ann");
        row.setPhoneNumber("12345");
        row.setEmailAddress("ann@example.com");
        row.setWebsite("https://ann.example.com");
        row.setLocation("Main St 1");
        open(row);
        assertShows("Name: Ann ", R.drawable.contact_color_icon,
                "Phone: 12345\nEmail: ann@example.com\nURL: https://ann.example.com\nAddress: Main St 1",
                R.id.li_share, R.id.li_call, R.id.li_contact, R.id.li_copy, R.id.li_web, R.id.li_email);
        // The code content is a MECARD with the fields in the order N, TEL, EMAIL, URL, ADR, each
        // closed by a semicolon.
        assertEquals("MECARD:N:Ann;TEL:12345;EMAIL:ann@example.com;URL:https://ann.example.com;ADR:Main St 1;", code());

        click(activity, R.id.li_contact);
        Intent insert = started();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, insert.getType());
        assertEquals("Ann ", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("12345", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("ann@example.com", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
    }

    /**
     * Without a website, the web action starts nothing, so started() returns null, and the screen
     * shows the no-URL toast instead.
     */
    @Test
    public void contactWithoutWebsite_saysThereIsNoUrl() throws Exception {
        ItemsRes row = item(12, "4");
        row.setName("Bo");
        open(row);
        click(activity, R.id.li_web);
        assertNull(started());
        assertEquals(activity.getString(R.string.sorry_url_not_there), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The email action starts a chooser, so the mail intent is taken from its EXTRA_INTENT. The
     * address is the first entry of the EXTRA_EMAIL array.
     */
    @Test
    public void email_opensAMailAppForTheAddress() throws Exception {
        ItemsRes row = item(6, "5");
        row.setEmailAddress("ann@example.com");
        open(row);
        assertShows("Email: ann@example.com", R.drawable.email_color, null,
                R.id.li_share, R.id.li_contact, R.id.li_copy, R.id.li_email);
        assertEquals("mailto:ann@example.com", code());

        click(activity, R.id.li_email);
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("ann@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /**
     * The message appears in the second title and after the number in the code. The started
     * intent's data holds only the number, and the message goes in the sms_body extra.
     */
    @Test
    public void sms_opensTheMessageToTheNumber() throws Exception {
        ItemsRes row = item(7, "6");
        row.setTo("555");
        row.setText("see you");
        open(row);
        assertShows("To: 555", R.drawable.sms_color, "Message: see you",
                R.id.li_share, R.id.li_copy, R.id.li_attachment);
        assertEquals("smsto:555:see you", code());

        click(activity, R.id.li_attachment);
        Intent sms = started();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:555", sms.getDataString());
        assertEquals("see you", sms.getStringExtra("sms_body"));
    }

    /**
     * The code holds only the place text. The map intent is built from the stored latitude and
     * longitude strings in "loc:lat,lon" form.
     */
    @Test
    public void location_opensTheMapAtTheStoredPoint() throws Exception {
        ItemsRes row = item(8, "7");
        row.setLocation("Alexanderplatz");
        row.setLatitude("52.52");
        row.setLongitude("13.41");
        open(row);
        assertShows("Location: Alexanderplatz", R.drawable.location_color, null,
                R.id.li_share, R.id.li_copy, R.id.li_location);
        assertEquals("Alexanderplatz", code());

        click(activity, R.id.li_location);
        Intent map = started();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/maps?q=loc:52.52,13.41", map.getDataString());
    }

    /**
     * Stored dates in yyyy-MM-dd HH:mm form are shown as dd MMM yyyy, HH:mm. In the code they are
     * written as yyyyMMdd'T'HHmmss.
     */
    @Test
    public void calendar_showsTheEventAndOpensItInTheCalendar() throws Exception {
        ItemsRes row = item(9, "8");
        row.setTitle("Meeting");
        row.setLocation("Room 1");
        row.setUrl("https://example.com");
        row.setStartDate("2026-03-01 10:00");
        row.setEndDate("2026-03-01 11:30");
        row.setText("bring notes");
        open(row);
        assertShows("Title: Meeting", R.drawable.calendar_color,
                "Location: Room 1\nWebsite: https://example.com\nStart Date: 01 Mar 2026, 10:00"
                        + "\nEnd Date: 01 Mar 2026, 11:30\nNote: bring notes",
                R.id.li_share, R.id.li_copy, R.id.li_calendar);
        assertEquals("BEGIN:VEVENT\nSUMMARY:Meeting\nDESCRIPTION:bring notes\nLOCATION:Room 1\nURL:https://example.com"
                + "\nDTSTART:20260301T100000\nDTEND:20260301T113000\nEND:VEVENT", code());

        click(activity, R.id.li_calendar);
        Intent event = started();
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        assertEquals("Meeting", event.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Room 1", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        assertEquals("bring notes", event.getStringExtra(CalendarContract.Events.DESCRIPTION));
        // The calendar gets millisecond times, whose exact value depends on the device's time
        // zone. The test therefore checks only that the start is positive and how far apart start
        // and end are.
        long start = event.getLongExtra(CalendarContract.Events.DTSTART, 0);
        assertTrue(start > 0);
        // An event from 10:00 to 11:30 lasts 90 minutes, which is 90 * 60 * 1000 = 5,400,000 ms.
        assertEquals(90 * 60 * 1000L, event.getLongExtra(CalendarContract.Events.DTEND, 0) - start);
    }

    /**
     * The password is shown and encoded exactly as stored, leading and trailing spaces included,
     * and only the password action trims it.
     */
    @Test
    public void wifi_showsTheNetworkAndCopiesThePasswordTrimmed() throws Exception {
        ItemsRes row = item(10, "9");
        row.setSsid("Home");
        row.setPassword(" secret ");
        row.setWifiType("WPA");
        open(row);
        assertShows("SSID: Home", R.drawable.wifi_icon, "Password:  secret \nType: WPA",
                R.id.li_share, R.id.li_copy, R.id.li_password);
        assertEquals("WIFI:S:Home;T:WPA;P: secret ;;", code());

        click(activity, R.id.li_password);
        assertEquals("secret", clipboard());
        assertEquals(activity.getString(R.string.copyed), ShadowToast.getTextOfLatestToast());

        // An open network is written with nopass.
        ItemsRes open = item(11, "9");
        open.setSsid("Cafe");
        open.setPassword("");
        open.setWifiType("none");
        // The local variable named open does not hide the open method, because Java keeps method
        // and variable names apart. A wifi type of "none" is written as T:nopass with an empty P
        // field.
        open(open);
        assertEquals("WIFI:S:Cafe;T:nopass;P:;;", code());
    }

    /**
     * Both kinds share one product name, code and price and differ only in labels, icon and search
     * page.
     */
    @Test
    public void productAndIsbn_drawABarcodeAndSearchInTheWebView() throws Exception {
        // type, icon, title, search page
        Object[][] kinds = {
                {"15", R.drawable.item_product_color, "Name: Tea\nProduct: 400638133393\nPrice: $ 3",
                        "https://www.google.com/search?q=400638133393"},
                {"16", R.drawable.isbn_color, "Book Name: Tea\nISBN: 400638133393\nBook Price: $ 3",
                        "https://books.google.co.in/books?vid=isbn400638133393&redir_esc=y"},
        };
        // Ids 20 and 21 keep these rows apart from each other.
        int id = 20;
        for (Object[] kind : kinds) {
            ItemsRes row = item(id++, (String) kind[0]);
            row.setProductName("Tea");
            row.setProductCode("400638133393");
            row.setProductPrice("3");
            open(row);
            assertShows((String) kind[2], (Integer) kind[1], null, R.id.li_share, R.id.li_copy, R.id.li_search);
            // Only the prefix is compared, so characters the barcode format adds after the stored
            // code don't fail the check.
            assertTrue(code().startsWith("400638133393"));

            click(activity, R.id.li_search);
            // Search opens no intent. It opens a web view dialog tagged web_dialog and passes the
            // page in its "url" argument.
            assertEquals(kind[3], dialog("web_dialog", CustomeWebView.class).getArguments().getString("url"));
        }
    }

    /**
     * Marking a favourite asks nothing: no FevAlertDialog is added. settle() lets the stored write
     * finish before the row is read back.
     */
    @Test
    public void favourite_isAddedAtOnce() throws Exception {
        ItemsRes row = item(30, "1");
        row.setText("x");
        open(row);
        assertFalse(activity.findViewById(R.id.iv_fev).isSelected());

        click(activity, R.id.iv_fev);
        settle();
        assertTrue(activity.findViewById(R.id.iv_fev).isSelected());
        assertTrue(stored(ItemsRes.class, 30).isFavorite());
        assertNull(dialog("dialog", FevAlertDialog.class));
    }

    /**
     * Unmarking goes through FevAlertDialog. tv_cancel closes it and leaves the row a favourite,
     * while tv_dont_cancel clears the flag on both the button and the stored row.
     */
    @Test
    public void favourite_isRemovedOnlyAfterConfirming() throws Exception {
        ItemsRes row = item(31, "1");
        row.setText("x");
        row.setFavorite(true);
        open(row);
        assertTrue(activity.findViewById(R.id.iv_fev).isSelected());

        click(activity, R.id.iv_fev);
        dialog("dialog", FevAlertDialog.class).getView().findViewById(R.id.tv_cancel).performClick();
        settle();
        assertNull(dialog("dialog", FevAlertDialog.class));
        assertTrue(stored(ItemsRes.class, 31).isFavorite());

        click(activity, R.id.iv_fev);
        dialog("dialog", FevAlertDialog.class).getView().findViewById(R.id.tv_dont_cancel).performClick();
        settle();
        assertFalse(activity.findViewById(R.id.iv_fev).isSelected());
        assertFalse(stored(ItemsRes.class, 31).isFavorite());
    }

    /**
     * Delete also asks first. tv_cancel closes the dialog and keeps both the row and the screen,
     * while tv_dont_cancel removes the row and finishes the activity.
     */
    @Test
    public void delete_removesTheRowAfterConfirmingAndCloses() throws Exception {
        ItemsRes row = item(32, "1");
        row.setText("x");
        open(row);

        click(activity, R.id.iv_delete);
        dialog("delete_dialog", DeleteDialog.class).getView().findViewById(R.id.tv_cancel).performClick();
        settle();
        assertNull(dialog("delete_dialog", DeleteDialog.class));
        assertNotEquals(null, stored(ItemsRes.class, 32));
        assertFalse(activity.isFinishing());

        click(activity, R.id.iv_delete);
        dialog("delete_dialog", DeleteDialog.class).getView().findViewById(R.id.tv_dont_cancel).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertNull(stored(ItemsRes.class, 32));
    }

    /**
     * Tapping the code adds a dialog tagged bar_code_dialog whose larger image decodes to the same
     * link.
     */
    @Test
    public void codeImage_opensTheLargeCode_aTapClosesIt() throws Exception {
        ItemsRes row = item(33, "2");
        row.setUrl("https://example.com/big");
        open(row);

        click(activity, R.id.iv_qr_code);
        DialogFragment big = dialog("bar_code_dialog", DialogFragment.class);
        assertEquals("https://example.com/big", decode(big.getView().findViewById(R.id.iv_bar_code)));

        big.getView().findViewById(R.id.rl_parent).performClick();
        // Tapping rl_parent dismisses the dialog. idle() runs the queued fragment transaction, so
        // afterwards the tag is no longer found.
        idle();
        assertNull(dialog("bar_code_dialog", DialogFragment.class));
    }
}
