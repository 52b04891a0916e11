// Stands in for com.android.billingclient.api.BillingClientStateListener (Google Play Billing, not served).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
