package com.jalnovo.sdk.subscription

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Bridges a JSON string and SubscriptionProvider through toType and toString in the companion
 * object.
 */
class SubscriptionProviderAdapter {
    @FromJson
    fun deserialize(context: String) = SubscriptionProvider.toType(context)

    @ToJson
    fun serialize(context: SubscriptionProvider) = SubscriptionProvider.toString(context)
}
