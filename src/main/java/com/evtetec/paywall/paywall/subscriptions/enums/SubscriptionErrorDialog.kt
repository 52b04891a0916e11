/*
 * Names the three places a subscription error dialog can belong to: paywall, subscription or
 * location.
 */
package com.evtetec.paywall.paywall.subscriptions.enums

enum class SubscriptionErrorDialog {
    PAYWALL,
    SUBSCRIPTION,
    LOCATION
}
