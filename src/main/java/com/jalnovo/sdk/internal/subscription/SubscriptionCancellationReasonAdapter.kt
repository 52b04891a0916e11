/*
 * Lets Moshi read and write SubscriptionCancellationReason as a plain JSON string by delegating
 * both directions to the companion's toString and valueOf.
 */
package com.jalnovo.sdk.internal.subscription

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class SubscriptionCancellationReasonAdapter {
    @ToJson
    fun serialize(value: SubscriptionCancellationReason): String =
        SubscriptionCancellationReason.Companion.toString(value)

    @FromJson
    fun deserialize(value: String): SubscriptionCancellationReason =
        SubscriptionCancellationReason.Companion.valueOf(value)
}
