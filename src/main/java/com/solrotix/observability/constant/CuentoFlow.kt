/*
 * Names each flow by a string id and a multi-location scope flag, which is false for all three.
 */
package com.solrotix.observability.constant

enum class CuentoFlow(
    val id: String,
    val hasMultiLocationScope: Boolean
) {
    CUENTO_PAYWALL("CuentoPaywall", hasMultiLocationScope = false),
    CUENTO_PURCHASE("CuentoPurchase", hasMultiLocationScope = false),
    CUENTO_RESTORE("CuentoRestore", hasMultiLocationScope = false)
}
