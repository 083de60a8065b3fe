/*
 * Starts SplashActivity from the manifest's launch intent and checks where it routes after its
 * one-second wait. launch() steps the main looper past that mark in two parts, so that an early
 * start also fails. Each test sets preferences, a purchase or the network beforehand and then
 * reads the next started intent.
 */
package com.galtevik.scanner.generator;

import static com.galtevik.scanner.generator.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.galtevik.scanner.generator.agrements.PrivacyPolicyActivity;
import com.galtevik.scanner.generator.dialog.DialogAfterSplash;
import com.galtevik.scanner.generator.setting.ProVersionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** SplashActivity started as the launcher starts it, routing after its one-second wait. */
public class SplashActivityTest extends StartTestBase {

    private SplashActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the manifest's launcher activity really is the splash before building it.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // 900 ms in, nothing may have started yet; 200 ms more passes the one-second mark, so
        // routing must happen in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(started());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return splash;
    }

    @Test
    public void firstRunOpensTheOffer() {
        SplashActivity splash = launch();
        Intent intent = assertStarted(DialogAfterSplash.class);
        // The offer's intent must carry CLEAR_TOP.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(splash.isFinishing());
        assertFalse(preference.isPro());
    }

    @Test
    public void termsAcceptedOpensTheProOfferOfTheLaunch() {
        // Preferences start cleared in each test, so the first-run flag is on unless it is turned
        // off here.
        preference.setFirstTime(false);
        preference.setAcceptedTermsConditions(true);
        launch();
        // Type 1 marks the offer as the launch's; a missing extra would read as 0 and fail.
        assertEquals(1, assertStarted(ProVersionActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void termsNotAcceptedOpensTheTerms() {
        preference.setFirstTime(false);
        launch();
        assertStarted(PrivacyPolicyActivity.class);
    }

    @Test
    public void paidUserGoesToMain() {
        // A purchase of the splash's product decides the route before any preference: even a first
        // run goes to MainActivity.
        BillingClient.setTestPurchase(SplashActivity.SKU_ITEM);
        launch();
        assertStarted(MainActivity.class);
        assertTrue(preference.isPro());
    }

    @Test
    public void noNetworkShowsTheToastAndStays() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow manager reports no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // With no network the splash starts nothing and stays open behind the toast.
        assertNull(started());
        assertFalse(splash.isFinishing());
    }
}
