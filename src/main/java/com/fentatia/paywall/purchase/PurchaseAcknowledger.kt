package com.fentatia.paywall.purchase

import com.jalnovo.iap.BaseIAPPurchase

/**
 * Finishes a purchase with the market: acknowledging keeps it, consuming lets it be bought again.
 */
interface PurchaseAcknowledger {
    fun acknowledgePurchase(purchase: BaseIAPPurchase)

    fun consumePurchase(purchase: BaseIAPPurchase)
}
