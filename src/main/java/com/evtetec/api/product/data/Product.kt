/*
 * Product from the catalog JSON, with two SKU values derived from skus.
 */
package com.evtetec.api.product.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "description") val description: String,
    @Json(name = "entitlement") val entitlement: String,
    @Json(name = "image") val image: Image,
    @Json(name = "name") val name: String,
    @Json(name = "purchaseable") val purchaseable: Boolean,
    @Json(name = "skus") val skus: List<Sku>
) {
    /**
     * For example, skus A(upgrades=[]) and B(upgrades=[x]) give monthlySku = B.value and annualSku
     * = A.value; either is null when no SKU matches.
     */
    val monthlySku = skus.firstOrNull { it.upgrades.isNotEmpty() }?.value
    val annualSku = skus.firstOrNull { it.upgrades.isEmpty() }?.value
}
