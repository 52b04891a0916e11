package com.jalnovo.sdk.subscription

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.subscription.SubscriptionCancellation
import com.squareup.moshi.JsonClass

/**
 * One of the user's subscriptions: where it was bought, the products it holds, whether it is
 * active, whether it came with a bundle and, once cancelled, why.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Subscription(
    val source: SubscriptionSource,
    val products: List<Product>,
    val isActive: Boolean,
    val bundleStatus: BundleStatus?,
    val cancellation: SubscriptionCancellation?
)
