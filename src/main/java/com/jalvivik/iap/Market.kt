package com.jalvivik.iap

import android.app.Activity
import com.jalnovo.iap.BaseIAPPurchase

/**
 * Adapter from the purchase code to a marketplace SDK, so that it can talk to each store in the
 * same way.
 */
interface Market {
    /**
     * Queries the marketplace for the given products.
     */
    fun queryProducts(skus: List<String>)

    /**
     * Queries the marketplace for the purchases the user owns.
     */
    fun queryPurchases()

    /**
     * Starts the store's purchase flow for a new item.
     */
    fun launchPurchase(activity: Activity, sku: String, obfuscatedAccountId: String?)

    /**
     * Starts the store's purchase flow for an item that replaces the one bought with purchaseToken.
     */
    fun launchPurchaseWithToken(activity: Activity, sku: String, purchaseToken: String, obfuscatedAccountId: String?)

    fun consumePurchase(baseIAPPurchase: BaseIAPPurchase)

    fun acknowledgePurchase(baseIAPPurchase: BaseIAPPurchase)

    /**
     * Cleans up services once they are done with.
     */
    fun cleanup()

    fun release()
}
