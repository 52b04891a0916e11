/*
 * Records a cancellation with a required reason and an optional status.
 */
package com.jalnovo.sdk.internal.subscription

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SubscriptionCancellation(
    val reason: SubscriptionCancellationReason,
    val status: SubscriptionCancellationStatus?
)
