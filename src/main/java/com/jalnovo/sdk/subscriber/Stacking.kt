/*
 * Holds the stacking details of a subscriber, which StackingJsonAdapter reads from and writes to
 * JSON.
 */
package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Stacking (
    val status: StackingStatus?,
    val overlappingSubscriptionProviders: List<String>,
    val previouslyStacked: Boolean,
    val previouslyStackedByProvider: String?
)
