/*
 * Carries one claim's Google Play receipts as a JSON receipts list.
 */
package com.jalnovo.sdk.purchase.dss.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GoogleReceiptClaimBody(val receipts: List<GoogleReceipt>) : DssReceiptClaimBody()
