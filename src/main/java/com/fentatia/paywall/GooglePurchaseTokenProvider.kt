/*
 * Returns the token of a GoogleIAPPurchase and null for any other purchase type, so callers must
 * handle null.
 */
package com.fentatia.paywall

import com.fentatia.paywall.dagger.PurchaseTokenProvider
import com.jalvivik.iap.google.GoogleIAPPurchase
import com.jalnovo.iap.BaseIAPPurchase
import javax.inject.Inject

class GooglePurchaseTokenProvider @Inject constructor(): PurchaseTokenProvider {
    override fun purchaseToken(purchase: BaseIAPPurchase): String? {
        return (purchase as? GoogleIAPPurchase)?.token
    }
}
