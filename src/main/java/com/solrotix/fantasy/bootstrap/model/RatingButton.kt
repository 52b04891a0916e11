/*
 * Moshi-mapped button with text, link type and link; absent keys stay null.
 */
package com.solrotix.fantasy.bootstrap.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingButton(
    val buttonText: String? = null,
    val linkType: LinkType? = null,
    val link: String? = null
)
