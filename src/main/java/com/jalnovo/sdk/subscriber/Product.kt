/*
 * Holds a product mapped to JSON, where sku, id and entitlements must be present and every other
 * field, from name to bundle type, is nullable.
 */
package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter=true)
public data class Product(
    val sku: String,
    val id: Long,
    val name: String?,
    val entitlements: List<ProductEntitlement>,
    val categoryCodes: List<String>?,
    val redeemed: Redeemed?,
    val bundle: Boolean?,
    val subscriptionPeriod: SubscriberPeriod?,
    val earlyAccess: Boolean?,
    val trial: Trial?,
    val bundleType: BundleType?
    )
