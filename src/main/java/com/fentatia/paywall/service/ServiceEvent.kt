/*
 * Defines the closed set of events a paywall service reports: acknowledge and consume outcomes,
 * market connection, cancellation, redemption, restore, purchase success, product queries and
 * typed errors. Because the class is sealed, a when over ServiceEvent can cover every subclass
 * without an else branch.
 */
package com.fentatia.paywall.service

import com.jalvivik.iap.IapProduct
import com.jalvivik.iap.IapResult
import com.jalnovo.iap.BaseIAPPurchase
import com.jalnovo.sdk.purchase.AccessStatus

sealed class ServiceEvent {
   class PurchaseAcknowledged(
           val purchase: BaseIAPPurchase?) :
            ServiceEvent()

   class PurchaseConsumed(
           val purchase: BaseIAPPurchase?) :
            ServiceEvent()

   class PurchaseAcknowledgedFailed(
           val purchase: BaseIAPPurchase?) :
            ServiceEvent()

   class PurchaseConsumedFailed(
           val purchase: BaseIAPPurchase?) :
            ServiceEvent()

   class MarketConnected() : ServiceEvent()
   class Cancelled() : ServiceEvent()
    class RedemptionCompleted(val accessStatus: AccessStatus, val purchase: BaseIAPPurchase) : ServiceEvent()
    class RedemptionFailed(val exception: Throwable, val result: IapResult, val purchase: BaseIAPPurchase) : ServiceEvent()
    class PurchaseRestored(
            val accessStatus: AccessStatus?,
            purchases: Map<String, out BaseIAPPurchase>
    ) : ServiceEvent() {

        /**
         * The constructor's read-only map is cast unchecked to MutableMap; the cast makes no copy,
         * so this property is the same object the caller passed.
         */
        @Suppress("UNCHECKED_CAST")
        val purchases = (purchases as MutableMap<String, BaseIAPPurchase>)
    }

    class PurchaseRestoredFailed(
            val throwable: Throwable
    ) : ServiceEvent()

    class PurchaseSuccess(val purchase: BaseIAPPurchase) : ServiceEvent()
    class ProductsRetrieved(val availableProducts: Map<String, IapProduct>?) : ServiceEvent()
    class QueryProductsFailed(val result: IapResult) : ServiceEvent()
    /**
     * throwable defaults to null, so an Error can carry only a type and message.
     */
    class Error(val errorType: ErrorType, val message: String?,
                val throwable: Throwable? = null
    ) : ServiceEvent()
}
