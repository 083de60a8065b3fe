/*
 * Checks MainActivity's bottom navigation: at launch and after each tap, the fragment in
 * fl_container must be the matching page, it must be resumed, and only the tapped item may be
 * selected.
 */
package com.galtevik.scanner.generator;

import static com.galtevik.scanner.generator.TestSupport.click;
import static com.galtevik.scanner.generator.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.galtevik.scanner.generator.favorite.FavoriteFragment;
import com.galtevik.scanner.generator.history.HistoryFragment;
import com.galtevik.scanner.generator.mycodes.QrCodeFragment;
import com.galtevik.scanner.generator.scaner.ScanFragment;
import com.galtevik.scanner.generator.setting.SettingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The five bottom items: each shows its page and is the one selected; the scanner comes first. */
public class MainActivityTest extends StartTestBase {
    /**
     * ITEMS and PAGES are parallel arrays: index i pairs a bottom item id with the fragment class
     * that item must show.
     */
    private static final int[] ITEMS = {R.id.li_scan, R.id.li_history, R.id.li_my_code, R.id.li_favorite, R.id.li_setting};
    private static final Class<?>[] PAGES = {ScanFragment.class, HistoryFragment.class, QrCodeFragment.class, FavoriteFragment.class, SettingFragment.class};

    @Test
    public void eachItemShowsItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertShows(main, 0);
        // Visits every other item once and ends back on the scanner, so returning to a page that
        // was already left is covered too.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            click(main, ITEMS[i]);
            assertShows(main, i);
        }
    }

    private static void assertShows(MainActivity main, int item) {
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertEquals(PAGES[item], page.getClass());
        // Being resumed shows that the page is actually in front, not just added to the manager.
        assertTrue(page.isResumed());
        for (int j = 0; j < ITEMS.length; j++) {
            // Exactly one item may be selected, the one at the given index; for item 2, ids 0, 1,
            // 3 and 4 must read false.
            assertEquals(j == item, main.findViewById(ITEMS[j]).isSelected());
        }
    }
}
