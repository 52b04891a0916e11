/*
 * Three required strings describing a mock receipt; @Keep stops code shrinking from removing the
 * class.
 */
package com.jalnovo.sdk.purchase.dss.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MockReceipt(
        val sku: String,
        val userId: String,
        val receiptId: String
) : DssReceiptItem()
