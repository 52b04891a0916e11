package com.jalnovo.sdk.purchase

import androidx.annotation.Keep
import com.jalnovo.sdk.service.ErrorReason

/**
 * What redeeming or restoring purchases gave: whether the access is only temporary (the purchase
 * service could not confirm it yet), the reasons of receipts it refused, and the activation of
 * each purchase by sku.
 */
@Keep
data class AccessStatus(
    val isTemporary: Boolean,
    val invalid: List<ErrorReason>?,
    val purchases: List<PurchaseActivation>?
)
