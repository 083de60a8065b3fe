/*
 * Holds the helpers that every suite shares, all static. reset runs before each test through
 * TestApp, and written runs after it. Tests drive the UI with click, advance the main looper with
 * idle, idleUntil or settle, seed and read Realm rows, and read started activities and the
 * clipboard.
 */
package com.galtevik.scanner.generator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.InterstitialAd;
import com.galtevik.scanner.generator.retrofit.ApiCall;
import com.galtevik.scanner.generator.retrofit.RestClient;
import com.galtevik.scanner.generator.utils.ProgressHelper;
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;
import com.karumi.dexter.Dexter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;
import io.realm.Realm;
import io.realm.RealmObject;

/** What every suite shares: the reset before each test (TestApp), the main looper, Realm rows, clicks. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Statics that outlive a test in this JVM go back to their first state; the host is set up. */
    static void reset(Application app) {
        // A test that ended right after a ButterKnife click leaves clicks off (its re-enable was dropped).
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Dropping the singleton makes the next getInstance build it anew against this
        // application, and clear() then empties its stored values.
        ReflectionHelpers.setStaticField(AppSharedPreference.class, "appSharedPreference", null);
        AppSharedPreference.getInstance(app).clear();
        // Dexter's shared instance is dropped as well, so the next permission check does not start
        // from a previous test's instance.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        // A dialog left over from a finished test is forgotten without being dismissed.
        ReflectionHelpers.setStaticField(ProgressHelper.class, "dialog", null);
        // No purchase and no ad load error unless a test asks for one.
        BillingClient.setTestPurchase(null);
        InterstitialAd.setTestLoadError(null);
        // The consent base URL can come from a system property; otherwise the app's own constant
        // is used.
        RestClient.setBaseUrl(System.getProperty("consent.base.url", RestClient.BASE_URL));
        // The cached API service is dropped along with the base URL change, so none built against
        // an earlier URL remains.
        ReflectionHelpers.setStaticField(ApiCall.class, "service", null);
        host(app);
    }

    /** The host's part: an installed package is signed (the splash reads it), AsyncTasks run in step. */
    public static void host(Application app) {
        // Gives the installed package one signature, so code that reads its signatures finds them
        // non-empty.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("0a0b0c")};
        // AsyncTask work runs inline on the calling thread, so background work has finished by the
        // time execute returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        // Runs every task due now on the main looper; tasks posted for later stay queued until
        // time advances, as with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until every Realm write started so far has run; their callbacks then wait on the main looper. */
    public static void written() {
        CountDownLatch barrier = new CountDownLatch(1);
        // The transaction body only releases the latch; null success and error callbacks post
        // nothing back for the barrier.
        Realm.getDefaultInstance().executeTransactionAsync(realm -> barrier.countDown(), null, null);
        try {
            // Ten seconds fails the test instead of letting it hang.
            assertTrue("Realm writes did not finish", barrier.await(10, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, waits for the Realm writes it started, then runs their callbacks. */
    public static void settle() {
        // The first idle lets UI code start its writes, and the last one delivers the write
        // callbacks that arrived meanwhile.
        idle();
        written();
        idle();
    }

    /** Polls the main looper until the condition holds: only for work on threads other than Realm's. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Up to 1000 rounds of a 10 ms sleep followed by a looper run, about ten seconds; the
        // condition is checked before each round, so one already true costs nothing.
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checked once more, so a timeout fails with a message instead of returning quietly.
        assertTrue("timed out", condition.call());
    }

    /** Stores the rows as one write and waits for it. */
    public static void seed(RealmObject... rows) {
        // The rows are written on Realm's own thread with no callbacks; settle() below is what
        // waits for the write.
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            for (RealmObject row : rows) {
                realm.insertOrUpdate(row);
            }
        }, null, null);
        settle();
    }

    public static <T extends RealmObject> List<T> rows(Class<T> type) {
        // Queries the calling thread's default Realm, so they see writes already committed, such
        // as those that seed() waited for.
        return Realm.getDefaultInstance().where(type).findAll();
    }

    public static <T extends RealmObject> T stored(Class<T> type, int id) {
        // Matches a field named id; findFirst returns null when no row matches.
        return Realm.getDefaultInstance().where(type).equalTo("id", id).findFirst();
    }

    /** Clicks the view, then runs the main looper (ButterKnife turns clicks on again there). */
    public static void click(View root, int id) {
        // Searches below root, so the id must belong to that view tree; a view that is not found
        // makes performClick fail with a NullPointerException.
        root.findViewById(id).performClick();
        idle();
    }

    public static void click(Activity screen, int id) {
        // Searches the whole window, so ids inside fragments are found as well.
        click(screen.getWindow().getDecorView(), id);
    }

    /** The next activity any context started, or null. */
    public static Intent started() {
        // Each call removes the intent it returns, so the next call gives the following start or
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Assumes something has been copied, and returns the first item of the primary clip as
        // text.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
