package com.jalvivik.iap

import com.jalnovo.iap.ProductType2

/**
 * A product offered by the market, as returned by a product query.
 *
 * @param sku stock keeping unit
 * @param title short title
 * @param description long description
 * @param localisedPrice formatted, localised price
 * @param productType the type of purchase
 * @param priceAmountMicros pricing amount in micros
 * @param priceCurrencyCode ISO 4217 currency code for the price
 */
data class IapProduct(
    val sku: String,
    val title: String,
    val description: String,
    val localisedPrice: String,
    val productType: ProductType2?,
    val priceAmountMicros: Long? = null,
    val priceCurrencyCode: String? = null
)
