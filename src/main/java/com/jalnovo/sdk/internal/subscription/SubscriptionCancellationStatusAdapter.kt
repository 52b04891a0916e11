/*
 * Lets Moshi read and write SubscriptionCancellationStatus as a plain JSON string by delegating
 * both directions to the companion's toString and valueOf.
 */
package com.jalnovo.sdk.internal.subscription

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class SubscriptionCancellationStatusAdapter {
    @ToJson
    fun serialize(value: SubscriptionCancellationStatus): String =
        SubscriptionCancellationStatus.Companion.toString(value)

    @FromJson
    fun deserialize(value: String): SubscriptionCancellationStatus =
        SubscriptionCancellationStatus.Companion.valueOf(value)
}
