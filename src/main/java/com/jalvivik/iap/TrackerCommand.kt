/*
 * Declares the operations a store's billing client offers: querying products, launching a purchase
 * with an optional proration mode, and acknowledging or consuming purchases.
 */
package com.jalvivik.iap

import android.app.Activity
import com.jalnovo.iap.BaseIAPPurchase

/**
 * The operations of a store's billing client.
 */
interface TrackerCommand {
    fun queryProducts(activity: Activity)

    fun launchPurchaseFlow(activity: Activity, sku: String, nielsenAppSdk: NielsenAppSdk?)

    fun acknowledgePurchase(purchase: BaseIAPPurchase)

    fun consumePurchase(purchase: BaseIAPPurchase)
}
