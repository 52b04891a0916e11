package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

/**
 * The web link of an item; an empty object parses to Web(href = null).
 */
@JsonClass(generateAdapter = true)
data class Web(
    val href: String? = null
)
