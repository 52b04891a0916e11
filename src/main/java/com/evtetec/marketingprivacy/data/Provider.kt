/*
 * Holds one provider entry read from JSON; only identifier is required, and the other properties
 * fall back to defaults.
 */
package com.evtetec.marketingprivacy.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Provider(
    val identifier: String,
    val purposes: List<String>? = emptyList(),
    @Json(name = "categoryID") val categoryId: String? = null,
    val vendor: Vendor? = null
)
