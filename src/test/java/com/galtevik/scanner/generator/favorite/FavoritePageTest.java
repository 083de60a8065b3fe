/*
 * Robolectric tests drive MainActivity's favourites page through ListTestSupport. Each test seeds
 * scans (ScanHistoryRes) and created codes (ItemsRes), opens the page, and then reads or taps
 * laid-out rows of the scanned tab, or of the created tab after createdTab switches to it. open
 * has to run after seeding and before any other helper, because it sets host and scanned, and
 * every helper and assertion reads them. Dialog actions always go in the same order: tap, idle so
 * the dialog fragment gets added, confirm it by its tag, then settle before reading rows or stored
 * records again.
 */
package com.galtevik.scanner.generator.favorite;

import static com.galtevik.scanner.generator.TestSupport.click;
import static com.galtevik.scanner.generator.TestSupport.clipboard;
import static com.galtevik.scanner.generator.TestSupport.idle;
import static com.galtevik.scanner.generator.TestSupport.seed;
import static com.galtevik.scanner.generator.TestSupport.settle;
import static com.galtevik.scanner.generator.TestSupport.started;
import static com.galtevik.scanner.generator.TestSupport.stored;
import static com.galtevik.scanner.generator.history.ListTestSupport.child;
import static com.galtevik.scanner.generator.history.ListTestSupport.chip;
import static com.galtevik.scanner.generator.history.ListTestSupport.code;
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
import androidx.recyclerview.widget.RecyclerView;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.TestSupport;
import com.galtevik.scanner.generator.favorite.adapter.CreatedFavAdapter;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.models.ScanHistoryRes;
import com.galtevik.scanner.generator.scaner.MyQrCodeDetailsActivity;
import com.galtevik.scanner.generator.scaner.ScanDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** MainActivity's favourites page: the scanned and created favourites tabs and their filters. */
@RunWith(RobolectricTestRunner.class)
public class FavoritePageTest {

    /**
     * The fragment shown in MainActivity's container after tapping the favourites item. Its child
     * fragment manager holds both tabs and the filter sheet, which is why the helpers and dialog
     * lookups go through it.
     */
    private Fragment host;
    /**
     * The scanned tab found among host's children. It is kept for the whole test, so rows() reads
     * the same instance after searches and filters.
     */
    private ScannedFevFragment scanned;

    /**
     * Tests call this after seed, so the tabs list the seeded records when they are first shown.
     */
    private void open() {
        host = page(R.id.li_favorite);
        scanned = child(host, ScannedFevFragment.class);
    }

    /**
     * Tapping li_bar switches the host to the created tab, and child then finds it among the
     * host's children. child throws AssertionError if no such fragment was added.
     */
    private CreatedFevFragment createdTab() {
        click(host.getView(), R.id.li_bar);
        return child(host, CreatedFevFragment.class);
    }

    /**
     * Returns the tv_txt text of every laid-out scanned row, top to bottom. The list is empty when
     * the tab shows nothing.
     */
    private List<String> rows() {
        return texts(scanned, R.id.rec_history, R.id.tv_txt);
    }

    @Test
    public void noFavourites_bothTabsShowTheEmptyView() {
        // Both records have favorite set to false, so neither tab has anything to list.
        seed(scan(1, "1", "not a favourite", 0, false), code(1, "1", "not a favourite", 0, false));
        open();
        assertEquals(View.VISIBLE, scanned.getView().findViewById(R.id.li_empty).getVisibility());
        assertEquals(View.VISIBLE, createdTab().getView().findViewById(R.id.li_empty).getVisibility());
    }

    @Test
    public void tabs_listOnlyFavouritesNewestFirst() {
        // Scans 1 (2 days old) and 3 (today) are favourites and scan 2 is not, so the expected
        // order is "new" then "old". Only code 1 is a favourite.
        seed(scan(1, "1", "old", 2, true), scan(2, "1", "plain", 1, false), scan(3, "1", "new", 0, true),
                code(1, "1", "code one", 1, true), code(2, "1", "code two", 0, false));
        open();
        assertEquals(Arrays.asList("new", "old"), rows());
        CreatedFevFragment created = createdTab();
        // Created rows show their text in tv_title, not in the tv_txt that rows() reads.
        assertEquals(Collections.singletonList("code one"), texts(created, R.id.rec_history, R.id.tv_title));
        assertEquals(View.GONE, created.getView().findViewById(R.id.li_empty).getVisibility());
    }

