/*
 * Exercises the created-codes tab of the history page through its UI: rows are seeded into
 * storage, the page is opened and the tab selected, and the assertions read list titles, started
 * intents, shown dialogs and stored rows. Most taps are followed by idle or settle because
 * dialogs, list reloads and database writes finish asynchronously, and a check made earlier would
 * see the old state. host keeps the history page so tests can reach its search box and filter
 * sheet, while codes is the tab whose list and child dialogs are inspected.
 */
package com.galtevik.scanner.generator.mycodes;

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
import static com.galtevik.scanner.generator.history.ListTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.scaner.MyQrCodeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The history page's created codes tab (MyCodesFragment). */
@RunWith(RobolectricTestRunner.class)
public class MyCodesPageTest {

    private Fragment host;
    private MyCodesFragment codes;

    /**
     * Opens the history page, taps li_bar to switch to the created tab and keeps its
     * MyCodesFragment child; every test seeds its rows before calling this.
     */
    private void open() {
        host = page(R.id.li_history);
        click(host.getView(), R.id.li_bar);
        codes = child(host, MyCodesFragment.class);
    }

    /**
     * Titles of the rows in the created list, in display order.
     */
    private List<String> titles() {
        return texts(codes, R.id.rec_qrt, R.id.tv_title);
    }

    @Test
    public void codesTab_listsEveryCodeNewestFirst() {
        // The fourth argument of code decides the order: the row seeded with 0 is listed first and
        // the one with 2 last.
        seed(code(1, "1", "first", 2, true), code(2, "2", "https://second.example", 1, false), code(3, "1", "third", 0, false));
        open();
        assertEquals(Arrays.asList("third", "https://second.example", "first"), titles());
        assertEquals(View.GONE, codes.getView().findViewById(R.id.li_empty).getVisibility());
        // Row 2 is "first", the only code seeded as a favourite, so its star is selected.
        assertTrue(row(codes, R.id.rec_qrt, 2).findViewById(R.id.iv_fev).isSelected());
    }

    @Test
    public void codeRow_actions() {
        seed(code(1, "1", "kept", 1, false), code(2, "16", "978123456789", 0, false));
        open();
        // Row 0 is the ISBN code with id 2, listed first because it was seeded with 0.
        View isbn = row(codes, R.id.rec_qrt, 0);
        isbn.performClick();
        Intent details = started();
        assertEquals(MyQrCodeDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the id as a string, while the QR dialog further down gets it as
        // an int.
        assertEquals("2", details.getStringExtra("id"));

        isbn.findViewById(R.id.iv_share).performClick();
        // Share starts an intent whose text is the raw code.
        assertEquals("978123456789", started().getStringExtra(Intent.EXTRA_TEXT));
        isbn.findViewById(R.id.iv_copy).performClick();
        assertEquals("978123456789", clipboard());

        // The book link is built from the code, not the price.
        click(isbn, R.id.iv_web);
        DialogFragment dialog = (DialogFragment) codes.getChildFragmentManager().findFragmentByTag("dialog");
        assertEquals("https://books.google.co.in/books?vid=isbn978123456789&redir_esc=y", dialog.getArguments().getString("url"));
        // Dismissing and idling before the next tap keeps findFragmentByTag("dialog") from
        // returning this dialog again.
        dialog.dismiss();
        idle();

        click(isbn, R.id.qr_code);
        dialog = (DialogFragment) codes.getChildFragmentManager().findFragmentByTag("dialog");
        assertEquals(2, dialog.getArguments().getInt("id"));
        dialog.dismiss();
        idle();

        isbn.findViewById(R.id.iv_fev).performClick();
        // settle lets the favourite write finish; the star is then read from a freshly fetched row
        // view and the flag from storage.
        settle();
        assertTrue(row(codes, R.id.rec_qrt, 0).findViewById(R.id.iv_fev).isSelected());
        assertTrue(stored(ItemsRes.class, 2).isFavorite());

        // Row 1 is "kept", id 1; delete first asks for confirmation, and the row goes only after
        // confirm and the settled write.
        row(codes, R.id.rec_qrt, 1).findViewById(R.id.iv_delete).performClick();
        idle();
        confirm(codes, "delete_dialog");
        settle();
        assertEquals(1, titles().size());
        assertNull(stored(ItemsRes.class, 1));
    }

    @Test
    public void rowTappedAfterTheListChangedBeforeALayout_isIgnored() {
        seed(code(1, "1", "kept", 0, false));
        open();
        View kept = row(codes, R.id.rec_qrt, 0);
        // The sheet's reset reloads the list; the taps come before the next layout pass.
        codes.onResetFilter();
        // None of these taps on the old row view may act: no delete dialog appears and no screen
        // starts.
        kept.findViewById(R.id.iv_delete).performClick();
        kept.findViewById(R.id.iv_fev).performClick();
        kept.findViewById(R.id.qr_code).performClick();
        kept.performClick();
        idle();
        assertNull(codes.getChildFragmentManager().findFragmentByTag("delete_dialog"));
        assertNull(started());
        // A row fetched again after idle belongs to the reloaded list, so its delete button works.
        row(codes, R.id.rec_qrt, 0).findViewById(R.id.iv_delete).performClick();
        idle();
        assertNotNull(codes.getChildFragmentManager().findFragmentByTag("delete_dialog"));
    }

    @Test
    public void search_keepsMatchingCodes() {
        seed(code(1, "1", "Lunch menu", 1, false), code(2, "1", "dinner", 0, false));
        open();
        host.getView().findViewById(R.id.iv_search).performClick();
        EditText box = host.getView().findViewById(R.id.et_search);
        // Upper-case "MENU" still matches "Lunch menu", so matching ignores case; the search runs
        // on the IME search action.
        box.setText("MENU");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Collections.singletonList("Lunch menu"), titles());
    }

