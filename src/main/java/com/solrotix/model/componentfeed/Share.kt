/*
 * Share text and link; an absent description or headline becomes an empty string.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Share(
    val description: String? = "",
    val headline: String? = "",
    val link: Link? = null
)
