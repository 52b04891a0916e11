package com.fentatia.paywall.purchase

import com.jalnovo.iap.BaseIAPPurchase

/**
 * Activates a purchase with the entitlement service.
 */
interface PurchaseActivator {
    fun activatePurchase(purchase: BaseIAPPurchase)
}
