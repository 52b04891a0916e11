/*
 * Holds the url, type and full URL of one link action, all optional.
 */
package com.melrolio.fantasyservice.articles.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EspnActionItem(
    val url: String? = null,
    val type: String? = null,
    val fullURL: String? = null
)
