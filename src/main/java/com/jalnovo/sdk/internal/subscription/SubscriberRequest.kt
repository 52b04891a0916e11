/*
 * Pairs a required account id and device id; SubscriberRequestJsonAdapter converts it to and from
 * JSON.
 */
package com.jalnovo.sdk.internal.subscription

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SubscriberRequest(
    val accountId: String,
    val deviceId: String
)
