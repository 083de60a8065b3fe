package com.galtevik.scanner.generator.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A screen that sells the yearly subscription (SplashActivity.SKU_ITEM) through the billing
 * client. A completed purchase stores pro, then purchased() goes on.
 */
public abstract class SubscriptionActivity extends BaseActivity implements PurchasesUpdatedListener {
    protected BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
     * Starts the purchase of the yearly subscription.
     */
    protected void subscribe() {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSku(SplashActivity.SKU_ITEM).setType(BillingClient.SkuType.SUBS).build();
        if (billingClient.launchBillingFlow(this, params).getResponseCode() != BillingClient.BillingResponseCode.OK) {
            showToast(getString(R.string.oops_something_wrong));
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            storePurchase(list);
        }
    }

    /**
     * Stores the first completed purchase of the list and calls purchased(); false when there is none.
     */
    protected boolean storePurchase(List<Purchase> list) {
        for (Purchase purchase : list) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                saveProData(purchase);
                purchased();
                return true;
            }
        }
        return false;
    }

    protected abstract void purchased();

    protected void openMain() {
        callIntent(new Intent(this, MainActivity.class));
    }

    protected void callIntent(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }

    /**
     * Stores pro, with the subscription running a year from the purchase.
     */
    private void saveProData(Purchase purchase) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(purchase.getPurchaseTime());
        preference.setSubscriptionStartDate(format.format(calendar.getTime()));
        calendar.add(Calendar.YEAR, 1);
        preference.setSubscriptionEndDate(format.format(calendar.getTime()));
        preference.setPro(true);
    }
}
