/*
 * Runs the first-run subscription offer on SubscriptionActivity's billing and purchase handling,
 * adding only the layout, the linked terms sentence and the three actions. Closing and buying both
 * clear the first-time flag in preference before leaving, so the flag is written whichever of
 * those two ways the user goes. backClick picks the next screen by whether the terms were
 * accepted, while a completed purchase goes straight to openMain.
 */
package com.galtevik.scanner.generator.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galtevik.scanner.generator.MainActivity;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.agrements.PrivacyPolicyActivity;
import com.galtevik.scanner.generator.setting.SubscriptionActivity;
import com.galtevik.scanner.generator.setting.WebViewActivity;

/**
 * The first-run offer of the yearly subscription (SplashActivity.SKU_ITEM). Closing it ends the
 * first run and goes on to the terms, or to MainActivity once they are accepted.
 */
public class DialogAfterSplash extends SubscriptionActivity {
    ImageView btnColse;
    TextView termsTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_after_splash);
        changeStatusBarWhiteColor();
        bindView();
        setTermsText();
    }

    /**
     * "Terms of Use" and "Privacy Policy" inside the sentence open their pages; BaseActivity gives
     * where they sit in the sentence of the user's language.
     */
    private void setTermsText() {
        SpannableString text = new SpannableString(getString(R.string.subscription_terms));
        // Offsets outside the string make setSpan throw, so the values from BaseActivity must fit
        // every translation of the sentence.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(WebViewActivity.newIntent(DialogAfterSplash.this, R.string.terms_of_use, R.string.terms_of_use_url));
            }
        }, getTermsOfUseLengthStart(), getTermsOfUseLengthEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The privacy link runs to text.length(), so the phrase must close the sentence in each
        // language.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(WebViewActivity.newIntent(DialogAfterSplash.this, R.string.privacy_policy, R.string.privacy_policy_url));
            }
        }, getPrivacyPolicyLengthStart(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsTxt.setText(text);
        // LinkMovementMethod passes taps on to the ClickableSpans; without it the links do
        // nothing.
        termsTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    void backClick() {
        preference.setFirstTime(false);
        if (preference.isAcceptedTermsConditions()) {
            callIntent(new Intent(this, MainActivity.class));
        } else {
            callIntent(new Intent(this, PrivacyPolicyActivity.class));
        }
    }

    void restoreClick() {
        // Asks the local billing cache for subscriptions. storePurchase runs only when the answer
        // is OK, and a false from it, like any other response code, shows the no-purchase toast.
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || !storePurchase(result.getPurchasesList())) {
            showToast(getString(R.string.no_purchase_found));
        }
    }

    void load() {
        subscribe();
    }

    @Override
    protected void purchased() {
        // Cleared here as in backClick, since a purchase also ends the first run.
        preference.setFirstTime(false);
        openMain();
    }
}
