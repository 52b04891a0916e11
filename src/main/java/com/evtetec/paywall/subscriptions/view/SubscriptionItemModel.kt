/*
 * Pairs a package's entitlement with a purchase state and its SubscriptionDisplayModel for a
 * subscriptions list. PurchaseType.parse derives the state from a subscription's hold, active,
 * provider and bundle status.
 */
package com.evtetec.paywall.subscriptions.view

import com.fentatia.sdk4.subscription.BundleStatus
import com.fentatia.sdk4.subscription.Subscription
import com.evtetec.mvi.view.helper.app.StringHelper
import com.evtetec.paywall.subscriptions.SubscriptionRouteHelper
import unnamed.isOnHold

data class SubscriptionItemModel(
    val entitlement: String,
    val purchaseType: PurchaseType,
    val subscriptionDisplayModel: SubscriptionDisplayModel
) {

    enum class PurchaseType {
        APP, WEB, RENEW, AVAILABLE, ON_HOLD;

        companion object {
            /**
             * The checks run in order and the first match wins. On hold beats everything else. An
             * active subscription is APP when the provider is local per SubscriptionRouteHelper,
             * otherwise WEB. An inactive subscription is RENEW when it is local or has bundle
             * status Bundle, e.g. an inactive web bundle gives RENEW. Anything else is AVAILABLE.
             */
            fun parse(subscription: Subscription): PurchaseType {
                val isLocal = SubscriptionRouteHelper.isLocalPurchase(subscription.source.provider)

                return if (subscription.isOnHold()) ON_HOLD
                else if (subscription.isActive) if (isLocal) APP else WEB
                else if (isLocal || subscription.bundleStatus == BundleStatus.Bundle) RENEW
                else AVAILABLE
            }
        }
    }

    companion object {
        /**
         * Always starts as AVAILABLE, since no Subscription is consulted here.
         */
        fun createSubscriptionItemModel(espnPackage: com.solrotix.billing.models.packages.Package, stringHelper: StringHelper): SubscriptionItemModel {
            return SubscriptionItemModel(
                entitlement = espnPackage.entitlement,
                purchaseType = PurchaseType.AVAILABLE,
                subscriptionDisplayModel = SubscriptionDisplayModel.createSubscriptionDisplayModel(espnPackage, stringHelper))
        }
    }
}
