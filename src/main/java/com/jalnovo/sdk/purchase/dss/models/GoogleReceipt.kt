package com.jalnovo.sdk.purchase.dss.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A Google Play purchase as the purchase service reads it.
 */
@JsonClass(generateAdapter = true)
@Keep
data class GoogleReceipt(
    val productId: String,
    val packageName: String,
    val signature: String,
    val purchaseToken: String,
    val originalJson: String
) : DssReceiptItem()
