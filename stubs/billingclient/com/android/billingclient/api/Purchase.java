// Stands in for com.android.billingclient.api.Purchase (Google Play Billing, not served): a purchase as its JSON and
// signature. The stand-in store holds none unless a test's own call gives it one.
package com.android.billingclient.api;

public final class Purchase {
    private final String originalJson;
    private final String signature;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
