/*
 * Handles price placeholders in label text. getWithoutMarkup removes all three, while withSkus
 * swaps the monthly and annual ones for the product's SKU in braces and leaves {renewPrice}
 * untouched.
 */
package com.evtetec.commerce.mapper

import com.evtetec.model.core.ProductPackage

private const val MONTHLY_PRICE = "{monthlyPrice}"
private const val ANNUAL_PRICE = "{annualPrice}"
private const val RENEW_PRICE = "{renewPrice}"

fun String.getWithoutMarkup(): String {
    return replace(MONTHLY_PRICE, "")
        .replace(ANNUAL_PRICE, "")
        .replace(RENEW_PRICE, "")
}

fun String.withSkus(product: ProductPackage?): String {
    // A null product returns the string unchanged.
    return product?.let {
        replace(MONTHLY_PRICE, "{${it.monthlySku}}")
            .replace(ANNUAL_PRICE, "{${it.annualSku}}")
    } ?: this
}
