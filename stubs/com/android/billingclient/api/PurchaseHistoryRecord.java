// Stand-in for Google Play Billing's PurchaseHistoryRecord (not on Maven Central); see BillingClient.
package com.android.billingclient.api;

/**
 * The library's record also holds the sku and purchase token.
 */
public class PurchaseHistoryRecord {
    private final long purchaseTime;

    PurchaseHistoryRecord(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }
}
