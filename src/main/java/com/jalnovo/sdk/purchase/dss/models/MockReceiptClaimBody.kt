/*
 * Wraps a list of MockReceipt under "receipts"; MockReceiptClaimBodyJsonAdapter handles its JSON.
 */
package com.jalnovo.sdk.purchase.dss.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MockReceiptClaimBody(val receipts: List<MockReceipt>) : DssReceiptClaimBody()