    @Test
    public void scannedRow_detailsShareCopyWeb() {
        // Type "6" makes scan() store the value as a url, so share, copy and web all act on that
        // url.
        seed(scan(4, "6", "https://example.com/page", 0, true));
        open();
        View row = row(scanned, R.id.rec_history, 0);
        row.performClick();
        Intent details = started();
        assertEquals(ScanDetailActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries page_type "2" and the record id as a string, so id 4 arrives
        // as "4".
        assertEquals("2", details.getStringExtra("page_type"));
        assertEquals("4", details.getStringExtra("id"));

        // All three actions are tapped on the same row view: share puts the url in EXTRA_TEXT,
        // copy puts it on the clipboard, and web starts an intent with the url as its data.
        row.findViewById(R.id.iv_share).performClick();
        assertEquals("https://example.com/page", started().getStringExtra(Intent.EXTRA_TEXT));
        row.findViewById(R.id.iv_copy).performClick();
        assertEquals("https://example.com/page", clipboard());
        row.findViewById(R.id.iv_web).performClick();
        assertEquals("https://example.com/page", started().getDataString());
    }

    @Test
    public void scannedRow_unfavouriteAndDeleteAskFirst() {
        // Scan 2 is newer, so it is row 0 and gets unfavourited first. After that, scan 1 moves up
        // to row 0 and is the one deleted.
        seed(scan(1, "1", "deleted", 1, true), scan(2, "1", "unfavourited", 0, true));
        open();
        // Tapping the heart opens a confirmation dialog tagged "dialog" instead of changing the
        // record at once. idle lets the fragment transaction run so that confirm can find the
        // dialog.
        row(scanned, R.id.rec_history, 0).findViewById(R.id.iv_fev).performClick();
        idle();
        confirm(scanned, "dialog");
        settle();
        assertEquals(Collections.singletonList("deleted"), rows());
        // Unfavouriting keeps the record and only clears its flag, so it just drops out of this
        // tab.
        assertFalse(stored(ScanHistoryRes.class, 2).isFavorite());

        row(scanned, R.id.rec_history, 0).findViewById(R.id.iv_delete).performClick();
        idle();
        confirm(scanned, "delete_dialog");
        settle();
        assertTrue(rows().isEmpty());
        // The delete removed scan 1 from storage. The one record left is scan 2, which was
        // unfavourited but kept.
        assertEquals(1, TestSupport.rows(ScanHistoryRes.class).size());
        assertEquals(View.VISIBLE, scanned.getView().findViewById(R.id.li_empty).getVisibility());
    }

    @Test
    public void createdRow_actions() {
        // Type "16" makes code() store the value as a product code along with a name and price.
        // Code 2 is newer, so it is row 0.
        seed(code(1, "1", "kept", 1, true), code(2, "16", "978123456789", 0, true));
        open();
        CreatedFevFragment created = createdTab();
        View isbn = row(created, R.id.rec_history, 0);
        isbn.performClick();
        Intent details = started();
        assertEquals(MyQrCodeDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Created rows open MyQrCodeDetailsActivity, and only the id extra is checked here.
        assertEquals("2", details.getStringExtra("id"));

        isbn.findViewById(R.id.iv_copy).performClick();
        assertEquals("978123456789", clipboard());
        isbn.findViewById(R.id.iv_share).performClick();
        assertEquals("978123456789", started().getStringExtra(Intent.EXTRA_TEXT));
        // For a type "16" code, web does not start an intent. It adds a dialog fragment tagged
        // "dialog" whose url argument is built from the code. The dialog is dismissed and idled
        // because the later unfavourite dialog uses the same tag, and confirm must find that one.
        click(isbn, R.id.iv_web);
        DialogFragment web = (DialogFragment) created.getChildFragmentManager().findFragmentByTag("dialog");
        assertEquals("https://books.google.co.in/books?vid=isbn978123456789&redir_esc=y", web.getArguments().getString("url"));
        web.dismiss();
        idle();

        // After code 2 is unfavourited, only code 1 is listed, and it is then deleted. Code 1 ends
        // up gone from storage while code 2 stays with its favourite flag cleared.
        click(isbn, R.id.iv_fev);
        confirm(created, "dialog");
        settle();
        assertEquals(1, texts(created, R.id.rec_history, R.id.tv_title).size());
        row(created, R.id.rec_history, 0).findViewById(R.id.iv_delete).performClick();
        idle();
        confirm(created, "delete_dialog");
        settle();
        assertNull(stored(ItemsRes.class, 1));
        assertFalse(stored(ItemsRes.class, 2).isFavorite());
    }

    @Test
    public void createdFavRowTappedAfterTheListChangedBeforeALayout_isIgnored() {
        // Nothing is seeded. The test installs its own adapter whose listener records each action
        // name, so the page's own handling plays no part.
        open();
        CreatedFevFragment created = createdTab();
        List<String> taps = new ArrayList<>();
        CreatedFavAdapter adapter = new CreatedFavAdapter((pos, item, action, type) -> taps.add(action));
        ((RecyclerView) created.getView().findViewById(R.id.rec_history)).setAdapter(adapter);
        List<ItemsRes> codes = Collections.singletonList(code(1, "1", "kept", 0, true));
        adapter.addAllList(codes);
        // kept is the row view bound to the first list.
        View kept = row(created, R.id.rec_history, 0);
        // Handing the adapter the list again before any layout leaves kept as a stale view. Taps
        // on its delete, heart and body reach no listener.
        adapter.addAllList(codes);
        kept.findViewById(R.id.iv_delete).performClick();
        kept.findViewById(R.id.iv_fev).performClick();
        kept.performClick();
        assertTrue(taps.isEmpty());
        // row() lays the list out again. A tap on the freshly bound row's delete icon is then
        // reported as "delete".
        row(created, R.id.rec_history, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(Collections.singletonList("delete"), taps);
    }

    @Test
    public void search_keepsMatchingFavourites() {
        // scan() stores the lowercased value as search, so "green" matches both "Green tea" and
        // "green apple". "green apple" is not a favourite, so only "Green tea" remains.
        seed(scan(1, "1", "Green tea", 1, true), scan(2, "1", "black tea", 0, true), scan(3, "1", "green apple", 0, false));
        open();
        click(host.getView(), R.id.iv_search);
        EditText box = host.getView().findViewById(R.id.et_search);
        box.setText("green");
        // The query is applied by sending the search editor action to the box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Collections.singletonList("Green tea"), rows());
    }

    @Test
    public void filterSheet_eachKind_reset_andEachTabKeepsItsOwnChoice() {
        // today is moved to 23:59 so the "today" filter keeps it whenever the test runs. Scan 4 is
        // one day old but not a favourite, so the yesterday and range filters must still leave it
        // out.
        ScanHistoryRes today = scan(3, "1", "today", 0, true);
        today.setCreatedAt(lateToday());
        seed(scan(1, "6", "https://old.example", 3, true), scan(2, "1", "yesterday", 1, true), today,
                scan(4, "1", "not a favourite", 1, false));
        open();

        View sheet = openFilter(host);
        // The url chip keeps type "6" rows, which here means only the three-day-old url scan.
        chip(sheet, host.getString(R.string.url));
        click(sheet, R.id.tv_done);
        assertEquals(Collections.singletonList("https://old.example"), rows());

        // The created tab's sheet starts blank; the scanned tab's reopens with its type.
        createdTab();
        // The created tab's sheet is opened and closed with iv_close. Tapping li_qr then returns
        // to the scanned tab, whose sheet still shows the url chip selected.
        assertFalse(findChip(openFilter(host), host.getString(R.string.url)).isSelected());
        click(openFilter(host), R.id.iv_close);
        click(host.getView(), R.id.li_qr);
        sheet = openFilter(host);
        assertTrue(findChip(sheet, host.getString(R.string.url)).isSelected());

        click(sheet, R.id.tv_today);
        click(sheet, R.id.tv_done);
        assertEquals(Collections.singletonList("today"), rows());

        // It reopens with the last choice alone.
        sheet = openFilter(host);
        assertTrue(sheet.findViewById(R.id.tv_today).isSelected());
        assertFalse(findChip(sheet, host.getString(R.string.url)).isSelected());
        click(sheet, R.id.tv_yesterday);
        click(sheet, R.id.tv_done);
        assertEquals(Collections.singletonList("yesterday"), rows());

        sheet = openFilter(host);
        // A range from 3 days ago to 1 day ago keeps the url scan and yesterday's scan but not
        // today's, listed newest first.
        pickDay(sheet, R.id.li_start_date, 3);
        pickDay(sheet, R.id.li_end_date, 1);
        click(sheet, R.id.tv_done);
        assertEquals(Arrays.asList("yesterday", "https://old.example"), rows());

        // Reset clears every choice, which brings back all three favourites. The non-favourite
        // scan stays out.
        click(openFilter(host), R.id.iv_reset);
        assertEquals(3, rows().size());
    }
}
