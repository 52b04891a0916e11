/*
 * Declares keys and calls for a paywall visit summary: three attempt flags, plus previous screen,
 * product name and products pairs.
 */
package com.solrotix.fantasy.analytics.summary;

import androidx.annotation.NonNull;

import com.solrotix.analytics.TrackingSummary;

public interface PaywallSummary extends TrackingSummary {
    // TAG Keys
    String TAG = "Paywall Summary";

    // NVP Keys
    String PREVIOUS_SCREEN = "Previous Screen";
    /**
     * Although named PAYWALL_SUMMARY_PRODUCTS, this constant's text is "Product Name", the same
     * key as IAPSummary.PRODUCT_NAME. PAYWALL_PRODUCTS matches the literal used by
     * IAPSummaryImpl.setProducts.
     */
    String PAYWALL_SUMMARY_PRODUCTS = "Product Name";
    String PAYWALL_PRODUCTS = "&&products";

    String DID_ATTEMPT_PURCHASE = "Did Attempt Purchase";
    String DID_ATTEMPT_RESTORE = "Did Attempt Restore";
    String DID_ATTEMPT_ONE_ID_LOGIN = "Did Attempt OneID Login";

    void setDidAttemptPurchase();

    void setDidAttemptRestore();

    void setDidAttemptOneIdLogin();

    void setProductName(@NonNull String productName);

    void setProducts(String products);
}
