/*
 * Checks ProVersionActivity's exits, which depend on the type extra it was opened with. Type 1 is
 * the offer shown at launch and type 2 the one shown by a pro-only creator. Purchases are
 * controlled through BillingClient.setTestPurchase, and the outcome is read from the preferences
 * and the next started activity.
 */
package com.galtevik.scanner.generator;

import static com.galtevik.scanner.generator.TestSupport.click;
import static com.galtevik.scanner.generator.TestSupport.idle;
import static com.galtevik.scanner.generator.TestSupport.started;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.galtevik.scanner.generator.setting.ProVersionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The pro offer: close for the launch (type 1) and for a pro-only creator (type 2), and buying. */
public class ProVersionActivityTest extends StartTestBase {

    /**
     * The offer is built from this intent so that it reads the type extra; idle() lets it finish
     * the work its start-up posted before any tap.
     */
    private ProVersionActivity open(int type) {
        Intent intent = new Intent(app, ProVersionActivity.class).putExtra("type", type);
        ProVersionActivity offer = Robolectric.buildActivity(ProVersionActivity.class, intent).setup().get();
        idle();
        return offer;
    }

    @Test
    public void closeFromTheLaunchOpensMain() {
        ProVersionActivity offer = open(1);
        click(offer, R.id.iv_back);
        // From the launch there is no screen underneath, so closing must open MainActivity itself.
        assertStarted(MainActivity.class);
        assertTrue(offer.isFinishing());
    }

    @Test
    public void closeFromACreatorGoesBack() {
        ProVersionActivity offer = open(2);
        click(offer, R.id.iv_back);
        // From a creator, closing only finishes, which returns to the screen that opened it.
        assertNull(started());
        assertTrue(offer.isFinishing());
    }

    @Test
    public void subscribeLeavesAnUnpaidUserOnTheOffer() {
        ProVersionActivity offer = open(2);
        click(offer, R.id.tv_subscribe);
        assertFalse(preference.isPro());
        // Without a purchase nothing starts and the offer stays open.
        assertNull(started());
        assertFalse(offer.isFinishing());
    }

    @Test
    public void aCompletedPurchaseStoresProAndOpensMain() {
        // Makes billing report the splash's product as bought, so subscribing completes at once.
        BillingClient.setTestPurchase(SplashActivity.SKU_ITEM);
        click(open(2), R.id.tv_subscribe);
        assertTrue(preference.isPro());
        assertStarted(MainActivity.class);
    }
}
