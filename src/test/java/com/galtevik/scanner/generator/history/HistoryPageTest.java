/*
 * Robolectric tests drive MainActivity's history page through ListTestSupport: seeding scans,
 * opening the page, then tapping and reading laid-out rows of the scans tab and using the search
 * box and filter sheet. open has to run after seed and before any helper, because it sets host and
 * scans. Actions that ask first follow the same order: tap, idle so the dialog fragment is added,
 * confirm it by tag, then settle before rows or stored records are read again.
 */
package com.galtevik.scanner.generator.history;

import static com.galtevik.scanner.generator.TestSupport.click;
import static com.galtevik.scanner.generator.TestSupport.clipboard;
import static com.galtevik.scanner.generator.TestSupport.idle;
import static com.galtevik.scanner.generator.TestSupport.seed;
import static com.galtevik.scanner.generator.TestSupport.settle;
import static com.galtevik.scanner.generator.TestSupport.started;
import static com.galtevik.scanner.generator.TestSupport.stored;
import static com.galtevik.scanner.generator.history.ListTestSupport.child;
import static com.galtevik.scanner.generator.history.ListTestSupport.chip;
import static com.galtevik.scanner.generator.history.ListTestSupport.confirm;
import static com.galtevik.scanner.generator.history.ListTestSupport.findChip;
import static com.galtevik.scanner.generator.history.ListTestSupport.lateToday;
import static com.galtevik.scanner.generator.history.ListTestSupport.openFilter;
import static com.galtevik.scanner.generator.history.ListTestSupport.page;
import static com.galtevik.scanner.generator.history.ListTestSupport.pickDay;
import static com.galtevik.scanner.generator.history.ListTestSupport.row;
import static com.galtevik.scanner.generator.history.ListTestSupport.scan;
import static com.galtevik.scanner.generator.history.ListTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.models.ScanHistoryRes;
import com.galtevik.scanner.generator.mycodes.MyCodesFragment;
import com.galtevik.scanner.generator.scaner.ScanDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** MainActivity's history page: its scans tab (ScanHistoryFragment) and the filter sheet. */
@RunWith(RobolectricTestRunner.class)
public class HistoryPageTest {

    /**
     * The fragment in MainActivity's container after tapping the history item. It owns the search
     * box, the filter icon, and the child fragment manager holding the tabs and sheet.
     */
    private Fragment host;
    /**
     * The scans tab found among host's children, reused by rows() throughout a test.
     */
    private ScanHistoryFragment scans;

    /**
     * Tests call this after seed so that the tab lists the seeded scans when first shown.
     */
    private void open() {
        host = page(R.id.li_history);
        scans = child(host, ScanHistoryFragment.class);
    }

    /**
     * Returns the tv_txt text of each laid-out scan row, top to bottom. The list is empty when
     * nothing is shown.
     */
    private java.util.List<String> rows() {
        return texts(scans, R.id.rec_history, R.id.tv_txt);
    }

    @Test
    public void emptyHistory_bothTabsShowTheEmptyView() {
        open();
        assertEquals(View.VISIBLE, scans.getView().findViewById(R.id.li_empty).getVisibility());
        // On this page li_bar switches to MyCodesFragment, which also shows li_empty when nothing
        // is stored.
        click(host.getView(), R.id.li_bar);
        MyCodesFragment codes = child(host, MyCodesFragment.class);
        assertEquals(View.VISIBLE, codes.getView().findViewById(R.id.li_empty).getVisibility());
    }

    @Test
    public void scansTab_listsEveryScanNewestFirst() {
        // Every scan is listed whatever its favourite flag. Row 1 is "second", the only favourite,
        // so its heart is selected.
        seed(scan(1, "1", "first", 2, false), scan(2, "1", "second", 1, true), scan(3, "1", "third", 0, false));
        open();
        assertEquals(Arrays.asList("third", "second", "first"), rows());
        assertEquals(View.GONE, scans.getView().findViewById(R.id.li_empty).getVisibility());
        assertTrue(row(scans, R.id.rec_history, 1).findViewById(R.id.iv_fev).isSelected());
    }

    @Test
    public void scanRow_detailsShareCopyAndWeb() {
        // Type "16" stores the value as a product code and type "14" stores it as a url. Scan 2 is
        // newer, so it is row 0.
        seed(scan(1, "16", "9781234567897", 1, false), scan(2, "14", "https://wa.me/4912345", 0, false));
        open();
        View whatsapp = row(scans, R.id.rec_history, 0);

        whatsapp.performClick();
        Intent details = started();
        assertEquals(ScanDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("page_type"));
        assertEquals("2", details.getStringExtra("id"));
        // The details intent carries page_type, id and type, all as strings.
        assertEquals("14", details.getStringExtra("type"));

        // The stored link already starts with https://wa.me/.
        whatsapp.findViewById(R.id.iv_share).performClick();
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://wa.me/4912345", share.getStringExtra(Intent.EXTRA_TEXT));

        whatsapp.findViewById(R.id.iv_copy).performClick();
        assertEquals("https://wa.me/4912345", clipboard());
        assertEquals(host.getString(R.string.copyed), ShadowToast.getTextOfLatestToast());

        whatsapp.findViewById(R.id.iv_web).performClick();
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://wa.me/4912345", browser.getDataString());

        // A code's search link opens in the app's web view instead.
        row(scans, R.id.rec_history, 1).findViewById(R.id.iv_web).performClick();
        idle();
        DialogFragment web = (DialogFragment) scans.getChildFragmentManager().findFragmentByTag("dialog");
        assertEquals("https://www.google.com/search?q=9781234567897", web.getArguments().getString("url"));
    }

