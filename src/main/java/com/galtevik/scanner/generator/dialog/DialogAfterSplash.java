package com.galtevik.scanner.generator.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.galtevik.scanner.generator.BaseActivity;
import com.galtevik.scanner.generator.MainActivity;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.SplashActivity;
import com.galtevik.scanner.generator.agrements.PrivacyPolicyActivity;
import com.galtevik.scanner.generator.setting.ProVersionActivity;
import com.galtevik.scanner.generator.setting.WebViewActivity;

import java.util.List;

/**
 * The first-run offer of the yearly subscription (SplashActivity.SKU_ITEM). Closing it ends the
 * first run and goes on to the terms, or to MainActivity once they are accepted.
 */
public class DialogAfterSplash extends BaseActivity implements PurchasesUpdatedListener {
    ImageView btnColse;
    TextView termsTxt;

    BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_after_splash);
        changeStatusBarWhiteColor();
        bindView();
        setTermsText();
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d("Billing", "setup finished: " + billingResult.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d("Billing", "service disconnected");
            }
        });
    }

    /**
     * "Terms of Use" and "Privacy Policy" inside the sentence open their pages; BaseActivity gives
     * where they sit in the sentence of the user's language.
     */
    private void setTermsText() {
        SpannableString text = new SpannableString(getString(R.string.subscription_terms));
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openPage(getString(R.string.terms_of_use), getString(R.string.terms_of_use_url));
            }
        }, getTermsOfUseLengthStart(), getTermsOfUseLengthEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openPage(getString(R.string.privacy_policy), getString(R.string.privacy_policy_url));
            }
        }, getPrivacyPolicyLengthStart(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsTxt.setText(text);
        termsTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openPage(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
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
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : result.getPurchasesList()) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased(purchase);
                    return;
                }
            }
        }
        showToast(getString(R.string.no_purchase_found));
    }

    void load() {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSku(SplashActivity.SKU_ITEM).setType(BillingClient.SkuType.SUBS).build();
        if (billingClient.launchBillingFlow(this, params).getResponseCode() != BillingClient.BillingResponseCode.OK) {
            showToast(getString(R.string.oops_something_wrong));
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased(purchase);
                    return;
                }
            }
        }
    }

    private void purchased(Purchase purchase) {
        ProVersionActivity.saveProData(this, purchase);
        preference.setFirstTime(false);
        callIntent(new Intent(this, MainActivity.class));
    }

    private void callIntent(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }
}
