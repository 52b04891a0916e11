/*
 * Holds a single optional href string, which is null when absent.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Source(
    val href: String? = null
)
