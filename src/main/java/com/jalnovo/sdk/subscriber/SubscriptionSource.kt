/*
 * Holds where a subscription came from: three required strings and an optional subtype.
 */
package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SubscriptionSource(
    val sourceType: String,
    val sourceProvider: String,
    val sourceRef: String,
    val subType: SourceSubType?
)
