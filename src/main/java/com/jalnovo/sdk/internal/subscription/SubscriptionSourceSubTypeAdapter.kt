/*
 * Moshi adapter that writes a SubscriptionSourceSubType as its wire string and reads strings back
 * through the companion's toType mapping.
 */
package com.jalnovo.sdk.internal.subscription

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class SubscriptionSourceSubTypeAdapter {
    @ToJson
    fun serialize(value: SubscriptionSourceSubType): String {
        return SubscriptionSourceSubType.toString(value)
    }

    @FromJson
    fun deserialize(value: String): SubscriptionSourceSubType {
        return SubscriptionSourceSubType.toType(value)
    }
}
