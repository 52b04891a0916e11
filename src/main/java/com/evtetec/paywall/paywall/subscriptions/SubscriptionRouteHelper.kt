package com.evtetec.paywall.paywall.subscriptions

import com.jalnovo.sdk.subscription.SubscriptionProvider

/**
 * Subscription Route Helper to maintain centralized locations for interacting with the routing of URI's
 * throughout the subscription package
 */
object SubscriptionRouteHelper {
    // URI's and URL's
    const val STORE_SUBSCRIPTIONS_URI = "https://play.google.com/store/account/subscriptions"

    /**
     * Only Google Play purchases can be managed from this device through STORE_SUBSCRIPTIONS_URI.
     */
    fun isLocalPurchase(provider: SubscriptionProvider) = provider is SubscriptionProvider.GOOGLE
}
