/*
 * Holds a redemption record: a required campaignCode and voucherCode, with an optional
 * redemptionCode.
 */
package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Redeemed(
    val campaignCode: String,
    val redemptionCode: String?,
    val voucherCode: String
)
