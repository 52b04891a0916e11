package com.fentatia.sdk4.subscription

/**
 * A subscription as the session reports it: the account and device it belongs to, whether it is
 * active, where it was bought and its products.
 */
data class Subscription(
    val accountId: String?,
    val deviceId: String?,
    val isActive: Boolean,
    val source: SubscriptionSource?,
    val products: List<Product>
)
