/*
 * Holds embargo and expiration dates as strings, both null by default.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeRestrictions(
        val embargoDate: String? = null,
        val expirationDate: String? = null,
)
