/*
 * Pairs an entitlement with how it was or can be bought and the texts to display for it.
 * PurchaseType.parse classifies a subscription. An involuntary cancellation on billing hold gives
 * ON_HOLD. Otherwise an active subscription is APP when its provider is a local purchase and WEB
 * when it is not. An inactive one is RENEW when local or bundled and AVAILABLE when neither.
 * createSubscriptionItemModel builds a row for an offered product package, always as AVAILABLE.
 */
package com.evtetec.paywall.paywall.subscriptions.view

import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.ProductPackage
import com.evtetec.paywall.extensions.toSubscriptionDisplayModel
import com.evtetec.paywall.paywall.subscriptions.SubscriptionRouteHelper
import com.jalnovo.sdk.internal.subscription.SubscriptionCancellationReason
import com.jalnovo.sdk.internal.subscription.SubscriptionCancellationStatus
import com.jalnovo.sdk.subscription.BundleStatus
import com.jalnovo.sdk.subscription.Subscription

data class SubscriptionItemModel(
    val entitlement: String,
    val purchaseType: PurchaseType,
    val subscriptionDisplayModel: SubscriptionDisplayModel
) {

    enum class PurchaseType {
        APP, WEB, RENEW, AVAILABLE, ON_HOLD;

        companion object {
            fun parse(subscription: Subscription): PurchaseType {
                val provider = subscription.source.provider
                val purchaseLocally = SubscriptionRouteHelper.isLocalPurchase(provider)

                val cancellation = subscription.cancellation
                if (cancellation != null) {
                    val cancellationStatus = cancellation.status
                    val cancellationReason = cancellation.reason

                    // Both conditions must hold, so an involuntary cancellation with another
                    // status, or a billing hold for another reason, falls through to the active
                    // check.
                    if (cancellationReason is SubscriptionCancellationReason.InvoluntaryCancel &&
                        cancellationStatus is SubscriptionCancellationStatus.BillingHold
                    ) {
                        return ON_HOLD
                    }
                }

                return if (subscription.isActive) {
                    if (purchaseLocally) APP else WEB
                } else {
                    // For example, an inactive web subscription in a bundle gives RENEW, while the
                    // same subscription outside a bundle gives AVAILABLE.
                    if (purchaseLocally || subscription.bundleStatus == BundleStatus.Bundle) {
                        RENEW
                    } else AVAILABLE
                }
            }
        }
    }

    companion object {

        fun createSubscriptionItemModel(
            productPackage: ProductPackage,
            stringHelper: StringHelper
        ): SubscriptionItemModel {
            // The display texts come from the package's own conversion with the string helper, and
            // the purchase type is fixed because the package is not yet owned.
            return SubscriptionItemModel(
                entitlement = productPackage.entitlement,
                purchaseType = PurchaseType.AVAILABLE,
                subscriptionDisplayModel = productPackage.toSubscriptionDisplayModel(stringHelper)
            )
        }
    }
}