    @Test
    public void scanRow_favouriteTogglesAtOnce_deleteAsksFirst() {
        // Scan 2 is newer, so row 0 is "gone" and row 1 is "keep".
        seed(scan(1, "1", "keep", 1, false), scan(2, "1", "gone", 0, false));
        open();
        // The heart changes the record at once with no dialog. The row is fetched again afterwards
        // because the list may have bound a new view for it.
        View fev = row(scans, R.id.rec_history, 1).findViewById(R.id.iv_fev);
        fev.performClick();
        settle();
        assertTrue(stored(ScanHistoryRes.class, 1).isFavorite());
        assertTrue(row(scans, R.id.rec_history, 1).findViewById(R.id.iv_fev).isSelected());

        // The delete tap only opens a dialog, so after idle both rows are still listed until it is
        // confirmed.
        row(scans, R.id.rec_history, 0).findViewById(R.id.iv_delete).performClick();
        idle();
        assertEquals(2, rows().size());
        confirm(scans, "delete_dialog");
        settle();
        // A confirmed delete removes the record, so stored returns null for id 2.
        assertNull(stored(ScanHistoryRes.class, 2));
        assertEquals(Collections.singletonList("keep"), rows());
    }

    @Test
    public void search_keepsMatchingScans_closingTheBoxShowsAllAgain() {
        seed(scan(1, "1", "Coffee beans", 1, false), scan(2, "1", "tea", 0, false));
        open();
        click(host.getView(), R.id.iv_search);
        EditText box = host.getView().findViewById(R.id.et_search);
        // Matching ignores case here: "COFFEE" finds "Coffee beans", whose search field holds
        // "coffee beans".
        box.setText("COFFEE");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Collections.singletonList("Coffee beans"), rows());

        box.setText("nothing like it");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(rows().isEmpty());
        // When nothing matches, the list empties and a no_record_found toast is shown.
        assertEquals(host.getString(R.string.no_record_found), ShadowToast.getTextOfLatestToast());

        // Tapping the search icon again hides card_search and lists every scan again.
        click(host.getView(), R.id.iv_search);
        assertEquals(View.GONE, host.getView().findViewById(R.id.card_search).getVisibility());
        assertEquals(2, rows().size());
    }

    @Test
    public void filterSheet_typeTodayYesterdayRangeAndReset() {
        // today is moved to 23:59 so the "today" filter keeps it at any run time. The url scan is
        // one day old, so it is the one "yesterday" keeps.
        ScanHistoryRes today = scan(3, "1", "today", 0, false);
        today.setCreatedAt(lateToday());
        seed(scan(1, "1", "three days ago", 3, false), scan(2, "6", "https://yesterday.example", 1, false), today);
        open();

        View sheet = openFilter(host);
        chip(sheet, host.getString(R.string.url));
        click(sheet, R.id.tv_done);
        assertEquals(Collections.singletonList("https://yesterday.example"), rows());

        sheet = openFilter(host);
        // The sheet reopens with the last choice.
        assertTrue(findChip(sheet, host.getString(R.string.url)).isSelected());
        // Choosing today replaces the url choice, so only today's row is left.
        click(sheet, R.id.tv_today);
        click(sheet, R.id.tv_done);
        assertEquals(Collections.singletonList("today"), rows());

        sheet = openFilter(host);
        assertTrue(sheet.findViewById(R.id.tv_today).isSelected());
        click(sheet, R.id.tv_yesterday);
        click(sheet, R.id.tv_done);
        assertEquals(Collections.singletonList("https://yesterday.example"), rows());

        // Both ends on the same day keep that whole day.
        sheet = openFilter(host);
        // With the same day at both ends, the range runs from that day's first instant to its
        // last, which keeps the scan made at noon.
        pickDay(sheet, R.id.li_start_date, 1);
        pickDay(sheet, R.id.li_end_date, 1);
        click(sheet, R.id.tv_done);
        assertEquals(Collections.singletonList("https://yesterday.example"), rows());

        sheet = openFilter(host);
        // Three days ago to today keeps all three rows, including today's at 23:59, because the
        // end reaches today's last instant.
        pickDay(sheet, R.id.li_start_date, 3);
        pickDay(sheet, R.id.li_end_date, 0);
        click(sheet, R.id.tv_done);
        assertEquals(3, rows().size());

        sheet = openFilter(host);
        // The text chip keeps type "1" rows, newest first.
        chip(sheet, host.getString(R.string.text));
        click(sheet, R.id.tv_done);
        assertEquals(Arrays.asList("today", "three days ago"), rows());
        // Reset clears the choice and lists all three scans again.
        click(openFilter(host), R.id.iv_reset);
        assertEquals(3, rows().size());
    }

    @Test
    public void filterSheet_nothingChosen_toastsAndStaysOpen() {
        // With no choice made, done shows please_choose_something and the sheet stays added under
        // "filter_dialog".
        open();
        View sheet = openFilter(host);
        click(sheet, R.id.tv_done);
        assertEquals(host.getString(R.string.please_choose_something), ShadowToast.getTextOfLatestToast());
        assertFalse(host.getChildFragmentManager().findFragmentByTag("filter_dialog") == null);
    }
}
