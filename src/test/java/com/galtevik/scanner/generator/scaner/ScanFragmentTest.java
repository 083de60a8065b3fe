/*
 * Drives MainActivity's scanner page under Robolectric. Each test sets the pro flag, builds the
 * activity, then feeds in a code, either as a camera frame through CodeScannerView.showFrame or as
 * a gallery pick answered from the content resolver shadow. It then checks what the page does with
 * the decoded code: a ScanDetailActivity intent for QR codes and gallery pictures, a web search
 * dialog plus a history row for EAN-13 and UPC-A, or a toast when nothing is found. InterstitialAd
 * posts its load and close callbacks to the main looper, so free-user tests must run the looper
 * before results appear. NATIVE graphics mode gives bitmaps real pixels and real PNG encoding,
 * which decoding frames and picked pictures needs.
 */
package com.galtevik.scanner.generator.scaner;

import static com.galtevik.scanner.generator.TestSupport.idle;
import static com.galtevik.scanner.generator.TestSupport.settle;
import static com.galtevik.scanner.generator.TestSupport.started;
import static com.galtevik.scanner.generator.scaner.ScanTestSupport.awaitRow;
import static com.galtevik.scanner.generator.scaner.ScanTestSupport.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.galtevik.scanner.generator.MainActivity;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.models.ScanHistoryRes;
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;
import com.google.android.gms.ads.InterstitialAd;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;

