/*
 * Holds a venue's name and location, both null by default.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Venue(
        val location: String? = null,
        val name: String? = null,
)
