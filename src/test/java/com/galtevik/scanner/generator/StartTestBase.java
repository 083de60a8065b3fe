package com.galtevik.scanner.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The host's part for the start path: a signed package, fresh preferences, an unpaid store. */
@RunWith(RobolectricTestRunner.class)
public abstract class StartTestBase {
    protected Application app;
    protected AppSharedPreference preference;

    @Before
    public void setUpHost() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("0a0b0c")};
        // AsyncTasks run at once on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        BillingClient.setTestPurchase(null);
        preference = AppSharedPreference.getInstance(app);
        preference.clear();
    }

    /** Leaves the store unpaid and the preferences empty for whatever runs next in this JVM. */
    @After
    public void resetHost() {
        BillingClient.setTestPurchase(null);
        preference.clear();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** The next activity started, which must be of this class. */
    protected Intent assertStarted(Class<? extends Activity> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
