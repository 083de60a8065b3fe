// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), which is not on
// Maven Central. It is NOT the library: it connects at once and owns no purchases, so every query answers
// OK with an empty list (the user is unpaid) and a purchase flow ends as cancelled. Only a test may make it
// answer purchased, through setTestPurchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface SkuType {
        String SUBS = "subs";
    }

    /** The one purchase the stand-in owns, or null (unpaid). Set only by tests. */
    private static volatile Purchase testPurchase;

    /** For tests only: makes every client own a purchased subscription of this sku; null makes it unpaid again. */
    public static void setTestPurchase(String sku) {
        testPurchase = sku == null ? null : new Purchase(sku, System.currentTimeMillis());
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * build() checks nothing here, while the library's build() throws IllegalArgumentException
         * when no listener was set or enablePendingPurchases was not called.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** Answers on the main thread, like the service connection does. */
    public void startConnection(final BillingClientStateListener stateListener) {
        // Setup always succeeds here and onBillingServiceDisconnected is never called, while the
        // library can fail setup and calls it when the service connection drops.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) return new Purchase.PurchasesResult(BillingResponseCode.SERVICE_DISCONNECTED, null);
        return new Purchase.PurchasesResult(BillingResponseCode.OK, owned(skuType));
    }

    public void queryPurchaseHistoryAsync(final String skuType, final PurchaseHistoryResponseListener historyListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    historyListener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null);
                    return;
                }
                List<PurchaseHistoryRecord> records = new ArrayList<>();
                for (Purchase purchase : owned(skuType)) {
                    records.add(new PurchaseHistoryRecord(purchase.getPurchaseTime()));
                }
                historyListener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), records);
            }
        });
    }

    /**
     * Stands in for Play's purchase sheet: the sku the test set is bought; anything else ends as if the
     * user cancelled. The outcome reaches the PurchasesUpdatedListener on the main thread.
     */
    public BillingResult launchBillingFlow(Activity activity, final BillingFlowParams params) {
        if (!ready) return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Purchase purchase = testPurchase;
                if (purchase != null && purchase.getSku().equals(params.getSku()) && SkuType.SUBS.equals(params.getSkuType())) {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
                } else {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
                }
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    private static List<Purchase> owned(String skuType) {
        List<Purchase> list = new ArrayList<>();
        if (testPurchase != null && SkuType.SUBS.equals(skuType)) list.add(testPurchase);
        return list;
    }
}
