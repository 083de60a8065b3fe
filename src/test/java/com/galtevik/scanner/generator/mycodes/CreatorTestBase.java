package com.galtevik.scanner.generator.mycodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.scaner.MyQrCodeDetailsActivity;
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.util.List;

/** Drives a creator screen: type, click Create, wait for the background write, read the row. */
@RunWith(RobolectricTestRunner.class)
public abstract class CreatorTestBase {

    @Before
    public void freeUser() {
        setPro(false);
    }

    protected static void setPro(boolean pro) {
        AppSharedPreference.getInstance(RuntimeEnvironment.getApplication()).setPro(pro);
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<ItemsRes> rows() {
        return Realm.getDefaultInstance().where(ItemsRes.class).findAll();
    }

    /** Create is refused with the message: nothing is stored and no screen opens. */
    protected static void refused(Activity screen, int message) throws InterruptedException {
        click(screen, R.id.tv_create);
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast());
        assertTrue(rows().isEmpty());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Create stores one row of the type, opens the details screen on its id and leaves the form.
     */
    protected static ItemsRes created(Activity screen, String type) throws InterruptedException {
        click(screen, R.id.tv_create);
        return saved(screen, type);
    }

    /** Waits for the write that Create started; the checks of created. */
    protected static ItemsRes saved(Activity screen, String type) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull("the details screen did not open", next);
        assertEquals(1, rows().size());
        ItemsRes row = rows().get(0);
        assertEquals(type, row.getType());
        assertEquals(MyQrCodeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(row.getId()), next.getStringExtra("id"));
        assertTrue(screen.isFinishing());
        return row;
    }
}
