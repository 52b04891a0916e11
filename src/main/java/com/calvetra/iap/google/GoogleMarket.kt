package com.calvetra.iap.google

import android.app.Activity
import android.content.Intent
import com.calvetra.iap.CalvetraIAPListener
import com.calvetra.iap.CalvetraIAPProduct
import com.calvetra.iap.CalvetraIAPPurchase
import com.calvetra.iap.Market

/**
 * Construction always throws from init, so no instance can exist and the no-op members below are
 * never reached through this class.
 */
class GoogleMarket : Market {

    /**
     * This implementation can no longer be created; construction always fails.
     */
    init {
        // The message points callers to GoogleBillingMarket.
        throw UnsupportedOperationException("The GoogleMarket is not supported any longer. Use" +
            "the GoogleBillingMarket implementation.")
    }

    override fun setup(activity: Activity, listener: CalvetraIAPListener) {
    }

    override fun setup(activity: Activity, base64Key: String, listener: CalvetraIAPListener) {
    }

    /**
     * Handles the in-app activity result
     * @param requestCode Original request code used to start ActivityForResult
     * @param resultCode Resulting request code from ActivityForResult
     * @param data Data Intent (can include order ID and purchase data
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Always returns false, whatever the request or result code.
        return false
    }

    /**
     * Queries the market for available products.
     *
     * @param skus The list of SKUs to query details.
     */
    override fun queryProducts(skus: List<String>) {
    }

    /**
     * Queries the market for entitlements a user may have purchased.
     */
    override fun queryPurchases() {
    }

    /**
     * Queries the history of past purchases.
     */
    override fun queryPurchaseHistory() {
    }

    /**
     * Purchase SKU product
     * @param activity The current activity
     * @param sku The SKU product ID
     */
    override fun purchase(activity: Activity, sku: String) {
        // This overload and upgradePurchase throw instead of doing nothing, unlike the other
        // members.
        throw IllegalStateException("Since you are using the old implementation of GoogleMarket, you must use the other purchase method.")
    }

    override fun purchase(sku: String, itemType: CalvetraIAPProduct.CalvetraIAPProductType, requestCode: Int, extraData: String) {
    }

    /**
     * Upgrade to another SKU product
     * @param activity The current activity
     * @param sku The SKU product ID
     */
    override fun upgradePurchase(activity: Activity, sku: String, oldSku: String, purchaseToken: String) {
        throw IllegalStateException("Since you are using the old implementation of GoogleMarket, you must use the other purchase method.")
    }

    /**
     * Acknowledges a subscription purchase.
     */
    override fun acknowledgePurchase(calvetraPurchase: CalvetraIAPPurchase) {
    }

    override fun queryInventory(skuList: List<String>) {
    }

    /**
     * Consume a purchase of consumable product
     */
    override fun consumePurchase(calvetraPurchase: CalvetraIAPPurchase) {
    }

    /**
     * Determine if billing support has been established.
     */
    override fun isReady(): Boolean = false

    override fun cleanup() {
    }
}
