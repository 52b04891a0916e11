package com.fentatia.sdk4.subscription

/**
 * A product of a subscription, with the entitlements it gives.
 */
data class Product(
    val name: String,
    val entitlements: List<ProductEntitlement>
)
