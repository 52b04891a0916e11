/*
 * Converts price micros and period codes.
 */
@file:JvmName("PurchaseProviderKt")

package com.evtetec.purchase

fun Long?.priceMicrosToPrice(): Double {
    // Null gives 0.0; 4_990_000 micros gives 4.99.
    return (this ?: 0L) / 1_000_000.0
}

fun String?.subscriptionPeriodToVariant(): Variant? {
    // Any other code, including null, yields null.
    return when(this) {
        "P1M" -> Variant.MONTHLY
        "P1Y" -> Variant.ANNUAL
        else -> null
    }
}
