/*
 * Holds the optional texts, logo URL and purchasable flag that a subscription row shows. Each text
 * defaults to null and isPurchasable defaults to true.
 */
package com.evtetec.paywall.paywall.subscriptions.view

data class SubscriptionDisplayModel(
    val subscribeText: String? = null,
    val subscribedText: String? = null,
    val isPurchasable: Boolean = true,
    val manageActiveText: String? = null,
    val description: String? = null,
    val expiredText: String? = null,
    val logoURL: String? = null
)
