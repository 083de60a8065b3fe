/*
 * Tests the terms screen: its two links opening WebViewActivity, and Accept posting consent to a
 * local ConsentServer. Each accept test points RestClient at a server made for that test with the
 * key it will accept. It then taps Accept and waits until a toast appears or the screen finishes,
 * and the server's recorded consents show what the app sent. The server is stopped after each
 * test.
 */
package com.galtevik.scanner.generator;

import static com.galtevik.scanner.generator.TestSupport.click;
import static com.galtevik.scanner.generator.TestSupport.idleUntil;
import static com.galtevik.scanner.generator.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;
import android.widget.TextView;

import com.galtevik.scanner.generator.agrements.PrivacyPolicyActivity;
import com.galtevik.scanner.generator.retrofit.RestClient;
import com.galtevik.scanner.generator.setting.WebViewActivity;
import com.google.gson.JsonObject;

import consentserver.ConsentServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The terms screen: its two pages, and the consent posted to the stand-in consent server. */
public class PrivacyPolicyActivityTest extends StartTestBase {
    private ConsentServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void linksOpenTheirPagesInTheWebView() {
        PrivacyPolicyActivity terms = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // The privacy link is only checked for its target class; its intent is consumed, so the
        // next assertStarted reads the terms link's intent.
        click(terms, R.id.tv_privacy_policy);
        assertStarted(WebViewActivity.class);
        click(terms, R.id.tv_terms_use);
        Intent intent = assertStarted(WebViewActivity.class);
        assertEquals(app.getString(R.string.terms_of_use_url), intent.getStringExtra("url"));

        // Builds the page from the very intent the terms link produced, so the extras that the
        // screen reads are the ones checked above.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.terms_of_use), ((TextView) page.findViewById(R.id.tv_header)).getText().toString());
        // The shadow WebView records the last URL passed to it, so the check needs no network.
        assertEquals(app.getString(R.string.terms_of_use_url), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(page, R.id.iv_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void acceptedConsentIsRecordedAndOpensMain() throws Exception {
        // The server expects the same key resource the app sends, so it accepts.
        PrivacyPolicyActivity terms = accept(app.getString(R.string.terms_condition_key));
        assertStarted(MainActivity.class);
        assertTrue(terms.isFinishing());
        assertTrue(preference.isAcceptedTermsConditions());
        // Exactly one consent reached the server; its subject name must be the device model and
        // its terms preference true.
        assertEquals(1, server.getConsents().size());
        JsonObject consent = server.getConsents().get(0);
        assertEquals(Build.MODEL, consent.getAsJsonObject("subject").get("name").getAsString());
        assertTrue(consent.getAsJsonObject("preferences").get("terms").getAsBoolean());
    }

    @Test
    public void refusedConsentShowsTheToast() throws Exception {
        // A key the app never sends makes the server refuse; the app must show its generic error
        // toast, stay on the terms screen and record nothing.
        PrivacyPolicyActivity terms = accept("another-key");
        assertEquals(app.getString(R.string.oops_something_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(started());
        assertFalse(terms.isFinishing());
        assertFalse(preference.isAcceptedTermsConditions());
        assertTrue(server.getConsents().isEmpty());
    }

    /** Taps Accept, the permissions granted, with the consent server expecting this key; waits for the answer. */
    private PrivacyPolicyActivity accept(String serverKey) throws Exception {
        server = new ConsentServer(serverKey, 0);
        // Set before the activity is built, so the request made on Accept goes to this server.
        RestClient.setBaseUrl(server.getBaseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.INTERNET);
        PrivacyPolicyActivity terms = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Granted already, Dexter answers at once without its own activity.
        click(terms, R.id.tv_accpet);
        // The answer comes from the server over OkHttp's own threads.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null || terms.isFinishing());
        return terms;
    }
}
