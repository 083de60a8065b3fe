/*
 * Shows the splash screen, applies the device's two-letter language code to resources, then after
 * one second connects to Google Play Billing and picks the next screen. When billing setup
 * succeeds, checkBillingHistory starts a background task that queries active subscriptions. That
 * task hands its result to saveProData, which stores the pro flag and routes on through
 * callIntent. billingClient is assigned only inside the delayed runnable, so everything that reads
 * it depends on that order. A parallel purchase-history query only writes to the log.
 */
package com.galtevik.scanner.generator;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.galtevik.scanner.generator.agrements.PrivacyPolicyActivity;
import com.galtevik.scanner.generator.dialog.DialogAfterSplash;
import com.galtevik.scanner.generator.setting.ProVersionActivity;
import com.galtevik.scanner.generator.utils.LocaleHelper;
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

public class SplashActivity extends BaseActivity implements PurchasesUpdatedListener {
    BillingClient billingClient;
    String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    public static final String SKU_ITEM = "com.galtevik.scanner.generator.yearly";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first two characters of getSystemLocale() are used, so "en_US" gives the "en"
        // locale; a value shorter than two characters makes substring throw.
        Locale myLocale = new Locale(getSystemLocale().substring(0, 2));
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        // Applied before setContentView so the splash layout resolves its strings in that
        // language; LocaleHelper and the stored language preference then get the same code.
        res.updateConfiguration(conf, dm);
        LocaleHelper.setLocale(this, getSystemLocale().substring(0, 2));
        setContentView(R.layout.activity_splash);
        setStatusBar();
        getKey();
        Log.e("language", getSystemLocale().substring(0, 2));
        AppSharedPreference.getInstance(this).setLanguage(getSystemLocale().substring(0, 2));
        // Without a network connection only a toast is shown, and no next screen ever opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (isNetworkConnected()) {
                    billingClient = BillingClient.newBuilder(SplashActivity.this).setListener(SplashActivity.this).enablePendingPurchases().build();
                    billingClient.startConnection(new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(BillingResult billingResult) {
                            int responseCode = billingResult.getResponseCode();
                            // A failed setup or a later disconnect leaves the user on the splash,
                            // because navigation only starts from checkBillingHistory.
                            if (responseCode == BillingClient.BillingResponseCode.OK) {
                                checkBillingHistory();
                            }
                        }

                        @Override
                        public void onBillingServiceDisconnected() {
                            Log.d("Service Disconncted", "Service Disconnecte");
                        }
                    });
                } else {
                    showToast(getString(R.string.no_internet_connection));
                }

            }
        }, 1000);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    }


    /**
     * Hashes each signing certificate with SHA and logs it Base64-encoded; both exceptions are
     * swallowed, so the splash flow continues either way.
     */
    public void getKey() {
        // Print out the key hash
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }


    private class CheckBillingHistoryAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // queryPurchases returns synchronously, hence the background thread; it needs the
            // connected billingClient, so this task only runs after setup has finished.
            Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            if (queryPurchase.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Only the first subscription counts: state 1 saves pro, and an empty list saves
                // non-pro. Any other state or a non-OK response saves nothing and opens no screen.
                if (!queryPurchase.getPurchasesList().isEmpty()) {
                    Purchase purchase = queryPurchase.getPurchasesList().get(0);
                    if (purchase.getPurchaseState() == 1) {
                        saveProData(true);
                    }
                } else {
                    saveProData(false);
                }
            }
            return null;
        }
    }


    private void checkBillingHistory() {
        CheckBillingHistoryAsync mCheckPurchasedHistory = new CheckBillingHistoryAsync();
        mCheckPurchasedHistory.execute();
        try {
            // Runs alongside the task and only logs each record's purchase time; it never changes
            // the pro flag or navigation.
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, new PurchaseHistoryResponseListener() {

                @Override
                public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (list != null && list != null) {
                            for (PurchaseHistoryRecord purchase : list) {
                                Log.e("PurchaseList", "" + purchase.getPurchaseTime());
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e("PurchaseList", "" + e);
        }

    }

    void saveProData(boolean pro) {
        AppSharedPreference.getInstance(this).setPro(pro);
        // The flag is read back from preferences and checked in order: pro opens MainActivity,
        // else a first run opens DialogAfterSplash, else accepted terms open ProVersionActivity
        // with type 1, else PrivacyPolicyActivity opens.
        if (AppSharedPreference.getInstance(this).isPro()) {
            callIntent(new Intent(SplashActivity.this, MainActivity.class));
        } else {
            if (AppSharedPreference.getInstance(this).isFirstTime()) {
                callIntent(new Intent(SplashActivity.this, DialogAfterSplash.class));
            } else {
                if (AppSharedPreference.getInstance(this).isAcceptedTermsConditions()) {
                    callIntent(new Intent(SplashActivity.this, ProVersionActivity.class).putExtra("type", 1));
                } else {
                    callIntent(new Intent(SplashActivity.this, PrivacyPolicyActivity.class));
                }
            }
        }
    }

    private void callIntent(Intent intent) {
        // CLEAR_TOP together with finish removes the splash, so pressing back on the next screen
        // does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
