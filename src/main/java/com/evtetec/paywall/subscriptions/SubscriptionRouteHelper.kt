/*
 * Supplies the Play Store subscriptions page link and a check for whether a subscription was
 * bought through Google.
 */
package com.evtetec.paywall.subscriptions

import com.fentatia.sdk4.subscription.SubscriptionProvider

object SubscriptionRouteHelper {

    const val STORE_SUBSCRIPTIONS_URI = "https://play.google.com/store/account/subscriptions"

    fun isLocalPurchase(
        provider: SubscriptionProvider
    ): Boolean {
        return provider is SubscriptionProvider.GOOGLE
    }
}
