/*
 * Holds a link that pairs an optional action with optional display text.
 */
package com.melrolio.fantasyservice.articles.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EspnLinkItem(
    val action: EspnActionItem? = null,
    val text: String? = null
)
