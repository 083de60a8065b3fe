package com.galtevik.scanner.generator.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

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
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Offers the yearly subscription. Extra "type": 1 when the launch opens it, 2 when a free user picks
 * a pro-only creator. Closing it (iv_back or back) opens MainActivity for type 1 and goes back for
 * type 2; a completed purchase stores pro and opens MainActivity.
 */
public class ProVersionActivity extends BaseActivity implements PurchasesUpdatedListener {
    BillingClient billingClient;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_version);
        changeStatusBarWhiteColor();
        bindView();
        type = getIntent().getIntExtra("type", 1);
        findViewById(R.id.tv_subscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscribe();
            }
        });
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

    void subscribe() {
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
                    saveProData(this, purchase);
                    openMain();
                    return;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (type == 1) {
            openMain();
        } else {
            super.onBackPressed();
        }
    }

    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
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
    public static void saveProData(Context context, Purchase purchase) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(purchase.getPurchaseTime());
        AppSharedPreference preference = AppSharedPreference.getInstance(context);
        preference.setSubscriptionStartDate(format.format(calendar.getTime()));
        calendar.add(Calendar.YEAR, 1);
        preference.setSubscriptionEndDate(format.format(calendar.getTime()));
        preference.setPro(true);
    }
}
