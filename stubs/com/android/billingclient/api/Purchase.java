// Stand-in for Google Play Billing's Purchase (not on Maven Central); see BillingClient. The stand-in
// owns only completed purchases, so each one is PURCHASED.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    /**
     * The library's PurchaseState also has UNSPECIFIED_STATE and PENDING.
     */
    public interface PurchaseState {
        int PURCHASED = 1;
    }

    private final String sku;
    private final long purchaseTime;

    Purchase(String sku, long purchaseTime) {
        this.sku = sku;
        this.purchaseTime = purchaseTime;
    }

    /**
     * Package-private here; the library's getSku() is public.
     */
    String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchasesList;

        PurchasesResult(int responseCode, List<Purchase> purchasesList) {
            this.responseCode = responseCode;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
