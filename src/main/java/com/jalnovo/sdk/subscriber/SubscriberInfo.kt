/*
 * Holds a subscriber's status, risk state, overlap and double-billing flags and subscriptions;
 * only subscriptionAtRisk and doubleBilledProviders may be null.
 */
package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SubscriberInfo(
    val subscriberStatus: SubscriberStatus,
    val subscriptionAtRisk: RiskState?,
    val overlappingSubscription: Boolean,
    val doubleBilled: Boolean,
    val doubleBilledProviders: List<String>?,
    val subscriptions: List<Subscription>
)
