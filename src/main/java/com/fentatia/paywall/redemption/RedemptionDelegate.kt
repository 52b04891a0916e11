/*
 * Declares callbacks for restoring a map of purchases, activating one purchase, setting a
 * RedemptionListener, restoring from temporary access and stopping; all arguments are nullable.
 */
package com.fentatia.paywall.redemption

import com.fentatia.paywall.purchase.RedemptionListener
import com.jalvivik.iap.IapResult
import com.jalnovo.iap.BaseIAPPurchase

interface RedemptionDelegate {
    /**
    Restore purchases
     */
    fun restorePurchases(calvetraIAPResult: IapResult?, map: Map<String, out BaseIAPPurchase>?)

    /**
    Activate a purchase
     */
    fun activatePurchases(result: IapResult?, purchase: BaseIAPPurchase?)

    /**
    Set the redemption listener
     */
    fun setRedemptionListener(redemptionListener: RedemptionListener?)

    fun restoreFromTempAccess()
    fun stop()
}
