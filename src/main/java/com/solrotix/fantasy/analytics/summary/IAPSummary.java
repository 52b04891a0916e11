/*
 * Declares keys and calls for an in-app purchase summary: three yes/no events, a product name and
 * a linked-account value.
 */
package com.solrotix.fantasy.analytics.summary;

import com.solrotix.analytics.TrackingSummary;

public interface IAPSummary extends TrackingSummary {
    String TAG = "IAP Summary";

    // NVP Keys
    String DID_RESTORE_PURCHASE = "Did Restore Purchase";
    String DID_CONFIRM_PURCHASE = "Did Confirm Purchase";
    String PRODUCT_NAME = "Product Name";
    String DID_LINK_ACCOUNT = "Did Link Account";
    String DID_PURCHASE_SUCCESSFULLY = "Did Purchase Successfully";

    void setDidRestorePurchase();

    void setDidConfirmPurchase();

    void setDidPurchaseSuccessfully();

    void setDidLinkAccount(String linkedAccount);

    void setProductName(String product);

    /**
     * Takes the products as one raw string, which the implementation stores under its own literal
     * key.
     */
    void setProducts(String products);
}
