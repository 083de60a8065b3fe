/*
 * Shared helpers for creator-screen tests: open a creator through Robolectric, fill its fields,
 * then tap Create and check either a refusal or a save. refused and created/saved both settle
 * background work before they assert, so their checks see the finished outcome rather than a write
 * still in flight. saved is kept apart from created so that a test which taps Create itself, for
 * instance to look at a dialog in between, can still run the same checks.
 */
package com.galtevik.scanner.generator.mycodes;

import static com.galtevik.scanner.generator.TestSupport.click;
import static com.galtevik.scanner.generator.TestSupport.rows;
import static com.galtevik.scanner.generator.TestSupport.settle;
import static com.galtevik.scanner.generator.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.scaner.MyQrCodeDetailsActivity;
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Drives a creator screen: type, click Create, wait for the background write, read the row. */
@RunWith(RobolectricTestRunner.class)
public abstract class CreatorTestBase {

    /**
     * Writes the pro flag into the app's shared preferences; a test that never calls this runs
     * with the preference's default.
     */
    protected static void setPro(boolean pro) {
        AppSharedPreference.getInstance(RuntimeEnvironment.getApplication()).setPro(pro);
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        // setup() drives the activity through create, start and resume, so its views exist and can
        // be clicked when it is returned.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * The cast also covers EditText fields, since EditText extends TextView.
     */
    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Create is refused with the message: nothing is stored and no screen opens. */
    protected static void refused(Activity screen, int message) {
        click(screen, R.id.tv_create);
        // Settling first means a late background write or delayed toast is already visible to the
        // checks below.
        settle();
        assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast());
        assertTrue(rows(ItemsRes.class).isEmpty());
        assertNull(started());
    }

    /**
     * Create stores one row of the type, opens the details screen on its id and leaves the form.
     */
    protected static ItemsRes created(Activity screen, String type) {
        click(screen, R.id.tv_create);
        return saved(screen, type);
    }

    /** Waits for the write that Create started; the checks of created. */
    protected static ItemsRes saved(Activity screen, String type) {
        settle();
        Intent next = started();
        assertNotNull("the details screen did not open", next);
        // Exactly one row, so a duplicate write from a single tap fails here.
        assertEquals(1, rows(ItemsRes.class).size());
        ItemsRes row = rows(ItemsRes.class).get(0);
        assertEquals(type, row.getType());
        assertEquals(MyQrCodeDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen receives the row id as a string extra, hence the comparison through
        // String.valueOf.
        assertEquals(String.valueOf(row.getId()), next.getStringExtra("id"));
        // isFinishing shows the creator closed itself after it started the details screen.
        assertTrue(screen.isFinishing());
        return row;
    }
}
