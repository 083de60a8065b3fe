/*
 * Drives DialogAfterSplash through Robolectric and checks every exit: where the preferences end up
 * and which activity, if any, is started next. Each test opens a fresh offer with open(), taps one
 * control through TestSupport.click and reads the next started intent with assertStarted or
 * started(). BillingClient.setTestPurchase decides whether billing reports a purchase, and TestApp
 * resets it and the preferences before each test.
 */
package com.galtevik.scanner.generator;

import static com.galtevik.scanner.generator.TestSupport.click;
import static com.galtevik.scanner.generator.TestSupport.idle;
import static com.galtevik.scanner.generator.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.galtevik.scanner.generator.agrements.PrivacyPolicyActivity;
import com.galtevik.scanner.generator.dialog.DialogAfterSplash;
import com.galtevik.scanner.generator.setting.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Comparator;

/** The first-run offer: close, subscribe, restore, and the links in its terms sentence. */
public class DialogAfterSplashTest extends StartTestBase {

    /**
     * setup() carries the activity through create, start and resume; idle() then runs whatever it
     * posted to the main looper, before any tap.
     */
    private DialogAfterSplash open() {
        DialogAfterSplash offer = Robolectric.buildActivity(DialogAfterSplash.class).setup().get();
        idle();
        return offer;
    }

    @Test
    public void closeEndsTheFirstRunAndGoesOn() {
        DialogAfterSplash offer = open();
        click(offer, R.id.back_iv);
        assertFalse(preference.isFirstTime());
        assertStarted(PrivacyPolicyActivity.class);
        assertTrue(offer.isFinishing());

        // With the terms already accepted, closing skips the terms screen and opens MainActivity;
        // the first run's PrivacyPolicyActivity intent was already taken off the queue above.
        preference.setAcceptedTermsConditions(true);
        click(open(), R.id.back_iv);
        assertStarted(MainActivity.class);
    }

    @Test
    public void subscribeLeavesAnUnpaidUserFree() {
        DialogAfterSplash offer = open();
        click(offer, R.id.get_started_btn);
        assertFalse(preference.isPro());
        // Without a purchase nothing starts and the offer stays open for another try.
        assertNull(started());
        assertFalse(offer.isFinishing());
    }

    @Test
    public void aCompletedPurchaseStoresProAndOpensMain() {
        // Makes billing report a purchase of the splash's product, so the app takes the paying
        // path.
        BillingClient.setTestPurchase(SplashActivity.SKU_ITEM);
        click(open(), R.id.get_started_btn);
        assertTrue(preference.isPro());
        // The purchase also records an end date; only its presence is checked here, not its value.
        assertFalse(preference.getSubscriptionEndDate().isEmpty());
        assertStarted(MainActivity.class);
    }

    @Test
    public void restoreFindsNothingForAnUnpaidUser() {
        click(open(), R.id.tv_restore);
        // Restore with no purchase only shows the toast: the user stays free and no screen opens.
        assertEquals(app.getString(R.string.no_purchase_found), ShadowToast.getTextOfLatestToast());
        assertFalse(preference.isPro());
        assertNull(started());
    }

    @Test
    public void restoreFindsThePurchase() {
        BillingClient.setTestPurchase(SplashActivity.SKU_ITEM);
        click(open(), R.id.tv_restore);
        assertTrue(preference.isPro());
        assertStarted(MainActivity.class);
    }

    @Test
    public void termsSentenceLinksOpenTheirPages() {
        DialogAfterSplash offer = open();
        TextView terms = offer.findViewById(R.id.tv_btn_txt);
        Spanned text = (Spanned) terms.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The test does not rely on the order getSpans returns, so the links are sorted by where
        // they start: terms of use comes first in the sentence, then privacy policy.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        String[][] expected = {
                {app.getString(R.string.terms_of_use), app.getString(R.string.terms_of_use_url)},
                {app.getString(R.string.privacy_policy), app.getString(R.string.privacy_policy_url)}};
        for (int i = 0; i < 2; i++) {
            ClickableSpan link = links[i];
            // The linked text must equal the page's title string exactly, so a span laid over the
            // wrong words fails here.
            assertEquals(expected[i][0], text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
            // Calls the span directly, as a tap on that text would; each link must start
            // WebViewActivity with its title and URL as extras.
            link.onClick(terms);
            Intent page = assertStarted(WebViewActivity.class);
            assertEquals(expected[i][0], page.getStringExtra("title"));
            assertEquals(expected[i][1], page.getStringExtra("url"));
        }
    }
}
