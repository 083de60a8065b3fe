/*
 * Gives the start-path tests the application and the preference singleton, and a helper that
 * checks the next started activity.
 */
package com.galtevik.scanner.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start path's tests: the app and its preferences (TestApp resets both before each test). */
@RunWith(RobolectricTestRunner.class)
public abstract class StartTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same singleton the app reads, so tests arrange and check state through it directly.
     */
    protected final AppSharedPreference preference = AppSharedPreference.getInstance(app);

    /** The next activity started, which must be of this class. */
    protected static Intent assertStarted(Class<? extends Activity> screen) {
        // Consumes the intent from the queue, so consecutive calls read consecutive starts.
        Intent intent = TestSupport.started();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        // Compares full class names, so a class with the same simple name in another package does
        // not match.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
