/*
 * Shared helpers for the list-page tests. They build MainActivity on a chosen bottom item, find
 * the pager pages under it, and build ScanHistoryRes and ItemsRes records whose day offsets become
 * noon dates. Before rows are read they lay RecyclerViews out at a fixed size, and they work the
 * filter sheet's chips, date pickers and the pages' confirmation dialogs. Rows exist only after
 * list() or findChip has laid a view out, which is why every row read goes through them.
 */
package com.galtevik.scanner.generator.history;

import static com.galtevik.scanner.generator.TestSupport.click;
import static com.galtevik.scanner.generator.TestSupport.idle;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevik.scanner.generator.MainActivity;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.models.ScanHistoryRes;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The list pages hosted in MainActivity, seeded rows, and the filter sheet. */
public final class ListTestSupport {

    /**
     * Only static helpers, so no instances are made.
     */
    private ListTestSupport() {
    }

    /** MainActivity showing the page of one of its bottom items. */
    public static Fragment page(int item) {
        // setup takes the activity through create, start and resume. click taps the bottom item
        // with that id, and the shown page is then whatever sits in fl_container.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, item);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The host's pager page of that class. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T child(Fragment host, Class<T> cls) {
        // Returns the first added child of that class, or throws AssertionError if there is none.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** 23:59 today: kept by "today" whatever the time now. */
    public static Date lateToday() {
        // Only the hour and minute are changed, so the date stays today's and the time is past
        // anything earlier in the day.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        return c.getTime();
    }

    /** Noon, days before today. */
    public static Date daysAgo(int days) {
        // Noon keeps the time well inside the day, so day-bound filters place the row on the
        // intended date. For example, daysAgo(1) is noon yesterday.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTime();
    }

    /** A scan: type "1" keeps text, "16" a product code, other types a url. */
    public static ScanHistoryRes scan(int id, String type, String value, int daysAgo, boolean favorite) {
        ScanHistoryRes row = new ScanHistoryRes();
        row.setId(id);
        row.setType(type);
        // The type decides which field holds the value. Type "1" uses text, type "16" uses the
        // product code, and anything else is a url.
        if (type.equals("1")) {
            row.setText(value);
        } else if (type.equals("16")) {
            row.setProductCode(value);
        } else {
            row.setUrl(value);
        }
        // result also holds the value. search holds it lowercased, which the page tests rely on
        // when they match queries.
        row.setResult(value);
        row.setSearch(value.toLowerCase());
        row.setCreatedAt(daysAgo(daysAgo));
        row.setFavorite(favorite);
        return row;
    }

    /** A created code: type "1" keeps text, "14" a phone number, "16" an ISBN, other types a url. */
    public static ItemsRes code(int id, String type, String value, int daysAgo, boolean favorite) {
        ItemsRes row = new ItemsRes();
        row.setId(id);
        row.setType(type);
        if (type.equals("1")) {
            row.setText(value);
        } else if (type.equals("16")) {
            row.setProductCode(value);
            // ISBN codes also get a name "book " plus the code and a price of "12".
            row.setProductName("book " + value);
            row.setProductPrice("12");
        } else if (type.equals("14")) {
            row.setPhoneNumber(value);
        } else {
            row.setUrl(value);
        }
        row.setSearch(value.toLowerCase());
        row.setCreatedAt(daysAgo(daysAgo));
        row.setFavorite(favorite);
        return row;
    }

    /** The page's visible rows, laid out. */
    public static RecyclerView list(Fragment page, int id) {
        // The list is measured and laid out at 1080 by 5000 so that RecyclerView binds a child
        // view for each row that fits. Without this, getChildCount can be zero.
        RecyclerView list = page.getView().findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** The text view textId of every row, top to bottom. */
    public static List<String> texts(Fragment page, int listId, int textId) {
        RecyclerView list = list(page, listId);
        List<String> texts = new ArrayList<>();
        // After layout, child order matches the rows from top to bottom.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Returns the laid-out child at that position, or null when fewer rows are shown.
     */
    public static View row(Fragment page, int listId, int position) {
        return list(page, listId).getChildAt(position);
    }

    /** Opens the host's filter sheet (iv_filter) and returns its views. */
    public static View openFilter(Fragment host) {
        // The sheet is looked up under the tag "filter_dialog" on the host's child manager.
        click(host.getView(), R.id.iv_filter);
        return ((DialogFragment) host.getChildFragmentManager().findFragmentByTag("filter_dialog")).getView();
    }

    /** Taps a type chip of the open sheet by its label. */
    public static void chip(View sheet, String label) {
        findChip(sheet, label).performClick();
    }

    /** The type chip of the open sheet with that label. */
    public static View findChip(View sheet, String label) {
        // The chip list is laid out very wide so that every chip is bound as a child and can be
        // matched by its label.
        RecyclerView chips = sheet.findViewById(R.id.rec_result);
        chips.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 20000, 300);
        for (int i = 0; i < chips.getChildCount(); i++) {
            View item = chips.getChildAt(i);
            if (((TextView) item.findViewById(R.id.tv_text)).getText().toString().equals(label)) {
                // Returns li_type, the view whose click and isSelected the tests use, rather than
                // the item root.
                return item.findViewById(R.id.li_type);
            }
        }
        throw new AssertionError("no chip " + label);
    }

    /** Picks, with the sheet's date picker, the day daysAgo before today for one end of the range. */
    public static void pickDay(View sheet, int rowId, int daysAgo) {
        // Tapping the row opens a date picker, taken as the latest dialog. Its date is set to noon
        // of the chosen day, then the positive button applies it and idle runs the posted work.
        click(sheet, rowId);
        Calendar c = Calendar.getInstance();
        c.setTime(daysAgo(daysAgo));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the confirm option of the delete or unfavourite dialog the page opened. */
    public static void confirm(Fragment page, String tag) {
        ((DialogFragment) page.getChildFragmentManager().findFragmentByTag(tag)).getView()
                .findViewById(R.id.tv_dont_cancel).performClick();
    }
}
