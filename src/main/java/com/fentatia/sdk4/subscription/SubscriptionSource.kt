package com.fentatia.sdk4.subscription

/**
 * Where a subscription comes from: the provider it was bought through, null when the services
 * don't say.
 */
data class SubscriptionSource(val provider: SubscriptionProvider?)
