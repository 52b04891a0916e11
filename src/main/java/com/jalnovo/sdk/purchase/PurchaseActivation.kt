/*
 * Result of one purchase activation: its SKU, its ActivationStatus and an optional ServiceError
 * reason, serialised through Moshi with a generated adapter.
 */
package com.jalnovo.sdk.purchase

import androidx.annotation.Keep
import com.jalnovo.sdk.service.ServiceError
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PurchaseActivation(
        val reason: ServiceError?,
        val sku: String,
        val status: ActivationStatus
)