/** The scanner page (MainActivity's first page): camera frames and gallery pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanFragmentTest {

    /**
     * Set by start(), which every test calls first, so the helpers below assume both are non-null.
     */
    private MainActivity activity;
    private ScanFragment fragment;

    /**
     * The pro flag is written before the activity is built so it is already in place while the
     * activity and its pages are created; the pro tests check the banner straight after setup().
     * The cast throws ClassCastException if fl_container holds anything but the ScanFragment.
     */
    private void start(boolean pro) throws Exception {
        AppSharedPreference.getInstance(RuntimeEnvironment.getApplication()).setPro(pro);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (ScanFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /**
     * Looks only inside the page's own view tree; getView() is null until the fragment's view
     * exists, so this throws if called before start().
     */
    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    /**
     * CodeScannerView.showFrame decodes the bitmap synchronously through the attached CodeScanner,
     * but only while the preview runs; a frame sent while the preview is stopped, or one with no
     * readable code, is dropped without error.
     */
    private void camera(Bitmap frame) {
        ((CodeScannerView) view(R.id.scanner_view)).showFrame(frame);
    }

    /**
     * Finds the web dialog among the page's child fragments by the tag "dialog" and returns its
     * "url" argument; with no such dialog this throws NullPointerException, so call it only after
     * the result has settled.
     */
    private String webDialogUrl() {
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("dialog");
        return dialog.getArguments().getString("url");
    }

    @Test
    public void cameraQrCode_free_interstitialFirstThenDetails() throws Exception {
        start(false);
        // A free user sees the banner.
        assertEquals(View.VISIBLE, view(R.id.adView).getVisibility());
        camera(picture("hello scanner", BarcodeFormat.QR_CODE));
        // The decode makes the phone vibrate at once, before any ad step.
        assertTrue(shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds() > 0);
        // Nothing is started yet, because InterstitialAd's loadAd and show() only post their
        // callbacks to the main looper, so the details wait until idle() runs them.
        assertNull(started());

        idle(); // the interstitial loads, shows and closes
        Intent intent = started();
        assertEquals(ScanDetailActivity.class.getName(), intent.getComponent().getClassName());
        // type carries the ZXing BarcodeFormat name of the code found.
        assertEquals("QR_CODE", intent.getStringExtra("type"));
        assertEquals("hello scanner", intent.getStringExtra("result"));
        assertEquals("1", intent.getStringExtra("page_type"));
    }

    @Test
    public void cameraQrCode_pro_detailsAtOnceAndNoBanner() throws Exception {
        start(true);
        // For a pro user the banner is GONE, and the intent is already there straight after the
        // frame, with no idle(), so no interstitial step stands in between.
        assertEquals(View.GONE, view(R.id.adView).getVisibility());
        camera(picture("https://example.org", BarcodeFormat.QR_CODE));
        Intent intent = started();
        assertEquals("https://example.org", intent.getStringExtra("result"));
        assertEquals("1", intent.getStringExtra("page_type"));
    }

    @Test
    public void cameraEan13_free_webSearchAndHistoryRowType16() throws Exception {
        start(false);
        camera(picture("9780201379624", BarcodeFormat.EAN_13));
        // Right after the frame no web dialog exists yet; it appears only once awaitRow() has
        // settled the pending work.
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("dialog"));
        ScanHistoryRes row = awaitRow();
        assertEquals("https://www.google.com/search?q=9780201379624", webDialogUrl());
        // An EAN-13 row is stored with type "16" and keeps the digits in productCode; the UPC-A
        // test below finds type "15" with the digits in result instead.
        assertEquals("16", row.getType());
        assertEquals("9780201379624", row.getProductCode());
        // Id 1: the first row saved in this test.
        assertEquals(1, row.getId());
    }

    @Test
    public void cameraUpcA_pro_webSearchAndHistoryRowType15() throws Exception {
        start(true);
        camera(picture("036000291452", BarcodeFormat.UPC_A));
        ScanHistoryRes row = awaitRow();
        assertEquals("https://www.google.com/search?q=036000291452", webDialogUrl());
        assertEquals("15", row.getType());
        assertEquals("036000291452", row.getResult());
        // A UPC-A code opens no activity, only the search dialog and the history row.
        assertNull(started());
    }

    @Test
    public void flashAndZoomDriveTheCamera() throws Exception {
        start(true);
        // mCodeScanner is private, so it is read by reflection; renaming the field makes this test
        // fail with NoSuchFieldException.
        Field field = ScanFragment.class.getDeclaredField("mCodeScanner");
        field.setAccessible(true);
        CodeScanner scanner = (CodeScanner) field.get(fragment);

        view(R.id.iv_flash).performClick();
        assertTrue(view(R.id.iv_flash).isSelected());
        // CodeScanner keeps the flash only as a flag, so this checks what the page asked for, not
        // a torch.
        assertTrue(scanner.isFlashEnabled());
        idle(); // the click debounce
        view(R.id.iv_flash).performClick();
        // After the second click both are false again, so the button toggles rather than only
        // switching the flash on.
        idle();
        assertFalse(view(R.id.iv_flash).isSelected());
        assertFalse(scanner.isFlashEnabled());

        ((CrystalSeekbar) view(R.id.rangeSeekbar1)).setProgress(7);
        // CrystalSeekbar reports every progress change, even one set in code, to valueChanged, and
        // the page passes it on unchanged: progress 7 gives zoom 7.
        assertEquals(7, scanner.getZoom());
    }

    /** Grants the storage permissions, taps the gallery button and answers the picker with the picture. */
    private void pick(Bitmap picture) throws Exception {
        // PNG is lossless, so the quality of 100 is ignored and the picture read back holds the
        // same pixels.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        Uri uri = Uri.parse("content://media/external/images/media/42");
        // The supplier makes a new stream on each open, so the page can read the content URI more
        // than once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        // Both storage permissions are granted first; the test expects the tap to lead straight to
        // an ACTION_PICK request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        view(R.id.iv_choose_image).performClick();
        // The picker request is looked for only after idle(), so pending main-looper work has run
        // by then.
        idle();
        Intent request = started();
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // receiveResult answers that exact request with RESULT_OK and the registered URI as data;
        // the later asserts show the page then reads the picture through the content resolver.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void galleryPictureWithQrCode_opensDetailsWithItsPath() throws Exception {
        start(true);
        pick(picture("picked text", BarcodeFormat.QR_CODE));
        settle();
        Intent intent = started();
        assertEquals(ScanDetailActivity.class.getName(), intent.getComponent().getClassName());
        // A gallery picture gives type "40", and result then holds the path of a file that exists,
        // not the decoded text.
        assertEquals("40", intent.getStringExtra("type"));
        assertTrue(new File(intent.getStringExtra("result")).isFile());
    }

    @Test
    public void galleryPictureWithIsbn_webSearchAndHistoryRowType16() throws Exception {
        start(true);
        pick(picture("9780201379624", BarcodeFormat.EAN_13));
        ScanHistoryRes row = awaitRow();
        // A picked EAN-13 picture ends the same way as a camera one: a search dialog, a type "16"
        // row and no activity.
        assertEquals("https://www.google.com/search?q=9780201379624", webDialogUrl());
        assertEquals("16", row.getType());
        assertNull(started());
    }

    @Test
    public void adFailsToLoad_free_cameraAndGalleryResultsStillArrive() throws Exception {
        // Set before start() because InterstitialAd reads the error when loadAd is called and
        // passes code 3 to onAdFailedToLoad as given; the field is static and stays set for every
        // later load until it is set back to null.
        InterstitialAd.setTestLoadError(3);
        start(false);
        camera(picture("hello scanner", BarcodeFormat.QR_CODE));
        idle();
        // Even after the failed load, the details open once the looper has run the failure
        // callback.
        assertEquals("hello scanner", started().getStringExtra("result"));
        // getLatestDialog() must return a dialog here, or this throws, and that dialog must no
        // longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        pick(picture("picked text", BarcodeFormat.QR_CODE));
        settle();
        assertEquals("40", started().getStringExtra("type"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void galleryPictureWithoutCode_free_toastAfterTheAd() throws Exception {
        start(false);
        // A plain white 200x200 bitmap holds no code, so the decode finds nothing.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pick(blank);
        idle();
        // The toast is checked only after idle(), so the free user's ad callbacks have run by
        // then, and still nothing is started.
        assertEquals(activity.getString(R.string.cound_not_find_any_informate), ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }
}
