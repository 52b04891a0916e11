package com.fentatia.paywall.dagger

import com.jalnovo.iap.BaseIAPPurchase

/**
 * Gives the market's purchase token of a purchase, or null when the purchase has none.
 */
interface PurchaseTokenProvider {
    fun purchaseToken(purchase: BaseIAPPurchase): String?
}