    @Test
    public void filterSheet_createdTypesMatchWhatTheCreatorsStore_andDates() {
        // This row's creation time is set with lateToday; it is the only row the Today filter
        // keeps.
        ItemsRes today = code(5, "1", "today", 0, false);
        today.setCreatedAt(lateToday());
        seed(code(1, "17", "https://twitter.com/a", 3, false), code(2, "14", "49123", 1, false),
                code(3, "15", "https://product.example", 1, false), code(4, "16", "978123456789", 1, false), today);
        open();
        // Each pair is a chip label and the single title its filter must leave; the ISBN row is
        // titled "book" followed by its code.
        String[][] chips = {{host.getString(R.string.twitter), "https://twitter.com/a"},
                {host.getString(R.string.whatsapp), "49123"}, {host.getString(R.string.isbn), "book 978123456789"}};
        for (String[] c : chips) {
            View sheet = openFilter(host);
            chip(sheet, c[0]);
            click(sheet, R.id.tv_done);
            // Every pass leaves one row, so a newly picked chip replaces the previous type instead
            // of adding to it.
            assertEquals(Collections.singletonList(c[1]), titles());
        }
        // The sheet reopens with the created tab's last type alone.
        View sheet = openFilter(host);
        assertTrue(findChip(sheet, host.getString(R.string.isbn)).isSelected());
        assertFalse(findChip(sheet, host.getString(R.string.whatsapp)).isSelected());
        // Done on the reopened sheet applies that type again.
        click(sheet, R.id.tv_done);
        assertEquals(Collections.singletonList("book 978123456789"), titles());

        sheet = openFilter(host);
        click(sheet, R.id.tv_yesterday);
        click(sheet, R.id.tv_done);
        // Yesterday keeps the three rows seeded with 1, not only the ISBN one, so choosing a date
        // drops the type kept from the pass before.
        assertEquals(3, titles().size());
        sheet = openFilter(host);
        click(sheet, R.id.tv_today);
        click(sheet, R.id.tv_done);
        assertEquals(Collections.singletonList("today"), titles());
        sheet = openFilter(host);
        // Picking 3 for both start and end keeps only the twitter row, the one seeded with 3.
        pickDay(sheet, R.id.li_start_date, 3);
        pickDay(sheet, R.id.li_end_date, 3);
        click(sheet, R.id.tv_done);
        assertEquals(Collections.singletonList("https://twitter.com/a"), titles());
        // Reset takes effect at once, without Done, and brings back all five rows.
        click(openFilter(host), R.id.iv_reset);
        assertEquals(5, titles().size());
    }
}
