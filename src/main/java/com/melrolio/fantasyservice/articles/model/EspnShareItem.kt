/*
 * Holds share data: an optional headline, an optional description and an optional link.
 */
package com.melrolio.fantasyservice.articles.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EspnShareItem(
        val headline: String? = null,
        val description: String? = null,
        val link: EspnLinkItem? = null
)
