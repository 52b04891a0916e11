/*
 * Holds a venue's location and name, both optional and null by default.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Venue(
    val location: String? = null,
    val name: String? = null,
)
