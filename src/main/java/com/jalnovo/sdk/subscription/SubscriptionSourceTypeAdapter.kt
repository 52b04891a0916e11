/*
 * Moshi adapter methods that read and write SubscriptionSourceType as a plain JSON string through
 * the companion conversions.
 */
package com.jalnovo.sdk.subscription

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class SubscriptionSourceTypeAdapter {
    @FromJson
    fun deserialize(context: String) = SubscriptionSourceType.toType(context)

    @ToJson
    fun serialize(context: SubscriptionSourceType) = SubscriptionSourceType.toString(context)
}
