/*
 * Holds a regulation identifier with its feature and provider lists, both defaulting to empty.
 */
package com.evtetec.marketingprivacy.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Regulation(
    val identifier: String,
    val features: List<Provider> = emptyList(),
    val providers: List<Provider> = emptyList()
)
