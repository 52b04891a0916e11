package com.jalnovo.sdk.subscription

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.subscription.ProductRule
import com.jalnovo.sdk.service.ServiceError
import com.squareup.moshi.JsonClass

/**
 * A product of a subscription. sku and status are required; every other field may be absent or
 * null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Product(
    val categoryCodes: List<String>?,
    val id: Long?,
    val name: String?,
    val sku: String,
    val status: ProductStatus,
    val error: ServiceError?,
    val partner: String?,
    val productEntitlements: List<ProductEntitlement>?,
    val rule: ProductRule?
)
