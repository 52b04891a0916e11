/*
 * Moshi-serialized offer holding optional campaign and voucher code strings.
 */
package com.jalnovo.sdk.internal.subscription

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SubscriptionOffer(
    val campaignCode: String?,
    val voucherCode: String?,
)
