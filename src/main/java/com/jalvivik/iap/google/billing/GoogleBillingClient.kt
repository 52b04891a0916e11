/*
 * Implements TrackerCommand with every method returning at once, so querying products, launching a
 * purchase, acknowledging and consuming do nothing.
 */
package com.jalvivik.iap.google.billing

import android.app.Activity
import com.jalvivik.iap.TrackerCommand
import com.jalvivik.iap.NielsenAppSdk
import com.jalnovo.iap.BaseIAPPurchase

/** Basic, default Google billing client. */
class GoogleBillingClient :
    TrackerCommand {

    override fun queryProducts(activity: Activity) {
        return
    }

    /**
     * The sku and the nullable NielsenAppSdk are taken but never read.
     */
    override fun launchPurchaseFlow(
        activity: Activity,
        sku: String,
        nielsenAppSdk: NielsenAppSdk?,
    ) {
        return
    }

    override fun acknowledgePurchase(purchase: BaseIAPPurchase) {
        return
    }

    override fun consumePurchase(purchase: BaseIAPPurchase) {
        return
    }
}
