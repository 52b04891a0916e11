/*
 * Attribute record from JSON. premium is computed from flags at construction and is never read or
 * written as JSON.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attributes(
    val decoration: String?,
    val flags: List<String> = emptyList(),
    val layout: String?,
    val visibility: String?,
    val orientation: String? = null
) {
    val premium = flags.contains("premium")
}
