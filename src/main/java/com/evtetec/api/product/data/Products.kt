/*
 * Top-level catalog response wrapping the list of Product entries.
 */
package com.evtetec.api.product.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Products(@Json(name = "products") val products: List<Product>)
